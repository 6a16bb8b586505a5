// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (shrunk name): h(result) is invokeSuspend(result),
// a(value, completion) is create(value, completion). A real completion (e.g. launch's coroutine) is wrapped
// so that it can be handed on as the shrunk Continuation type.
package p.o.j.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h extends SuspendLambda implements p.o.d_2<Object> {
    public h(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Object h(Object result);

    public abstract p.o.d_2<?> a(Object value, p.o.d_2<?> completion);

    @Override
    protected Object invokeSuspend(Object result) {
        return h(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) a(value, completion instanceof p.o.d_2 ? (p.o.d_2<?>) completion : new Completion((Continuation<Object>) completion));
    }

    private static final class Completion implements p.o.d_2<Object> {
        private final Continuation<Object> delegate;

        Completion(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
