/*
 * Saves the donor card as a lock screen picture through the media store and checks both outcomes.
 * PhoneMediaStore keeps images in memory, keyed by id, and serves their files from the cache
 * directory. The saved row can therefore be queried by name and its image decoded. FullMediaStore
 * returns null from insert, so there is nowhere to write. The two providers are swapped under the
 * media store authority between two clicks of the same button. The failure is expected both as
 * screen text and as a logged event file, and native graphics make the drawn bitmap hold real
 * pixels.
 */
package no.pririrel.donorkort.app.ui.screens.tutorial.keyguard

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import java.io.File
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.domain.user.Relative
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

@RunWith(PhoneTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TutorialKeyguardActivityTest {

    /**
     * The phone's media store as far as the app uses it: images with a name, a path and a file.
     * (Robolectric's own refuses a delete that matches nothing, which a phone's answers with 0.)
     */
    class PhoneMediaStore : ContentProvider() {
        /**
         * Rows are kept by id. Values are copied on insert, so later changes to the caller's
         * ContentValues do not reach a stored row.
         */
        private val images = mutableMapOf<Long, ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Ids start at 1, and each new id is the largest stored id plus one: with ids 1 and 3
            // stored, the next is 4.
            val id = (images.keys.maxOrNull() ?: 0L) + 1
            images[id] = ContentValues(values)
            return ContentUris.withAppendedId(uri, id)
        }
        /**
         * Removes every image whose display name equals the single selection argument and returns
         * how many were removed, 0 when none match. The selection string itself is not read.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) =
            images.filterValues { it.getAsString(MediaStore.Images.Media.DISPLAY_NAME) == args!!.single() }.keys
                .onEach { images.remove(it) }.size
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
            // Merges the new values into the row named by the URI's id. getValue throws for an id
            // that was never inserted.
            images.getValue(ContentUris.parseId(uri)).putAll(values)
            return 1
        }
        /**
         * Files live in the cache directory under the URI's last segment, so writes and reads of
         * the same URI meet in one file.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply {
                // As in delete, matching uses only the display name. Each requested column is
                // filled from the stored values, with _ID taken from the map key.
                images.filterValues { it.getAsString(MediaStore.Images.Media.DISPLAY_NAME) == args!!.single() }
                    .forEach { (id, image) -> addRow(projection!!.map { if (it == MediaStore.Images.Media._ID) id else image.get(it) }) }
            }
        override fun getType(uri: Uri): String? = null
    }

    /** A media store that cannot store anything. */
    class FullMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        /**
         * insert returns null, which leaves the screen with no URI to write the image to.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theCardIsSavedAsALockScreenImageAndAFailureIsLogged() {
        Phone.seed(Profile("Kari Nordmann", listOf(Relative("Ola", "111"))), card = true)
        val screen = Phone.open<TutorialKeyguardActivity>(newTutorialKeyguardIntent(Phone.app))
        val button = screen.findViewById<View>(R.id.tutorial_keyguard_button)
        val success = screen.getString(R.string.locked_screen_save_picture_success)

        // The provider is registered after the screen opens but before the click, so the save
        // reaches this provider.
        Robolectric.setupContentProvider(PhoneMediaStore::class.java, MediaStore.AUTHORITY)
        button.performClick()
        Phone.await { Phone.texts(screen.window.decorView).takeIf { success in it } }
        val images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        // Finds the saved image by its file name and builds its content URI from the returned id.
        val saved = screen.contentResolver.query(images, arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.RELATIVE_PATH),
            "${MediaStore.Images.Media.DISPLAY_NAME} = ?", arrayOf("DonorCardWallpaper_v2.jpg"), null)!!
            .use { it.moveToFirst(); Uri.withAppendedPath(images, it.getString(0)) to it.getString(1) }
        // trimEnd accepts the folder with or without a trailing slash.
        assertEquals("Pictures/Donorkort", saved.second.trimEnd('/'))
        val image = screen.contentResolver.openInputStream(saved.first).use { BitmapFactory.decodeStream(it) }
        val display = screen.resources.displayMetrics
        // The image is as wide as the shorter side of the screen.
        assertEquals(minOf(display.widthPixels, display.heightPixels), image.width)
        // Text drawn on the card's background gives it more than one colour.
        assertTrue((0 until image.height step 4).map { image.getPixel(image.width / 2, it) }.toSet().size > 1)

        // Registering again under the same authority replaces the first provider for the second
        // click.
        Robolectric.setupContentProvider(FullMediaStore::class.java, MediaStore.AUTHORITY)
        button.performClick()
        val failure = screen.getString(R.string.locked_screen_save_picture_failure)
        Phone.await { Phone.texts(screen.window.decorView).takeIf { failure in it } }
        // The crash logger keeps the error as a non-fatal event of the session.
        Phone.await {
            screen.filesDir.walk().find { it.name.startsWith("event") && "IllegalArgumentException" in it.readText() }
        }
    }
}
