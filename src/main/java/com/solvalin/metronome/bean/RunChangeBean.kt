/*
 * Makes a staged programme Parcelable by hand. writeToParcel emits duration, level, the stage
 * count, each stage, then isSelected, and CREATOR reads them back in that exact order. A new field
 * must therefore be added to both at the same position.
 */
package com.solvalin.metronome.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A variable-pace programme: duration is the total of the stage minutes, level its name, and
 * changeStageList its stages in order. isSelected marks the card chosen in the list. The field
 * names are the JSON keys under which the list is stored.
 */
data class RunChangeBean(
    var duration: Long?,
    var level: String,
    var changeStageList: ArrayList<RunChangeDetailsBean>,
    var isSelected: Boolean
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel. duration is nullable only
     * because the editor assigns it through a safe call; it is never null, so it is written as a
     * plain long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(duration ?: 0L)
        parcel.writeString(level)
        parcel.writeInt(changeStageList.size)
        // Stages are written inline through their own writeToParcel, so the reader must call
        // RunChangeDetailsBean.createFromParcel exactly size times.
        changeStageList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RunChangeBean> {
        override fun createFromParcel(parcel: Parcel): RunChangeBean {
            // A null duration comes back as 0, since writeToParcel wrote 0 for it.
            val duration = parcel.readLong()
            val level = parcel.readString() ?: ""
            val size = parcel.readInt()
            // Example: two stages give size 2 and two inline reads; size 0 gives an empty list.
            val stages = ArrayList<RunChangeDetailsBean>(size)
            for (i in 0 until size) {
                stages.add(RunChangeDetailsBean.createFromParcel(parcel))
            }
            return RunChangeBean(
                duration,
                level,
                stages,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RunChangeBean?> {
            return arrayOfNulls(size)
        }
    }
}
