package no.pririrel.donorkort.app

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): starts the app as a phone does, waits past the splash screen,
 * prints the screen on top with its texts and saves a picture of it to target/screen.png.
 */
@RunWith(PhoneTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        Phone.start()
        val screen = Phone.next<android.app.Activity>()
        Phone.idle()
        println("Screen on top: ${screen.javaClass.simpleName}")
        Phone.texts(screen.window.decorView).forEach { println("  $it") }
        File("target/screen.png").outputStream().use {
            screen.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("Saved target/screen.png")
    }
}
