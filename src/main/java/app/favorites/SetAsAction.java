/*
 * Carries a "set as" request to observers. requestSetAs records the type, then posts the sound on
 * audioData, so an observer of audioLive can read the matching type through getAsType. Calling
 * getAsType before any request throws.
 */
package app.favorites;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import com.evbeto.pranksounds.api.AudioSound;

public final class SetAsAction {
    public final MutableLiveData<AudioSound> audioData = new MutableLiveData<>();
    public final LiveData<AudioSound> audioLive = audioData;
    public SetAsType asType;

    public void requestSetAs(AudioSound audioSound, SetAsType asType) {
        Intrinsics.checkNotNullParameter(audioSound, "audioSound");
        Intrinsics.checkNotNullParameter(asType, "asType");
        Intrinsics.checkNotNullParameter(asType, "<set-?>");
        // The type is stored before setValue because setValue notifies active observers at once,
        // and they read getAsType during that call.
        this.asType = asType;
        audioData.setValue(audioSound);
    }

    public SetAsType getAsType() {
        SetAsType asType = this.asType;
        if (asType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("setAsType");
            throw null;
        }
        return asType;
    }
}
