// Stand-in for androidx.lifecycle.AndroidViewModel (shrunk name).
package n.q;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class a extends AndroidViewModel {
    public a(Application application) {
        super(application);
    }
}
