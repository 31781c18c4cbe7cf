/*
 * Checks that the presenter stored under a screen's instance id survives activity recreation, and
 * that it is removed once the screen finishes and is destroyed.
 */
package no.pririrel.donorkort.app.ui.screens

import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.ui.screens.terms.TermsActivity
import no.pririrel.donorkort.app.ui.screens.terms.newTermsIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(PhoneTestRunner::class)
class PresenterManagerTest {

    @Test
    fun aPresenterOutlivesARotationAndGoesWhenTheScreenFinishes() {
        val screen = Robolectric.buildActivity(TermsActivity::class.java, newTermsIntent(Phone.app)).setup()
        val id = screen.get().instanceId
        // The factory throws, so this passes only if the screen has already registered a presenter
        // under its id.
        val presenter = PresenterStore.findOrCreate<BasePresenter<*>>(id) { error("No presenter") }

        screen.recreate()
        assertEquals(id, screen.get().instanceId)
        // The same instance comes back after recreate, because the id carried over and the store
        // still holds the presenter.
        assertSame(presenter, PresenterStore.findOrCreate<BasePresenter<*>>(id) { error("No presenter") })

        screen.get().finish()
        screen.pause().stop().destroy()
        // After finish and destroy the id no longer finds the old presenter. The factory therefore
        // runs and NewPresenter is returned instead.
        assertNotSame(presenter, PresenterStore.findOrCreate<BasePresenter<*>>(id) { NewPresenter })
    }

    private object NewPresenter : BasePresenter<Any>()
}
