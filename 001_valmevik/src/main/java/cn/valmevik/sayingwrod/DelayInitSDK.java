/*
 * Runs the app's deferred, one-time start-up of its third-party libraries: analytics, one-tap
 * login, social sharing, video editing and engine licensing, local storage, downloads, image zoom
 * and crash handling. delayInit is the only entry point that runs the whole sequence. A static
 * guard makes repeat calls return at once. Two public flags report the outcome: initedAd says
 * whether the ad step ran, and initedSDK says whether the whole sequence finished.
 */
package cn.valmevik.sayingwrod;

import cn.valmevik.sayingwrod.ui.LoginLogic;
import cn.valmevik.sayingwrod.util.ChannelUtil;
import cn.valmevik.sayingwrod.util.CrashHandler;
import cn.valmevik.sayingwrod.util.FileUtil;
import cn.valmevik.sayingwrod.util.TextUtils;
import cn.valmevik.sayingwrod.view.ImageLoader;
import cn.nt.lib.analytics.NTAnalytics;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.lansosdk.box.LSOLog;
import com.lansosdk.videoeditor.LanSoEditor;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.previewlibrary.ZoomMediaLoader;
import com.shixing.sxvideoengine.License;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * 说明 ：延迟初始化第三方SDK
 */

public class DelayInitSDK {
    /**
     * Set before any step runs, so if a step throws partway through, later calls still return
     * early and the sequence is never retried.
     */
    private static boolean delayed;

    /**
     * True only when the ad step ran because the app was not in ad audit mode at the time
     * delayInit was called.
     */
    public static boolean initedAd;

    /**
     * Assigned last, so it stays false if any earlier step threw out of delayInit.
     */
    public static boolean initedSDK;

    /**
     * initVE reads VEConstant.remoteLicense during this call, so a remotely supplied license must
     * be stored before delayInit runs or the default is used.
     */
    public static void delayInit() {
        if (delayed) {
            return;
        }
        delayed = true;

        initLanSong();

        initUmeng();

        initJpush();

        initNTAnalyrics();

        initShanYan();

        initByteDance();

        initByteDanceLog();

        initLinkedMe();

        initVE();

        // In ad audit mode the ad step is skipped and initedAd is explicitly cleared.
        if (!AdConstant.instance().isSysAdAuditMode()) {
            initNTAD();
            initedAd = true;
        } else {
            initedAd = false;
        }

        // hawk
        initHawk();

        // 下载组件
        initFileDownloader();

        // 图片放大缩小组件
        ZoomMediaLoader.getInstance().init(new ImageLoader());

        // 注册应用程序错误处理
        CrashHandler.getInstance().init(App.instance);

        initedSDK = true;
    }

    private static void initFileDownloader() {
        // Both the connect and read timeouts are 15,000 ms, and the builder settings only take
        // effect once commit is called.
        FileDownloader.setupOnApplicationOnCreate(App.instance)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000) // set connection timeout.
                        .readTimeout(15_000)))// set read timeout.
                .commit();
    }

    private static void initLanSong() {
        // Any exception from the LanSong setup is printed and swallowed, so the remaining steps
        // still run.
        try {
            LSOLog.setAllLogDisable(false);
            LanSoEditor.initSDK(App.instance, "azm_LanSongSDK_android_2022v1.key");
            LanSoEditor.setDebugInfoEnable(false);
            LanSoEditor.setTempFileDir(FileUtil.getGallaryPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化hawk
     */
    private static void initHawk() {
        Hawk.init(App.instance).build();
    }

    /**
     * 初始化友盟分享组件
     */
    private static void initUmeng() {
        // Both Umeng and NT analytics take their channel from ChannelUtil.getUmengChannel, so the
        // two report under the same channel.
        MobclickAgent.setCatchUncaughtExceptions(true);
        UMConfigure.setLogEnabled(false);
        Tencent.setIsPermissionGranted(true);
        UMConfigure.init(App.instance, "YOUR_UMENG_APP_KEY"
                , ChannelUtil.getUmengChannel(App.instance), 1, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //友盟分享组件（从官网上申请到相应的ID填入即可）
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        // WeChat and QQ sharing use the same file provider authority string.
        PlatformConfig.setWXFileProvider("cn.valmevik.sayingwrod.tencentfileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("cn.valmevik.sayingwrod.tencentfileprovider");
    }

    /**
     * 初始化NT统计
     */
    public static void initNTAnalyrics() {
        // The VIP flag is passed as 1 or 0 and read only once, when this method runs. Exceptions
        // are discarded so start-up carries on.
        try {
            NTAnalytics.setPrivacyAgree(true);
            NTAnalytics.setBackstageReport(false);
            NTAnalytics.init(App.instance, "YOUR_NT_APP_ID", "YOUR_NT_APP_KEY", ChannelUtil.getUmengChannel(App.instance)
                    , LoginLogic.isVip() ? 1 : 0);
        } catch (Exception e) {
        }
    }

    /**
     * 闪验
     */
    private static void initShanYan() {
        // The init callback only logs the result code and message and does not change any state.
        OneKeyLoginManager.getInstance().init(App.instance, "YOUR_SHANYAN_APP_ID", (code, msg) -> {
            Logger.wtf("初始化闪验:%s,%s", code, msg);
        });
    }

    /*
     * 抖音
     * */
    private static void initByteDance() {
        DouYinOpenApiFactory.init(new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));
    }

    /*
     * 初始化视频引擎授权，优先使用远程下发的授权
     * */
    private static void initVE() {
        // Uses remoteLicense when TextUtils reports it non-empty, otherwise DEFAULT_LICENSE.
        License.init(TextUtils.isEmpty(VEConstant.remoteLicense) ? VEConstant.DEFAULT_LICENSE : VEConstant.remoteLicense).isValid();
    }

    /*
     * 抖音事件追踪
     * */
    private static void initByteDanceLog() {
    }

    /*
     * 极光
     * */
    private static void initJpush() {
    }

    /**
     * 广告初始化
     */
    private static void initNTAD() {
    }

    /**
     * linkedme
     */
    private static void initLinkedMe() {
    }
}
