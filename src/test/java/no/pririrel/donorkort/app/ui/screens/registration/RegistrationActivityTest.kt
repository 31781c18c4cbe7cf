/*
 * Starts from an empty seed, which lands on registration. It checks that the button stays off for
 * an empty or whitespace-only name. It also checks that registering stores the name with no
 * relatives and starts the three screens listed below.
 */
package no.pririrel.donorkort.app.ui.screens.registration

import android.widget.Button
import android.widget.EditText
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.ui.screens.relatives.add.RelativeAddActivity
import no.pririrel.donorkort.app.ui.screens.terms.TermsActivity
import no.pririrel.donorkort.data.domain.user.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(PhoneTestRunner::class)
class RegistrationActivityTest {

    @Test
    fun aNameIsRegisteredAndABlankOneKeepsTheButtonOff() {
        Phone.seed()
        Phone.start()
        val registration = Phone.next<RegistrationActivity>()
        val name = registration.findViewById<EditText>(R.id.registration_name)
        val button = registration.findViewById<Button>(R.id.registration_button)
        assertFalse(button.isEnabled)
        name.setText("   ")
        // Three spaces keep the button off, so a name made only of whitespace counts as blank.
        assertFalse(button.isEnabled)

        name.setText("Kari Nordmann")
        assertTrue(button.isEnabled)
        button.performClick()

        // Back from adding a relative leads to registration, then to the terms.
        assertEquals(
            listOf(TermsActivity::class, RegistrationActivity::class, RelativeAddActivity::class).map { it.java.name },
            Phone.awaitStarted()
        )
        // Registration stores the profile before any relative is added, so the relatives list is
        // empty.
        assertEquals(Profile("Kari Nordmann", listOf()), Phone.profile)
    }
}
