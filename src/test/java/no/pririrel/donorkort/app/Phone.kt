package no.pririrel.donorkort.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: runs the app in Robolectric as a phone does. The app starts from the package's
 * launcher intent, and each screen that the app starts is opened from the intent it sent.
 */
object Phone {

    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    fun start(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> open(intent: Intent): A {
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper, while the app's background threads work, until [result] gives one. */
    fun <T> await(result: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(10)
        }
        error("Timed out")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The next intent the app starts an activity with. */
    fun nextIntent(): Intent = await { shadowOf(app).nextStartedActivity }

    /** Opens the screen on top of those the app starts next. */
    fun <A : Activity> next(): A {
        var top = nextIntent()
        while (true) top = shadowOf(app).nextStartedActivity ?: break
        return open(top)
    }

    /** The texts a screen shows, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> listOf()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }
}
