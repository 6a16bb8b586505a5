// Stand-in for play-services' ObjectWrapper (d.f.b.b.e.b, shrunk name; not served).
package d.f.b.b.e;

public class b<T> implements a {
    public b(T object) {
    }
}
