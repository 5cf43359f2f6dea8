/*
 * Runs once on the first global layout of a PreviewActivity, stores the measured heights on the
 * activity, then chains a RatioLayoutListener for the frame's next layout.
 */
package cn.valmevik.sayingwrod.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.valmevik.sayingwrod.util.ScreenUtils;

// measure the fixed panels, then size the preview frame from what is left
class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PreviewActivity previewActivity;

    PreviewLayoutListener(PreviewActivity previewActivity) {
        this.previewActivity = previewActivity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so later passes, including the one the size change below triggers, do not
        // rerun it.
        previewActivity.bottomLi.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        previewActivity.toolbarHeight = previewActivity.toolbar.getHeight();
        previewActivity.bottomPannelInitHeight = previewActivity.bottomLi.getHeight();
        // A view height of 1920, a 600 bottom panel and a 168 toolbar give the frame 1152; the
        // expanded panel is half the view height, 960.
        previewActivity.videoContainerInitHeight = previewActivity.getViewHeight() - previewActivity.bottomPannelInitHeight - previewActivity.toolbarHeight;
        previewActivity.bottomPannelExpendHeight = (int) (previewActivity.getViewHeight() * 0.5f);
        // set preview frame
        ViewGroup.LayoutParams layoutParams = previewActivity.previewFrame.getLayoutParams();
        layoutParams.height = previewActivity.videoContainerInitHeight;
        layoutParams.width = ScreenUtils.getScreenWidth();
        previewActivity.previewFrame.setLayoutParams(layoutParams);
        previewActivity.previewFrame.setTranslationY(previewActivity.toolbarHeight);
        // enable config toggles
        previewActivity.configBg.setEnabled(true);
        previewActivity.configText.setEnabled(true);
        previewActivity.configColor.setEnabled(true);
        // Registered after the new layout params, so it fires once that size is applied.
        previewActivity.previewFrame.getViewTreeObserver().addOnGlobalLayoutListener(new RatioLayoutListener(this));
    }
}
