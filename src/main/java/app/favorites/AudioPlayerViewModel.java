/*
 * Keeps one MediaPlayer for each started sound and ties it to a list row for progress and glow
 * feedback. play builds a MediaPlayerEntry, prepares a player in the background from the sound's
 * proxy URL, and adds the entry to players as playingCount rises. PlayOnPreparedListener then
 * starts the player and a ProgressPoller, and PlaybackCompletionListener later reverses the count
 * and the list entry. attachView and detachView rebind or unbind an entry's row, restart seeks
 * back to zero, and stopAll releases everything. LiveData.setValue and the no-argument Handler
 * constructor tie these calls to the main thread.
 */
package app.favorites;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.container.AudioSoundAdapter;

import com.evbeto.pranksounds.api.AudioSound;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayerViewModel extends AndroidViewModel {
    /**
     * Holds entries that were started and have not yet completed or been stopped. An entry joins
     * only after its mediaPlayer is assigned, so getMediaPlayer never fails on a listed entry.
     * Lookups by audio id take the first match.
     */
    public final List<MediaPlayerEntry> players;

    /**
     * Tracks the size of players: it goes up with each add in play, down on completion, and back
     * to 0 in stopAll.
     */
    public final MutableLiveData<Integer> playingCount = new MutableLiveData<>(Integer.valueOf(0));

    public final void stopAll() {
        Iterator<MediaPlayerEntry> iterator = this.players.iterator();

        while (iterator.hasNext()) {
            MediaPlayerEntry player = iterator.next();
            try {
                player.getMediaPlayer().stop();
            } catch (IllegalStateException stillPreparing) {
                // A player still preparing refuses stop(); release() below ends it all the same.
            }
            player.getMediaPlayer().release();
        }

        // Clearing after the loop, not inside it, avoids changing the list while it is being
        // iterated.
        this.players.clear();
        this.playingCount.setValue(0);
    }

    /**
     * Rebinds the running entry for audio, matched by id, to the given row and runs a
     * ProgressPoller once; the poller keeps reposting while the player plays. Returns false when
     * no entry matches, for example when the sound was never started, has completed or was
     * stopped.
     */
    public final boolean attachView(AudioSound audio, AudioSoundAdapter.AudioSoundViewHolder holder, AudioSoundAdapter adapter, int position) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        try {
            // Find the player of this sound; none found ends in NoSuchElementException
            Iterator<MediaPlayerEntry> iterator = this.players.iterator();
            MediaPlayerEntry state;
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                state = iterator.next();
            } while (state.audio.getId() != audio.getId());
            state.holder = holder;
            state.adapter = adapter;
            state.position = position;
            (new ProgressPoller(state, 50L)).run();
            return true;
        } catch (NoSuchElementException e) {
            return false;
        }
    }

    /**
     * Starts a new player on every call, even if the same sound already has one; lookups by id
     * then find the older entry first. Checked exceptions escape unwrapped through sneakyThrow.
     */
    public final void play(final AudioSound audio, final int position, final AudioSoundAdapter.AudioSoundViewHolder holder, final AudioSoundAdapter adapter) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intrinsics.checkNotNullParameter(holder, "av");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        try {
            final MediaPlayerEntry state = new MediaPlayerEntry(audio, holder, adapter, position);
            ProgressPoller poller = new ProgressPoller(state, 50L);
            MediaPlayer player = new MediaPlayer();
            player.setAudioAttributes((new AudioAttributes.Builder()).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            Application app = this.getApplication();
            Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
            try {
                // If setting the source fails, the new player is released and the throwable
                // rethrown before anything reaches players or the count.
                player.setDataSource(audio.proxyUrl(app));
            } catch (Throwable thrown) {
                player.release();
                throw thrown;
            }
            // Playback only starts in PlayOnPreparedListener, so the count and the list grow
            // before any sound is heard.
            player.prepareAsync();
            player.setOnCompletionListener(new PlaybackCompletionListener(this, audio, state, poller));
            player.setOnPreparedListener(new PlayOnPreparedListener(player, this, audio, state, poller));
            Intrinsics.checkNotNullParameter(player, "<set-?>");
            state.mediaPlayer = player;
            Integer current = this.playingCount.getValue();
            // A null count leaves the entry untracked; PlaybackCompletionListener uses the same
            // guard.
            if (current != null) {
                this.playingCount.setValue(current + 1);
                this.players.add(state);
            }

            // Flashes the row's glow: on now, off 100 ms later through a Handler on the calling
            // thread's Looper.
            this.setGlow(adapter, position, true);
            (new Handler()).postDelayed((new Runnable() {
                @Override
                public final void run() {
                    setGlow(adapter, position, false);
                }
            }), 100L);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Clears the holder and adapter of the first entry bound to holder, so its poller finds no
     * holder and stops reposting. Playback goes on, and a holder with no matching entry is
     * ignored.
     */
    public final void detachView(AudioSoundAdapter.AudioSoundViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        try {
            Iterator<MediaPlayerEntry> iterator = this.players.iterator();
            MediaPlayerEntry state;
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                state = iterator.next();
            } while (!Intrinsics.areEqual(state.holder, holder));
            state.holder = null;
            state.adapter = null;
        } catch (NoSuchElementException e) {
        }

    }

    /**
     * Seeks the first entry with audio's id back to 0 and then flashes the glow. A sound no longer
     * in players gets neither, because the failed lookup is swallowed before the glow.
     */
    public final void restart(final AudioSound audio, final AudioSoundAdapter adapter, final int position) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        try {
            Iterator<MediaPlayerEntry> iterator = this.players.iterator();
            MediaPlayerEntry state;
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                state = iterator.next();
            } while (state.audio.getId() != audio.getId());
            state.getMediaPlayer().seekTo(0);

            this.setGlow(adapter, position, true);

            (new Handler()).postDelayed((new Runnable() {
                @Override
                public final void run() {
                    setGlow(adapter, position, false);
                }
            }), 100L);
        } catch (NoSuchElementException | IllegalStateException ignore) {
        }
    }

    /**
     * Sends a change for the one item at position (range length 1) that carries a Bundle payload;
     * RecyclerView passes that payload to the adapter's partial bind instead of plain rebinding.
     */
    public final void setGlow(AudioSoundAdapter adapter, int position, boolean show) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_glow", show);
        adapter.notifyItemRangeChanged(position, 1, bundle);
    }

    public AudioPlayerViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.players = new ArrayList<>();
    }

    // Rethrows checked exceptions (such as IOException from setDataSource) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Playback record for one sound, shared by the view model, both listeners and ProgressPoller.
     * holder, adapter and position are rebound or cleared as rows change, while audio and handler
     * stay fixed.
     */
    public static final class MediaPlayerEntry {
        public MediaPlayer mediaPlayer;
        public final AudioSound audio;
        public AudioSoundAdapter.AudioSoundViewHolder holder;
        public AudioSoundAdapter adapter;
        public Integer position;
        /**
         * Bound to the Looper of the thread that built the entry; ProgressPoller reposts itself
         * here.
         */
        public final Handler handler;

        public MediaPlayerEntry(AudioSound audio, AudioSoundAdapter.AudioSoundViewHolder holder, AudioSoundAdapter adapter, Integer position) {
            Intrinsics.checkNotNullParameter(audio, "audio");
            this.audio = audio;
            this.holder = holder;
            this.adapter = adapter;
            this.position = position;
            this.handler = new Handler();
        }

        /**
         * Throws Kotlin's uninitialized-property exception if read before play assigns the player.
         * That call always throws, so the throw null line is never reached.
         */
        public final MediaPlayer getMediaPlayer() {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                throw null;
            }
            return mediaPlayer;
        }

        /**
         * Compares audio, holder, adapter and position, but not mediaPlayer or handler.
         * players.remove in PlaybackCompletionListener uses this equality and removes the first
         * equal entry.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof MediaPlayerEntry) {
                    MediaPlayerEntry other = (MediaPlayerEntry) o;
                    if (Intrinsics.areEqual(audio, other.audio) && Intrinsics.areEqual(holder, other.holder)
                            && Intrinsics.areEqual(adapter, other.adapter) && Intrinsics.areEqual(position, other.position)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Folds the fields as ((a*31 + h)*31 + d)*31 + p, using 0 for null. For example, hashes 1,
         * 2, 3 and 4 give 31810. The result changes whenever holder, adapter or position is
         * rebound.
         */
        @Override
        public int hashCode() {
            AudioSound audio = this.audio;
            int result = (audio != null ? audio.hashCode() : 0) * 31;
            AudioSoundAdapter.AudioSoundViewHolder holder = this.holder;
            result = (result + (holder != null ? holder.hashCode() : 0)) * 31;
            AudioSoundAdapter adapter = this.adapter;
            result = (result + (adapter != null ? adapter.hashCode() : 0)) * 31;
            Integer position = this.position;
            return result + (position != null ? position.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("MyMediaPlayer(audio=").append(audio).append(", av=").append(holder).append(", adapter=")
                    .append(adapter).append(", position=").append(position).append(")").toString();
        }
    }
}
