// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly; the served package starts upload threads to outside hosts): no reports are made.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) { }

    public static void setUserId(String userId) { }
}
