/*
 * Carries an image chat message: remote url, local file path, pixel size, a local message id,
 * progress and a remind flag. encode and the byte-array constructor convert it to and from UTF-8
 * JSON bytes. writeToParcel and the Parcel constructor, reached through CREATOR, move it between
 * components. encode does not write showRemind, so the JSON this side produces never carries that
 * flag. The parcel path does keep it.
 */
package com.rendalia.tianmi.main.yole.custom.image

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

@MessageTag(value = "app:img", flag = 3)
class CustomImageMessage : MessageContent {
    // 图片的网络地址
    val url: String

    // 图片文件地址
    val localPath: String

    // 图片宽度
    val width: Int

    // 图片高度
    val height: Int

    var localMsgId: Int

    var progress: Int

    /** 1: the receiver gets the new-letter banner for it (set by the server's copy). */
    var showRemind: Int = 0

    /**
     * Builds a locally created message. showRemind stays 0 here.
     */
    constructor(
        url: String,
        localPath: String,
        width: Int,
        height: Int,
        localMsgId: Int,
        progress: Int
    ) {
        this.url = url
        this.localPath = localPath
        this.width = width
        this.height = height
        this.localMsgId = localMsgId
        this.progress = progress
    }

    constructor(data: ByteArray) {
        // Missing keys fall back to an empty string or 0. Bytes that are not a JSON object make
        // JSONObject throw.
        val json = JSONObject(String(data))
        this.url = json.optString("url", "")
        this.localPath = json.optString("localPath", "")
        this.width = json.optInt("width", 0)
        this.height = json.optInt("height", 0)
        this.localMsgId = json.optInt("localMsgId", 0)
        this.progress = json.optInt("progress", 0)
        this.showRemind = json.optInt("showRemind", 0)
    }

    /**
     * Read order must match writeToParcel exactly: url, localPath, width, height, localMsgId,
     * progress, showRemind.
     */
    constructor(parcel: Parcel) {
        // A null string read from the parcel becomes an empty string, because the properties are
        // non-null.
        url = parcel.readString() ?: ""
        localPath = parcel.readString() ?: ""
        width = parcel.readInt()
        height = parcel.readInt()
        localMsgId = parcel.readInt()
        progress = parcel.readInt()
        showRemind = parcel.readInt()
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("url", url)
        json.put("localPath", localPath)
        json.put("width", width)
        json.put("height", height)
        json.put("localMsgId", localMsgId)
        json.put("progress", progress)
        // Only six fields are written. Both toByteArray here and String(data) in the decoding
        // constructor use UTF-8.
        return json.toString().toByteArray()
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(localPath)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(localMsgId)
        dest.writeInt(progress)
        dest.writeInt(showRemind)
    }

    /**
     * The companion is named CREATOR, so the Parcelable machinery finds the creator under the name
     * it expects.
     */
    companion object CREATOR : Parcelable.Creator<CustomImageMessage> {
        override fun createFromParcel(parcel: Parcel): CustomImageMessage {
            return CustomImageMessage(parcel)
        }

        override fun newArray(size: Int): Array<CustomImageMessage?> {
            return arrayOfNulls(size)
        }
    }
}
