// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (shrunk name). Only the constructor is called. It
// does not extend the real class: that one implements the raw kotlin.Function, so a subclass that also
// implements Function1<Context, ApiHolder> would inherit kotlin.Function with two different arguments.
package p.q.b;

public abstract class i {
    public i(int arity, Class<?> owner, String name, String signature, int flags) {
    }
}
