/*
 * Drives MainActivity under Robolectric through sign-in and sign-out by tapping views, idling the
 * main looper, and answering the app's KickoffActivity request: it builds that activity from the
 * app's intent, fills it in, and feeds its result back through the shadow activity. The static
 * helpers are also used by other test classes. start stores the controller in a static field, and
 * tearDown closes whatever start last recorded. remote reaches the same backend over plain HTTP,
 * with its own session cookie, so a test can change or read a user's server state from outside the
 * app.
 */
package com.evbeto.pranksounds;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 and 10: log in from the favourites tab, sign out from the drawer; a reply that is not a success signs out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Static so the static start helper can record it for tearDown. Only the last start is kept,
     * so a test that starts twice must destroy the earlier activity itself.
     */
    static ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built, so each test gets a running backend and a signed-out
        // user.
        Host.backend();
    }

    @After
    public void tearDown() {
        // Closes the activity that start recorded last.
        controller.pause().stop().destroy();
    }

    @Test
    public void favouritesTabLogsInAndACancelledSignInReturnsToTheStart() {
        MainActivity activity = start();
        tap(activity.findViewById(R.id.favorites_dest));
        // A null e-mail cancels the sign-in that the favourites tab started, and the app is
        // expected to fall back to the category destination.
        finishSignIn(activity, null);
        Host.idleUntil("the start destination", () -> destination(activity) == R.id.category_dest);

        tap(activity.findViewById(R.id.favorites_dest));
        // The second attempt signs in, and the heart counter of this new user is expected to read
        // 3.
        finishSignIn(activity, "t2-login@example.com");
        counterShows(activity, "3");
        assertEquals(R.id.favorites_dest, destination(activity));
        // Reading the next started activity also consumes it, so null here means the successful
        // sign-in started no second sign-in screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void drawerSignOutShowsTheLoginScreenOnTheFavouritesTab() {
        MainActivity activity = start();
        FavoritesTest.logIn(activity, "t2-signout@example.com");
        MainActivity.getBinding(activity).secondaryDrawer.open();
        // viewWithText returns the clickable row around the "Sign out" label in the drawer's
        // navigation view.
        tap(viewWithText(activity.findViewById(R.id.nav_view), "Sign out"));
        // After sign-out the favourites tab must start the sign-in screen again, which
        // waitForSignIn checks by class name.
        waitForSignIn(activity);
        assertEquals(R.id.loginFragment, destination(activity));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    /** Hearts spent on another device: the app's add-to-favorites gets success:false and signs the user out. */
    @Test
    public void replyThatIsNotASuccessSignsTheUserOut() throws IOException {
        MainActivity activity = start();
        FavoritesTest.logIn(activity, "t2-refused@example.com");
        for (long id = 101; id <= 103; id++) {
            // Each remote call adds one sound (ids 101 to 103) and spends one heart, so the app's
            // counter is stale when it then tries its own add.
            remote("t2-refused@example.com", "add-to-favorites", "idSound=" + id + "&decrementHearts=1");
        }
        tap(activity.findViewById(R.id.category_dest));
        tap(FavoritesTest.heart(FavoritesTest.openCategory(activity), 0));
        Host.idleUntil("signed out", () -> FirebaseAuth.getInstance().getCurrentUser() == null);
        tap(activity.findViewById(R.id.favorites_dest));
        waitForSignIn(activity);
        // The server still holds only the three remote favourites, newest first, so the add that
        // the app tried and that was refused left nothing behind.
        assertEquals("{\"success\":true,\"favoritesIds\":[103,102,101]}", remote("t2-refused@example.com", "get-favorites-ids", null));
    }

    /** The app closes while the server still checks the signed-in user's token: the user stays signed in. */
    @Test
    public void closingTheAppWhileTheTokenIsCheckedKeepsTheUserSignedIn() throws IOException {
        FavoritesTest.logIn(start(), "t2-closed@example.com");
        // The first activity is destroyed by hand because the following start overwrites the
        // static controller.
        controller.pause().stop().destroy();
        // While this thread holds the backend's monitor, the server cannot answer, so the new
        // activity's token check stays pending through its whole life.
        synchronized (Host.backend()) { // the server holds every request
            start();
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // Once the monitor is released, a fresh activity reaches the server and shows the same
        // user's 3 hearts.
        counterShows(start(), "3");
    }

    static MainActivity start() {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    static void tap(View view) {
        // performClick returns false when the view has no click listener, which fails the test
        // here. Idling then runs the work that the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static IntentForResult waitForSignIn(Activity activity) {
        IntentForResult[] started = new IntentForResult[1];
        // The assignment inside the condition keeps the intent it found. Calling
        // getNextStartedActivityForResult again would consume a later entry instead.
        Host.idleUntil("the sign-in screen", () -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        assertEquals(KickoffActivity.class.getName(), started[0].intent.getComponent().getClassName());
        return started[0];
    }

    /** The user signs in on the stand-in screen with this e-mail (null: cancels); the host hands its result back. */
    static void finishSignIn(Activity activity, String email) {
        IntentForResult started = waitForSignIn(activity);
        // The sign-in screen is built from the exact intent that the app started, so it sees the
        // app's extras.
        ActivityController<KickoffActivity> signIn = Robolectric.buildActivity(KickoffActivity.class, started.intent).setup();
        KickoffActivity screen = signIn.get();
        if (email == null) {
            tap(screen.cancel);
        } else {
            screen.email.setText(email);
            tap(screen.signIn);
        }
        // The sign-in screen is closed before its result is handed back to the app.
        signIn.pause().stop().destroy();
        // The code and data come from what the sign-in screen passed to setResult. receiveResult
        // matches them to the original request by its intent.
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int destination(MainActivity activity) {
        // Reads the current destination of the navigation graph hosted in nav_host_fragment.
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getCurrentDestination().getId();
    }

    static void counterShows(MainActivity activity, String hearts) {
        // The test waits instead of asserting, because the count arrives from the backend
        // asynchronously. contentEquals compares the CharSequence directly.
        Host.idleUntil("the counter to show " + hearts,
                () -> hearts.contentEquals(((TextView) activity.findViewById(R.id.hearts_count_text)).getText()));
    }

    /** The clickable view that shows this text. */
    static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // A label that is not clickable itself, such as a drawer item's text, hands back its
            // parent row.
            return view.isClickable() ? view : (View) view.getParent();
        }
        // The instanceof check in the condition skips the loop for leaf views. The search is
        // depth-first, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The same user on another device: signs in to the backend, then one call (a POST when form is given). */
    static String remote(String uid, String call, String form) throws IOException {
        String base = Host.backend().baseUrl() + "/wakawaka/";
        // A non-null form makes this a POST. Reading the Set-Cookie header sends the request and
        // returns the session cookie that the next call needs.
        String cookie = send(base + "verify-id-token", "idToken=standin-token:" + uid, "").getHeaderField("Set-Cookie");
        // A null form makes this call a GET. Reading the body sends it, and HttpURLConnection
        // throws an IOException for an error status.
        return new String(send(base + call, form, cookie).getInputStream().readAllBytes(), UTF_8);
    }

    private static HttpURLConnection send(String url, String form, String cookie) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The header is set even when the cookie is empty, as it is on the first call.
        c.setRequestProperty("Cookie", cookie);
        if (form != null) {
            // setDoOutput switches HttpURLConnection to POST. The body is written before the
            // caller reads any reply.
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(UTF_8));
        }
        return c;
    }
}
