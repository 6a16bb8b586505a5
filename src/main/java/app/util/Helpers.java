/*
 * Collects static helpers that build strings, fill sparse arrays, reach an activity's view-model
 * store and factory from a fragment, convert dp to pixels and read a binder from a parcel. None
 * keeps state; each uses only its arguments, plus the system display metrics in dpToPx. Several
 * append to a caller's StringBuilder and also return its full text, so that builder is changed in
 * place.
 */
package app.util;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.Intrinsics;

public class Helpers {
    public static int lengthPlusInt(String s, int n) {
        // String.valueOf turns a null s into "null", so lengthPlusInt(null, 2) gives 4 + 2 = 6
        // rather than throwing.
        return String.valueOf(s).length() + n;
    }

    public static float scaleAndOffsetFloat(float foo, float bar, float baz, float qux) {
        // bar is subtracted before scaling and qux added after: (10 - 2) * 3 + 1 = 25.
        return (foo - bar) * baz + qux;
    }

    public static int scaleAndOffsetInt(int foo, int bar, int baz, int qux) {
        // Integer math multiplies before dividing, so truncation happens once: 7 * 3 / 2 + 1 = 21
        // / 2 + 1 = 11, not 7 / 2 * 3 + 1 = 10. A zero baz throws ArithmeticException, and a large
        // foo * bar can overflow int.
        return foo * bar / baz + qux;
    }

    public static String appendClassNames(Class c, StringBuilder foo, String bar, String baz) {
        // The simple class name is written twice, around bar, then baz follows; String.class with
        // "/" and "" appends "String/String" after whatever foo already held.
        foo.append(c.getSimpleName());
        foo.append(bar);
        foo.append(c.getSimpleName());
        foo.append(baz);
        return foo.toString();
    }

    public static String appendViewText(RecyclerView rv, StringBuilder foo) {
        // Each part uses its object's toString, so a RecyclerView with no adapter or layout
        // manager prints "null" in that slot.
        foo.append(" " + rv + ", adapter:" + rv.getAdapter() + ", layout:" + rv.getLayoutManager() + ", context:" + rv.getContext());
        return foo.toString();
    }

    public static StringBuilder builderWithThreeStrings(String foo, String bar, String baz) {
        return new StringBuilder().append(foo).append(bar).append(baz);
    }

    public static StringBuilder builderWithFourStrings(int i, String foo, String bar, String baz, String qux) {
        // i only sizes the initial buffer; the text can grow past it, and a negative i throws
        // NegativeArraySizeException.
        return new StringBuilder(i).append(foo).append(bar).append(baz).append(qux);
    }

    public static StringBuilder builderWithTwoStrings(String foo, String bar) {
        return new StringBuilder().append(foo).append(bar);
    }

    public static String appendTwoStrings(StringBuilder foo, String bar, String baz) {
        foo.append(bar);
        foo.append(baz);
        return foo.toString();
    }

    public static String appendThreeStrings(StringBuilder foo, String bar, String baz, String qux) {
        foo.append(bar);
        foo.append(baz);
        foo.append(qux);
        return foo.toString();
    }

    public static StringBuilder builderWithIntAndString(String foo, int bar, String baz) {
        return new StringBuilder().append(foo).append(bar).append(baz);
    }

    public static StringBuilder builderWithString(String foo) {
        return new StringBuilder().append(foo);
    }

    /**
     * Unlike the other append helpers this returns nothing; read the result from foo.
     */
    public static void appendAll(StringBuilder foo, String bar, String baz, String qux, String quux) {
        foo.append(bar);
        foo.append(baz);
        foo.append(qux);
        foo.append(quux);
    }

    public static String appendIntAndString(StringBuilder foo, int bar, String baz) {
        foo.append(bar);
        foo.append(baz);
        return foo.toString();
    }

    public static String appendPositionDescription(XmlPullParser p, StringBuilder foo, String bar) {
        // The parser's position description goes before bar.
        foo.append(p.getPositionDescription());
        foo.append(bar);
        return foo.toString();
    }

    public static String concatWithIntCapacity(int capacity, String bar, int baz) {
        return new StringBuilder(capacity).append(bar).append(baz).toString();
    }

    public static String concatStrings(String foo, String bar) {
        return foo + bar;
    }

    public static String concatThreeStrings(String foo, String bar, String baz) {
        return foo + bar + baz;
    }

    public static String concatWithIntsCapacity(int capacity, String foo, int bar, String baz, int qux) {
        return new StringBuilder(capacity).append(foo).append(bar).append(baz).append(qux).toString();
    }

    public static String concatTwoCapacity(int foo, String bar, String baz) {
        return new StringBuilder(foo).append(bar).append(baz).toString();
    }

    public static String concatThreeCapacity(int capacity, String foo, String bar, String baz) {
        return new StringBuilder(capacity).append(foo).append(bar).append(baz).toString();
    }

    public static String concatWithInt(String foo, int bar) {
        return foo + bar;
    }

    public static String concatWithIntAndString(String foo, int bar, String baz) {
        return foo + bar + baz;
    }

    public static String concatWithTwoInts(String foo, int bar, String baz, int qux) {
        return foo + bar + baz + qux;
    }

    public static String concatWithUri(String foo, Uri bar) {
        return foo + bar;
    }

    public static String concatWithType(String foo, Type bar) {
        return foo + bar;
    }

    public static String concatWithLong(String foo, long bar) {
        return foo + bar;
    }

    public static String concatWithFragment(String foo, Fragment bar, String baz) {
        return foo + bar + baz;
    }

    /**
     * foo and bar go to the log only; the returned RemoteException carries no message or cause, and the
     * caller must throw it.
     */
    public static RemoteException remoteExceptionFrom(String foo, Throwable bar) {
        Log.w("Ads", foo, bar);
        return new RemoteException();
    }

    public static void putSingletons4(
            String foo, SparseArray bar, int key1, String baz, int key2, String qux, int key3, String quux, int key4
    ) {
        // Each string becomes an immutable one-element list, and a repeated key keeps only the
        // last value put.
        bar.put(key1, Collections.singletonList(foo));
        bar.put(key2, Collections.singletonList(baz));
        bar.put(key3, Collections.singletonList(qux));
        bar.put(key4, Collections.singletonList(quux));
    }

    public static void putListAndSingletons(
            SparseArray sa, int key, List ls, String s, int key2, String s2, int key3
    ) {
        // ls itself is stored under key, so later changes to that list show through the array.
        sa.put(key, ls);
        sa.put(key2, Collections.singletonList(s));
        sa.put(key3, Collections.singletonList(s2));
    }

    public static ViewModelProvider.Factory defaultViewModelFactory(Fragment frag, String aResource) {
        // requireActivity throws if the fragment is not attached; aResource is used only as the
        // name in the null-check message.
        ComponentActivity activity = frag.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, aResource);
        return activity.getDefaultViewModelProviderFactory();
    }

    public static ViewModelStore viewModelStore(Fragment frag, String aResource, String resource) {
        ComponentActivity activity = frag.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, aResource);
        ViewModelStore store = activity.getViewModelStore();
        // resource is used only as the name in the null-check message for the store.
        Intrinsics.checkNotNullExpressionValue(store, resource);
        return store;
    }

    /** dp times the display density, rounded to the nearest pixel. */
    public static int dpToPx(int dp) {
        // Math.round rounds halves up, so 3 dp at density 1.5 is 4.5 and becomes 5 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static IObjectWrapper readInterfaceFromParcel(Parcel p) {
        // The binder is read before p is recycled, so the caller must not use p after this call.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(p.readStrongBinder());
        p.recycle();
        return result;
    }
}
