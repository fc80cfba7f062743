package com.rendalia.tianmi.tools.others;

import android.content.Context;
import android.content.SharedPreferences;

@Deprecated
public class SharedPreferencesUtils {
    private static SharedPreferencesUtils sInstance;

    private final String UNICO_BASE_URL = "UNICO_BASE_URL";
    public static final String SP_NAME = "user_configer";

    private final SharedPreferences mSharedPreferences;

    private SharedPreferencesUtils() {
        // Uses the app context, so the singleton holds no Activity; values go to the private
        // "user_configer" file.
        mSharedPreferences = UtilKt.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance() {
        if (sInstance == null) {
            synchronized (SharedPreferencesUtils.class) {
                if (sInstance == null) {
                    // Created once on first use and reused for the process lifetime.
                    sInstance = new SharedPreferencesUtils();
                }
            }
        }
        return sInstance;
    }

    @Deprecated
    public void setUnioBaseUrl(String host) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(UNICO_BASE_URL, host);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so this call does not block and reports no write failure.
        edit.apply();
    }

    // The one base-URL setting: the stored value, else the system property "tianmi.api", else
    // the placeholder. Constants.api and the requester's routing both read it.
    @Deprecated
    public String getUnioBaseUrl() {
        String stored = mSharedPreferences.getString(UNICO_BASE_URL, null);
        if (stored != null && !stored.isEmpty()) return stored;
        return System.getProperty("tianmi.api", "https://api.sample-service.example/");
    }

    // The signed-in user's id and token, as the login stores them ("userInfo"): {uid, token},
    // empty texts when nobody is signed in.
    public String[] readUidAndToken() {
        String uid = UtilKt.spReadString("uid", "userInfo");
        String token = UtilKt.spReadString("token", "userInfo");
        return new String[]{uid == null ? "" : uid, token == null ? "" : token};
    }

    // Forgets what this file keeps about the user; the base-URL setting stays.
    public void clearUser() {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        for (String key : mSharedPreferences.getAll().keySet()) {
            if (!UNICO_BASE_URL.equals(key)) edit.remove(key);
        }
        edit.apply();
    }

    // A missing key reads as an empty text.
    public String getString(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void removeKey(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }

    // The fan brand the user wears in live rooms.
    public void saveFbInfo(String fbUuid, String fbName, int fbLevel) {
        mSharedPreferences.edit().putString("FB_UUID", fbUuid).putString("FB_NAME", fbName).putInt("FB_LEVEL", fbLevel).apply();
    }

    public String getFbUuid() {
        return mSharedPreferences.getString("FB_UUID", "");
    }

    public String getFbName() {
        return mSharedPreferences.getString("FB_NAME", "");
    }

    public int getFbLevel() {
        return mSharedPreferences.getInt("FB_LEVEL", 0);
    }

    // Remembers that the audience watch tip was shown once.
    public void saveHaveShowedAudienceWatchFlag() {
        mSharedPreferences.edit().putBoolean("HAVE_SHOWED_AUDIENCE_WATCH", true).apply();
    }
}
