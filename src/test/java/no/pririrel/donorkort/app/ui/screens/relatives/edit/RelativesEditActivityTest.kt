/*
 * Edits three seeded relatives in place: it renames one, removes one and adds one, then saves. The
 * add bar is hidden while the list holds three and shows once there is room. Back with changes
 * asks before leaving.
 */
package no.pririrel.donorkort.app.ui.screens.relatives.edit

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(PhoneTestRunner::class)
class RelativesEditActivityTest {

    @Test
    fun rowsAreChangedRemovedAddedAndSaved() {
        Phone.seed(Profile("Kari Nordmann", listOf(Relative("Ola", "111"), Relative("Per", "222"), Relative("Lise", "333"))))
        val screen = Phone.open<RelativesEditActivity>(newRelativesEditIntent(Phone.app))
        val rows = screen.findViewById<RelativesEditViewGroup>(R.id.relatives_edit_relatives)
        val addBar = screen.findViewById<View>(R.id.relatives_edit_button_bar)
        Phone.await { rows.childCount.takeIf { it == 3 } }
        // Three relatives fill the list, so the bar that adds a row is gone.
        assertEquals(View.GONE, addBar.visibility)

        rows.getChildAt(0).findViewById<EditText>(R.id.relatives_edit_item_name).setText("Ola Nordmann")
        // Removing Per leaves two rows, at indexes 0 and 1, which shows the add bar again.
        rows.getChildAt(1).findViewById<View>(R.id.relatives_edit_item_remove).performClick()
        assertEquals(View.VISIBLE, addBar.visibility)
        screen.findViewById<View>(R.id.relatives_edit_add_relative).performClick()
        // The new row is appended at index 2, after Ola Nordmann and Lise.
        rows.getChildAt(2).findViewById<EditText>(R.id.relatives_edit_item_name).setText("Anne")
        rows.getChildAt(2).findViewById<EditText>(R.id.relatives_edit_item_phone).setText("444")

        screen.onBackPressed()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        screen.findViewById<View>(R.id.relatives_edit_update).performClick()
        Phone.await { screen.isFinishing.takeIf { it } }
        // Rows are saved in screen order, and the renamed row keeps its number.
        assertEquals(
            listOf(Relative("Ola Nordmann", "111"), Relative("Lise", "333"), Relative("Anne", "444")),
            Phone.profile?.relatives
        )
    }
}
