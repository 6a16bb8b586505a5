// Stand-in for kotlin.coroutines.Continuation (shrunk name), as HeartsCountCoroutine uses it. (ServerApi's
// suspend methods take the real Continuation: Retrofit checks for that exact type.)
package p.o;

import kotlin.coroutines.Continuation;

public interface d_2<T> extends Continuation<T> {
}
