/*
 * Checks PreviewActivity under Robolectric in three areas. It covers layout (the preview frame and
 * its square or ratio-sized container), how the config buttons open panels while the bottom panel
 * grows and shrinks, and how export succeeds or fails. Activities are built from an intent
 * carrying an AnimVideoObject under EXTRA_VIDEO_OBJECT, or taken ready-made from Panels.preview().
 * After each tap the main looper is idled, so posted layout and dialog work runs before the
 * asserts. The export test reads the saved mp4 back through MediaInfo.
 */
package cn.valmevik.sayingwrod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.ui.dialog.DialogExport;
import cn.valmevik.sayingwrod.ui.fragment.Panels;
import cn.valmevik.sayingwrod.util.FileUtil;
import cn.valmevik.sayingwrod.view.bean.AnimVideoObject;

import com.google.gson.Gson;
import com.lansosdk.videoeditor.MediaInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void laysOutTheRatioStartsTheSurfaceAndOpensAndClosesTheConfigPanel() {
        // Only the ratio is set, and RATIO_1_1 makes the preview square.
        AnimVideoObject videoObject = new Gson().fromJson("{\"screenRatioEnum\":\"RATIO_1_1\"}", AnimVideoObject.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra(BaseVideoObjectActivity.EXTRA_VIDEO_OBJECT, videoObject);
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class, intent).setup();
        // Runs work posted during setup, such as layout passes, before any size is read.
        shadowOf(Looper.getMainLooper()).idle();
        PreviewActivity activity = controller.get();

        assertEquals("预览", activity.toolbar.getTitle().toString());
        assertTrue(activity.toolbarHeight > 0 && activity.bottomPannelInitHeight > 0);
        // The frame takes the height left after the toolbar and the collapsed bottom panel.
        assertEquals(activity.getViewHeight() - activity.toolbarHeight - activity.bottomPannelInitHeight, activity.previewFrame.getHeight());
        // For 1:1 the container is a square on the smaller frame side; for example, a 1080 x 1500
        // frame gives 1080 x 1080.
        int side = Math.min(activity.previewFrame.getWidth(), activity.previewFrame.getHeight());
        assertEquals(side, activity.previewContainer.getWidth());
        assertEquals(side, activity.previewContainer.getHeight());
        assertTrue(activity.captionView.getChildAt(0) instanceof SurfaceView);
        assertTrue(activity.videoState.isSelected());
        assertTrue(activity.configText.isEnabled());

        // Opening the background page shows the config area, colours its tab with tabSelectColor
        // and grows the bottom panel to its expanded height. Closing restores the initial height.
        activity.configBg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.configLi.getVisibility());
        assertEquals("背景", activity.captionTitle.getText().toString());
        assertEquals(activity.tabSelectColor, activity.configBg.getCurrentTextColor());
        assertEquals(activity.bottomPannelExpendHeight, activity.bottomLi.getHeight());

        activity.findViewById(R.id.preview_config_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.configLi.getVisibility());
        assertEquals(activity.bottomPannelInitHeight, activity.bottomLi.getHeight());

        // The view beside cusBg (its parent's second child) is tapped at its centre through the
        // decor view. The touch therefore goes through normal hit testing rather than a direct
        // performClick.
        View word = ((ViewGroup) activity.cusBg.getParent()).getChildAt(1);
        int[] at = new int[2];
        word.getLocationInWindow(at);
        float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
        View decor = activity.getWindow().getDecorView();
        // Down at time 0 and up at 10 ms at one point make a short tap.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(ImageMutiSelectActivity.class.getName(), picker.getComponent().getClassName());
    }

    @Test
    public void eachConfigButtonShowsItsPageWithItsPanels() {
        PreviewActivity activity = Panels.preview().get();

        assertEquals(Arrays.asList("字幕样式", "文字背景", "文字特效", "入场动画", "出场动画", "循环动画", "图标", "字幕动图", "卡点", "卡行"),
                Panels.page(activity, R.id.preview_config_text));
        assertEquals("文字", activity.captionTitle.getText().toString());
        assertEquals(Arrays.asList("特殊背景", "动图背景"), Panels.page(activity, R.id.preview_config_bg));
        assertEquals(Arrays.asList("文字颜色", "音波颜色"), Panels.page(activity, R.id.preview_config_color));
        assertEquals(Collections.singletonList("比例"), Panels.page(activity, R.id.preview_config_ratio));
    }

    @Test
    public void aRatioChoiceResizesThePreview() {
        PreviewActivity activity = Panels.preview().get();
        // Panels.open returns the ratio fragment, and its list starts checked on 1:1, matching the
        // object.
        ListView ratios = ((RatioFragment) Panels.open(activity, R.id.preview_config_ratio, "比例")).requireView().findViewById(R.id.panel_list);
        assertEquals("1:1", ratios.getItemAtPosition(ratios.getCheckedItemPosition()));

        // Choosing 16:9 fits the container to the frame width and sets its height to width*9/16
        // with integer division; for example, 1080 gives 607.
        ratios.performItemClick(null, 1, 0);
        assertEquals("16:9", ratios.getItemAtPosition(1));
        assertEquals(activity.previewFrame.getWidth(), activity.previewContainer.getLayoutParams().width);
        assertEquals(activity.previewFrame.getWidth() * 9 / 16, activity.previewContainer.getLayoutParams().height);
    }

    @Test
    public void aFailedExportClosesItsDialogAndSaysSo() {
        PreviewActivity activity = Panels.preview().get();

        // Done on this activity ends in failure. The test requires the 保存失败 toast, a cleared
        // dialogExport and no dialog_export_text fragment, so a failed export leaves no dialog
        // behind.
        activity.findViewById(R.id.preview_config_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertNull(activity.dialogExport);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_export_text"));
    }

    @Test
    public void withoutAVideoObjectTheScreenCloses() {
        // Built with no intent extra, the screen finishes during setup.
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickerOpensWithItsPresenterAttached() {
        ImageMutiSelectActivity activity = Robolectric.buildActivity(ImageMutiSelectActivity.class).setup().get();
        // Building the picker through setup is enough for its presenter to report attached.
        assertTrue(activity.getPresenter().isAttach());
    }

    @Test
    public void doneExportsTheCaptionViewThroughThePresenterIntoTheGallery() throws Exception {
        AnimVideoObject videoObject = new Gson().fromJson("{\"screenRatioEnum\":\"RATIO_1_1\"}", AnimVideoObject.class);
        // A 2 s audio-only file is the object's media, and the exported video must come out at
        // that length.
        videoObject.setFilePath(CreateTab.media(tmp.newFile("voice.m4a"), 0, 2.0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra(BaseVideoObjectActivity.EXTRA_VIDEO_OBJECT, videoObject);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // dialogExport is set as soon as done is clicked. The loop polls up to 200 times at 10 ms,
        // about 2 s in all, idling the main looper until the export clears it.
        activity.findViewById(R.id.preview_config_done).performClick();
        DialogExport dialog = activity.dialogExport;
        assertNotNull(dialog);
        for (int i = 0; i < 200 && activity.dialogExport != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // No toast means no failure message, and progress, read by reflection from the kept
        // dialog, must have reached 100.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(100, (int) ReflectionHelpers.getField(dialog, "progress"));
        assertNull(activity.dialogExport);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_export_text"));
        // Exactly one mp4 must be in the gallery path. Its width equals the caption view's width,
        // and its length matches the 2 s audio within 0.01.
        File[] saved = new File(FileUtil.getGallaryPath()).listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, saved.length);
        MediaInfo info = new MediaInfo(saved[0].getPath());
        assertTrue(info.prepare());
        assertEquals(activity.captionView.getWidth(), info.vWidth);
        assertEquals(2.0f, info.vDuration, 0.01f);
    }
}
