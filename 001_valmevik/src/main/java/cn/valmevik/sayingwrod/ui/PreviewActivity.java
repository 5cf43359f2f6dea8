/*
 * Drives the preview screen's bottom panel and preview frame. Taps land in onClick, which toggles
 * the play label, opens or closes a config page, or starts the export. showConfigTab and
 * dismissConfigTab swap the row of config buttons for a ViewPager of panels and resize the bottom
 * panel between its two stored heights. The panels reach back into this screen through
 * getPresenter, getVideoObject and onRatioChange.
 */
package cn.valmevik.sayingwrod.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.mvp.contract.PreviewContraact;
import cn.valmevik.sayingwrod.mvp.presenter.PreviewPresenter;
import cn.valmevik.sayingwrod.util.FileUtil;
import cn.valmevik.sayingwrod.view.AudioWaveView;
import cn.valmevik.sayingwrod.view.bean.AnimVideoObject;
import cn.valmevik.sayingwrod.view.bean.AudioWaveBean;
import cn.valmevik.sayingwrod.view.bean.template.ScreenRatioEnum;
import cn.valmevik.sayingwrod.view.surface.SurfaceCaptionView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;

/**
 * Video preview screen. Its views and resources are bound by PreviewActivity_ViewBinding; the
 * preview frame is sized by PreviewLayoutListener and RatioLayoutListener. The video object comes
 * in the extra EXTRA_VIDEO_OBJECT.
 */
public class PreviewActivity extends BaseVideoObjectActivity<PreviewContraact.Presenter> implements PreviewContraact.View {
    /**
     * These are indices, not view ids: each value is the position of that config's button in
     * CONFIG_IDS and of its entry in the presenter's fetchConfigTabs() list, and
     * ConfigPagerAdapter picks its tabs by the same value.
     */
    static final int CONFIG_TEXT = 0;
    static final int CONFIG_BG = 1;
    static final int CONFIG_COLOR = 2;
    static final int CONFIG_RATIO = 3;
    /**
     * The order must follow CONFIG_TEXT through CONFIG_RATIO, because showConfigTab colours button
     * i by comparing i with the type.
     */
    private static final int[] CONFIG_IDS = {R.id.preview_config_text, R.id.preview_config_bg, R.id.preview_config_color, R.id.preview_config_ratio};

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
    /**
     * These are the two bottom panel heights that dismissConfigTab and showConfigTab apply exactly
     * as they stand; they are not computed in this class.
     */
    int bottomPannelInitHeight;
    int videoContainerInitHeight;
    int bottomPannelExpendHeight;

    AnimVideoObject videoObject;
    SurfaceView surfaceView;

