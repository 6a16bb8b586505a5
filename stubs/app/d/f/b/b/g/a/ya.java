// Stand-in for Mobile Ads' adapter creator (d.f.b.b.g.a.ya, shrunk name; not served).
package d.f.b.b.g.a;

public class ya {
}
