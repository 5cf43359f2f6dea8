/*
 * Launches the app through AppRun against a local AppServer and checks what each startup path
 * leaves behind. It covers the splash handing off to the main screen, stored settings and cached
 * server data, the lines the main screen and create tab fill from replies, a rejected reply's
 * message, and startup with no server at all. setUp clears any saved login first. tearDown closes
 * every activity, stops the server, and drops sticky EventBus events and Glide, so no state
 * carries into the next test.
 */
package cn.valmevik.sayingwrod;

import static cn.valmevik.sayingwrod.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import cn.valmevik.sayingwrod.bean.DraftBean;
import cn.valmevik.sayingwrod.db.DraftDBManager;
import cn.valmevik.sayingwrod.http.bean.UserBean;
import cn.valmevik.sayingwrod.ui.LoginLogic;
import cn.valmevik.sayingwrod.ui.activity.MainActivity;
import cn.valmevik.sayingwrod.ui.activity.SplashActivity;
import cn.valmevik.sayingwrod.util.cache.ACache;
import cn.valmevik.sayingwrod.util.sp.SPUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.AppServer;

/**
 * The app started from its launcher against the server stand-in: splash, then the main screen and its create tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before anything starts, so no test inherits a login saved by an earlier one; the
        // VIP test saves its own.
        LoginLogic.clearLoginData();
        // Both server calls come before any activity is launched, so the very first requests at
        // startup already meet the configured server.
        server = AppServer.start();
        server.useAsProxy();
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
        // server is already stopped and null after the no-network test.
        if (server != null) {
            server.stop();
        }
        // Sticky events stay in the default EventBus between tests, so they are cleared here or
        // one test's events would reach the next test's screens.
        EventBus.getDefault().removeAllStickyEvents();
        // Drops the shared Glide instance so the next test's application builds a fresh one.
        Glide.tearDown();
    }

    @Test
    public void splashReachesTheMainScreenWithTheServerConfigApplied() throws Exception {
        Activity splash = AppRun.launch();
        assertTrue(splash instanceof SplashActivity);

        // Blocks until the splash starts the next screen, up to waitUntil's 20-second limit.
        Activity main = AppRun.next(splash);

        assertTrue(main instanceof MainActivity);
        // The splash must finish itself on handing off, not stay underneath the main screen.
        assertTrue(splash.isFinishing());
        // Show that the config reply was stored and applied before the main screen opened: the
        // activation flag, the cached raw config, values copied into static fields, and the SDK
        // and ad init flags.
        assertTrue(SPUtil.getInstance().getAppPreferences().getBoolean("isActivitionApp", false));
        assertNotNull(ACache.get(App.instance).getAsString("static_system_config"));
        assertEquals("valmevik_kefu", Constant.contactWx);
        assertEquals(1500, AdConstant.instance().getFastAdDelayMs());
        assertEquals("server-license", VEConstant.remoteLicense);
        assertTrue(SPUtil.getInstance().getAppPreferences().getBoolean("ai_face_detect_local", false));
        assertTrue(DelayInitSDK.initedSDK);
        assertTrue(DelayInitSDK.initedAd);
    }

    @Test
    public void mainPresenterCachesTheListsAndEveryEventReachesTheMainScreen() throws Exception {
        // Seven days ahead in seconds: now / 1000 + 7 * 24 * 60 * 60, which is now + 604800.
        long nextWeek = System.currentTimeMillis() / 1000 + 7 * 24 * 60 * 60;
        // Saves a logged-in VIP user with token demo-token before launch, so startup begins as
        // logged in.
        LoginLogic.saveLoginData(new Gson().fromJson("{\"token\":\"demo-token\",\"vip\":true,\"vip_expire_time\":" + nextWeek + "}", UserBean.class));
        // Makes the server answer as for a VIP user, matching the saved login.
        server.setVip(true);
        // Seeds main_square_time as a long before launch; with this value stored, the square line
        // is expected to report 2 new messages.
        SPUtil.getInstance().getAppPreferences().put("main_square_time", 1705000000L);
        // A draft marked needRestore is stored before launch; the main screen is expected to name
        // it by its row id.
        DraftBean draft = new DraftBean();
        draft.setName("旅行");
        draft.setContent("{}");
        draft.setTarget(5);
        draft.setTime(System.currentTimeMillis());
        draft.setNeedRestore(true);
        DraftDBManager drafts = new DraftDBManager();
        // Keeps the id the database assigns, so the later check does not depend on row numbering.
        long draftId = drafts.insertModel(draft);
        drafts.close();

        Activity main = AppRun.next(AppRun.launch());
        // Waits for all the asynchronous results together, since they may arrive in any order:
        // four filled lines, the bg_gif cache entry and a shown alert.
        AppRun.waitUntil(() -> !text(main, R.id.tv_main_marketing).isEmpty() && !text(main, R.id.tv_main_vip_expire).isEmpty()
                && !text(main, R.id.tv_main_square).isEmpty() && !text(main, R.id.tv_main_corner).isEmpty()
                && ACache.get(App.instance).getAsString("bg_gif") != null && ShadowAlertDialog.getLatestAlertDialog() != null);

        // The saved login JSON held no id, so 1001 was set during startup.
        assertEquals("1001", LoginLogic.getUserID());
        // Expects 30 days although the saved login expires in 7, so the count shown is not taken
        // from the locally saved expiry.
        assertEquals("会员还剩 30 天", text(main, R.id.tv_main_vip_expire));
        // A VIP gets no sale line, and a hidden line reads as "" through text.
        assertEquals("", text(main, R.id.tv_main_sale));
        assertEquals("广场新消息：2", text(main, R.id.tv_main_square));
        assertEquals("发现新版本 2", text(main, R.id.tv_main_version));
        assertEquals("导流入口：开 http://api.app.example/h5/guide.html", text(main, R.id.tv_main_guide_traffic));
        assertEquals("签到：http://api.app.example/h5/signin.html", text(main, R.id.tv_main_signin));
        assertEquals("新手教程：http://api.app.example/h5/tutorial.html", text(main, R.id.tv_main_guide));
        assertEquals("活动：会员日五折（弹出）", text(main, R.id.tv_main_marketing));
        assertEquals("角标：模板「新」 广场「热」", text(main, R.id.tv_main_corner));
        assertEquals("有未完成的草稿 #" + draftId, text(main, R.id.tv_main_draft));
        // getLatestAlertDialog returns the most recent dialog, so the VIP upgrade offer must be
        // the last one shown, even to a VIP.
        assertEquals("升级永久会员", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNotNull(ACache.get(App.instance).getAsString("static_template"));
        // The cached category list names bg_pure, and bg_pure's own entry is cached as well.
        assertTrue(ACache.get(App.instance).getAsString("static_resource_cats").contains("bg_pure"));
        assertNotNull(ACache.get(App.instance).getAsString("bg_pure"));
    }

    @Test
    public void createTabShowsTheBannersAndTheSectionsAndANonVipGetsTheSale() throws Exception {
        Activity main = AppRun.next(AppRun.launch());
        // No login is saved in this test, so the user is not VIP and the sale line is expected to
        // appear.
        AppRun.waitUntil(() -> !text(main, R.id.tv_create_banner).isEmpty() && !text(main, R.id.tv_create_hot).isEmpty()
                && !text(main, R.id.tv_main_sale).isEmpty());

        assertEquals("横幅：新春模板上线 | 一键成片教程 | 一键字幕", text(main, R.id.tv_create_banner));
        assertEquals("推荐：一键字幕 · 视频模板 · 音乐视频", text(main, R.id.tv_create_recommend1));
        assertEquals("推荐二：智能抠像 · 手绘视频", text(main, R.id.tv_create_recommend2));
        assertEquals("推荐三：书单视频", text(main, R.id.tv_create_recommend3));
        assertEquals("热门：文字动画 · K歌视频 · 分屏视频", text(main, R.id.tv_create_hot));
        // The refresh indicator must be hidden once the lists have loaded.
        assertEquals(View.GONE, main.findViewById(R.id.pb_create_refresh).getVisibility());
        assertEquals("会员限时优惠（每 3 天一次）", text(main, R.id.tv_main_sale));
    }

    @Test
    public void aReplyWithAnotherStatusShowsTheServerMessage() throws Exception {
        // Makes the banner endpoint reply with status "0" and a message; the app must show that
        // message as a toast and leave the banner line empty.
        server.failWith("/api/v3.template/indexBanner", "0", "横幅维护中");

        Activity main = AppRun.next(AppRun.launch());
        // Also waits for the hot line, showing that one failed reply does not stop the rest of the
        // create tab from loading.
        AppRun.waitUntil(() -> ShadowToast.showedToast("横幅维护中") && !text(main, R.id.tv_create_hot).isEmpty());

        assertEquals("", text(main, R.id.tv_create_banner));
    }

    @Test
    public void withoutNetworkTheAppStillStartsAndSaysSo() throws Exception {
        // Stops the server before launch and clears the field so tearDown does not stop it a
        // second time.
        server.stop();
        server = null;

        Activity main = AppRun.next(AppRun.launch());
        // The app must still reach the main screen and tell the user the network failed.
        AppRun.waitUntil(() -> ShadowToast.showedToast("网络连接失败，请检查网络"));

        assertTrue(main instanceof MainActivity);
        // No config reply arrived, so nothing is cached under static_system_config.
        assertNull(ACache.get(App.instance).getAsString("static_system_config"));
        assertEquals("", text(main, R.id.tv_create_banner));
    }
}
