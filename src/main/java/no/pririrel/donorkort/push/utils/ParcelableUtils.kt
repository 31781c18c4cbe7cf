/*
 * Converts Parcelables to byte arrays and back, using a pooled Parcel that each call recycles.
 */
package no.pririrel.donorkort.push.utils

import android.os.Parcel
import android.os.Parcelable

internal object ParcelableUtils {

    fun marshall(parcelable: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return bytes
    }

    fun <T> unmarshall(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // Unmarshalling leaves the read position at the end, so it is reset before the creator
        // reads.
        parcel.setDataPosition(0)
        val data = creator.createFromParcel(parcel)
        parcel.recycle()
        return data
    }

}
