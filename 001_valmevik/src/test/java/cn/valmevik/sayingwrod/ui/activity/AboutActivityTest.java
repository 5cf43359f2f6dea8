/*
 * Writes a config JSON into the ACache entry "static_system_config", then builds AboutActivity and
 * reads three of its text views. Inside config_info, check_versions is itself a JSON string
 * holding one version code per channel. The expected texts show that only the "official" entry
 * decides the update line: official 2 gives 发现新版本 and official 1 gives 已是最新版本, while other 99
 * changes neither result.
 */
package cn.valmevik.sayingwrod.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.util.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Casts the found view to TextView and returns its text as a String.
     */
    private static String text(AboutActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCachedContactAndANewerVersionOfThisChannel() {
        // The cache is written before the activity is built, because the screen reads it while
        // setup() runs.
        ACache.get(App.instance).put("static_system_config", "{\"config_info\":{\"contact_qq_comm\":\"10001\","
                + "\"check_versions\":\"[{\\\"channel\\\":\\\"other\\\",\\\"version_code\\\":99},{\\\"channel\\\":\\\"official\\\",\\\"version_code\\\":2}]\"}}");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        assertEquals("版本 1.0", text(activity, R.id.about_version));
        assertEquals("客服QQ：10001", text(activity, R.id.about_contact));
        assertEquals("发现新版本", text(activity, R.id.about_update));
    }

    @Test
    public void onlyOtherChannelsOrOlderVersionsMeanUpToDate() {
        // There is no contact_qq_comm key here, so the contact line is expected to be empty.
        ACache.get(App.instance).put("static_system_config", "{\"config_info\":{"
                + "\"check_versions\":\"[{\\\"channel\\\":\\\"other\\\",\\\"version_code\\\":99},{\\\"channel\\\":\\\"official\\\",\\\"version_code\\\":1}]\"}}");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        assertEquals("已是最新版本", text(activity, R.id.about_update));
        assertEquals("", text(activity, R.id.about_contact));
    }
}
