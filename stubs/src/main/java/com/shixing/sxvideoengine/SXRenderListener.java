// Stand-in for the SX video engine's render callback (com.shixing.sxvideoengine), which no registry here serves.
package com.shixing.sxvideoengine;

public interface SXRenderListener {
    void onStart();

    void onUpdate(int progress);

    void onFinish(boolean success, String msg);

    void onCancel();
}
