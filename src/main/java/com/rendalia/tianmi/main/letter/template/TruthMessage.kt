package com.rendalia.tianmi.main.letter.template

import android.os.Parcel
import android.os.Parcelable

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import org.json.JSONObject

/**
 * Counted and persisted, so this message is stored and adds to the unread count.
 */
@MessageTag(value = "app:truth", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class TruthMessage : MessageContent {

    val truthId: Int
    val content: String
    val localMsgId: Int
    val noticeStr: String?
    val sign: String?
    val showRemind: Int

    /**
     * Local constructor; fields it doesn't take start as null or 0 and are left out of encode().
     */
    constructor(truthId: Int, content: String, localMsgId: Int) {
        this.truthId = truthId
        this.content = content
        this.localMsgId = localMsgId
        this.noticeStr = null
        this.sign = null
        this.showRemind = 0
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the Parcel constructor exactly, or every later field is read
     * misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(truthId)
        dest.writeString(content)
        dest.writeInt(localMsgId)
        dest.writeString(noticeStr)
        dest.writeString(sign)
        dest.writeInt(showRemind)
    }

    constructor(parcel: Parcel) {
        truthId = parcel.readInt()
        // Any null content comes back as "", so content stays non-null.
        content = parcel.readString() ?: ""
        localMsgId = parcel.readInt()
        noticeStr = parcel.readString()
        sign = parcel.readString()
        showRemind = parcel.readInt()
    }

    constructor(data: ByteArray) {
        val jsonObject = JSONObject(String(data))
        // Missing keys fall back to 0 or "" rather than throwing; malformed JSON still throws.
        truthId = jsonObject.optInt("truthId", 0)
        content = jsonObject.optString("content", "")
        localMsgId = jsonObject.optInt("localMsgId", 0)
        // optString returns "", not null, for an absent key, so a null noticeStr or sign from
        // encode() decodes as "".
        noticeStr = jsonObject.optString("noticeStr")
        sign = jsonObject.optString("sign")
        showRemind = jsonObject.optInt("showRemind")
    }

    override fun encode(): ByteArray {
        val jsonObject = JSONObject().apply {
            put("truthId", truthId)
            put("content", content)
            put("localMsgId", localMsgId)
            // Null fields are omitted rather than written as JSON null.
            noticeStr?.let {
                put("noticeStr", noticeStr)
            }
            sign?.let {
                put("sign", sign)
            }
            put("showRemind", showRemind)
        }
        return jsonObject.toString().toByteArray()
    }

    override fun toString(): String {
        return "TruthMessage(truthId=$truthId, content='$content', localMsgId=$localMsgId, noticeStr=$noticeStr, sign=$sign, showRemind=$showRemind)"
    }

    companion object CREATOR : Parcelable.Creator<TruthMessage> {
        override fun createFromParcel(parcel: Parcel): TruthMessage {
            return TruthMessage(parcel)
        }

        override fun newArray(size: Int): Array<TruthMessage?> {
            return arrayOfNulls(size)
        }
    }
}
