/*
 * Writes the old app's preferences, starts the app, and checks that they turn into a profile shown
 * on the card screen. The old store is expected to be empty afterwards.
 */
package no.pririrel.donorkort.data.services.migration

import android.content.Context
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.ui.screens.card.details.CardDetailsActivity
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.domain.user.Relative
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(PhoneTestRunner::class)
class MigrationHandlerTest {

    @Test
    fun theOldAppsCardOpensOnTheCardScreen() {
        val old = Phone.app.getSharedPreferences("DonorkortAndroid", Context.MODE_PRIVATE)
        old.edit().putString("uname", "Kari Nordmann").putString("fname", "Ola").putString("fnum", "111")
            .putString("sname", "Per").putString("snum", " ").commit()

        Phone.start()
        val card = Phone.next<CardDetailsActivity>()
        Phone.await { Phone.texts(card.findViewById(R.id.card_details_donor_card)).takeIf { "Ola" in it } }
        assertEquals(Profile("Kari Nordmann", listOf(Relative("Ola", "111"))), Phone.profile)
        // Every old key is removed once it has been migrated.
        assertTrue(old.all.isEmpty())
    }
}
