/*
 * Edits the seeded card's name and relatives and saves them, checking when the update button is
 * enabled. The button goes off when the name is cleared and when no relative is left. It comes on
 * again once there is a name and a filled-in relative. Back with unsaved changes raises a
 * confirmation dialog, and the saved profile replaces the old one as a whole.
 */
package no.pririrel.donorkort.app.ui.screens.card.edit

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.ui.screens.relatives.edit.widgets.RelativesEditViewGroup
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.domain.user.Relative
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(PhoneTestRunner::class)
class CardEditActivityTest {

    @Test
    fun theNameAndRelativesAreEditedAndSaved() {
        Phone.seed(Profile("Kari Nordmann", listOf(Relative("Ola", "111"), Relative("Per", "222"))), card = true)
        val screen = Phone.open<CardEditActivity>(newCardEditIntent(Phone.app))
        val name = screen.findViewById<EditText>(R.id.card_edit_name)
        val rows = screen.findViewById<RelativesEditViewGroup>(R.id.card_edit_relatives)
        val update = screen.findViewById<View>(R.id.card_edit_update)
        // The rows are filled in after the screen opens, so the test waits until both seeded
        // relatives are present.
        Phone.await { rows.childCount.takeIf { it == 2 } }
        assertEquals("Kari Nordmann", name.text.toString())
        assertTrue(update.isEnabled)

        screen.findViewById<View>(R.id.card_edit_name_clear).performClick()
        assertFalse(update.isEnabled)
        name.setText("Kari N.")
        // The second row is removed first, so that index 0 still points at a row for the next
        // click.
        rows.getChildAt(1).findViewById<View>(R.id.relatives_edit_item_remove).performClick()
        rows.getChildAt(0).findViewById<View>(R.id.relatives_edit_item_remove).performClick()
        // A name alone is not enough: with every relative removed, the button stays off.
        assertFalse(update.isEnabled)
        screen.findViewById<View>(R.id.card_edit_add_relative).performClick()
        // The added row lands at index 0 because the group is empty at this point.
        rows.getChildAt(0).findViewById<EditText>(R.id.relatives_edit_item_name).setText("Anne")
        rows.getChildAt(0).findViewById<EditText>(R.id.relatives_edit_item_phone).setText("444")
        assertTrue(update.isEnabled)

        screen.onBackPressed()
        // Back with changes shows a dialog instead of leaving. Dismissing it keeps the screen open
        // for the save below.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        update.performClick()
        Phone.await { screen.isFinishing.takeIf { it } }
        // The whole profile is compared, so the old relatives must be gone rather than merged with
        // the new one.
        assertEquals(Profile("Kari N.", listOf(Relative("Anne", "444"))), Phone.profile)
    }
}
