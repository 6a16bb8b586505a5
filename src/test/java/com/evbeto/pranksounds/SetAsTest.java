/*
 * Runs the ringtone flow of MainActivity against MediaStoreProvider, registered under
 * MediaStore.AUTHORITY. Rows, deletes and file writes from the app land in lists and cache files
 * that the test inspects. The user's answer on the write-settings screen is set through the shadow
 * AppOpsManager. The storage grant is applied to the application, and then the activity's result
 * callback is called directly. One test follows the whole grant path to a set ringtone, the saved
 * bytes, a replaced interstitial and the snackbar's OK. The other sends the download to a missing
 * path and checks that the entry is deleted, no ringtone is set, and no ad or snackbar appears.
 */
package com.evbeto.pranksounds;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: set a sound as ringtone from its menu, then the interstitial ad and the snackbar (job 12). */
@RunWith(RobolectricTestRunner.class)
public class SetAsTest {

    /** What a device has and Robolectric lacks: MediaStore's audio rows, each with its file. */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * Rows are kept in insert order, and the row with id n sits at index n minus 1, because
         * insert returns the list size as the id.
         */
        final List<ContentValues> rows = new ArrayList<>();
        /**
         * Deletes are only recorded, so a test can wait for a given entry to be removed.
         */
        final List<Uri> deleted = new ArrayList<>();

        File file(Uri uri) {
            // Each entry's bytes live in the cache directory, named by id: entry 1 is media-1.
            return new File(getContext().getCacheDir(), "media-" + ContentUris.parseId(uri));
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values are copied, so later changes by the caller do not reach the stored row.
            rows.add(new ContentValues(values));
            // The first insert returns the collection URI with id 1 appended, which is what the
            // first test expects as the ringtone.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // The id selects the row, and putAll merges the new values over the old ones. An id
            // with no row throws IndexOutOfBoundsException.
            rows.get((int) ContentUris.parseId(uri) - 1).putAll(values);
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Reports zero rows deleted, and the row stays in rows.
            deleted.add(uri);
            return 0;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // parseMode turns the mode string into flags. A mode of "w" includes create and
            // truncate, so the app's first write creates the cache file.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Any query gets a null cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every entry reports the same MIME type.
            return "audio/wav";
        }
    }

    private ActivityController<MainActivity> controller;

    /** Ends the activity, so that it does not act on later tests' sign-ins. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void setAsRingtoneAsksForPermissionsThenSavesTheSoundAndSetsIt() throws Exception {
        Host.backend();
        // setupContentProvider creates the provider, registers it under the authority and returns
        // the instance used for the checks below.
        MediaStoreProvider mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowActivity shadowActivity = shadowOf(activity);
        // Write-settings starts denied, so the flow must send the user to the system screen.
        setWriteSettings(activity, AppOpsManager.MODE_ERRORED);
        // The current ad is kept so it can be compared once the flow has run.
        Object interstitial = activity.interstitialAd;

        setAsRingtone(animals(activity));

        // It asks for storage; granted, it opens the write-settings screen; allowed there, it sets the sound.
        ShadowActivity.PermissionsRequest storage = shadowActivity.getLastRequestedPermission();
        assertEquals(MainActivity.STORAGE_PERMISSION_REQUEST_CODE, storage.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, storage.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The test calls the result callback itself, as the system would after the user allows the
        // storage request.
        activity.onRequestPermissionsResult(storage.requestCode, storage.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult settings = shadowActivity.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.intent.getDataString());
        assertEquals(MainActivity.WRITE_SETTINGS_REQUEST_CODE, settings.requestCode);
        // Nothing is set while write-settings is still denied.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        setWriteSettings(activity, AppOpsManager.MODE_ALLOWED);
        // Returning RESULT_OK after allowing write-settings resumes the flow, which downloads and
        // saves the sound asynchronously.
        shadowActivity.receiveResult(settings.intent, Activity.RESULT_OK, null);

        Host.idleUntil("the ringtone", () -> RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE) != null);
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
        // Id 1 is the app's first and only insert.
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1), ringtone);
        ContentValues row = mediaStore.rows.get(0);
        assertEquals(1, mediaStore.rows.size());
        assertEquals("beep.wav", row.getAsString(MediaStore.Audio.Media.DISPLAY_NAME));
        assertEquals("Ringtones/Evbeto", row.getAsString(MediaStore.Audio.Media.RELATIVE_PATH));
        assertEquals(Boolean.TRUE, row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        // IS_PENDING is 0 once the app's update has completed the row.
        assertEquals(Integer.valueOf(0), row.getAsInteger(MediaStore.Audio.Media.IS_PENDING));
        try (InputStream served = new URL(Host.backend().baseUrl() + "/files/beep.wav").openStream()) {
            // The bytes saved through openFile must match what the server serves for the same
            // file.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(mediaStore.file(ringtone).toPath()));
        }
        // The interstitial was shown (the next one is loaded), then its onDone showed the snackbar.
        assertNotNull(activity.interstitialAd);
        // A new interstitial object shows the first one was used and another loaded.
        assertNotSame(interstitial, activity.interstitialAd);
        // The snackbar's action text is the only "OK" the test looks for.
        Host.idleUntil("the snackbar", () -> Host.visibleTexts(activity).contains("OK"));
    }

    @Test
    public void aSoundTheServerNoLongerHasIsNeitherSetNorReported() throws Exception {
        // The working address is kept so the finally block can restore it.
        String address = Host.backend().baseUrl();
        MediaStoreProvider mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both permissions granted up front, the flow goes straight to saving.
        setWriteSettings(activity, AppOpsManager.MODE_ALLOWED);
        Object interstitial = activity.interstitialAd;

        RecyclerView sounds = animals(activity);
        // The file's address now leads nowhere on the server, which answers 404.
        System.setProperty("pranksounds.backend", address + "/gone");
        try {
            setAsRingtone(sounds);
            Uri entry = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1);
            // The failed download must remove the entry that the app inserted first.
            Host.idleUntil("the failed entry's removal", () -> mediaStore.deleted.contains(entry));
        } finally {
            // System properties outlive the test, so the address is restored even when the wait
            // fails.
            System.setProperty("pranksounds.backend", address);
        }
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        // The same ad object means no interstitial was shown.
        assertSame(interstitial, activity.interstitialAd);
        assertFalse(Host.visibleTexts(activity).contains("OK"));
    }

    /** Categories -> Animals; returns its sounds. */
    private static RecyclerView animals(MainActivity activity) {
        RecyclerView categories = activity.findViewById(R.id.cat_category_list);
        // Four category rows must be laid out before the second one, Animals, can be clicked.
        Host.idleUntil("the categories", () -> categories.getChildCount() == 4);
        categories.getChildAt(1).performClick();
        Host.idleUntil("the Animals sounds", () -> Host.visibleTexts(activity).contains("Dog Bark"));
        return activity.findViewById(R.id.cat_audio_list);
    }

    /** The first sound's menu -> Set as ringtone. */
    private static void setAsRingtone(RecyclerView sounds) {
        // getChildAt(0) is the first laid-out row of the list.
        sounds.getChildAt(0).findViewById(R.id.options_menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_set_as_ringtone, 0);
        // Idling runs the work that the menu action posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's choice on the system's "modify system settings" screen. */
    private static void setWriteSettings(Activity activity, int mode) {
        // The mode is set for this app's uid and package, which is where the app's write-settings
        // check looks.
        shadowOf(activity.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), mode);
    }
}
