/*
 * Tapping the checkbox row on the terms screen enables the next button. Pressing that button
 * starts registration and stores the acceptance in TermsPreferences.
 */
package no.pririrel.donorkort.app.ui.screens.terms

import android.widget.Button
import com.google.gson.Gson
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.ui.screens.registration.RegistrationActivity
import no.pririrel.donorkort.data.services.terms.prefs.TermsPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(PhoneTestRunner::class)
class TermsActivityTest {

    @Test
    fun acceptingTheTermsLeadsToRegistration() {
        Phone.start()
        val terms = Phone.next<TermsActivity>()
        val next = terms.findViewById<Button>(R.id.terms_next)
        assertFalse(next.isEnabled)

        // A tap on the layout around the checkbox is enough to accept the terms.
        terms.findViewById<android.view.View>(R.id.terms_check_layout).performClick()
        assertTrue(next.isEnabled)
        next.performClick()

        // The list holds the terms launch from the start as well as registration, in that order.
        assertEquals(
            listOf(TermsActivity::class.java.name, RegistrationActivity::class.java.name),
            Phone.awaitStarted()
        )
        assertEquals(true, TermsPreferences(Phone.app, Gson()).isTermsAccepted)
    }
}
