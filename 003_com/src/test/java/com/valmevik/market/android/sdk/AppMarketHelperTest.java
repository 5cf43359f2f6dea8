/*
 * Drives AppMarketHelper end to end under Robolectric. Each test sets the device maker through
 * ShadowBuild, registers fake store activities in the shadow package manager and calls start()
 * with an ntmarket protocol. It then reads back the launched Intent and the ordered callback
 * events. The callback turns every report into a prefixed string in events, so one list comparison
 * checks the whole sequence: the start notice, any recognition notice, each failed step, and then
 * one success or error. skipMarket() is tested on its own for the exchange-page hand-off.
 */
package com.valmevik.market.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.valmevik.market.android.sdk.callback.MarketCallback;
import com.valmevik.market.android.sdk.launcher.ZteMarketLauncher;
import com.valmevik.market.android.sdk.ui.SkipMarketWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppMarketHelperTest {
    /**
     * jsonParams holds the URL-encoded JSON object {"packageName":"com.example.app"}; the helper
     * must decode it and take packageName to build DETAILS.
     */
    static final String PROTOCOL = "ntmarket://open?jsonParams=%7B%22packageName%22%3A%22com.example.app%22%7D";
    static final String DETAILS = "market://details?id=com.example.app";
    static final String START = "info:Start initialization!";
    static final String UNKNOWN = "info:The corresponding device manufacturer platform information is not recognized!";

    private Application app;
    private ShadowApplication shadowApp;
    /**
     * setUp never clears this list, but JUnit makes a new test instance for each test method, so
     * each test starts with it empty.
     */
    private final List<String> events = new ArrayList<>();
    private final MarketCallback callback = new MarketCallback() {
        @Override
        public void onExtraInformation(String message) {
            events.add("info:" + message);
        }

        @Override
        public void onError(String message) {
            events.add("error:" + message);
        }

        @Override
        public void onSuccess(int marketType, Uri uri) {
            events.add("success:" + marketType + ":" + uri);
        }

        @Override
        public void onFailure(String message) {
            // The message is dropped, so the assertions only count failures and check their
            // position in the order.
            events.add("failure");
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
    }

    /** Installs a store whose activity answers ACTION_VIEW for the scheme. */
    static void installStore(Application app, String pkg, String activity, String scheme) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName component = new ComponentName(pkg, activity);
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Startup of an implicit ACTION_VIEW adds CATEGORY_DEFAULT to the Intent, so a filter
        // without it would not resolve to this activity.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(component, filter);
    }

    private boolean start(String protocol) {
        // A fresh helper is built on each call, all wired to the same callback, so events pile up
        // across several calls within one test.
        return AppMarketHelper.of(app).setMarketCallback(callback).start(protocol);
    }

    @Test
    public void makerStoreOpensAppDetails() {
        // The maker is lower-case "zte" here and "ZTE" in the fallback test, and both reach the
        // ZTE store step.
        ShadowBuild.setManufacturer("zte");
        installStore(app, ZteMarketLauncher.MARKET_PACKAGE, ZteMarketLauncher.DRAIN_ACTIVITY, "market");

        assertTrue(start(PROTOCOL));

        Intent intent = shadowApp.getNextStartedActivity();
        assertEquals(new ComponentName(ZteMarketLauncher.MARKET_PACKAGE, ZteMarketLauncher.DRAIN_ACTIVITY), intent.getComponent());
        assertEquals(DETAILS, intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // 14 is the market type reported for the ZTE store; the unknown-maker path reports 12 and
        // the web fallback 13.
        assertEquals(Arrays.asList(START, "success:14:" + DETAILS), events);

        // an encoded value may hold ? = and &
        assertTrue(start("ntmarket://open?jsonParams=" + Uri.encode("{\"packageName\":\"com.example.app\",\"from\":\"a?b=c&d\"}")));
        // The extra "from" value, holding ?, = and &, must not cut off the JSON, so the details
        // Uri is the same as for PROTOCOL.
        assertEquals(DETAILS, shadowApp.getNextStartedActivity().getDataString());
    }

    @Test
    public void eachMakerGoesToItsOwnStore() {
        String[][] makers = {{"Huawei", "com.huawei.appmarket"}, {"HONOR", "com.hihonor.appmarket"},
                {"Xiaomi", "com.xiaomi.market"}, {"Meizu", "com.meizu.mstore"}, {"Google", "com.android.vending"},
                {"samsung", "com.sec.android.app.samsungapps"}, {"360", "com.qihoo.appstore"}, {"vivo", "com.bbk.appstore"},
                {"OnePlus", "com.heytap.market"}, {"OPPO", "com.oppo.market"}, {"LENOVO", "com.lenovo.leos.appstore"},
                {"nubia", "cn.nubia.neostore"}, {"Meitu", "com.meitu.appmarket"}};
        // Each round installs its maker's store under the market scheme, and removes it at the end
        // so the next maker cannot resolve to a store left from the round before.
        for (String[] maker : makers) {
            ShadowBuild.setManufacturer(maker[0]);
            installStore(app, maker[1], maker[1] + ".Details", "market");
            assertTrue(maker[0], start(PROTOCOL));
            Intent intent = shadowApp.getNextStartedActivity();
            // The Intent names the store by package only, unlike the full component expected in
            // the ZTE test.
            assertEquals(maker[0], maker[1], intent.getPackage());
            assertEquals(DETAILS, intent.getDataString());
            shadowOf(app.getPackageManager()).deletePackage(maker[1]);
        }
    }

    @Test
    public void unknownMakerUsesDefaultMarket() {
        ShadowBuild.setManufacturer("FOO");
        installStore(app, "com.example.store", "com.example.store.Details", "market");

        assertTrue(start(PROTOCOL));

        Intent intent = shadowApp.getNextStartedActivity();
        // With no package set, the generic market Intent is left for the system to resolve, here
        // to com.example.store.
        assertNull(intent.getPackage());
        assertEquals(DETAILS, intent.getDataString());
        // No failure comes before the success, because no maker store was tried for an
        // unrecognised maker.
        assertEquals(Arrays.asList(START, UNKNOWN, "success:12:" + DETAILS), events);
    }

    @Test
    public void missingMakerStoreAndNoMarketFallsBackToWebPage() {
        ShadowBuild.setManufacturer("ZTE");
        // Only an https handler exists, so the ZTE store Intent and then the generic market Intent
        // both fail before the web page opens.
        installStore(app, "com.example.browser", "com.example.browser.Main", "https");

        assertTrue(start(PROTOCOL));

        Intent intent = shadowApp.getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", intent.getDataString());
        // Expected order: the ZTE store fails, then the unknown-platform notice and a second
        // failure for the default market, then success with type 13 and the Play web Uri.
        assertEquals(Arrays.asList(START, "failure", UNKNOWN, "failure", "success:13:" + intent.getData()), events);
    }

    @Test
    public void nothingToOpenReturnsFalse() {
        // An empty maker with no handlers installed means every step fails.
        ShadowBuild.setManufacturer("");

        assertFalse(start(PROTOCOL));

        assertNull(shadowApp.getNextStartedActivity());
        // UNKNOWN comes before both failures (default market, then web page), start() returns
        // false and nothing is launched.
        assertEquals(Arrays.asList(START, UNKNOWN, "failure", "failure"), events);
    }

    @Test
    public void checkedMistakesEndInOneError() {
        // A null context ends in a single onError call after START and before any launch attempt.
        assertFalse(AppMarketHelper.of(null).setMarketCallback(callback).start(PROTOCOL));
        assertEquals(Arrays.asList(START, "error:Context object is empty!"), events);

        events.clear();
        assertFalse(start(""));
        assertEquals(Arrays.asList(START, "error:Protocol address is empty!"), events);

        events.clear();
        // The jsonParams key is absent, so no package name can be read.
        assertFalse(start("ntmarket://open?other=1"));
        assertEquals(Arrays.asList(START, "error:An error occurred while parsing the package name of the application!"), events);
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void skipMarketOpensExchangePageForBothForms() {
        AppMarketHelper helper = AppMarketHelper.of(app);

        // The expected skipUrl is the input with its "NTExchange//" prefix replaced by "http".
        assertTrue(helper.skipMarket("NTExchange//s://example.com/page"));
        Intent intent = shadowApp.getNextStartedActivity();
        assertEquals(SkipMarketWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/page", intent.getStringExtra("skipUrl"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The query form is passed through unchanged, marker included.
        assertTrue(helper.skipMarket("https://example.com/page?NTExchange=true"));
        assertEquals("https://example.com/page?NTExchange=true", shadowApp.getNextStartedActivity().getStringExtra("skipUrl"));

        // Without either marker skipMarket() declines and starts nothing.
        assertFalse(helper.skipMarket("https://example.com/page"));
        assertNull(shadowApp.getNextStartedActivity());
    }
}
