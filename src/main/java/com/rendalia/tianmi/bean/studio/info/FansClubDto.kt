/*
 * Copies a fan-club record into an Android Parcel and rebuilds it. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same fixed order. The nullable
 * checkStatus and tops are each preceded by a presence flag, while the nullable strings depend on
 * Parcel's own null handling. Each entry in tops is written by FansTopDto's writer and read back
 * by FansTopDto.CREATOR, so that nested layout must stay in step as well.
 */
package com.rendalia.tianmi.bean.studio.info

import android.os.Parcel
import android.os.Parcelable

data class FansClubDto(
    val newFansClub: Int = 0,
    var checkStatus: Int? = -1,
    var dailyWatchCount: Int,
    var fansCount: Int,
    var fbLevel: Int,
    var fbName: String?,
    var fbStatus: Int,
    var fbUuid: String? = null,
    var fcUuid: String? = null,
    var lastUpdateTime: String,
    var tops: List<FansTopDto>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(newFansClub)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val checkStatus = checkStatus
        if (checkStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(checkStatus)
        }
        parcel.writeInt(dailyWatchCount)
        parcel.writeInt(fansCount)
        parcel.writeInt(fbLevel)
        parcel.writeString(fbName)
        parcel.writeInt(fbStatus)
        parcel.writeString(fbUuid)
        parcel.writeString(fcUuid)
        parcel.writeString(lastUpdateTime)
        // The list is written as its flag, then its size, then each entry's fields back to back,
        // with no header for each item.
        val tops = tops
        if (tops == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tops.size)
            for (dto in tops) {
                dto.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 declares that no file descriptors are among the written values.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FansClubDto> {
        override fun createFromParcel(parcel: Parcel): FansClubDto {
            val newFansClub = parcel.readInt()
            // The flag is always read first, so a null value consumes only one int, and the next
            // readInt returns dailyWatchCount.
            val checkStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val dailyWatchCount = parcel.readInt()
            val fansCount = parcel.readInt()
            val fbLevel = parcel.readInt()
            val fbName = parcel.readString()
            val fbStatus = parcel.readInt()
            val fbUuid = parcel.readString()
            val fcUuid = parcel.readString()
            // writeToParcel never writes null here, because the property is non-null, so a parcel
            // in any other layout throws at this point.
            val lastUpdateTime = parcel.readString()!!
            var tops: ArrayList<FansTopDto>? = null
            // For two entries the reads are flag 1, size 2, then two FansTopDto records; an empty
            // list comes back as an empty ArrayList, not null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                tops = ArrayList(size)
                for (i in 0 until size) {
                    tops.add(FansTopDto.CREATOR.createFromParcel(parcel))
                }
            }
            return FansClubDto(
                newFansClub,
                checkStatus,
                dailyWatchCount,
                fansCount,
                fbLevel,
                fbName,
                fbStatus,
                fbUuid,
                fcUuid,
                lastUpdateTime,
                tops
            )
        }

        override fun newArray(size: Int): Array<FansClubDto?> {
            return arrayOfNulls(size)
        }
    }
}
