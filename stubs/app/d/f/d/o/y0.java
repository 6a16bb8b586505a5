// Stand-in for Firebase Auth's listener-notify task (d.f.d.o.y0, shrunk name; not served).
package d.f.d.o;

import com.google.firebase.auth.FirebaseAuth;

public class y0 implements Runnable {
    private final FirebaseAuth auth;
    private final FirebaseAuth.a listener;

    public y0(FirebaseAuth auth, FirebaseAuth.a listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(auth);
    }
}
