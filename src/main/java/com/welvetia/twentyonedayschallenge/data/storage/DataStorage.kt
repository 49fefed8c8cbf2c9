package com.welvetia.twentyonedayschallenge.data.storage

import android.content.Context
import android.content.Intent
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import org.apache.commons.io.IOUtils
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Both operations run synchronously and report through the callback, never by throwing.
 */
data class DataStorage(val context: Context, val callback: Callback) {

    fun backUp(data: Intent) {
        // The store is closed while its database file is copied and reopened afterwards
        ObjectBox.boxStore.close()
        var inputStream: FileInputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = FileInputStream(getObjectBoxDBDefaultDir(context))
            val uri = data.data
            // A missing uri or a stream that cannot be opened throws here and is reported through
            // error.
            outputStream = context.contentResolver.openOutputStream(uri!!)!!
            IOUtils.copy(inputStream, outputStream)
            // Closed before success is reported, since a provider may write the document out only
            // on close; a failure there goes to error.
            outputStream.close()
            callback.backUpSuccess(uri.path)
        } catch (e: Exception) {
            Timber.e(e)
            callback.error(e.localizedMessage)
        } finally {
            // Runs whether or not the copy succeeded, so the app always gets a store back.
            ObjectBox.init(context)
            try {
                inputStream?.close()
                // If closing the input throws, this output close is skipped.
                outputStream?.close()
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Overwrites the live database file with the chosen document; the store must stay closed
     * during the copy.
     */
    fun restore(data: Intent) {
        ObjectBox.boxStore.close()
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val uri = data.data
            // A null uri or stream throws here and goes to the error callback, leaving the
            // existing file untouched.
            inputStream = context.contentResolver.openInputStream(uri!!)!!
            // The document is copied beside the live file and moved over it only once complete,
            // so a read that fails midway leaves the database as it was.
            val dbFile = getObjectBoxDBDefaultDir(context)
            val restoredFile = File(dbFile.path + ".restore")
            outputStream = FileOutputStream(restoredFile)
            IOUtils.copy(inputStream, outputStream)
            outputStream.close()
            if (!restoredFile.renameTo(dbFile)) throw IOException("Cannot replace $dbFile")
            callback.restoreSuccess()
        } catch (e: Exception) {
            Timber.e(e)
            callback.error(e.localizedMessage)
        } finally {
            // Reopens on the restored file, or on the untouched one after a failure.
            ObjectBox.init(context)
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

    private fun getObjectBoxDBDefaultDir(context: Context): File {
        // Path is resolved under the app's private files directory.
        return File(context.filesDir, "/objectbox/objectbox/data.mdb")
    }

    interface Callback {
        fun backUpSuccess(filePath: String?)
        fun restoreSuccess()
        fun error(message: String?)
    }

}
