// Stand-in for kotlinx.coroutines.CoroutineScope (shrunk name).
package l.a;

import kotlinx.coroutines.CoroutineScope;

public interface y extends CoroutineScope {
}
