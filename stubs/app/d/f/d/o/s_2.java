// Stand-in for Firebase Auth's user class (d.f.d.o.s_2, shrunk name; not served): a FirebaseUser made by the
// sign-in stand-in screen, whose uid is the e-mail typed there.
package d.f.d.o;

import com.google.firebase.auth.FirebaseUser;

public class s_2 extends FirebaseUser {
    private final String uid;

    public s_2(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUid() {
        return uid;
    }

    /** The uid; the code only logs it. */
    public String N() {
        return uid;
    }
}
