// Stand-in for kotlin.jvm.internal.Lambda (shrunk name). Only the arity constructor is called. It does not
// extend the real Lambda: Lambda<R> is generic, so a raw subclass that also implements e.g. Function0<Unit>
// would inherit kotlin.Function with two different arguments, which javac rejects.
package p.q.b;

public abstract class k {
    public k(int arity) {
    }
}
