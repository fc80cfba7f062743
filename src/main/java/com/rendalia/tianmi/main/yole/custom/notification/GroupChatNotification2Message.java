/*
 * Defines a notification message that holds a family type number and a name. writeToParcel and the
 * Parcel constructor move both fields through a Parcel in the same order, the int first. encode
 * and the byte[] constructor convert them to and from a UTF-8 JSON object with the keys familyType
 * and name. The setters are private and are called only while decoding JSON.
 */
package com.rendalia.tianmi.main.yole.custom.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.rendalia.tianmi.tools.logger.DebugLog;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:notification", flag = 3)
public class GroupChatNotification2Message extends MessageContent {


    //这里自定义消息所需要携带的消息，以及消息名称。（相当于声明了一个消息体）
    private int familyType;
    private String name;

    public GroupChatNotification2Message(int familyType, String name) {
        this.familyType = familyType;
        this.name = name;
    }

    public int getFamilyType() {
        return familyType;
    }

    private void setFamilyType(int familyType) {
        this.familyType = familyType;
    }

    public String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order, int then string, so reordering either
        // side mismatches the fields.
        dest.writeInt(familyType);
        dest.writeString(name);
    }


    private GroupChatNotification2Message(Parcel in) {
        familyType = in.readInt();
        name = in.readString();
    }

    public static final Parcelable.Creator<GroupChatNotification2Message> CREATOR = new Parcelable.Creator<GroupChatNotification2Message>() {
        @Override
        public GroupChatNotification2Message createFromParcel(Parcel source) {
            return new GroupChatNotification2Message(source);
        }

        @Override
        public GroupChatNotification2Message[] newArray(int size) {
            return new GroupChatNotification2Message[size];
        }
    };


    @Override
    public byte[] encode() {
        // A null name is dropped by Android's JSONObject.put, so it decodes back to null. On
        // JSONException the error is logged, and the object is still encoded with whatever keys
        // were added before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("familyType", getFamilyType());
            jsonObject.put("name", getName());
        } catch (JSONException e) {
            DebugLog.e("JSONException", e.getMessage());
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public GroupChatNotification2Message(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Keys are applied only if present: {"name":"a"} leaves familyType at 0. Invalid JSON
            // is logged and leaves both fields at their defaults, 0 and null.
            if (jsonObject.has("familyType")) {
                setFamilyType(jsonObject.optInt("familyType"));
            }
            if (jsonObject.has("name")) {
                setName(jsonObject.optString("name"));
            }

        } catch (JSONException e) {
            DebugLog.INSTANCE.e(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return "GroupNotificationMessage{" +
                "familyType='" + familyType + '\'' +
                "name='" + name + '\'' +
                '}';
    }
}
