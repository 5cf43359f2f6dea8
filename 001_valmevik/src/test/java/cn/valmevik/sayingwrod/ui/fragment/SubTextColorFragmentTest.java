/*
 * Opens the text colour panel and checks its two lists: samples, and colors. The colors rows
 * change with the kind button that is clicked (color_dazzling, then color_fluor), and after a
 * switch the first row is checked.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import static org.junit.Assert.assertEquals;

import cn.valmevik.sayingwrod.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubTextColorFragmentTest {

    @Test
    public void samplesAreShown() {
        SubTextColorFragment panel = Panels.open(R.id.preview_config_color, "文字颜色");

        assertEquals(Arrays.asList("白字黑边", "黄字描边", "阴影字"), Panels.rows(panel.samples));
    }

    @Test
    public void eachColourKindShowsItsListWithTheFirstChosen() {
        SubTextColorFragment panel = Panels.open(R.id.preview_config_color, "文字颜色");
        assertEquals(Arrays.asList("彩虹", "晚霞", "海洋"), Panels.rows(panel.colors));

        panel.requireView().findViewById(R.id.color_dazzling).performClick();
        assertEquals(Arrays.asList("星光", "火花"), Panels.rows(panel.colors));

        panel.requireView().findViewById(R.id.color_fluor).performClick();
        assertEquals(Arrays.asList("荧光绿", "荧光粉"), Panels.rows(panel.colors));
        // After switching to the fluor list, position 0 is the checked row.
        assertEquals(0, panel.colors.getCheckedItemPosition());
    }
}
