/*
 * Starts on the relatives list with two relatives and adds a third through the add screen. It then
 * opens editing from a row and creates the card. Creating the card marks it as created in
 * CardPreferences and schedules an alarm about seven days ahead.
 */
package no.pririrel.donorkort.app.ui.screens.relatives.list

import android.app.AlarmManager
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.google.gson.Gson
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.ui.screens.card.details.CardDetailsActivity
import no.pririrel.donorkort.app.ui.screens.relatives.add.RelativeAddActivity
import no.pririrel.donorkort.app.ui.screens.relatives.edit.RelativesEditActivity
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.domain.user.Relative
import no.pririrel.donorkort.data.services.card.prefs.CardPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneTestRunner::class)
class RelativesListActivityTest {

    @Test
    fun theListGrowsToThreeAndCreatesTheCard() {
        Phone.seed(Profile("Kari Nordmann", listOf(Relative("Ola", "111"), Relative("Per", "222"))))
        Phone.start()
        val list = Phone.next<RelativesListActivity>()
        val rows = list.findViewById<LinearLayout>(R.id.relatives_list_container)
        val add = list.findViewById<View>(R.id.relatives_list_add_relative)
        // Each row shows its position counted from 1, followed by the name and number.
        assertEquals(listOf("1", "Ola", "111", "2", "Per", "222"), Phone.texts(rows))

        add.performClick()
        // The add screen is opened from the intent the list launched rather than from a freshly
        // built one.
        val adding = Phone.open<RelativeAddActivity>(Phone.started().single())
        adding.findViewById<EditText>(R.id.relative_add_name).setText("Lise")
        adding.findViewById<EditText>(R.id.relative_add_phone).setText("333")
        adding.findViewById<View>(R.id.relative_add_button).performClick()
        assertEquals(listOf(RelativesListActivity::class.java.name), Phone.awaitStarted())
        Phone.await { rows.childCount.takeIf { it == 3 } }
        // At three relatives the add button is hidden.
        assertEquals(View.GONE, add.visibility)

        rows.getChildAt(0).performClick()
        assertEquals(listOf(RelativesEditActivity::class.java.name), Phone.awaitStarted())

        list.findViewById<View>(R.id.relatives_list_create_card).performClick()
        assertEquals(listOf(CardDetailsActivity::class.java.name), Phone.awaitStarted())
        assertEquals(true, CardPreferences(Phone.app, Gson()).isCardCreated)
        val alarm = shadowOf(Phone.app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // Milliseconds are turned into days at 86,400,000 ms per day, so an alarm 604,800,000 ms
        // ahead gives 7.0. The 0.01 tolerance allows about 14 minutes.
        val days = (alarm.triggerAtTime - SystemClock.elapsedRealtime()) / (24 * 60 * 60 * 1000.0)
        assertEquals(7.0, days, 0.01)
    }
}
