/*
 * Checks that SPUtil app preferences convert between types when reading. A long or boolean that
 * was written reads back as text. Text holding a number or a boolean reads back as that type. Text
 * that cannot be converted, or a missing key, gives the caller's default.
 */
package cn.valmevik.sayingwrod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.valmevik.sayingwrod.util.sp.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class SPUtilTest {

    private final SPUtil.Preferences prefs = SPUtil.getInstance().getAppPreferences();

    @Test
    public void longWrittenIsReadBackAsString() {
        // MainPresenter.checkVersionTask writes last_version as a long and parses getString.
        long now = System.currentTimeMillis();
        prefs.put("last_version", now);

        // Read through a fresh getInstance call and parsed from the string, then also read
        // directly as a long; both must give the same value.
        assertEquals(now, Long.parseLong(SPUtil.getInstance().getAppPreferences().getString("last_version", "0")));
        assertEquals(now, prefs.getLong("last_version", 0L));
    }

    @Test
    public void textIsReadBackAsNumberOrBoolean() {
        prefs.put("activitionAppTime", "1700000000000");
        prefs.put("count", "12");
        prefs.put("flag", "true");

        assertEquals(1700000000000L, prefs.getLong("activitionAppTime", 0L));
        assertEquals(12, prefs.getInt("count", 0));
        assertTrue(prefs.getBoolean("flag", false));
    }

    @Test
    public void booleanIsReadBackAsString() {
        prefs.put("isActivitionApp", true);

        assertEquals("true", prefs.getString("isActivitionApp", ""));
        assertTrue(prefs.getBoolean("isActivitionApp", false));
    }

    @Test
    public void unconvertibleOrMissingValueGivesDefault() {
        prefs.put("splash_bg", "/cache/pic/a.png");

        // A path parses as neither a number nor a boolean, so each getter returns its default: 7,
        // 3 and false.
        assertEquals(7L, prefs.getLong("splash_bg", 7L));
        assertEquals(3, prefs.getInt("splash_bg", 3));
        assertFalse(prefs.getBoolean("splash_bg", false));
        // A missing key returns the default for string and int alike.
        assertEquals("0", prefs.getString("missing", "0"));
        assertEquals(5, prefs.getInt("missing", 5));
    }
}
