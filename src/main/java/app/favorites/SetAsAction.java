package app.favorites;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import com.evbeto.pranksounds.api.AudioSound;

import n.q.e0;

public final class SetAsAction {
    public final e0<AudioSound> audioData = new e0<>();
    public final LiveData<AudioSound> audioLive = audioData;
    public SetAsType asType;

    public void requestSetAs(AudioSound audioSound, SetAsType asType) {
        Intrinsics.checkNotNullParameter(audioSound, "audioSound");
        Intrinsics.checkNotNullParameter(asType, "asType");
        Intrinsics.checkNotNullParameter(asType, "<set-?>");
        // The type is stored before the sound is posted, so observers of the sound read the
        // matching type.
        this.asType = asType;
        audioData.l(audioSound);
    }

    public SetAsType getAsType() {
        SetAsType asType = this.asType;
        // Throws if no request has been made yet.
        if (asType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("setAsType");
            throw null;
        }
        return asType;
    }
}
