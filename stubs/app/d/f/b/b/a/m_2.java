// Stand-in for Mobile Ads' FullScreenContentCallback (d.f.b.b.a.m_2, shrunk name; not served): a() dismissed,
// b(AdError) failed to show, c() shown. The ad stand-ins call c() then a().
package d.f.b.b.a;

public abstract class m_2 {
    public m_2() {
    }

    public void a() {
    }

    public void b(a adError) {
    }

    public void c() {
    }
}
