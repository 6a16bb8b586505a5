/*
 * Polls the entry's MediaPlayer and pushes its position and duration to the bound row, reposting
 * itself on the entry's handler every 50 ms while playing. It ends by clearing the entry's holder
 * and adapter once playback stops or a player call fails.
 */
package app.favorites;

import android.os.Bundle;

import app.container.AudioSoundAdapter;
import timber.log.Timber;

public final class ProgressPoller implements Runnable {
    public final AudioPlayerViewModel.MediaPlayerEntry state;

    @Override
    public void run() {
        AudioPlayerViewModel.MediaPlayerEntry state = this.state;
        AudioSoundAdapter.AudioSoundViewHolder holder = state.holder;
        // With no holder, a run does nothing and does not repost; this is how detachView and the
        // unbinding below end the loop.
        if (holder != null) {
            try {
                int pos = state.getMediaPlayer().getCurrentPosition();
                int dur = this.state.getMediaPlayer().getDuration();
                holder.updateProgress(pos, dur);

                Timber.d("+++++ RUN " + pos + " --- " + dur);

                if (this.state.getMediaPlayer().isPlaying()) {
                    this.state.handler.postDelayed(this, 50L);
                } else {
                    Timber.d("not playing, stop!!!! " + this.state.position + ", " + this.state.adapter);
                    // Playback has stopped: a payload tells the row to hide its progress bar, then
                    // the entry is unbound.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_progress_bar", false);
                    Integer position = this.state.position;
                    if (position != null) {
                        int index = position.intValue();
                        AudioSoundAdapter adapter = this.state.adapter;
                        if (adapter != null) {
                            adapter.notifyItemRangeChanged(index, 1, bundle);
                        }
                    }
                    AudioPlayerViewModel.MediaPlayerEntry current = this.state;
                    current.holder = null;
                    current.adapter = null;
                }
            } catch (IllegalStateException e) {
                Timber.d("illegal state !!!!!!");
                AudioPlayerViewModel.MediaPlayerEntry current = this.state;
                current.holder = null;
                current.adapter = null;
            }
        }
    }

    public ProgressPoller(AudioPlayerViewModel.MediaPlayerEntry state, long delay) {
        this.state = state;
    }
}
