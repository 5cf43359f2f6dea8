/*
 * Runs once on the preview frame's next global layout and passes onRatioChange the video's screen
 * ratio and a callback that starts the surface view.
 */
package cn.valmevik.sayingwrod.ui;

import android.view.ViewTreeObserver;

class RatioLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PreviewLayoutListener layoutListener;

    RatioLayoutListener(PreviewLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so layout passes the ratio change triggers do not call it again.
        layoutListener.previewActivity.previewFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        layoutListener.previewActivity.onRatioChange(layoutListener.previewActivity.videoObject.getScreenRatioEnum(),
                view -> layoutListener.previewActivity.startSurfaceView(layoutListener.previewActivity.videoObject));
    }
}
