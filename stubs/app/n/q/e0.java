// Stand-in for androidx.lifecycle.MutableLiveData (shrunk name): d() getValue, l(v) setValue, j(v) postValue,
// f(owner, observer) observe.
package n.q;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class e0<T> extends MutableLiveData<T> {
    public T d() {
        return getValue();
    }

    public void l(T value) {
        setValue(value);
    }

    public void j(T value) {
        postValue(value);
    }

    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
