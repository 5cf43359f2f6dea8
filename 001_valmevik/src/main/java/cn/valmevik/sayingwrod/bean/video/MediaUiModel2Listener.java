/*
 * Render listener bound to one MediaUiModel2; each of its four callbacks is empty, so the engine's
 * start, progress, finish and cancel events have no effect.
 */
package cn.valmevik.sayingwrod.bean.video;

import com.shixing.sxvideoengine.SXRenderListener;

class MediaUiModel2Listener implements SXRenderListener {
    final MediaUiModel2 outer; 
    
    MediaUiModel2Listener(MediaUiModel2 model) {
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
