package cn.valmevik.sayingwrod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.view.bean.AnimVideoObject;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    @Test
    public void laysOutTheRatioStartsTheSurfaceAndOpensAndClosesTheConfigPanel() {
        AnimVideoObject videoObject = new Gson().fromJson("{\"screenRatioEnum\":\"RATIO_1_1\"}", AnimVideoObject.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra(BaseVideoObjectActivity.EXTRA_VIDEO_OBJECT, videoObject);
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PreviewActivity activity = controller.get();

        assertEquals("预览", activity.toolbar.getTitle().toString());
        assertTrue(activity.toolbarHeight > 0 && activity.bottomPannelInitHeight > 0);
        assertEquals(activity.getViewHeight() - activity.toolbarHeight - activity.bottomPannelInitHeight, activity.previewFrame.getHeight());
        int side = Math.min(activity.previewFrame.getWidth(), activity.previewFrame.getHeight());
        assertEquals(side, activity.previewContainer.getWidth());
        assertEquals(side, activity.previewContainer.getHeight());
        assertTrue(activity.captionView.getChildAt(0) instanceof SurfaceView);
        assertTrue(activity.videoState.isSelected());
        assertTrue(activity.configText.isEnabled());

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

        activity.cusBg.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(ImageMutiSelectActivity.class.getName(), picker.getComponent().getClassName());
    }

    @Test
    public void withoutAVideoObjectTheScreenCloses() {
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickerOpensWithItsPresenterAttached() {
        ImageMutiSelectActivity activity = Robolectric.buildActivity(ImageMutiSelectActivity.class).setup().get();
        assertTrue(activity.getPresenter().isAttach());
    }
}