    @Override
    protected void inject() {
        presenter = new PreviewPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_preview;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        // The extra is read only while no object is held yet, so an object already set is kept;
        // the result is false when neither source yields one.
        if (videoObject == null && getIntent() != null) {
            videoObject = (AnimVideoObject) getIntent().getSerializableExtra(EXTRA_VIDEO_OBJECT);
        }
        return videoObject != null;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        toolbar.setTitle(title);
        // The unselected colour goes first and the selected colour second, matching TabLayout's
        // normal and selected text colours.
        configTab.setTabTextColors(tabUnSelectColor, tabSelectColor);
        // The listener is given the activity and is called on every global layout of the bottom
        // panel's view tree, which happens after sizes are known.
        bottomLi.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this));
    }

    void onClick(View view) {
        int id = view.getId();
        // Here the play button only flips its own selected state and label: when selected it shows
        // the pause text, and when unselected the play text.
        if (id == R.id.preview_video_state) {
            videoState.setSelected(!videoState.isSelected());
            videoState.setText(videoState.isSelected() ? R.string.preview_pause : R.string.preview_play);
        } else if (id == R.id.preview_config_text) {
            showConfigTab(CONFIG_TEXT);
        } else if (id == R.id.preview_config_bg) {
            showConfigTab(CONFIG_BG);
        } else if (id == R.id.preview_config_color) {
            showConfigTab(CONFIG_COLOR);
        } else if (id == R.id.preview_config_ratio) {
            showConfigTab(CONFIG_RATIO);
        } else if (id == R.id.preview_config__cus) {
            startActivity(new Intent(this, ImageMutiSelectActivity.class));
        } else if (id == R.id.preview_config_close) {
            dismissConfigTab();
        } else if (id == R.id.preview_config_done) {
            // Closes the config page first. Then, if there is a presenter, it shows the export
            // dialog and saves to the gallery folder in a file named after the current time in
            // milliseconds plus ".mp4"; the last argument is passed as null.
            dismissConfigTab();
            if (getPresenter() != null) {
                showExportDialog();
                getPresenter().saveVideo(captionView, videoObject, audioWaveView,
                        FileUtil.getGallaryPath() + File.separator + System.currentTimeMillis() + ".mp4", null);
            }
        }
    }

    /**
     * Height of the window's content.
     */
    int getViewHeight() {
        return getWindow().getDecorView().getHeight();
    }

    /**
     * Fits the preview container to the ratio inside the measured preview frame (a null ratio fills
     * the frame), then calls back with the container.
     */
    void onRatioChange(ScreenRatioEnum ratio, OnRatioChangedListener listener) {
        // Starts from the frame's measured size, so before the first layout both values are 0 and
        // the container gets 0 by 0.
        int width = previewFrame.getWidth();
        int height = previewFrame.getHeight();
        if (ratio != null) {
            // Compares the frame's shape with the ratio by cross-multiplying in long arithmetic,
            // then shrinks the side that is too long. For a 1080x1500 frame at 16:9, 9720 is not
            // greater than 24000, so height becomes 1080*9/16 = 607 after integer division. At
            // 9:16, 17280 is greater than 13500, so width becomes 1500*9/16 = 843.
            if ((long) width * ratio.getHeight() > (long) height * ratio.getWidth()) {
                width = height * ratio.getWidth() / ratio.getHeight();
            } else {
                height = width * ratio.getHeight() / ratio.getWidth();
            }
        }
        ViewGroup.LayoutParams layoutParams = previewContainer.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        previewContainer.setLayoutParams(layoutParams);
        // The listener runs right away, after the new layout params are set but before the next
        // layout pass applies them.
        listener.onRatioChanged(previewContainer);
    }

    /**
     * Puts the preview surface into the caption view once and shows the video as playing.
     */
    void startSurfaceView(AnimVideoObject videoObject) {
        // The surface is created and added only on the first call; later calls only reset the play
        // button to the playing state.
        if (surfaceView == null) {
            surfaceView = new SurfaceView(this);
            // Index 0 puts the surface first among captionView's children, so it is drawn beneath
            // them.
            captionView.addView(surfaceView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        videoState.setSelected(true);
        videoState.setText(R.string.preview_pause);
    }

    interface OnRatioChangedListener {
        void onRatioChanged(View view);
    }

    /**
     * Public, so that the panels reach it.
     */
    @Override
    public PreviewContraact.Presenter<?> getPresenter() {
        return super.getPresenter();
    }

    @Override
    public AnimVideoObject getVideoObject() {
        return videoObject;
    }

    @Override
    public FragmentActivity getViewContext() {
        return this;
    }

    @Override
    public void onMarketDone(int mode, Object object) {
    }

    /**
     * Opens the bottom panel at its expanded height on the config page of type, the page's panels a tab
     * each; that config's button turns tabSelectColor, the others tabUnSelectColor.
     */
    @Override
    public void showConfigTab(int type) {
        // Colours every config button, the chosen one with tabSelectColor. type must be 0 to 3,
        // because it also indexes fetchConfigTabs().
        for (int i = 0; i < CONFIG_IDS.length; i++) {
            ((TextView) findViewById(CONFIG_IDS[i])).setTextColor(i == type ? tabSelectColor : tabUnSelectColor);
        }
        captionTitle.setText(getPresenter().fetchConfigTabs().get(type).getTitle());
        // A new adapter is created on every open, so the tabs always match the chosen type;
        // setupWithViewPager then rebuilds the tabs from the adapter's page titles.
        configVp.setAdapter(new ConfigPagerAdapter(this, type));
        configTab.setupWithViewPager(configVp);
        configTabLi.setVisibility(View.GONE);
        configLi.setVisibility(View.VISIBLE);
        setBottomHeight(bottomPannelExpendHeight);
    }

    @Override
    public void dismissConfigTab() {
        // Clears the highlight from all four buttons, because no config page is open.
        for (int configId : CONFIG_IDS) {
            ((TextView) findViewById(configId)).setTextColor(tabUnSelectColor);
        }
        configLi.setVisibility(View.GONE);
        configTabLi.setVisibility(View.VISIBLE);
        setBottomHeight(bottomPannelInitHeight);
    }

    /**
     * Writes the new height into the existing layout params and sets them back so that a new
     * layout pass is requested.
     */
    private void setBottomHeight(int height) {
        ViewGroup.LayoutParams layoutParams = bottomLi.getLayoutParams();
        layoutParams.height = height;
        bottomLi.setLayoutParams(layoutParams);
    }

    @Override
    public void updateExportProgress(int progress) {
        super.updateExportProgress(progress);
    }

    @Override
    public void dismissExportDialog() {
        super.dismissExportDialog();
    }

    @Override
    public void showReputationDialog(boolean needToMarket) {
    }

    @Override
    public void showAudioWave(AudioWaveBean audioWaveBean) {
        audioWaveView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissAudioWave() {
        audioWaveView.setVisibility(View.GONE);
    }
}
