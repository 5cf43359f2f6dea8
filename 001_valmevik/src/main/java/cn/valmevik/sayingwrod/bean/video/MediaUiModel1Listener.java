/*
 * Render listener bound to one MediaUiModel1 whose four callbacks are empty, so start, progress,
 * finish and cancel events are ignored.
 */
package cn.valmevik.sayingwrod.bean.video;

import com.shixing.sxvideoengine.SXRenderListener;

class MediaUiModel1Listener implements SXRenderListener {
    final MediaUiModel1 outer;

    MediaUiModel1Listener(MediaUiModel1 model) {
        outer = model;
    }

    public void onStart() {
    }

    public void onUpdate(int progress) {
    }

    public void onFinish(boolean success, String msg) {
    }

    public void onCancel() {
    }
}
