// Stand-in for Aliyun push (com.alibaba.sdk.android.push, not served by Maven Central): the push set-up.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

public class PushInitConfig {
    /**
     * Every setter drops its argument and build gives an empty config; the SDK's builder keeps
     * these values.
     */
    public static class Builder {
        public Builder application(Application application) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appSecret(String appSecret) {
            return this;
        }

        public PushInitConfig build() {
            return new PushInitConfig();
        }
    }
}
