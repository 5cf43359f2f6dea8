package cn.valmevik.sayingwrod.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import cn.valmevik.sayingwrod.mvp.contract.PreviewContraact;
import cn.valmevik.sayingwrod.view.AudioWaveView;
import cn.valmevik.sayingwrod.view.bean.AnimVideoObject;
import cn.valmevik.sayingwrod.view.bean.template.ScreenRatioEnum;
import cn.valmevik.sayingwrod.view.surface.SurfaceCaptionView;

import com.google.android.material.tabs.TabLayout;

/**
 * Video preview screen. Its views and resources are bound by PreviewActivity_ViewBinding; the
 * preview frame is sized by PreviewLayoutListener and RatioLayoutListener.
 */
public class PreviewActivity extends BaseVideoObjectActivity<PreviewContraact.Presenter> {
    RelativeLayout bottomLi;
    View bottomTag;
    ImageView previewBg;
    VideoView previewBgVideo;
    ViewPager configVp;
    TabLayout configTab;
    AppCompatTextView videoState;
    AppCompatTextView videoDuration;
    AppCompatTextView configText;
    AppCompatTextView configBg;
    AppCompatTextView configColor;
    LinearLayout configTabLi;
    LinearLayout configLi;
    SeekBar videoSeek;
    ImageView cusBg;
    TextView captionTitle;
    SurfaceCaptionView captionView;
    Toolbar toolbar;
    RelativeLayout previewFrame;
    RelativeLayout previewContainer;
    AudioWaveView audioWaveView;

    int tabSelectColor;
    int tabUnSelectColor;
    String title;

    int toolbarHeight;
    int bottomPannelInitHeight;
    int videoContainerInitHeight;
    int bottomPannelExpendHeight;

    AnimVideoObject videoObject;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    void onClick(View view) {

    }

    /**
     * Height of the window's content.
     */
    int getViewHeight() {
        return getWindow().getDecorView().getHeight();
    }

    /**
     * Calls back with the preview frame.
     */
    void onRatioChange(ScreenRatioEnum ratio, OnRatioChangedListener listener) {
        listener.onRatioChanged(previewFrame);
    }

    void startSurfaceView(AnimVideoObject videoObject) {

    }

    interface OnRatioChangedListener {
        void onRatioChanged(View view);
    }
}
