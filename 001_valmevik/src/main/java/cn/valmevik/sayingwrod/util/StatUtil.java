/*
 * Static helpers that write statistics events and page visits as debug log lines through Logger.
 * channelStat passes the channel from ChannelUtil as a one-value event.
 */
package cn.valmevik.sayingwrod.util;

import com.orhanobut.logger.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.valmevik.sayingwrod.App;

/**
 * Usage statistics. No analytics service is linked into this build, so each event and page visit
 * is written to the log.
 */
public class StatUtil {

    /**
     * Records event eventId. One more value is its label; more values are attribute name/value
     * pairs (a name without a value gets "").
     */
    public static void onStat(String eventId, String... params) {
        Map<String, String> attrs = new LinkedHashMap<>();
        // A single value becomes the label; otherwise values pair up, so ("a","1","b") gives {a=1,
        // b=""}. A repeated name keeps its first position but takes the later value.
        if (params.length == 1) {
            attrs.put("label", params[0]);
        } else {
            for (int i = 0; i < params.length; i += 2) {
                attrs.put(params[i], i + 1 < params.length ? params[i + 1] : "");
            }
        }
        Logger.d("stat %s %s", eventId, attrs);
    }

    /**
     * Records the install's channel.
     */
    public static void channelStat() {
        onStat("channel", ChannelUtil.getUmengChannel(App.instance));
    }

    public static void onResume(String page) {
        Logger.d("stat page start %s", page);
    }

    public static void onPause(String page) {
        Logger.d("stat page end %s", page);
    }
}
