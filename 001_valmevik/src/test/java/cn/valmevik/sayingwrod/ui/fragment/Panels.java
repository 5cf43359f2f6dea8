/*
 * Test helper shared by the panel tests. It builds a PreviewActivity for a video object parsed
 * from JSON that gives only a 1:1 screen ratio, clicks a config button, selects a tab by its
 * title, and returns the fragment the config ViewPager holds for the current page. Every click or
 * selection is followed by idling the main looper, so posted fragment transactions and layout
 * passes run before anything is read. rows turns a ListView's adapter into a list of strings to
 * compare.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.ui.BaseVideoObjectActivity;
import cn.valmevik.sayingwrod.ui.PreviewActivity;
import cn.valmevik.sayingwrod.view.bean.AnimVideoObject;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens a panel where the app shows it, in a config page of the preview screen, and reads what it shows.
 */
public final class Panels {

    /** The preview screen of a square video object. */
    public static ActivityController<PreviewActivity> preview() {
        // Only screenRatioEnum is given; every other field is left as Gson builds it.
        AnimVideoObject videoObject = new Gson().fromJson("{\"screenRatioEnum\":\"RATIO_1_1\"}", AnimVideoObject.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra(BaseVideoObjectActivity.EXTRA_VIDEO_OBJECT, videoObject);
        ActivityController<PreviewActivity> preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup();
        // setup() can leave work posted to the main looper, so it is run before the screen is
        // handed out.
        shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    /** Taps the config button of the preview and returns the tab titles of the page it shows. */
    public static List<String> page(PreviewActivity preview, int button) {
        preview.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = preview.findViewById(R.id.preview_config_tab);
        List<String> titles = new ArrayList<>();
        // Reads every tab's title after the click. String.valueOf turns a null text into "null"
        // instead of throwing.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** Shows the page of the config button in the preview, taps its tab named tab and returns the panel shown. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F open(PreviewActivity preview, int button, String tab) {
        ((TabLayout) preview.findViewById(R.id.preview_config_tab)).getTabAt(page(preview, button).indexOf(tab)).select();
        // The select above throws a NullPointerException when no tab has the given title, because
        // indexOf gives -1 and getTabAt then returns null. Idling here lets the pager move to the
        // chosen page.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = preview.findViewById(R.id.preview_config_vp);
        // Asks the pager's adapter for the item at the current position. The cast to F is
        // unchecked, so a wrong panel type fails only where the caller uses the result as F.
        return (F) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
    }

    /** The same, in a new preview screen. */
    static <F extends Fragment> F open(int button, String tab) {
        // Each call builds a new preview screen, so panels opened this way never share one.
        return open(preview().get(), button, tab);
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null adapter gives an empty list instead of failing. Each item becomes text through
        // String.valueOf, so the expected strings are whatever the items' toString returns.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(String.valueOf(adapter.getItem(i)));
        }
        return rows;
    }

    private Panels() {
    }
}
