// Stand-in for RongCloud IMLib's UserInfo (a user's name, portrait and extra).
package io.rong.imlib.model;

import android.net.Uri;

/**
 * Unlike IMLib's Parcelable UserInfo, fields here are fixed at construction.
 */
public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;
    private String extra;

    public UserInfo(String id, String name, Uri portraitUri) {
        this.userId = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() { return userId; }

    public String getName() { return name; }

    public Uri getPortraitUri() { return portraitUri; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }
}
