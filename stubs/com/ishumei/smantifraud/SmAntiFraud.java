// Stand-in for ShuMei's anti-fraud SDK (com.ishumei.smantifraud, not served by Maven Central): a device id made here, random and kept for the process.
package com.ishumei.smantifraud;

import java.util.UUID;

public class SmAntiFraud {
    private static String deviceId;

    public interface IDeviceIdCallback {
        void onReady();
    }

    /** The SDK's start options; the stand-in reads none. */
    public static class SmOption {
    }

    /** Starts the SDK (basic.AppHelper.initShuMei); the stand-in makes its id on first use. */
    public static void create(android.content.Context context, SmOption option) {
    }

    public static synchronized String getDeviceId() {
        if (deviceId == null) deviceId = UUID.randomUUID().toString().replace("-", "");
        return deviceId;
    }

    /** The id is made at once, so the callback runs at once. */
    public static void getDeviceId(IDeviceIdCallback callback) {
        getDeviceId();
        callback.onReady();
    }
}
