// Stand-in for RongCloud IMLib's CommandMessage (a command name with its data, not shown in chats).
package io.rong.message;

import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:CmdMsg", flag = MessageTag.NONE)
public class CommandMessage extends MessageContent {
    private String name;
    private String data;

    /**
     * Made only from encoded bytes here; the SDK also offers CommandMessage.obtain(name, data).
     */
    public CommandMessage(byte[] bytes) {
        JSONObject json = Json.parse(bytes);
        name = json.optString("name");
        data = json.optString("data");
    }

    public String getName() { return name; }

    public String getData() { return data; }

    @Override
    public byte[] encode() { return Json.of("name", name, "data", data); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(data);
    }
}
