/*
 * Carries a reminder's time, unique number, enabled flag and challenge name, and flattens them
 * into an Android Parcel so it can pass between components.
 */
package com.welvetia.twentyonedayschallenge.data.model.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class ReminderViewModel(var id : Long = 0, var hourOfDay : Int = 0, var minute : Int = 0, var uniqueNumber : Int = 0, var enable: Boolean = false, var challengeName: String? = null) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order corrupts
     * values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(hourOfDay)
        parcel.writeInt(minute)
        parcel.writeInt(uniqueNumber)
        // The boolean goes in as byte 1 or 0; any nonzero byte reads back as true.
        parcel.writeByte(if (enable) 1 else 0)
        parcel.writeString(challengeName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReminderViewModel> {
        override fun createFromParcel(parcel: Parcel): ReminderViewModel = ReminderViewModel(parcel)

        override fun newArray(size: Int): Array<ReminderViewModel?> = arrayOfNulls(size)
    }
}
