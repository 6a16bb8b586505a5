/*
 * Downloads a sound from a URL and makes it the device's default ringtone, notification or alarm
 * sound. setAudioAs is the entry point. It checks the storage-write and system-settings
 * permissions and asks for whichever is missing; otherwise it launches setAsAux in the activity's
 * lifecycle scope. Below Android Q, setAsAux uses saveLegacy to download into a public directory,
 * then registers the file with MediaStore by its path. From Q on, saveAudio inserts a pending
 * MediaStore entry, streams the download into it through downloadFile and then publishes it.
 * Either way, the resulting content Uri goes to RingtoneManager.setActualDefaultRingtoneUri.
 */
package app.container

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.log.Log
import com.evbeto.pranksounds.R
import com.evbeto.pranksounds.api.AudioSound
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * requestCode tags the write-settings screen launched by setAudioAs, and permissionRequestCode
 * tags the runtime storage-permission request; the answers reach the activity's own result
 * callbacks.
 */
class DeviceSoundManager(
    private val activity: AppCompatActivity,
    private val requestCode: Int,
    private val permissionRequestCode: Int,
) {
    /**
     * Holds the per-type values that saveAudio writes into ContentValues; for each type exactly
     * one of the three flags is true.
     */
    private data class SoundSettings(
        val relativePath: String,
        val ringtone: Boolean,
        val notification: Boolean,
        val alarm: Boolean,
    ) {
        override fun toString(): String =
            "Quadruple(x1=$relativePath, x2=$ringtone, x3=$notification, x4=$alarm)"
    }

    /**
     * Each constant selects a RingtoneManager type, a public directory or relative path, and which
     * MediaStore flag is set.
     */
    enum class DeviceSoundType {
        AS_RINGTONE,
        AS_NOTIFICATION,
        AS_ALARM
    }

    /**
     * Writes the body of a 200 response into the descriptor and returns true. Any other status, or
     * any exception, returns false with nothing or only part written.
     */
    private fun downloadFile(url: String, descriptor: ParcelFileDescriptor): Boolean {

        Log.info("download file $url")
        var output: OutputStream? = null
        var input: InputStream? = null
        var connection: HttpURLConnection? = null


        try {
            // A URL whose connection is not HTTP fails this cast, and the catch below turns that
            // into false.
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                return false
            }

            connection.contentLength

            // download the file
            input = connection.inputStream
            // Closing this stream in the finally block also closes the descriptor it wraps.
            output = ParcelFileDescriptor.AutoCloseOutputStream(descriptor)

            val data = ByteArray(1024)
            var count: Int
            // Copies in chunks of up to 1024 bytes until read returns -1. Only count bytes are
            // written each time, so a 2500-byte body is written as 1024, 1024 and 452.
            while (input.read(data).also { count = it } != -1) {
                output.write(data, 0, count)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Errors while closing are swallowed, and disconnect runs after the close attempts
            // either way.
            try {
                output?.close()
                input?.close()
            } catch (ignored: IOException) {
            }
            connection?.disconnect()
        }
    }

    /**
     * Relies on RELATIVE_PATH and IS_PENDING, which setAsAux only reaches from Android Q on.
     * Returns the published entry's Uri, or null when the insert or download fails.
     */
    suspend fun saveAudio(
        fileName: String,
        url: String,
        type: DeviceSoundType
    ): Uri? {
        // LIKE pattern built from the name before the first dot, e.g. "horn.mp3" gives "horn.%",
        // which matches "horn.wav" but not "horn2.mp3".
        val urlRemover = fileName.split('.')[0] + ".%"
        val isRingtone: Boolean
        val isNotification: Boolean
        val isAlarm: Boolean
        val selection: String
        val relativePath: String
        when (type) {
            DeviceSoundType.AS_RINGTONE -> {
                // Removes earlier entries with the same base name that are not flagged as another
                // type. Saving "horn.mp3" as a ringtone deletes an old ringtone "horn.mp3" but
                // keeps one stored with IS_NOTIFICATION = 1. The match is not limited to
                // relativePath.
                selection = (MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ? AND"
                        + " ${MediaStore.Audio.AudioColumns.IS_NOTIFICATION} = 0 AND"
                        + " ${MediaStore.Audio.AudioColumns.IS_ALARM} = 0")
                relativePath = "Ringtones/Evbeto"
                isRingtone = true
                isNotification = false
                isAlarm = false
            }
            DeviceSoundType.AS_NOTIFICATION -> {
                selection = (MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ? AND"
                        + " ${MediaStore.Audio.AudioColumns.IS_RINGTONE} = 0 AND"
                        + " ${MediaStore.Audio.AudioColumns.IS_ALARM} = 0")
                relativePath = "Notifications/Evbeto"
                isRingtone = false
                isNotification = true
                isAlarm = false
            }
            DeviceSoundType.AS_ALARM -> {
                selection = (MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ? AND"
                        + " ${MediaStore.Audio.AudioColumns.IS_RINGTONE} = 0 AND"
                        + " ${MediaStore.Audio.AudioColumns.IS_NOTIFICATION} = 0")
                relativePath = "Alarms/Evbeto"
                isRingtone = false
                isNotification = false
                isAlarm = true
            }
        }

        val soundSettings = SoundSettings(
            relativePath = relativePath,
            ringtone = isRingtone,
            notification = isNotification,
            alarm = isAlarm,
        )
        val values = ContentValues().apply {
            put(
                MediaStore.Audio.Media.DISPLAY_NAME,
                fileName
            )
            put(
                MediaStore.Audio.Media.RELATIVE_PATH,
                soundSettings.relativePath
            )
            put(
                MediaStore.Audio.Media.MIME_TYPE,
                "audio/*"
            )
            // Keeps the new entry pending while its bytes are written; the finally block sets it
            // to 0 on success.
            put(
                MediaStore.Audio.Media.IS_PENDING,
                1
            )
            put(
                MediaStore.Audio.Media.IS_RINGTONE,
                soundSettings.ringtone
            )
            put(
                MediaStore.Audio.Media.IS_NOTIFICATION,
                soundSettings.notification
            )
            put(
                MediaStore.Audio.Media.IS_ALARM,
                soundSettings.alarm
            )
            put(
                MediaStore.Audio.Media.IS_MUSIC,
                false
            )
        }
        val resolver = activity.contentResolver
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // Deleting before inserting stops repeated saves of one sound from piling up as separate
        // entries.
        resolver.delete(
            collection,
            selection,
            arrayOf(urlRemover)
        )
        // If MediaStore refuses the insert, nothing is downloaded.
        val uri = resolver.insert(collection, values) ?: return null
        var saved = false
        try {
            // Only opening the descriptor and the download move to Dispatchers.IO. The delete,
            // insert and final update run on the caller's context, which is the main thread when
            // started from setAudioAs.
            withContext(Dispatchers.IO) {
                // use closes the descriptor once downloadFile returns, whether it succeeded or
                // not.
                resolver.openFileDescriptor(uri, "w", null).use { descriptor ->
                    saved = downloadFile(url, descriptor!!)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Clears the other columns so the update changes only IS_PENDING. An entry whose
            // download failed is deleted instead, and null is returned.
            values.clear()
            values.put(MediaStore.Audio.Media.IS_PENDING, 0)
            if (saved) resolver.update(uri, values, null, null) else resolver.delete(uri, null, null)
        }
        return if (saved) uri else null
    }

    /**
     * Pre-Q path that writes a real file. For the ringtone type the target is <public
     * Ringtones>/<app_name>/<fileName>. The Boolean from DownloadFileCoroutine decides whether the
     * File or null is returned.
     */
    suspend fun saveLegacy(
        fileName: String,
        url: String,
        type: DeviceSoundType
    ): File? {
        val appDirectoryName = activity.getString(R.string.app_name)
        val directory: String = when (type) {
            DeviceSoundType.AS_RINGTONE -> Environment.DIRECTORY_RINGTONES
            DeviceSoundType.AS_NOTIFICATION -> Environment.DIRECTORY_NOTIFICATIONS
            DeviceSoundType.AS_ALARM -> Environment.DIRECTORY_ALARMS
        }
        // The folder is named from the app_name string resource, not the fixed folder name
        // saveAudio uses; the result of mkdirs is not checked.
        val file = File(Environment.getExternalStoragePublicDirectory(directory), appDirectoryName)
        if (!file.exists())
            file.mkdirs()

        val target = File(file, fileName)
        val saved = withContext(Dispatchers.IO) {
            DownloadFileCoroutine(url, target).download()
        }
        return if (saved) target else null
    }

    /**
     * Returns false when the sound could not be downloaded; nothing is then registered or set.
     */
    suspend fun setAsAux(sound: AudioSound, type: DeviceSoundType): Boolean {

        // Keeps only the last path segment of sound.file, so "sounds/horn.mp3" becomes "horn.mp3".
        val fileName = File(sound.file).name
        val url = sound.url()
        val ringtoneManagerType = when (type) {
            DeviceSoundType.AS_RINGTONE -> RingtoneManager.TYPE_RINGTONE
            DeviceSoundType.AS_NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
            DeviceSoundType.AS_ALARM -> RingtoneManager.TYPE_ALARM
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            val outputFile: File = saveLegacy(fileName, url, type) ?: return false

            // Matches the exact absolute path, so only a previous entry for this same file and
            // type is deleted, unlike saveAudio's name pattern.
            val valuesSelection = when (type) {
                DeviceSoundType.AS_RINGTONE -> MediaStore.MediaColumns.DATA +
                        " = ? AND ${MediaStore.Audio.Media.IS_NOTIFICATION} = 0 AND " +
                        "${MediaStore.Audio.Media.IS_ALARM} = 0"
                DeviceSoundType.AS_NOTIFICATION -> MediaStore.MediaColumns.DATA +
                        " = ? AND ${MediaStore.Audio.Media.IS_RINGTONE} = 0 AND " +
                        "${MediaStore.Audio.Media.IS_ALARM} = 0"
                DeviceSoundType.AS_ALARM -> MediaStore.MediaColumns.DATA +
                        " = ? AND ${MediaStore.Audio.Media.IS_RINGTONE} = 0 AND " +
                        "${MediaStore.Audio.Media.IS_NOTIFICATION} = 0"
            }
            val isRingtone = type == DeviceSoundType.AS_RINGTONE
            val isNotification = type == DeviceSoundType.AS_NOTIFICATION
            val isAlarm = type == DeviceSoundType.AS_ALARM

            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, outputFile.absolutePath)
                put(MediaStore.MediaColumns.TITLE, outputFile.name)
                // SIZE is read after saveLegacy returns, so it reflects the downloaded length.
                put(MediaStore.MediaColumns.SIZE, outputFile.length())
                put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
                put(MediaStore.Audio.Media.ARTIST, activity.getString(R.string.app_name))
                put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone)
                put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification)
                put(MediaStore.Audio.Media.IS_ALARM, isAlarm)
                put(MediaStore.Audio.Media.IS_MUSIC, false)
            }

            // Picks the MediaStore collection that owns this path. When it is null the file stays
            // on disk, nothing is registered or set, and the method still returns true.
            val collectionUri = MediaStore.Audio.Media.getContentUriForPath(outputFile.absolutePath)
            if (collectionUri != null) {
                activity.contentResolver.delete(
                    collectionUri,
                    valuesSelection,
                    arrayOf(outputFile.absolutePath)
                )

                val uri = activity.contentResolver.insert(collectionUri, values)

                RingtoneManager.setActualDefaultRingtoneUri(
                    activity,
                    ringtoneManagerType,
                    uri
                )
            }
        } else {
            val uri = saveAudio(fileName, url, type)
            if (uri != null) {
                RingtoneManager.setActualDefaultRingtoneUri(
                    activity,
                    ringtoneManagerType,
                    uri
                )
            } else {
                return false
            }
        }
        return true
    }

    /**
     * Each call re-checks permissions. When one is missing this call only raises the request or
     * opens the settings screen, and nothing here retries after the user answers.
     */
    fun setAudioAs(audio: AudioSound, asType: DeviceSoundType, onSuccess: () -> Unit) {
        // Below Android M, permissions are granted at install, so both checks are skipped. Setting
        // the default sound writes system settings, which on M and later also needs the canWrite
        // grant checked next.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(activity)) {
                activity.lifecycleScope.launch {
                    // Runs only when setAsAux saved the sound; a failed download reports nothing.
                    if (setAsAux(audio, asType)) onSuccess()
                }
            } else {
                // Ask the user to allow this app to modify system settings
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                // The package Uri opens the write-settings screen for this app rather than the
                // full app list.
                intent.data = Uri.parse("package:" + activity.packageName)
                activity.startActivityForResult(intent, requestCode)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                activity.requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), permissionRequestCode
                )
        }
    }
}
