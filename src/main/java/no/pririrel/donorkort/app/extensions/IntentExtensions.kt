/*
 * Fills an Intent for a web page, a Facebook link, email, dialing, SMS or sharing; browser and
 * facebook first check whether any activity resolves, with facebook falling back to browser and
 * browser falling back to a plain view intent.
 */
package no.pririrel.donorkort.app.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

fun Intent.browser(context: Context, url: String): Intent {
    val uri = Uri.parse(url)
    val customTab = CustomTabsIntent.Builder()
        .setToolbarColor(context.attrColor(android.R.attr.colorPrimary))
        .setShowTitle(true)
        .build()
        .intent.apply { data = uri }

    // When no app handles the custom tab, the receiver itself becomes a plain ACTION_VIEW intent
    // with a new-task flag; otherwise a separate custom tab intent is returned and the receiver is
    // left as it was.
    return when (customTab.resolveActivity(context.packageManager)) {
        null -> apply {
            action = Intent.ACTION_VIEW
            data = uri
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        else -> customTab
    }
}

private const val FACEBOOK_DEEPLINK_PREFIX = "fb://facewebmodal/f?href="
fun Intent.facebook(context: Context, url: String): Intent {
    action = Intent.ACTION_VIEW
    data = Uri.parse(FACEBOOK_DEEPLINK_PREFIX + url)

    return when (resolveActivity(context.packageManager)) {
        // The receiver already carries ACTION_VIEW and the deep link here; browser overwrites its
        // data with the plain URL.
        null -> browser(context, url)
        else -> this
    }
}

fun Intent.email(address: String, subject: CharSequence): Intent = apply {
    action = Intent.ACTION_SENDTO
    data = Uri.parse("mailto:")
    putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
    putExtra(Intent.EXTRA_SUBJECT, subject)
}

fun Intent.dial(phone: String): Intent = apply {
    action = Intent.ACTION_DIAL
    data = Uri.parse("tel:$phone")
}

fun Intent.sms(phones: Collection<String>?, message: String? = null): Intent = apply {
    action = Intent.ACTION_SENDTO
    // Blank numbers are dropped and the rest joined with "; ", so ["1", " ", "2"] gives smsto:1;
    // 2, while a null list leaves data null.
    data = phones?.filterNot { it.isBlank() }
        ?.let { recipients -> Uri.parse("smsto:${recipients.joinToString("; ")}") }
    if (message != null) putExtra("sms_body", message)
}

fun Intent.share(message: CharSequence? = null, attachmentUri: Uri? = null): Intent = apply {
    action = Intent.ACTION_SEND
    type = if (attachmentUri == null) "text/*" else "image/*"
    message?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
    // With an attachment the message goes only into the subject, not the text.
    if (attachmentUri == null) message?.let { putExtra(Intent.EXTRA_TEXT, it) }
    attachmentUri?.let { putExtra(Intent.EXTRA_STREAM, it) }
    attachmentUri?.let { addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
}.let { Intent.createChooser(it, null) }
