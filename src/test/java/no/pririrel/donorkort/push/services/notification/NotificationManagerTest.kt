/*
 * Schedules a reminder seven days ahead on the other channel and checks that nothing shows before
 * the alarm fires. After the alarm fires, one notification appears on the channel with id "other",
 * carrying the given text. Because the alarm runs on elapsed realtime, the shadow clock is
 * advanced by seven days before the alarm is fired by hand.
 */
package no.pririrel.donorkort.push.services.notification

import android.app.AlarmManager
import android.app.NotificationManager as FrameworkNotificationManager
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import java.time.Duration
import no.pririrel.donorkort.app.Phone
import no.pririrel.donorkort.app.PhoneTestRunner
import no.pririrel.donorkort.push.PushServices
import no.pririrel.donorkort.push.R
import no.pririrel.donorkort.push.domain.Notification
import no.pririrel.donorkort.push.domain.NotificationChannels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

@RunWith(PhoneTestRunner::class)
class NotificationManagerTest {

    @Test
    fun aScheduledReminderIsShownOnTheOtherChannelWhenItsAlarmFires() {
        val text = Phone.app.getString(R.string.local_notification_description)
        PushServices.notificationManager.scheduleNotification(
            NotificationChannels.getOtherChannel(Phone.app), Notification(message = text), Duration.ofDays(7).toMillis()
        )
        val alarms = shadowOf(Phone.app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.peekNextScheduledAlarm()!!
        // ELAPSED_REALTIME counts from boot, so changes to the wall clock do not move the
        // reminder.
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.type)
        val notifications = shadowOf(Phone.app.getSystemService(FrameworkNotificationManager::class.java))
        assertTrue(notifications.allNotifications.isEmpty())

        ShadowSystemClock.advanceBy(Duration.ofDays(7))
        // Confirms that the alarm is due after seven days before it is fired by hand.
        assertTrue(alarm.triggerAtTime <= SystemClock.elapsedRealtime())
        alarms.fireAlarm(alarm)
        // The block returns a notification only once exactly one has been posted.
        val shown = Phone.await { notifications.allNotifications.singleOrNull() }
        assertEquals("other", shown.channelId)
        assertEquals(text, shown.extras.getString(NotificationCompat.EXTRA_TEXT))
    }
}
