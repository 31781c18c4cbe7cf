/*
 * Opens the widget tutorial, checks that its text is shown, and checks that the toolbar's
 * navigation icon finishes the screen.
 */
package no.pririrel.donorkort.app.ui.screens.tutorial.appwidget

import androidx.appcompat.widget.Toolbar
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(PhoneTestRunner::class)
class TutorialAppWidgetActivityTest {

    @Test
    fun theTutorialShowsAndGoesBack() {
        val tutorial = Phone.open<TutorialAppWidgetActivity>(newTutorialAppWidgetIntent(Phone.app))
        assertTrue(tutorial.getString(R.string.tutorial_appwidget_text) in Phone.texts(tutorial.window.decorView))
        Phone.clickNavigation(tutorial.findViewById<Toolbar>(R.id.tutorial_appwidget_toolbar))
        assertTrue(tutorial.isFinishing)
    }
}
