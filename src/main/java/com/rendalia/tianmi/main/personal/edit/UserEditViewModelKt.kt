/*
 * Builds the form-encoded body for a profile update, adding a field only when its value is
 * present; UserEditViewModel.requestUpdate passes all fifteen arguments to it in the same order.
 */
@file:JvmName("UserEditViewModelKt")

package com.rendalia.tianmi.main.personal.edit

import okhttp3.FormBody
import okhttp3.RequestBody

// Builds the form body, adding only the fields that are set
internal fun args(
    profilePicture:String?=null,
    nickName:String?=null,
    birthdayTimestamp:Long?=null,
    height:String?=null,
    weight:String?=null,
    job:String?=null,
    province:String?=null,
    city:String?=null,
    memberDescribe:String?=null,
    homeTown: String? = null,
    livingSituation: String? = null,
    attractivePart: String? = null,
    moodState: String? = null,
    marriageBefore: String? = null,
    acceptAppointment: String? = null
):RequestBody {
    val build = FormBody.Builder()

    // Null and empty strings are both skipped, so an empty string sends nothing for that key; for
    // example, job = "" with city = "Chengdu" yields only city=Chengdu.
    if (!profilePicture.isNullOrEmpty()) {
        build.add("profilePicture", profilePicture)
    }
    if (!nickName.isNullOrEmpty()) {
        build.add("nickName",nickName)
    }
    // The timestamp is sent as its decimal string under the key birthday, so 946684800000 becomes
    // "946684800000"; unlike the string fields, zero is still sent because only null is skipped.
    birthdayTimestamp?.apply {
        build.add("birthday",toString())
    }
    if (!height.isNullOrEmpty()) {
        build.add("height",height)
    }
    if (!weight.isNullOrEmpty()) {
        build.add("weight",weight)
    }
    if (!job.isNullOrEmpty()) {
        build.add("job",job)
    }
    if (!province.isNullOrEmpty()) {
        build.add("province",province)
    }
    if (!city.isNullOrEmpty()) {
        build.add("city",city)
    }
    if (!memberDescribe.isNullOrEmpty()) {
        build.add("memberDescribe",memberDescribe)
    }
    if (!homeTown.isNullOrEmpty()) {
        build.add("homeTown", homeTown)
    }
    if (!livingSituation.isNullOrEmpty()) {
        build.add("livingSituation", livingSituation)
    }
    if (!attractivePart.isNullOrEmpty()) {
        build.add("attractivePart", attractivePart)
    }
    if (!moodState.isNullOrEmpty()) {
        build.add("moodState", moodState)
    }
    if (!marriageBefore.isNullOrEmpty()) {
        build.add("marriageBefore", marriageBefore)
    }
    if (!acceptAppointment.isNullOrEmpty()) {
        build.add("acceptAppointment", acceptAppointment)
    }

    // When no field is set, this returns an empty form body rather than failing.
    return build.build()
}
