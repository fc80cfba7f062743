/*
 * Carries two lists of mission configurations, each with its own gift list, and flattens the whole
 * tree into an Android Parcel and back. Each list is written as its element count followed by each
 * element in turn, and nested objects write themselves in place. Every createFromParcel must
 * therefore read fields in exactly the order the matching writeToParcel wrote them.
 */
package com.rendalia.tianmi.bean.mission

import android.os.Parcel
import android.os.Parcelable

data class WatchOpenMissionConfigBean(
    val openMissionConfigs: List<MissionConfig>,
    val watchMissionConfigs: List<MissionConfig>
) : Parcelable {
    data class MissionConfig(
        val giftList: List<Gift>,
        val missionIdentify: String,
        val missionMinute: Int,
        val singleMissionMin: Int
    ) : Parcelable {
        data class Gift(
            val giftImg: String,
            val giftName: String,
            val num: Int
        ) : Parcelable {
            /**
             * Returning 0 says the parcel holds no special objects such as file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(giftImg)
                parcel.writeString(giftName)
                parcel.writeInt(num)
            }

            /**
             * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcel
             * machinery looks up to rebuild a Gift.
             */
            companion object CREATOR : Parcelable.Creator<Gift> {
                override fun createFromParcel(parcel: Parcel): Gift {
                    // Reads both strings and then the int in the order writeToParcel wrote them;
                    // the non-null assertions throw if a null string comes back.
                    return Gift(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Gift?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The size prefix tells createFromParcel how many Gift records to read before the
            // identify string; two gifts write 2, then giftImg, giftName and num twice.
            parcel.writeInt(giftList.size)
            giftList.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(missionIdentify)
            parcel.writeInt(missionMinute)
            parcel.writeInt(singleMissionMin)
        }

        companion object CREATOR : Parcelable.Creator<MissionConfig> {
            override fun createFromParcel(parcel: Parcel): MissionConfig {
                val list = ArrayList<WatchOpenMissionConfigBean.MissionConfig.Gift>()
                // Each Gift is read straight from the current parcel position and consumes exactly
                // what Gift.writeToParcel produced.
                repeat(parcel.readInt()) {
                    list.add(Gift.CREATOR.createFromParcel(parcel))
                }
                return MissionConfig(
                    list,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MissionConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Open configs go first with their own count, then the watch configs; createFromParcel
        // reads them back in this same order.
        parcel.writeInt(openMissionConfigs.size)
        openMissionConfigs.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(watchMissionConfigs.size)
        watchMissionConfigs.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<WatchOpenMissionConfigBean> {
        override fun createFromParcel(parcel: Parcel): WatchOpenMissionConfigBean {
            val openMissionConfigs = ArrayList<MissionConfig>()
            // Reads a count, then that many MissionConfig records; a count of 0 gives an empty
            // list.
            repeat(parcel.readInt()) {
                openMissionConfigs.add(MissionConfig.CREATOR.createFromParcel(parcel))
            }
            val watchMissionConfigs = ArrayList<MissionConfig>()
            repeat(parcel.readInt()) {
                watchMissionConfigs.add(MissionConfig.CREATOR.createFromParcel(parcel))
            }
            return WatchOpenMissionConfigBean(openMissionConfigs, watchMissionConfigs)
        }

        /**
         * The framework uses this for typed arrays, and every entry starts as null.
         */
        override fun newArray(size: Int): Array<WatchOpenMissionConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
