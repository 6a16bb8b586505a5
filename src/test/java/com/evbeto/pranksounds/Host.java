package com.evbeto.pranksounds;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** The host's part shared by the launcher and the tests: the backend stand-in, the main looper, the screen. */
public final class Host {

    private static Backend backend;
    private static Object application; // of the running test

    private Host() {}

    /** What a device's player does and Robolectric's does not: stop() while it prepares throws. */
    @Implements(MediaPlayer.class)
    public static class DeviceMediaPlayer extends ShadowMediaPlayer {
        @Override
        @Implementation
        protected void _stop() {
            if (getState() == State.PREPARING) {
                throw new IllegalStateException("stop() while preparing");
            }
            super._stop();
        }
    }

    /**
     * Starts the backend stand-in on 127.0.0.1 once and points the app at it. Each test begins as a new
     * process would: signed out, and the screens of earlier tests no longer listen to the sign-in state.
     */
    public static synchronized Backend backend() throws IOException {
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            // the stand-in's listener list; the real FirebaseAuth has no call that drops every listener
            ReflectionHelpers.<List<?>>getField(FirebaseAuth.getInstance(), "authStateListeners").clear();
            FirebaseAuth.getInstance().signOut();
        }
        if (backend == null) {
            // What a device reports: Retrofit then delivers its callbacks on the main thread.
            System.setProperty("java.vm.name", "Dalvik");
            backend = Backend.start(0);
            System.setProperty("pranksounds.backend", backend.baseUrl());
        }
        return backend;
    }

    /** Runs the main looper (advancing its clock) until the condition holds. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
