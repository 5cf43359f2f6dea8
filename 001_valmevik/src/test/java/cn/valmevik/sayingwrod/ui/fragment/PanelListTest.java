package cn.valmevik.sayingwrod.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import cn.valmevik.sayingwrod.Constant;
import cn.valmevik.sayingwrod.mvp.contract.AnimFragmentContract;
import cn.valmevik.sayingwrod.view.bean.AnimAction;
import cn.valmevik.sayingwrod.view.bean.template.SpecialBackgroundEnum;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each list panel, opened in its host screen, shows what its presenter gives.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelListTest {

    @After
    public void tearDown() {
        Constant.freeSaveVipConfig = false;
    }

    @Test
    public void captionStylesOfferClearOnlyAndChooseIt() {
        CaptionStyleFragment panel = Panels.open(CaptionStyleFragment.class, null);

        assertEquals(Collections.singletonList("Caption_clear"), Panels.rows(panel.list));
        assertEquals(0, panel.list.getCheckedItemPosition());
    }

    @Test
    public void waveColoursAreMarkedVipBeyondTheFreeOnesWhenSavingNeedsVip() {
        Constant.freeSaveVipConfig = true;

        AudioWaveFragment panel = Panels.open(AudioWaveFragment.class, null);

        assertEquals(Arrays.asList("color_clear", "color_1", "color_2 (VIP)"), Panels.rows(panel.list));
        assertEquals(0, panel.list.getCheckedItemPosition());
    }

    @Test
    public void waveColoursAreAllFreeOtherwise() {
        AudioWaveFragment panel = Panels.open(AudioWaveFragment.class, null);

        assertEquals(Arrays.asList("color_clear", "color_1", "color_2"), Panels.rows(panel.list));
    }

    @Test
    public void animationGroupShowsTheCurrentAnimationChosen() {
        Bundle args = new Bundle();
        args.putString(AnimFragment.EXTRA_TYPE, AnimFragmentContract.Presenter.Type.out.name());
        args.putSerializable(AnimFragment.EXTRA_CURRENT, AnimAction.def);

        AnimFragment panel = Panels.open(AnimFragment.class, args);

        assertEquals(Collections.singletonList("def"), Panels.rows(panel.list));
        assertEquals(0, panel.list.getCheckedItemPosition());
    }

    @Test
    public void specialBackgroundsShowTheCurrentOneChosen() {
        Bundle args = new Bundle();
        args.putSerializable(SubSpecialFragment.EXTRA_CURRENT, SpecialBackgroundEnum.def);

        SubSpecialFragment panel = Panels.open(SubSpecialFragment.class, args);

        assertEquals(Collections.singletonList("def"), Panels.rows(panel.list));
        assertEquals(0, panel.list.getCheckedItemPosition());
    }

    @Test
    public void effectTabsIncludeJadeWhenAsked() {
        Bundle args = new Bundle();
        args.putBoolean(SubTextEffectFragment.EXTRA_NEED_JADE, true);

        SubTextEffectFragment panel = Panels.open(SubTextEffectFragment.class, args);

        assertEquals(Arrays.asList("便签", "同步歌词", "书法", "金刚石", "其他"), Panels.rows(panel.list));
    }

    @Test
    public void effectTabsLeaveJadeOutOtherwise() {
        SubTextEffectFragment panel = Panels.open(SubTextEffectFragment.class, new Bundle());

        assertEquals(Arrays.asList("便签", "同步歌词", "书法", "其他"), Panels.rows(panel.list));
    }

    @Test
    public void iconPanelShowsTheShippedIcons() {
        AnimIconFragment panel = Panels.open(AnimIconFragment.class, null);

        assertEquals(Arrays.asList("爱心", "星星", "音符"), Panels.rows(panel.list));
        assertEquals(View.GONE, panel.empty.getVisibility());
    }

    @Test
    public void textPanelShowsTheShippedPicturesAndFonts() {
        SubTextFragment panel = Panels.open(SubTextFragment.class, null);

        assertEquals(Arrays.asList("纸张", "星空", "楷体", "黑体"), Panels.rows(panel.list));
    }

    @Test
    public void gifBackgroundPanelShowsTheShippedPicturesAndFonts() {
        AnimTextGifBgFragment panel = Panels.open(AnimTextGifBgFragment.class, null);

        assertEquals(Arrays.asList("纸张", "星空", "楷体", "黑体"), Panels.rows(panel.list));
    }
}
