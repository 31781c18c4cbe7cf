package no.pririrel.donorkort.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.services.card.prefs.CardPreferences
import no.pririrel.donorkort.data.services.terms.prefs.TermsPreferences
import no.pririrel.donorkort.data.services.user.prefs.UserPreferences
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
            idle()
            result()?.let { return it }
            Thread.sleep(10)
        }
        error("Timed out")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** What earlier use of the app leaves behind: terms accepted, maybe a profile and a card. */
    fun seed(profile: Profile? = null, card: Boolean = false) {
        TermsPreferences(app, Gson()).isTermsAccepted = true
        profile?.let { UserPreferences(app, Gson()).profile = it }
        if (card) CardPreferences(app, Gson()).isCardCreated = true
    }

    val profile: Profile? get() = UserPreferences(app, Gson()).profile

    /** The intents that activities were started with since the last call, in order. */
    fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    /** Waits for the app to start activities, and gives the names of their classes. */
    fun awaitStarted(): List<String> = awaitIntents().map { it.component!!.className }

    /** Opens the screen on top of those the app starts next. */
    fun <A : Activity> next(): A = open(awaitIntents().last())

    private fun awaitIntents(): List<Intent> = await { started().ifEmpty { null } }

    fun clickNavigation(toolbar: Toolbar) =
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()

    /** The texts a screen shows, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> listOf()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }
}
