package no.pririrel.donorkort.push.domain

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RequiresApi
import android.app.NotificationChannel as FrameworkNotificationChannel
import android.app.NotificationManager as FrameworkNotificationManager

/**
 * A notification channel; the id stays fixed while the name may change with the language.
 */
data class NotificationChannel(
    val id: String,
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationChannel> {
            override fun createFromParcel(parcel: Parcel): NotificationChannel {
                return NotificationChannel(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NotificationChannel?> = arrayOfNulls(size)
        }
    }

}

/**
 * Builds the framework channel with default importance.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun NotificationChannel.asFrameworkImpl(): FrameworkNotificationChannel {
    return FrameworkNotificationChannel(id, name, FrameworkNotificationManager.IMPORTANCE_DEFAULT)
}
