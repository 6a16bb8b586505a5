// Stand-in for Mobile Ads' AdError (d.f.b.b.a.a, shrunk name; not served); the ad stand-ins never fail.
package d.f.b.b.a;

public class a {
}
