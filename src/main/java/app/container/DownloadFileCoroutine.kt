package app.container

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Blocks the calling thread for the whole network and file I/O.
 */
class DownloadFileCoroutine(private val url: String, private val file: File) {

    // saves the body of the response at url into file; false when it could not
    fun download(): Boolean {
        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()
            // only a successful response is written to the file
            if (connection.responseCode != 200) {
                return false
            }

            val contentLength = connection.contentLength
            inputStream = connection.inputStream
            // Opening the file empties it, so this happens only after a 200 response.
            fileOutputStream = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // read returns -1 at end of stream; only bytesRead bytes of each pass are valid.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                fileOutputStream.write(buffer, 0, bytesRead)
            }
            return true
        } catch (e: Exception) {
            // the exception can happen when the device is offline and we couldn't find the
            // server or the network is down
            // the errors are printed and reported as false
            e.printStackTrace()
            return false
        } finally {
            try {
                fileOutputStream?.close()
                inputStream?.close()
            } catch (e: IOException) {
                // IGNORE
            }
            // Runs even if a close above threw.
            connection?.disconnect()
        }
    }
}
