// Stand-in for Aliyun push (com.alibaba.sdk.android.push, not served by Maven Central): the push service; each call answers success at once.
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {
    public void register(Context context, CommonCallback callback) {
        callback.onSuccess("");
    }

    public void bindAccount(String account, CommonCallback callback) {
        callback.onSuccess("");
    }

    public void unbindAccount(CommonCallback callback) {
        callback.onSuccess("");
    }
}
