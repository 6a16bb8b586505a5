// Stand-in for Mobile Ads' flag (d.f.b.b.g.a.z, shrunk name; not served): a fixed value.
package d.f.b.b.g.a;

public class z<T> {
    final T value;

    public z(T value) {
        this.value = value;
    }
}
