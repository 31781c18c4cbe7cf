/*
 * Compresses bitmaps to JPEG or PNG, choosing the format from the file name's extension, and
 * writes them either to the app cache or to a Donorkort folder under the public Pictures
 * directory. Both public calls run the blocking work on ioScheduler. They recycle the bitmap when
 * the work succeeds, fails or is disposed, so callers must not touch the bitmap after subscribing.
 * Saving takes a MediaStore route on Android 10 and later, and a direct file write plus a media
 * scan broadcast on older versions. Both routes end in the stream-based compressInto.
 */
package no.pririrel.donorkort.data.services.image

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.annotation.RequiresApi

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import no.pririrel.donorkort.data.extensions.toCompletable
import no.pririrel.donorkort.data.extensions.toSingle

private const val CARD_DIR_NAME = "Donorkort"

class ImageService(
    private val context: Context,
    private val ioScheduler: Scheduler
) {

    /**
     * The name must end in jpg, jpeg or png (case ignored), otherwise compressInto throws
     * IllegalArgumentException. An existing cache file with the same name is overwritten.
     */
    fun cacheImage(bitmap: Bitmap, name: String): Single<File> =
        toSingle {
            val file = File(context.cacheDir, name)
            compressInto(bitmap, file)
        }
            .doOnSuccess { bitmap.recycle() }
            .doOnError { bitmap.recycle() }
            .doOnDispose { bitmap.recycle() }
            .subscribeOn(ioScheduler)

    fun saveImage(bitmap: Bitmap, name: String): Completable =
        toCompletable { saveImageInternal(bitmap, name) }
            .doOnTerminate { bitmap.recycle() } // This is only fired if the operation completed with success or error
            .doOnDispose { bitmap.recycle() }
            .subscribeOn(ioScheduler)

    private fun saveImageInternal(bitmap: Bitmap, name: String) {
        // Q is API 29. From there on the image goes through the MediaStore content resolver
        // instead of a path under public Pictures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            saveImageImplApi29(bitmap, name)
        else
            saveImageImpl(bitmap, name)
    }

    private fun saveImageImpl(bitmap: Bitmap, name: String) {
        val picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val cardDirectory = File(picturesDirectory, CARD_DIR_NAME)
        // The mkdirs result is not checked, so a folder that already exists does not stop the
        // write.
        cardDirectory.mkdirs()

        val file = File(cardDirectory, name)
        val compressedFile = compressInto(bitmap, file)

        // Update media store so that the image appears in gallery
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(compressedFile)))
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveImageImplApi29(bitmap: Bitmap, name: String) {
        val contentResolver = context.contentResolver
        val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        // Delete any previous image
        contentResolver.delete(collection, "${MediaStore.Images.ImageColumns.DISPLAY_NAME} = ?", arrayOf(name))

        val imageDetails = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/${CARD_DIR_NAME}")
            // While IS_PENDING is 1, the new entry stays hidden from other apps. The update at the
            // end sets it to 0.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        // Insert may return null, and requireNotNull then throws IllegalArgumentException, which
        // fails the Completable.
        val placeHolderUri = requireNotNull(contentResolver.insert(collection, imageDetails))

        // Write the image bytes into the pending entry
        contentResolver.openFileDescriptor(placeHolderUri, "w", null)!!.use {
            // The display name picks the format here, since a file descriptor has no name of its
            // own; for example card.png gives PNG.
            compressInto(bitmap, FileOutputStream(it.fileDescriptor), name)
        }

        // Commit
        imageDetails.clear()
        // The values are cleared first, so the update changes only IS_PENDING and not the name or
        // path.
        imageDetails.put(MediaStore.Images.Media.IS_PENDING, 0)
        contentResolver.update(placeHolderUri, imageDetails, null, null)
    }

    /**
     * Returns the same File so that callers can use the written location, for example for the
     * media scan.
     */
    private fun compressInto(bitmap: Bitmap, file: File): File =
        compressInto(bitmap, FileOutputStream(file), file.name)
            .let { file }

    private fun compressInto(bitmap: Bitmap, output: OutputStream, fileName: String) {

        // For example, "card.jpeg" gives "jpeg". A name with no dot gives an empty string and
        // lands in the else branch.
        val imageExtension = getFileExtension(fileName)
        val imageFormat: CompressFormat
        val imageQuality: Int

        when {
            imageExtension.equals("jpg", true) || imageExtension.equals("jpeg", true) -> {
                imageFormat = CompressFormat.JPEG
                // JPEG at quality 80 trades size for detail. PNG is lossless, so its quality of
                // 100 has no effect.
                imageQuality = 80
            }
            imageExtension.equals("png", true) -> {
                imageFormat = CompressFormat.PNG
                imageQuality = 100
            }
            else -> throw IllegalArgumentException("Unknown image format: $imageExtension")
        }

        // use closes the stream even when compress throws.
        output.use {
            bitmap.compress(imageFormat, imageQuality, it)
        }
    }

    private fun getFileExtension(fileName: String) =
        fileName.substringAfterLast('.', "")
}
