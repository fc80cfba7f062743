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
}
