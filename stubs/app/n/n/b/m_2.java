// Stand-in for androidx.fragment.app.Fragment (shrunk name). The real callbacks forward to the shrunk ones
// the project overrides: onCreateView -> V, onViewCreated -> p0, onDestroyView -> X, onActivityResult -> M;
// H() getViewLifecycleOwner, o() getContext, v0() requireActivity. Field I stands for mCalled, which the
// project's X() bodies set; the real flag is set by super.onDestroyView() before X() runs.
package n.n.b;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

public class m_2 extends Fragment {
    public boolean I;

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        X();
    }

    public void X() {
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        M(requestCode, resultCode, data);
    }

    @SuppressWarnings("deprecation")
    public void M(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public LifecycleOwner H() {
        return getViewLifecycleOwner();
    }

    public Context o() {
        return getContext();
    }

    public FragmentActivity v0() {
        return requireActivity();
    }
}
