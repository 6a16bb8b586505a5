// Stand-in for Mobile Ads' initialization status holder (d.f.b.b.g.a.ko2, shrunk name; not served).
package d.f.b.b.g.a;

public class ko2 {
    public ko2(ho2 manager) {
    }
}
