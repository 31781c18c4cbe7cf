package no.pririrel.donorkort.push.domain

import android.content.Context
import no.pririrel.donorkort.push.R

/**
 * The app's two channels: remote (FCM) messages and local reminders. Names come from the current
 * context's strings.
 */
object NotificationChannels {

    private const val FCM_CHANNEL_ID = "fcm"

    private const val OTHER_CHANNEL_ID = "other"

    fun getFcmChannel(context: Context): NotificationChannel {
        return NotificationChannel(
            id = FCM_CHANNEL_ID,
            name = context.getString(R.string.push_channel_fcm_name)
        )
    }

    fun getOtherChannel(context: Context): NotificationChannel {
        return NotificationChannel(
            id = OTHER_CHANNEL_ID,
            name = context.getString(R.string.push_channel_other_name)
        )
    }

}
