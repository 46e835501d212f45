/*
 * Carries an item id, title, artist, optional Uri and duration between Android components as a
 * Parcelable.
 */
package com.telredex.app.lsj.data.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class RingBellData(
    val itemId: Long,
    val title: String?,
    val artistName: String?,
    val uri: Uri?,
    val duration: Long
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing either order
     * alone garbles the restored values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(RingBellData::class.java.classLoader),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemId)
        parcel.writeString(title)
        parcel.writeString(artistName)
        // Uri is itself Parcelable, and a null Uri round-trips as null.
        parcel.writeParcelable(uri, flags)
        parcel.writeLong(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the CREATOR name to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RingBellData> {
        override fun createFromParcel(parcel: Parcel): RingBellData {
            return RingBellData(parcel)
        }

        override fun newArray(size: Int): Array<RingBellData?> {
            return arrayOfNulls(size)
        }
    }
}
