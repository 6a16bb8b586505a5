// Stand-in for FirebaseUI's FirebaseUiException (d.e.a.a.e, shrunk name; not served).
package d.e.a.a;

public class e {
    /** The error code; only logged. */
    public int f;
}
