/*
 * Opens each list panel in its config page of a new preview screen and compares the adapter's
 * items, read as strings, with the expected rows. Constant.freeSaveVipConfig is a static switch
 * that changes the wave colour labels. One test turns it on, and tearDown always turns it off so
 * that every test starts from the default. The text-effect case also calls SubTextEffectPresenter
 * directly to compare the tab lists with and without its flag.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.valmevik.sayingwrod.Constant;
import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.bean.CaptionTabBeans;
import cn.valmevik.sayingwrod.mvp.presenter.SubTextEffectPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each list panel, opened in its page of the preview screen, shows what its presenter gives.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelListTest {

    @After
    public void tearDown() {
        // The field is static, so it is reset after every test no matter what that test set.
        Constant.freeSaveVipConfig = false;
    }

    @Test
    public void captionStylesOfferClearOnlyAndChooseIt() {
        CaptionStyleFragment panel = Panels.open(R.id.preview_config_text, "字幕样式");

        assertEquals(Collections.singletonList("Caption_clear"), Panels.rows(panel.list));
        // The only row, the clear style, is expected to be checked at position 0.
        assertEquals(0, panel.list.getCheckedItemPosition());
    }

    @Test
    public void waveColoursAreMarkedVipBeyondTheFreeOnesWhenSavingNeedsVip() {
        // Set before the panel opens, because the rows are built when it opens.
        Constant.freeSaveVipConfig = true;

        AudioWaveFragment panel = Panels.open(R.id.preview_config_color, "音波颜色");

        // With the switch on, the third colour reads "color_2 (VIP)" while the first two stay
        // plain, so the suffix marks the colours that are not free.
        assertEquals(Arrays.asList("color_clear", "color_1", "color_2 (VIP)"), Panels.rows(panel.list));
        assertEquals(0, panel.list.getCheckedItemPosition());
    }

    @Test
    public void waveColoursAreAllFreeOtherwiseAndAColourShowsTheWaveOnThePreview() {
        AudioWaveFragment panel = Panels.open(R.id.preview_config_color, "音波颜色");
        View wave = panel.requireActivity().findViewById(R.id.preview_audiowave);

        assertEquals(Arrays.asList("color_clear", "color_1", "color_2"), Panels.rows(panel.list));
        // Clicks with a null view and id 0. Choosing position 1 (color_1) shows the wave view on
        // the preview, and choosing position 0 (color_clear) hides it again with GONE.
        panel.list.performItemClick(null, 1, 0);
        assertEquals(View.VISIBLE, wave.getVisibility());
        panel.list.performItemClick(null, 0, 0);
        assertEquals(View.GONE, wave.getVisibility());
    }

    @Test
    public void animationGroupShowsItsAnimations() {
        AnimFragment panel = Panels.open(R.id.preview_config_text, "出场动画");

        assertEquals(Collections.singletonList("def"), Panels.rows(panel.list));
    }

    @Test
    public void specialBackgroundsAreListed() {
        SubSpecialFragment panel = Panels.open(R.id.preview_config_bg, "特殊背景");

        assertEquals(Collections.singletonList("def"), Panels.rows(panel.list));
    }

    @Test
    public void effectTabsLeaveJadeOutUnlessAsked() {
        SubTextEffectFragment panel = Panels.open(R.id.preview_config_text, "文字特效");

        // By default the panel shows four tabs.
        assertEquals(Arrays.asList("便签", "同步歌词", "书法", "其他"), Panels.rows(panel.list));
        List<String> withJade = new ArrayList<>();
        // Passing true adds "金刚石" between "书法" and "其他", which is the one difference from the
        // panel's list.
        for (CaptionTabBeans tab : new SubTextEffectPresenter().fetchEffectTabs(true)) {
            withJade.add(tab.getTitle());
        }
        assertEquals(Arrays.asList("便签", "同步歌词", "书法", "金刚石", "其他"), withJade);
    }

    @Test
    public void iconPanelShowsTheShippedIcons() {
        AnimIconFragment panel = Panels.open(R.id.preview_config_text, "图标");

        assertEquals(Arrays.asList("爱心", "星星", "音符"), Panels.rows(panel.list));
        // When rows are present, the empty note is gone.
        assertEquals(View.GONE, panel.empty.getVisibility());
    }

    @Test
    public void textPanelShowsTheShippedPicturesAndFonts() {
        SubTextFragment panel = Panels.open(R.id.preview_config_text, "文字背景");

        // Two pictures first, then two fonts; the GIF background panel below expects the same four
        // rows.
        assertEquals(Arrays.asList("纸张", "星空", "楷体", "黑体"), Panels.rows(panel.list));
    }

    @Test
    public void gifBackgroundPanelShowsTheShippedPicturesAndFonts() {
        AnimTextGifBgFragment panel = Panels.open(R.id.preview_config_bg, "动图背景");

        assertEquals(Arrays.asList("纸张", "星空", "楷体", "黑体"), Panels.rows(panel.list));
    }
}
