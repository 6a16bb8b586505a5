// Stand-in for the R8-merged class of AndroidX ktx top-level functions (shrunk name): q createViewModelLazy
// (fragment-ktx), H Transformations.map, a0 Transformations.switchMap, t View.findNavController,
// u Fragment.findNavController.
package n.i.b;

import android.view.View;

import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class d_2 {
    private d_2() {
    }

    public static <VM extends ViewModel> p.c<VM> q(Fragment fragment, KClass<VM> viewModelClass, Function0<? extends ViewModelStore> storeProducer, Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return p.c.of(FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer));
    }

    public static <X, Y> LiveData<Y> H(LiveData<X> source, Function<X, Y> mapFunction) {
        return Transformations.map(source, mapFunction);
    }

    public static <X, Y> LiveData<Y> a0(LiveData<X> source, Function<X, LiveData<Y>> switchMapFunction) {
        return Transformations.switchMap(source, switchMapFunction);
    }

    public static NavController t(View view) {
        return Navigation.findNavController(view);
    }

    public static NavController u(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
