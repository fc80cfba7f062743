// Stand-in for RongCloud IMLib's TextMessage (a text with an optional extra).
package io.rong.message;

import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    public static TextMessage obtain(String text) {
        TextMessage m = new TextMessage();
        m.content = text;
        return m;
    }

    public TextMessage() {
    }

    /**
     * Reads only content and extra; the SDK's decoder also takes the sender's user info and
     * mentions from the JSON.
     */
    public TextMessage(byte[] data) {
        JSONObject json = Json.parse(data);
        content = json.optString("content");
        extra = json.optString("extra", null);
    }

    public String getContent() { return content; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public byte[] encode() {
        return Json.of("content", content, "extra", extra);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(extra);
    }

    @Override
    public String toString() { return "TextMessage{" + content + "}"; }
}
