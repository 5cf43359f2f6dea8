/*
 * Binds the view fields of a PreviewActivity to views found by id in a source view and attaches
 * click listeners that forward to the activity's single onClick(View). It also fills the tab
 * colours and title from resources. The constructor runs every lookup in order and fails on the
 * first id that is missing or of the wrong type, so the layout must already be inflated. unbind
 * reverses the work: it nulls the activity fields, detaches each stored listener and drops its own
 * references, and a second call throws.
 */
package cn.valmevik.sayingwrod.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.view.AudioWaveView;
import cn.valmevik.sayingwrod.view.surface.SurfaceCaptionView;

import com.google.android.material.tabs.TabLayout;

public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private PreviewActivity target;
  /**
   * Clickable views are kept here only so that unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View videoStateClick;
  private View configTextClick;
  private View configBgClick;
  private View configColorClick;

  private View cusBgClick;

  private View ratioClick;
  private View closeClick;
  private View doneClick;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message raised when the id is absent or the
    // view is not a RelativeLayout.
    target.bottomLi = Utils.findRequiredViewAsType(source, R.id.preview_bottom_layout, "field 'bottomLi'", RelativeLayout.class);
    // Bound as a plain View, so no cast check applies.
    target.bottomTag = Utils.findRequiredView(source, R.id.bottomtag, "field 'bottomTag'");
    target.previewBg = Utils.findRequiredViewAsType(source, R.id.preview_bg, "field 'previewBg'", ImageView.class);
    target.previewBgVideo = Utils.findRequiredViewAsType(source, R.id.preview_bg_video, "field 'previewBgVideo'", VideoView.class);
    target.configVp = Utils.findRequiredViewAsType(source, R.id.preview_config_vp, "field 'configVp'", ViewPager.class);
    target.configTab = Utils.findRequiredViewAsType(source, R.id.preview_config_tab, "field 'configTab'", TabLayout.class);
    // Looked up once and then cast, because the same view is both stored in videoState and given a
    // click listener; the description names both uses for the error message.
    View videoStateView = Utils.findRequiredView(source, R.id.preview_video_state, "field 'videoState' and method 'onClick'");
    target.videoState = Utils.castView(videoStateView, R.id.preview_video_state, "field 'videoState'", AppCompatTextView.class);
    videoStateClick = videoStateView;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a
    // quick double tap calls onClick once. All eight listeners forward to the same method, which
    // must tell the views apart by id.
    videoStateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.preview_video_duration, "field 'videoDuration'", AppCompatTextView.class);
    View configTextView = Utils.findRequiredView(source, R.id.preview_config_text, "field 'configText' and method 'onClick'");
    target.configText = Utils.castView(configTextView, R.id.preview_config_text, "field 'configText'", AppCompatTextView.class);
    configTextClick = configTextView;
    configTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View configBgView = Utils.findRequiredView(source, R.id.preview_config_bg, "field 'configBg' and method 'onClick'");
    target.configBg = Utils.castView(configBgView, R.id.preview_config_bg, "field 'configBg'", AppCompatTextView.class);
    configBgClick = configBgView;
    configBgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View configColorView = Utils.findRequiredView(source, R.id.preview_config_color, "field 'configColor' and method 'onClick'");
    target.configColor = Utils.castView(configColorView, R.id.preview_config_color, "field 'configColor'", AppCompatTextView.class);
    configColorClick = configColorView;
    configColorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.configTabLi = Utils.findRequiredViewAsType(source, R.id.preview_config_tab_ll, "field 'configTabLi'", LinearLayout.class);
    target.configLi = Utils.findRequiredViewAsType(source, R.id.preview_config_ll, "field 'configLi'", LinearLayout.class);
    target.videoSeek = Utils.findRequiredViewAsType(source, R.id.preview_video_seek, "field 'videoSeek'", SeekBar.class);
    View cusBgView = Utils.findRequiredView(source, R.id.preview_config__cus, "field 'cusBg' and method 'onClick'");
    // Cast to ImageView, unlike the text-view config toggles above.
    target.cusBg = Utils.castView(cusBgView, R.id.preview_config__cus, "field 'cusBg'", ImageView.class);
    cusBgClick = cusBgView;
    cusBgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.captionTitle = Utils.findRequiredViewAsType(source, R.id.preview_config_title, "field 'captionTitle'", TextView.class);
    target.captionView = Utils.findRequiredViewAsType(source, R.id.preview_caption, "field 'captionView'", SurfaceCaptionView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.preview_toolbar, "field 'toolbar'", Toolbar.class);
    target.previewFrame = Utils.findRequiredViewAsType(source, R.id.preview_framelayout, "field 'previewFrame'", RelativeLayout.class);
    target.previewContainer = Utils.findRequiredViewAsType(source, R.id.preview_frameconrainter, "field 'previewContainer'", RelativeLayout.class);
    target.audioWaveView = Utils.findRequiredViewAsType(source, R.id.preview_audiowave, "field 'audioWaveView'", AudioWaveView.class);
    // The last three views receive only a listener and get no field on the activity, so one local
    // variable is reused for each.
    View view;
    view = Utils.findRequiredView(source, R.id.preview_config_ratio, "method 'onClick'");
    ratioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_config_close, "method 'onClick'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_config_done, "method 'onClick'");
    doneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Read once at bind time from the source view's context; ContextCompat.getColor resolves each
    // colour for the current theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.tabSelectColor = ContextCompat.getColor(context, R.color.text_white);
    target.tabUnSelectColor = ContextCompat.getColor(context, R.color.text_gray);
    target.title = res.getString(R.string.preview_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // A second unbind fails here, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no activity reference afterwards.
    this.target = null;

    // Nulling the fields stops the activity from holding view references past unbind; code that
    // touches them afterwards sees null.
    target.bottomLi = null;
    target.bottomTag = null;
    target.previewBg = null;
    target.previewBgVideo = null;
    target.configVp = null;
    target.configTab = null;
    target.videoState = null;
    target.videoDuration = null;
    target.configText = null;
    target.configBg = null;
    target.configColor = null;
    target.configTabLi = null;
    target.configLi = null;
    target.videoSeek = null;
    target.cusBg = null;
    target.captionTitle = null;
    target.captionView = null;
    target.toolbar = null;
    target.previewFrame = null;
    target.previewContainer = null;
    target.audioWaveView = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captures
    // target; the stored views are then dropped too.
    videoStateClick.setOnClickListener(null);
    videoStateClick = null;
    configTextClick.setOnClickListener(null);
    configTextClick = null;
    configBgClick.setOnClickListener(null);
    configBgClick = null;
    configColorClick.setOnClickListener(null);
    configColorClick = null;

    cusBgClick.setOnClickListener(null);
    cusBgClick = null;

    ratioClick.setOnClickListener(null);
    ratioClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    doneClick.setOnClickListener(null);
    doneClick = null;
  }
}
