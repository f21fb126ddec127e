/*
 * Parcelable data class with mutable fields. writeToParcel and createFromParcel must use the same
 * order: two booleans, four nullable strings, then v_t as a long. Adding or reordering a field
 * means changing both.
 */
package com.solvalin.metronome.bean

import android.os.Parcel
import android.os.Parcelable

data class LoginSaveBean(
    var isVIP: Boolean,
    var isWxLogin: Boolean,
    var memberId: String?,
    var openId: String?,
    var nickname: String?,
    var headimgurl: String?,
    var v_t: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 and read back as != 0, so any nonzero int becomes true.
        parcel.writeInt(if (isVIP) 1 else 0)
        parcel.writeInt(if (isWxLogin) 1 else 0)
        parcel.writeString(memberId)
        parcel.writeString(openId)
        parcel.writeString(nickname)
        parcel.writeString(headimgurl)
        parcel.writeLong(v_t)
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds the static CREATOR field it needs to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LoginSaveBean> {
        override fun createFromParcel(parcel: Parcel): LoginSaveBean {
            return LoginSaveBean(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LoginSaveBean?> {
            // The array has the requested size with every slot null, and Android fills it.
            return arrayOfNulls(size)
        }
    }
}
