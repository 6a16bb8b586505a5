/*
 * Adapts a Kotlin no-argument function to Runnable: run invokes the stored action and discards its
 * Unit result.
 */
package app.audio.paging;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableAction implements Runnable {
    public final Function0<Unit> action;

    public final void run() {
       (this.action).invoke();
     }

     public RunnableAction(Function0<Unit> action){
            this.action=action;
     }
}
