/*
 * Holds two optional lists of PersonBean and carries them across Android Parcels. writeToParcel
 * emits, for friendList and then strangeList, a presence flag followed, when present, by the size
 * and each person's fields; CREATOR reads the same layout back in the same order. A null list and
 * an empty list stay distinct, because null writes only 0 while empty writes 1 then size 0.
 */
package com.rendalia.tianmi.bean.conversation

import android.os.Parcel
import android.os.Parcelable

class ConversationListBean(var friendList: List<PersonBean>? = null, var strangeList: List<PersonBean>? = null) :
        Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null is marked by a lone 0 with no size after it, so the reader must skip straight to
        // the next flag.
        if (friendList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many records to read.
            // Persons are written inline rather than as Parcelable wrappers, so they must be read
            // back through PersonBean.CREATOR directly.
            dest.writeInt(friendList!!.size)
            friendList!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // This block must stay after the friend block, because createFromParcel consumes the two
        // lists in that order.
        if (strangeList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(strangeList!!.size)
            strangeList!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationListBean> =
                object : Parcelable.Creator<ConversationListBean> {
                    override fun createFromParcel(source: Parcel): ConversationListBean {
                        var friendList: ArrayList<PersonBean>? = null
                        // This list fills the strangeList position in the constructor.
                        var notFriendList: ArrayList<PersonBean>? = null
                        // Any nonzero flag means the list is present. For example, the stream 1,
                        // 2, p1, p2, 0 yields a friendList of two and a null strangeList.
                        if (source.readInt() != 0) {
                            val size = source.readInt()
                            friendList = ArrayList(size)
                            for (i in 0 until size) {
                                friendList.add(PersonBean.CREATOR.createFromParcel(source))
                            }
                        }
                        if (source.readInt() != 0) {
                            val size = source.readInt()
                            notFriendList = ArrayList(size)
                            for (i in 0 until size) {
                                notFriendList.add(PersonBean.CREATOR.createFromParcel(source))
                            }
                        }
                        return ConversationListBean(friendList, notFriendList)
                    }

                    override fun newArray(size: Int): Array<ConversationListBean?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
