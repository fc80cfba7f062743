/*
 * Carries a pinned chat room message made of a gender number, message text and a profile picture
 * string. The fields move through a Parcel in one fixed order via writeToParcel and the private
 * Parcel constructor. They move through a UTF-8 JSON object via encode and the byte[] constructor,
 * using the keys gender, msgContent and profilePicture. The setters are public, so fields can
 * still be changed after construction and before encode.
 */
package com.rendalia.tianmi.main.yole.custom.topmessage;

import android.os.Parcel;
import android.os.Parcelable;

import com.rendalia.tianmi.tools.logger.DebugLog;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 置顶消息
 *
 */

@MessageTag(value = "app:top", flag = 3)
public class ChatRoomTopMessage extends MessageContent {


    //这里自定义消息所需要携带的消息，以及消息名称。（相当于声明了一个消息体）
    private int gender;
    private String msgContent;
    private String profilePicture;

    public ChatRoomTopMessage(int gender, String msgContent, String profilePicture) {
        this.gender = gender;
        this.msgContent = msgContent;
        this.profilePicture = profilePicture;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay in step with the Parcel constructor, which reads gender, then msgContent,
        // then profilePicture.
        dest.writeInt(gender);
        dest.writeString(msgContent);
        dest.writeString(profilePicture);
    }


    private ChatRoomTopMessage(Parcel in) {
        gender = in.readInt();
        msgContent = in.readString();
        profilePicture = in.readString();
    }

    public static final Parcelable.Creator<ChatRoomTopMessage> CREATOR = new Parcelable.Creator<ChatRoomTopMessage>() {
        @Override
        public ChatRoomTopMessage createFromParcel(Parcel source) {
            return new ChatRoomTopMessage(source);
        }

        @Override
        public ChatRoomTopMessage[] newArray(int size) {
            return new ChatRoomTopMessage[size];
        }
    };


    @Override
    public byte[] encode() {
        // A null msgContent or profilePicture is omitted, because Android's JSONObject.put removes
        // the key for a null value; decoding then leaves that field null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gender", getGender());
            jsonObject.put("msgContent", getMsgContent());
            jsonObject.put("profilePicture", getProfilePicture());
        } catch (JSONException e) {
            DebugLog.e("JSONException", e.getMessage());
            // If a put fails, the method returns null instead of a partial payload.
            return null;
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public ChatRoomTopMessage(byte[] data) {
        // The bytes are decoded as UTF-8 to match encode.
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each key is applied only when it is present: {"gender":1} sets gender to 1 and
            // leaves both strings null. Invalid JSON is only logged, which leaves gender at 0 and
            // both strings null.
            if (jsonObject.has("gender")) {
                setGender(jsonObject.optInt("gender"));
            }
            if (jsonObject.has("msgContent")) {
                setMsgContent(jsonObject.optString("msgContent"));
            }
            if (jsonObject.has("profilePicture")) {
                setProfilePicture(jsonObject.optString("profilePicture"));
            }
        } catch (JSONException e) {
            DebugLog.INSTANCE.e(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return "ChatRoomTopMessage{" +
                "gender='" + gender + '\'' +
                "msgContent='" + msgContent + '\'' +
                "profilePicture='" + profilePicture + '\'' +
                '}';
    }
}
