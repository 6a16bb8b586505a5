/*
 * Filter predicate that accepts every sound: invoke returns true for any non-null sound, and one
 * shared INSTANCE serves all callers.
 */
package app.scroll;

import com.evbeto.pranksounds.api.AudioSound;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AcceptAllSounds extends Lambda<Boolean> implements Function1<AudioSound, Boolean> {
    public static final AcceptAllSounds INSTANCE = new AcceptAllSounds();

    public Boolean invoke(final AudioSound sound) {
        Intrinsics.checkNotNullParameter((Object)sound, "sound");
        return true;
    }

    public AcceptAllSounds() {
        super(1);
    }


}
