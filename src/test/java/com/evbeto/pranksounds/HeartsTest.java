/*
 * Checks the hearts counter in the toolbar, the hearts dialog with its rewarded video and
 * support-us buttons, the retries of a failed reward request, and the app-open ad. Each
 * MainActivity is built through start(), which records its controller so tearDown can end the ones
 * still alive. Sign-in and sign-out set the FirebaseAuth user and then wait until the activity's
 * LoginViewModel reports the new state. answer() lets the backend reply in real time without
 * moving the looper's clock, so timed retries run only when a test advances that clock on purpose.
 */
package com.evbeto.pranksounds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.firebase.ui.auth.KickoffActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import app.auth.live.LoginViewModel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/** Jobs 11 and 12: the hearts counter, the hearts dialog (rewarded video, support us), the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class HeartsTest {

    /**
     * Every controller built through start(), in order.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.backend();
    }

    /** Ends the activities still alive, so that none of them acts on later sign-ins. */
    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : started) {
            // Controllers a test has already destroyed are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller;
    }

    @Test
    public void counterShowsTheServersHeartsAndTheVideoAdAddsItsReward() {
        ActivityController<MainActivity> first = start();
        MainActivity activity = first.get();
        // Shows 0 before anyone signs in.
        assertEquals("0", counter(activity).getText().toString());
        signIn(activity, "t3-video@example.com");
        counterShows(activity, "3");
        // Kept to check that showing the ad loads a new one in its place.
        Object shownAd = activity.rewardedAd;
        Dialog dialog = openDialog(activity);
        dialog.findViewById(R.id.video_ad_btn).performClick();
        // 3 hearts plus a reward of 3 give 6.
        counterShows(activity, "6");
        assertFalse(dialog.isShowing());
        assertNotNull(activity.rewardedAd);
        // A different object means a fresh rewarded ad was loaded after this one was shown.
        assertNotSame(shownAd, activity.rewardedAd);
        // A new start fetches num-hearts again: the server holds the reward.
        signOut(activity);
        // A new activity reads the count from the server, so the 6 cannot come from this
        // activity's state.
        first.pause().stop().destroy();
        MainActivity again = start().get();
        signIn(again, "t3-video@example.com");
        counterShows(again, "6");
    }

    @Test
    public void supportUsAddsThreeHeartsOnceAndOpensTheStorePage() {
        MainActivity activity = start().get();
        signIn(activity, "t3-support@example.com");
        counterShows(activity, "3");
        Dialog dialog = openDialog(activity);
        View supportUs = dialog.findViewById(R.id.support_us_btn);
        assertEquals(View.VISIBLE, supportUs.getVisibility());
        supportUs.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.soundboard", store.getDataString());
        assertFalse(dialog.isShowing());
        // The support-us button also adds 3: 3 + 3 = 6.
        counterShows(activity, "6");
        // Mode 0 is MODE_PRIVATE; the flag stays set so the button stays hidden from then on.
        assertTrue(activity.getPreferences(0).getBoolean("has_voted_evbeto", false));
        assertEquals(View.GONE, openDialog(activity).findViewById(R.id.support_us_btn).getVisibility());
    }

    /** A failed reward request (signed out: 401) is sent again after 3 s, at most 4 requests in all. */
    @Test
    public void failedRewardIsRetriedAfterThreeSecondsAtMostFourRequests() {
        MainActivity activity = start().get();
        String email = "t3-retry@example.com";
        signIn(activity, email);
        counterShows(activity, "3");

        // The first request fails; the retry, once signed in again, lands.
        signOut(activity);
        // Uptime is the clock the main looper runs delayed tasks on, so it measures the retry
        // delay.
        long clicked = SystemClock.uptimeMillis();
        openDialog(activity).findViewById(R.id.video_ad_btn).performClick();
        // The first request fails while signed out; the looper's clock stays still, so the retry
        // is not due yet.
        answer();
        signIn(activity, email);
        // Right after sign-in the count is still 3, since the retry has not run.
        assertEquals("3", counter(activity).getText().toString());
        counterShows(activity, "6");
        // The retry ran only once the looper's clock had moved at least 3000 ms past the click.
        assertTrue(SystemClock.uptimeMillis() - clicked >= 3000);

        // Four failed requests, then none: signed in again, the count stays the server's.
        signOut(activity);
        openDialog(activity).findViewById(R.id.video_ad_btn).performClick();
        // The first request, then three retries each 3000 ms apart: four failed requests in all.
        answer();
        for (int retry = 0; retry < 3; retry++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            answer();
        }
        signIn(activity, email);
        answer();
        // 4000 ms is longer than the 3000 ms delay, so a fifth request would have been sent if one
        // were scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        answer();
        // The count is still 6 from the first reward: the fifth request never went out.
        assertEquals("6", counter(activity).getText().toString());
    }

    @Test
    @Config(shadows = ShadowAppOpenAd.class, instrumentedPackages = "com.google.android.gms.ads.appopen")
    public void appOpenAdShowsWhenTheAppComesToTheForeground() {
        // shownOn is static, so it is cleared before this test counts shows.
        ShadowAppOpenAd.shownOn.clear();
        ActivityController<MainActivity> main = start();
        // Starting the app shows the ad once, on the main activity.
        assertEquals(Arrays.asList(main.get()), ShadowAppOpenAd.shownOn);
        // Another screen while the app is in the foreground shows none.
        Robolectric.buildActivity(KickoffActivity.class).setup().pause().stop();
        main.pause().stop();
        // Coming back to the foreground after stop shows the ad a second time.
        main.start().resume();
        assertEquals(Arrays.asList(main.get(), main.get()), ShadowAppOpenAd.shownOn);
    }

    /** Records the activities the app-open ad is shown on, then shows it. */
    @Implements(AppOpenAd.class)
    public static class ShadowAppOpenAd {
        /**
         * Static because Robolectric makes one shadow for each ad object, and the test reads the
         * list without holding any ad.
         */
        static final List<Activity> shownOn = new ArrayList<>();

        @RealObject
        private AppOpenAd ad;

        @Implementation
        protected void show(Activity activity) {
            shownOn.add(activity);
            // The @Direct reflector calls AppOpenAd's own show, so the ad is still shown and this
            // shadow is not entered again.
            reflector(AppOpenAdReflector.class, ad).show(activity);
        }

        @ForType(AppOpenAd.class)
        interface AppOpenAdReflector {
            @Direct
            void show(Activity activity);
        }
    }

    private static TextView counter(MainActivity activity) {
        return activity.findViewById(R.id.hearts_count_text);
    }

    private static void counterShows(MainActivity activity, String hearts) {
        Host.idleUntil("the counter to show " + hearts, () -> hearts.equals(counter(activity).getText().toString()));
    }

    /** What the sign-in screen does for this e-mail; waits until the backend has accepted the user. */
    private static void signIn(MainActivity activity, String email) {
        // Sets the current user as the sign-in screen would.
        FirebaseAuth.getInstance().setUser(new FirebaseUser(email));
        Host.idleUntil("signed in", () -> authState(activity) == LoginViewModel.AuthState.AUTHENTICATED);
    }

    private static void signOut(MainActivity activity) {
        FirebaseAuth.getInstance().signOut();
        Host.idleUntil("signed out", () -> authState(activity) == LoginViewModel.AuthState.UNAUTHENTICATED);
    }

    private static LoginViewModel.AuthState authState(MainActivity activity) {
        // ViewModelProvider(activity) returns the LoginViewModel this activity already holds, so
        // this reads the app's own auth state.
        return new ViewModelProvider(activity).get(LoginViewModel.class).getAuthState().getValue();
    }

    /** Taps the counter in the toolbar: the hearts dialog opens. */
    private static Dialog openDialog(MainActivity activity) {
        ((View) counter(activity).getParent()).performClick();
        // Idling lets the dialog the click opens appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Runs the main looper for a second without moving its clock, while the backend answers. */
    private static void answer() {
        // A deadline in wall-clock time: idle() runs only tasks already due without moving the
        // looper's clock, so timed retries do not fire, and each 10 ms park gives the backend time
        // to answer.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000L);
        }
    }
}
