// Stand-in for RongCloud IMLib's HQVoiceMessage (a recorded voice file: local path, remote url, duration).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MessageContent {
    private Uri localPath;
    private Uri fileUrl;
    private int duration;
    private String extra;

    public static HQVoiceMessage obtain(Uri localPath, int duration) {
        HQVoiceMessage m = new HQVoiceMessage();
        m.localPath = localPath;
        m.duration = duration;
        return m;
    }

    public Uri getLocalPath() { return localPath; }

    public void setLocalPath(Uri localPath) { this.localPath = localPath; }

    public Uri getFileUrl() { return fileUrl; }

    public void setFileUrl(Uri fileUrl) { this.fileUrl = fileUrl; }

    public int getDuration() { return duration; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public byte[] encode() {
        return Json.of("localPath", localPath == null ? null : localPath.toString(),
                "remoteUrl", fileUrl == null ? null : fileUrl.toString(), "duration", duration, "extra", extra);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole JSON encoding as one string, unlike the SDK's field-by-field parcel,
        // and no CREATOR reads it back.
        dest.writeString(new String(encode()));
    }
}
