/*
 * Picks a relative from a fake contacts provider, checks that back asks before leaving, and then
 * saves the relative. Contacts is registered under the contacts authority, so the screen's query
 * for the picked URI reads its single row. The pick result is delivered straight to the activity
 * in place of a contacts app.
 */
package no.pririrel.donorkort.app.ui.screens.relatives.add

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
import android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.ui.screens.relatives.list.RelativesListActivity
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.domain.user.Relative
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(PhoneTestRunner::class)
class RelativeAddActivityTest {

    /** The phone's contacts, holding one person. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets one row with the display name and number columns, whatever the URI,
         * projection or selection.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(DISPLAY_NAME, NUMBER)).apply { addRow(arrayOf("Ola Nordmann", "+4712345678")) }
        override fun getType(uri: Uri): String? = null
        /**
         * Writes change nothing: insert gives null, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aRelativePickedFromTheContactsIsAddedAndBackAsksFirst() {
        // The provider is registered before the screen starts, so any contacts query the screen
        // makes reaches it.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        // With a name and no relatives, a start lands on the add screen.
        Phone.seed(Profile("Kari Nordmann", listOf()))
        Phone.start()
        val screen = Phone.next<RelativeAddActivity>()

        screen.findViewById<android.view.View>(R.id.relative_add_select_contact).performClick()
        val pick = Phone.started().single()
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The result's data URI names a contacts row, but the fake provider answers with the same
        // row for any URI.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/1")))
        assertEquals("Ola Nordmann", screen.findViewById<EditText>(R.id.relative_add_name).text.toString())
        assertEquals("+4712345678", screen.findViewById<EditText>(R.id.relative_add_phone).text.toString())

        screen.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The negative button cancels leaving, so the screen is not finishing afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertFalse(screen.isFinishing)

        screen.findViewById<android.view.View>(R.id.relative_add_button).performClick()
        // Saving moves on to the relatives list, stores the picked name and number unchanged, and
        // finishes the add screen.
        assertEquals(listOf(RelativesListActivity::class.java.name), Phone.awaitStarted())
        assertEquals(listOf(Relative("Ola Nordmann", "+4712345678")), Phone.profile?.relatives)
        assertTrue(screen.isFinishing)
    }
}
