/*
 * Clicks each contact button on the info screen and checks the intent each one starts: a web link,
 * the Facebook page, a feedback email and a phone dial.
 */
package no.pririrel.donorkort.app.ui.screens.info

import android.content.Intent
import android.net.Uri
import android.os.Build
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(PhoneTestRunner::class)
class InfoActivityTest {

    @Test
    fun eachButtonOpensItsPlace() {
        val info = Phone.open<InfoActivity>(newInfoIntent(Phone.app))
        assertTrue(Phone.texts(info.findViewById(R.id.info_text)).isNotEmpty())
        listOf(R.id.info_web, R.id.info_facebook, R.id.info_email, R.id.info_phone).forEach {
            info.findViewById<android.view.View>(it).performClick()
        }
        // The destructuring relies on the launches coming back in click order, one per button,
        // four in all.
        val (web, facebook, email, phone) = Phone.started()

        assertEquals(Uri.parse(info.getString(R.string.config_weblink)), web.data)
        // Without the Facebook app the page opens in the browser.
        assertEquals(Intent.ACTION_VIEW, facebook.action)
        assertEquals(Uri.parse(info.getString(R.string.config_facebook)), facebook.data)
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(info.getString(R.string.config_feedback_mail), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val subject = email.getStringExtra(Intent.EXTRA_SUBJECT)!!
        // The subject must contain "3.1.4", the device model and the Android release, in any
        // order.
        assertTrue(listOf("3.1.4", Build.MODEL, Build.VERSION.RELEASE).all { it in subject })
        assertEquals(Intent.ACTION_DIAL, phone.action)
        // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
        // involved.
        assertEquals(Uri.parse("tel:" + info.getString(R.string.config_phone)), phone.data)
    }
}
