// Stand-in for Aliyun push (com.alibaba.sdk.android.push, not served by Maven Central): hands out the push service.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();

    /**
     * Ignores the config, whereas the SDK's init starts push with it.
     */
    public static void init(PushInitConfig config) { }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
