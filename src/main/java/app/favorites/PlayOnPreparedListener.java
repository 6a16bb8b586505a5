/*
 * Starts the stored player once its background preparation completes, then runs onReady, which
 * play passes as the row's ProgressPoller.
 */
package app.favorites;

import android.media.MediaPlayer;

import com.evbeto.pranksounds.api.AudioSound;
import timber.log.Timber;

public final class PlayOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;
    public final Runnable onReady;

    public PlayOnPreparedListener(MediaPlayer player, AudioPlayerViewModel viewModel, AudioSound audio, AudioPlayerViewModel.MediaPlayerEntry entry, Runnable onReady) {
        this.player = player;
        this.onReady = onReady;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        Timber.d("!!!! prepared !!!");
        // Uses the player given at construction, the same one this listener is registered on.
        this.player.start();
        this.onReady.run();
    }
}
