/*
 * When a player finishes, lowers playingCount by one and drops the entry from players, keeping the
 * two in step.
 */
package app.favorites;

import android.media.MediaPlayer;

import com.evbeto.pranksounds.api.AudioSound;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayerViewModel viewModel;
    public final AudioPlayerViewModel.MediaPlayerEntry entry;

    @Override
    public final void onCompletion(MediaPlayer player) {
        AudioPlayerViewModel viewModel = this.viewModel;
        AudioPlayerViewModel.MediaPlayerEntry entry = this.entry;
        Integer current = viewModel.playingCount.getValue();
        // Uses the same null guard as play, so the count and the list change together or not at
        // all.
        if (current != null) {
            viewModel.playingCount.setValue(current - 1);
            viewModel.players.remove(entry);
        }
    }

    public PlaybackCompletionListener(AudioPlayerViewModel viewModel, AudioSound audio, AudioPlayerViewModel.MediaPlayerEntry entry, Runnable poller) {
        this.viewModel = viewModel;
        this.entry = entry;
    }
}
