/*
 * Walks through the card details screen from a cold start with a seeded card. It shows the name
 * and both relatives, and it asks for notification permission. It writes one SMS to all relatives
 * and shares the card as an image through a wrapping intent. Each menu item, the navigation icon
 * and the edit button lead to their own screen. The order of actions matters, because each read of
 * Phone.started() is expected to see only the launches made since the read before it.
 */
package no.pririrel.donorkort.app.ui.screens.card.details

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import no.pririrel.donorkort.app.BuildConfig
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.extensions.attach
import no.pririrel.donorkort.app.extensions.share
import no.pririrel.donorkort.app.ui.screens.card.edit.CardEditActivity
import no.pririrel.donorkort.app.ui.screens.info.InfoActivity
import no.pririrel.donorkort.app.ui.screens.tutorial.appwidget.TutorialAppWidgetActivity
import no.pririrel.donorkort.app.ui.screens.tutorial.keyguard.TutorialKeyguardActivity
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.domain.user.Relative
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(PhoneTestRunner::class)
class CardDetailsActivityTest {

    @Test
    fun theCardShowsTellsRelativesSharesAndLeadsOn() {
        Phone.seed(Profile("Kari Nordmann", listOf(Relative("Ola", "111"), Relative("Per", "222"))), card = true)
        Phone.start()
        val card = Phone.next<CardDetailsActivity>()
        // The donor card view is checked first, because the name appearing there shows that the
        // profile has loaded.
        Phone.await { Phone.texts(card.findViewById(R.id.card_details_donor_card)).takeIf { "Kari Nordmann" in it } }
        assertTrue(Phone.texts(card.window.decorView).containsAll(listOf("Ola", "111", "Per", "222")))
        // The first launch the screen makes is the system permission request, and it carries only
        // the notification permission.
        val ask = Phone.started().single()
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.action)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.single())

        card.findViewById<android.view.View>(R.id.card_details_inform_relatives).performClick()
        val sms = Phone.started().single()
        // Both numbers go into one smsto address, joined by a semicolon and a space and kept in
        // the profile's order: 111 then 222.
        assertEquals(Uri.parse("smsto:111; 222"), sms.data)
        assertEquals(card.getString(R.string.donor_card_inform_relative_sms), sms.getStringExtra("sms_body"))

        val toolbar = card.findViewById<Toolbar>(R.id.card_details_toolbar)
        toolbar.menu.performIdentifierAction(R.id.card_details_menu_share, 0)
        // The launch is awaited rather than read at once. The launched intent wraps the real share
        // intent in EXTRA_INTENT, as a chooser does.
        val share = Phone.await { Phone.started().singleOrNull() }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(card.getString(R.string.donor_card_inform_relative_mail_subject), share.getStringExtra(Intent.EXTRA_SUBJECT))
        val image = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image goes out as a content URI whose authority is the application id, so a receiver
        // reads it through this app's provider.
        assertEquals(BuildConfig.APPLICATION_ID, image.authority)
        // Decoding a bitmap from the URI proves that the stream holds an image, not just that the
        // URI resolves.
        assertNotNull(card.contentResolver.openInputStream(image).use { BitmapFactory.decodeStream(it) })
        // The share extension is also checked with plain text, where a string ends up in
        // EXTRA_TEXT of the wrapped intent.
        val text = Intent().share("Kari Nordmann").getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Kari Nordmann", text.getStringExtra(Intent.EXTRA_TEXT))
        val rows = LinearLayout(card)
        // attach inflates the layout into the given group and returns the new view, whose parent
        // is that same group.
        assertSame(rows, rows.attach<TextView>(R.layout.card_appwidget_header_relative).parent)

        // Each of these four actions starts one screen, and the expected list below follows the
        // order in which they are done.
        toolbar.menu.performIdentifierAction(R.id.card_details_menu_keyguard, 0)
        toolbar.menu.performIdentifierAction(R.id.card_details_menu_widget, 0)
        Phone.clickNavigation(toolbar)
        card.findViewById<android.view.View>(R.id.donor_card_edit).performClick()
        assertEquals(
            listOf(TutorialKeyguardActivity::class, TutorialAppWidgetActivity::class, InfoActivity::class, CardEditActivity::class)
                .map { it.java.name },
            Phone.started().map { it.component!!.className }
        )
    }
}
