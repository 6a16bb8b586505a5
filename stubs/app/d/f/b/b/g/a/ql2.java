// Stand-in for Mobile Ads' client holder (d.f.b.b.g.a.ql2, shrunk name; not served): j.f reads flags.
package d.f.b.b.g.a;

public class ql2 {
    public static final ql2 j = new ql2();

    public final Flags f = new Flags();

    public static class Flags {
        public <T> T a(z<T> flag) {
            return flag.value;
        }
    }
}
