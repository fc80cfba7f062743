/*
 * A Parcelable holder for one user's profile, with a default for every constructor parameter so an
 * empty instance can be built. The CREATOR companion rebuilds an instance by reading values in
 * exactly the order writeToParcel writes them. The nullable height, weight and vipExpireTime
 * fields and the headImages list each carry a leading 0/1 presence marker before their value. Two
 * computed properties choose a display phone and format the birthday, and convert builds a smaller
 * MemberDetailBean. Adding, removing or moving a field means changing the constructor, the reader
 * and the writer at the same position.
 */
package com.rendalia.tianmi.bean.personal

import android.os.Parcel
import android.os.Parcelable
import com.rendalia.tianmi.tools.convert.timeDesc

/**
 * createFromParcel passes its values by position, so the order of these parameters is part of the
 * parcel format and must not change on its own.
 */
data class PersonalDetailBean(
    var id: Int = 0,
    var realName: String = "",
    var idCardNumber: String = "",
    var age: Int = 0,
    var phone: String? = "",
    var wechatPhone: String? = "",
    var bankCard: String? = null,
    var bankName: String? = null,
    var zfbAccount: String? = null,
    var nickName: String = "",
    var profilePicture: String = "",
    var gender: Int = 0,
    val height: Int? = null,
    val weight: Int? = null,
    val job: String? = null,
    val province: String? = null,
    val city: String? = null,
    var memberLevel: Int = 0,
    var financeLevel: Int = 0,
    var missionGiftFlag: Int = 0,
    var newComerMissionFlag: Int = 0,
    var identity: Int = 0,
    var fanNum: Int = 0,
    var followNum: Int = 0,
    var isFollowMember: Int = 0,
    var isShutUp: Int = 0,
    var headImg: String = "",
    var headframeUrl: String? = null,
    var memberId: Int = 0,
    @Deprecated("") var fbLevel: Int = 0,
    @Deprecated("") var fbName: String? = null,
    @Deprecated("") var vipExpireTime: Long? = null,
    var vipLevel: Int = 0,
    var realNameStatus: Int = 0,
    var status: Int = 0,
    var birthday: String? = null,
    var memberDescribe: String? = null,
    var signFlag: String? = null,
    var roomNo: Int = 0,
    @Deprecated("") val voiceRoomNo: Int = 0,
    var superMember: Int = 0,
    var currentResidence: String? = null,
    var accountPassword: String? = null,
    val showBonusFlag: Int = 0,
    @Deprecated("") var xunZhangList: List<String>? = arrayListOf(),
    var callSign: Int = 0,
    var firstFlag: Int = 0,
    var videoHarassStatus: Int = 0,
    var voiceHarassStatus: Int = 0,
    var constellation: String = "保密",
    var customerService: Int = 0,
    var dataIntegrity: Int = 0,
    var diamondBonusFlag: Int = 0,
    var diamondNum: Int = 0,
    var dynamicNum: Int = 0,
    var financeLevelUpExp: Int = 0,
    var firstChargeRewardFlag: Int = 0,
    var friendNum: Int = 0,
    var headImages:List<EditUserImgBeen>?= arrayListOf(),
    var memberLevelUpExp: Int = 0,
    var registerDays: Int = 0,
    var visitorNum: Int = 0,
    var showFamilyInvite: Int = 0,
    var familyInviteCode: String? = null,
    var voiceSignatureLikeFlag: Int = 0,
    var voiceSignatureLikeNum: Int = 0,
    var voiceSignature: String? = null,
) : Parcelable {

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android's
    // Parcelable lookup expects on the class.
    companion object CREATOR : Parcelable.Creator<PersonalDetailBean> {
        override fun createFromParcel(parcel: Parcel): PersonalDetailBean {
            // Each read matches one write in writeToParcel, in the same order. The readString()!!
            // calls are for non-null String properties; a null there would throw a
            // NullPointerException. A marker of 0 for height, weight or vipExpireTime yields null
            // without reading a value.
            return PersonalDetailBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else arrayListOf<EditUserImgBeen>().apply {
                    // After a presence marker of 1, the next int is the element count. For
                    // example, the ints 1 and 2 lead to two elements being read, 1 and 0 give an
                    // empty list, and a marker of 0 gives null.
                    repeat(parcel.readInt()) {
                        // Each element is read by EditUserImgBeen's creator. It must consume
                        // exactly what that class's writeToParcel wrote, or every field after
                        // headImages reads from the wrong offset.
                        add(EditUserImgBeen.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Android uses newArray to allocate arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<PersonalDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    // A non-empty wechatPhone takes priority. If wechatPhone is null or "", phone is returned, and
    // that value may itself be null or empty.
    val userPhone
        get() = if (wechatPhone?.isNotEmpty() == true) wechatPhone else phone

    // birthday is parsed as a Long and formatted with the "yyyy-MM-dd" pattern. A null or empty
    // birthday gives "". A non-numeric value such as "abc" throws NumberFormatException, which is
    // caught and logged and also gives "". A null result from timeDesc is turned into "" by the
    // trailing elvis.
    val birthdayDesc
        get() = if (birthday.isNullOrEmpty()) "" else try {
            birthday?.toLong()?.timeDesc("yyyy-MM-dd")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } ?: ""

    // Returns 0 because the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here defines the parcel layout that createFromParcel reads back. Keep both
    // in step whenever a field changes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(realName)
        parcel.writeString(idCardNumber)
        parcel.writeInt(age)
        parcel.writeString(phone)
        parcel.writeString(wechatPhone)
        parcel.writeString(bankCard)
        parcel.writeString(bankName)
        parcel.writeString(zfbAccount)
        parcel.writeString(nickName)
        parcel.writeString(profilePicture)
        parcel.writeInt(gender)
        // A 0 marker alone stands for null; otherwise 1 is followed by the value. Because height
        // is a val, it is smart-cast to Int after the null check.
        if (height == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        if (weight == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
        parcel.writeString(job)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeInt(memberLevel)
        parcel.writeInt(financeLevel)
        parcel.writeInt(missionGiftFlag)
        parcel.writeInt(newComerMissionFlag)
        parcel.writeInt(identity)
        parcel.writeInt(fanNum)
        parcel.writeInt(followNum)
        parcel.writeInt(isFollowMember)
        parcel.writeInt(isShutUp)
        parcel.writeString(headImg)
        parcel.writeString(headframeUrl)
        parcel.writeInt(memberId)
        parcel.writeInt(fbLevel)
        parcel.writeString(fbName)
        // vipExpireTime is a mutable property, so the compiler cannot smart-cast it after the null
        // check. The ?: 0 only supplies a non-null Long for the call.
        if (vipExpireTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(vipExpireTime ?: 0)
        }
        parcel.writeInt(vipLevel)
        parcel.writeInt(realNameStatus)
        parcel.writeInt(status)
        parcel.writeString(birthday)
        parcel.writeString(memberDescribe)
        parcel.writeString(signFlag)
        parcel.writeInt(roomNo)
        parcel.writeInt(voiceRoomNo)
        parcel.writeInt(superMember)
        parcel.writeString(currentResidence)
        parcel.writeString(accountPassword)
        parcel.writeInt(showBonusFlag)
        // writeStringList records a null list as a count of -1, and createStringArrayList returns
        // null for it. A null xunZhangList therefore survives the round trip as null.
        parcel.writeStringList(xunZhangList)
        parcel.writeInt(callSign)
        parcel.writeInt(firstFlag)
        parcel.writeInt(videoHarassStatus)
        parcel.writeInt(voiceHarassStatus)
        parcel.writeString(constellation)
        parcel.writeInt(customerService)
        parcel.writeInt(dataIntegrity)
        parcel.writeInt(diamondBonusFlag)
        parcel.writeInt(diamondNum)
        parcel.writeInt(dynamicNum)
        parcel.writeInt(financeLevelUpExp)
        parcel.writeInt(firstChargeRewardFlag)
        parcel.writeInt(friendNum)
        // The layout is marker 1, then the size, then each element written by its own
        // writeToParcel. The safe calls are needed because headImages is a mutable property and
        // cannot be smart-cast.
        if (headImages == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            headImages?.size?.let { parcel.writeInt(it) }
            headImages?.forEach { it.writeToParcel(parcel,flags) }
        }
        parcel.writeInt(memberLevelUpExp)
        parcel.writeInt(registerDays)
        parcel.writeInt(visitorNum)
        parcel.writeInt(showFamilyInvite)
        parcel.writeString(familyInviteCode)
        parcel.writeInt(voiceSignatureLikeFlag)
        parcel.writeInt(voiceSignatureLikeNum)
        parcel.writeString(voiceSignature)
    }

    // Maps this bean to MemberDetailBean: id becomes memberId and memberId becomes id, so the two
    // ids swap names across the beans. Only these six fields are
    // copied.
    fun convert(): MemberDetailBean {
        return MemberDetailBean(
            memberId = id,
            nickName = nickName,
            profilePicture = profilePicture,
            age = age,
            id = memberId,
            gender = gender
        )
    }
}
