package no.pririrel.donorkort.app.services

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import no.pririrel.donorkort.app.InstallPermissions
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.ui.screens.terms.TermsActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(PhoneTestRunner::class)
@Config(shadows = [InstallPermissions::class])
class AnalyticsServiceTest {

    @Test
    fun termsAndRegistrationEventsReachFirebaseAnalytics() {
        Phone.start()
        val terms = Phone.next<TermsActivity>()
        terms.findViewById<View>(R.id.terms_check_layout).performClick()
        terms.findViewById<View>(R.id.terms_next).performClick()
        val registration = Phone.next<android.app.Activity>()
        registration.findViewById<EditText>(R.id.registration_name).setText("Kari Nordmann")
        registration.findViewById<View>(R.id.registration_button).performClick()

        Phone.await { logged().takeIf { "ACCEPTED_TO_BE_DONOR" in it && "REGISTERED_NAME" in it } }
    }

    /** The events that Firebase Analytics keeps on the phone until its service takes them. */
    private fun logged(): String = runCatching {
        val file = Phone.app.getDatabasePath("google_app_measurement_local.db")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("select entry from messages", null).use { rows ->
                generateSequence { if (rows.moveToNext()) String(rows.getBlob(0)) else null }.joinToString()
            }
        }
    }.getOrDefault("")
}
