package com.evbeto.pranksounds.api;

import android.content.Context;

import androidx.annotation.Keep;

import app.container.ApiHolder;

import java.util.List;
import java.util.Objects;

/**
 * One sound of a listing, as Gson reads it from the server: {"id","title","colors","file"}.
 * colors are hex strings without '#'; file is the sound's path on the server, starting with "/".
 */
@Keep
public final class AudioSound {

    private final long id;
    private final String title;
    private final List<String> colors;
    private final String file;

    /**
     * The parsed colors, cached by AudioSoundAdapter on the first bind. Client-side only: Gson
     * skips it, and equals ignores it.
     */
    public transient int[] parsedColors;

    public final long getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final List<String> getColors() {
        return colors;
    }

    public final String getFile() {
        return file;
    }

    /**
     * The full download URL: the backend host (system property "pranksounds.backend") plus file.
     */
    public final String url() {
        return System.getProperty("pranksounds.backend", "https://www.soundboard.example") + file;
    }

    /**
     * The playback URL, through the app's caching proxy.
     */
    public final String proxyUrl(Context context) {
        return ApiHolder.factory.getInstance(context).client.getProxyUrl(url());
    }

    public AudioSound(long id, String title, List<String> colors, String file) {
        this.id = id;
        this.title = title;
        this.colors = colors;
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioSound)) {
            return false;
        }
        AudioSound sound = (AudioSound) other;
        return id == sound.id && Objects.equals(title, sound.title) && Objects.equals(colors, sound.colors) && Objects.equals(file, sound.file);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, colors, file);
    }
}
