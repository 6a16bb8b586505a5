// Stand-in for androidx.fragment.app.DialogFragment (shrunk name). The real callbacks forward to the shrunk
// ones the project overrides: onCreateView -> V, onViewCreated -> p0; H() getViewLifecycleOwner,
// v0() requireActivity, k() getActivity, I0(false, false) (dismissInternal) dismiss().
package n.n.b;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

public class l_2 extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return V(inflater, container, savedInstanceState);
    }

    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        p0(view, savedInstanceState);
    }

    public void p0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public LifecycleOwner H() {
        return getViewLifecycleOwner();
    }

    public FragmentActivity v0() {
        return requireActivity();
    }

    public FragmentActivity k() {
        return getActivity();
    }

    public void I0(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }
}
