// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), which no registry here serves. Signs in nobody.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.InitListener;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The listener is never called here, while the ShanYan SDK reports the init outcome through
     * getInitStatus.
     */
    public void init(Context context, String appId, InitListener listener) {
    }
}
