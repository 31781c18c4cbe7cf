/*
 * Checks the home-screen card widget from start to finish. A seeded profile with a card shows the
 * donor heading and the name on the widget, and the widget's remote list shows the relatives. A
 * relative added through the add screen then appears in that list. A tap on the widget's content
 * starts the splash screen. The list rows are read by building the remote views service directly
 * and applying each row it returns.
 */
package no.pririrel.donorkort.app.ui.appwidgets.card

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.ui.screens.relatives.add.RelativeAddActivity
import no.pririrel.donorkort.app.ui.screens.relatives.add.newRelativeAddIntent
import no.pririrel.donorkort.app.ui.screens.splash.SplashActivity
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.domain.user.Relative
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneTestRunner::class)
class CardWidgetProviderTest {

    @Test
    fun theWidgetShowsTheCardFollowsTheProfileAndOpensTheApp() {
        Phone.seed(Profile("Kari Nordmann", listOf(Relative("Ola", "111"))), card = true)
        val manager = shadowOf(AppWidgetManager.getInstance(Phone.app))
        val id = manager.createWidget(CardWidgetProvider::class.java, R.layout.card_appwidget)
        val donor = Phone.app.getString(R.string.donor_card_donor)
        // The block returns the texts only when they equal exactly the donor heading followed by
        // the name. It yields null for any other list, so a partial or reordered header does not
        // count.
        Phone.await { Phone.texts(manager.getViewFor(id)).takeIf { it == listOf(donor, "Kari Nordmann") } }
        // The texts are flattened over all rows, so one relative gives the relatives heading
        // followed by that relative's name and number.
        assertEquals(listOf(Phone.app.getString(R.string.donor_card_relatives), "Ola", "111"), relatives())

        val adding = Phone.open<RelativeAddActivity>(newRelativeAddIntent(Phone.app))
        adding.findViewById<EditText>(R.id.relative_add_name).setText("Per")
        adding.findViewById<EditText>(R.id.relative_add_phone).setText("222")
        adding.findViewById<View>(R.id.relative_add_button).performClick()
        // relatives() builds a new service and reloads its data on every call, so this sees the
        // saved relative without the widget being refreshed by hand.
        Phone.await { relatives().takeIf { "Per" in it } }

        // The result is dropped. The check below relies on this call setting aside earlier
        // launches, so that only the launch caused by the widget tap is seen.
        Phone.started()
        manager.getViewFor(id).findViewById<View>(R.id.card_appwidget_content).performClick()
        assertEquals(listOf(SplashActivity::class.java.name), Phone.awaitStarted())
    }

    /** The rows that the widget's list gets from its remote adapter. */
    private fun relatives(): List<String> {
        val intent = Intent(Phone.app, CardWidgetRemoteViewsService::class.java)
        // A fresh service is built on each call, so no factory state carries over between reads.
        val factory = Robolectric.buildService(CardWidgetRemoteViewsService::class.java, intent).create().get()
            .onGetViewFactory(intent)
        // count and getViewAt are read only after this call, which is where a RemoteViewsFactory
        // is expected to load its rows.
        factory.onDataSetChanged()
        return (0 until factory.count).flatMap {
            // Each RemoteViews is inflated into a throwaway FrameLayout so its texts can be read.
            // getViewAt is asserted non-null for every index below count.
            Phone.texts(factory.getViewAt(it)!!.apply(Phone.app, FrameLayout(Phone.app)))
        }
    }
}
