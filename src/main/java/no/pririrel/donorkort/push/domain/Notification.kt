package no.pririrel.donorkort.push.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * A notification to show. The id is the notification's tag and its intents' action, so each new
 * notification gets its own random id unless one is given.
 */
data class Notification(
    val id: String = UUID.randomUUID().toString(),
    val title: String? = null,
    val message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel): Notification {
                return Notification(
                    id = parcel.readString()!!,
                    title = parcel.readString(),
                    message = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
        }
    }

}
