package app.audio.paging;

import kotlin.jvm.functions.Function0;

/**
 * Lets a retry action run where a Runnable is required, such as an Executor; the result of invoke() is
 * discarded.
 */
public final class FunctionRunnable implements Runnable {
    public final Function0<?> action;
    @Override
    public final void run() {
        action.invoke();
    }

    public FunctionRunnable(
            final Function0<?> action
    ) {
        this.action = action;

    }

}
