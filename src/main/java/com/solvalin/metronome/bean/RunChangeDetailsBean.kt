/*
 * Parcels one stage as an int, a long and an int with no length prefix, so RunChangeBean can write
 * stages back to back inside its own parcel.
 */
package com.solvalin.metronome.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One stage of a variable-pace programme. rateDuraton is the stage length in minutes (the field
 * name is also the stored JSON key). A rate of -1 marks the editor's "+" tile, which is never saved.
 * isSelected is UI state only; Gson may leave it null.
 */
data class RunChangeDetailsBean(
    var rate: Int,
    var rateDuraton: Long,
    var isSelected: Boolean? = false
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel. isSelected is written as -1
     * for null, else 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rate)
        parcel.writeLong(rateDuraton)
        parcel.writeInt(if (isSelected == null) -1 else if (isSelected == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RunChangeDetailsBean> {
        /**
         * Consumes exactly these three values, leaving the parcel at the next stage or at
         * RunChangeBean's trailing flag.
         */
        override fun createFromParcel(parcel: Parcel): RunChangeDetailsBean {
            val rate = parcel.readInt()
            val rateDuraton = parcel.readLong()
            val selected = parcel.readInt()
            // Only -1 gives null; 0 gives false, and every other value, not just 1, gives true.
            return RunChangeDetailsBean(rate, rateDuraton, if (selected == -1) null else selected != 0)
        }

        override fun newArray(size: Int): Array<RunChangeDetailsBean?> {
            return arrayOfNulls(size)
        }
    }
}
