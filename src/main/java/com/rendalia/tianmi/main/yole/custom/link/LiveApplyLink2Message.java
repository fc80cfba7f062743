/*
 * Carries a room invitation as an IM message: three int room fields plus a room name, a room image
 * and a user string. The six fields travel two ways. writeToParcel and the Parcel constructor move
 * them through a Parcel in a fixed order. encode and the byte[] constructor turn them into and out
 * of a UTF-8 JSON object keyed roomId, roomNo, roomOwnerId, roomName, roomImage and user. The
 * setters are private and are called only from the JSON constructor, so code outside the class can
 * only read a built message through its getters.
 */
package com.rendalia.tianmi.main.yole.custom.link;

import android.os.Parcel;
import android.os.Parcelable;

import com.rendalia.tianmi.tools.logger.DebugLog;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建自定义消息类
 * MessageTag 注解装饰自定义消息的类
 * value 为消息类型名称，每个消息对应唯一
 */

@MessageTag(value = "app:invitation", flag = 3)
public class LiveApplyLink2Message extends MessageContent {
    // 房间ID
    private int roomId;
    // 房间号
    private int roomNo;
    // 房主ID
    private int roomOwnerId;
    private String roomName;
    private String roomImage;
    // 用户信息字符串
    private String user;


    /**
     * userInfo is stored in the user field, which encode writes under the JSON key user.
     */
    public LiveApplyLink2Message(int roomId, int roomNo, int roomOwnerId, String roomName, String roomImage, String userInfo){
        this.roomId = roomId;
        this.roomNo = roomNo;
        this.roomOwnerId = roomOwnerId;
        this.roomName = roomName;
        this.roomImage = roomImage;
        this.user = userInfo;
    }

    public String getRoomName() {
        return roomName;
    }

    private void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomImage() {
        return roomImage;
    }

    private void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    public int getRoomId() {
        return roomId;
    }

    private void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomNo() {
        return roomNo;
    }

    private void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    private void setRoomOwnerId(int roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
    }

    /**
     * Returns the same field as getUser; encode reads the value through this getter.
     */
    public String getUserString() {
        return user;
    }

    public String getUser() {
        return user;
    }

    private void setUserString(String userInfo) {
        this.user = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: three ints, then three strings. The Parcel constructor
        // reads them back in exactly this sequence, so adding or moving a field means changing
        // both methods together.
        dest.writeInt(roomId);
        dest.writeInt(roomNo);
        dest.writeInt(roomOwnerId);
        dest.writeString(roomName);
        dest.writeString(roomImage);
        dest.writeString(user);
    }

    /**
     * Lets Android rebuild the message from a Parcel by calling the private Parcel constructor.
     */
    public static final Parcelable.Creator<LiveApplyLink2Message> CREATOR = new Parcelable.Creator<LiveApplyLink2Message>() {
        @Override
        public LiveApplyLink2Message createFromParcel(Parcel source) {
            return new LiveApplyLink2Message(source);
        }

        @Override
        public LiveApplyLink2Message[] newArray(int size) {
            return new LiveApplyLink2Message[size];
        }
    };

    /**
     * 从 Parcel 中按 writeToParcel 的顺序读取字段
     */
    private LiveApplyLink2Message(Parcel in) {
        roomId = in.readInt();
        roomNo = in.readInt();
        roomOwnerId = in.readInt();
        roomName = in.readString();
        roomImage = in.readString();
        user = in.readString();
    }


    /**
     * 从 UTF-8 编码的 JSON 字节数组中解析消息
     */
    public LiveApplyLink2Message(byte[] data) {


        // The bytes are decoded as UTF-8 to match what encode produces.
        String jsonStr = new String(data, StandardCharsets.UTF_8);


        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each key is applied only if it is present, so a missing key leaves its field at the
            // default, 0 for the ints and null for the strings. For example, {"roomId":5} gives
            // roomId 5, roomNo 0 and roomName null.
            if (jsonObject.has("roomId")) {
                setRoomId(jsonObject.optInt("roomId"));
            }
            if (jsonObject.has("roomNo")) {
                setRoomNo(jsonObject.optInt("roomNo"));
            }
            if (jsonObject.has("roomOwnerId")) {
                setRoomOwnerId(jsonObject.optInt("roomOwnerId"));
            }
            if (jsonObject.has("roomName")) {
                setRoomName(jsonObject.optString("roomName"));
            }
            if (jsonObject.has("roomImage")) {
                setRoomImage(jsonObject.optString("roomImage"));
            }
            if (jsonObject.has("user")) {
                setUserString(jsonObject.optString("user"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged. The object is still built, with every field left at
            // its default.
            DebugLog.INSTANCE.e(e.getMessage());
        }
    }


    /**
     * 将消息序列化为 UTF-8 编码的 JSON 字节数组，出错时返回 null
     * @return byte
     */
    @Override
    public byte[] encode() {


        // Android's JSONObject.put removes the key when the value is null rather than storing it.
        // A null roomName or user is therefore left out of the JSON, and the byte[] constructor
        // leaves it null again.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomId", getRoomId());
            jsonObject.put("roomNo", getRoomNo());
            jsonObject.put("roomOwnerId", getRoomOwnerId());
            jsonObject.put("roomName", getRoomName());
            jsonObject.put("roomImage", getRoomImage());
            jsonObject.put("user", getUserString());
        } catch (JSONException e) {
            DebugLog.e("JSONException", e.getMessage());
            // On JSONException the method returns null rather than a partial payload.
            return null;
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return "LiveLinkMessage{" +
                "roomId='" + roomId + '\'' +
                "roomNo='" + roomNo + '\'' +
                "roomOwnerId='" + roomOwnerId + '\'' +
                "roomName='" + roomName + '\'' +
                "roomImage='" + roomImage + '\'' +
                ", user='" + user + '\'' +
                '}';
    }
}
