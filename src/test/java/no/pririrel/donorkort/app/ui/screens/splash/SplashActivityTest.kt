/*
 * A fresh install starts on the splash screen, which starts the terms screen and finishes itself.
 */
package no.pririrel.donorkort.app.ui.screens.splash

import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.ui.screens.terms.TermsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(PhoneTestRunner::class)
class SplashActivityTest {

    @Test
    fun aNewInstallGoesFromTheSplashToTheTerms() {
        // On a fresh install the first screen returned is expected to be the splash.
        val splash = Phone.start()
        assertTrue(splash is SplashActivity)

        assertEquals(listOf(TermsActivity::class.java.name), Phone.awaitStarted())
        assertTrue(splash.isFinishing)
    }
}
