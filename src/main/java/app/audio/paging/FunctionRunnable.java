package app.audio.paging;

/**
 * Lets a retry action run where a Runnable is required, such as an Executor; the result of a() is
 * discarded.
 */
public final class FunctionRunnable implements Runnable {
    public final p.q.a.a<?> action;
    @Override
    public final void run() {
        action.a();
    }

    public FunctionRunnable(
            final p.q.a.a<?> action
    ) {
        this.action = action;

    }

}
