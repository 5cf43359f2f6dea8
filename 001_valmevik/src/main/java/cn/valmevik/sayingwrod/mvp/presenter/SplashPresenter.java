/*
 * Drives the splash screen: it requests storage permissions, runs an optional wait, records a
 * one-time activation stat and fetches the remote system configuration. fetchConfig is the main
 * path: the API response must have status "1", is cached as JSON, and its config_info is then
 * passed to private helpers that write static fields on Constant, AdConstant and VEConstant,
 * SPUtil preference keys and launcher shortcuts. Every callback checks isAttach() before calling
 * the view, so results that arrive after detach are dropped. attachView must run before
 * fetchConfig, because it creates the api and gson fields that fetchConfig and the helpers use.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;

import cn.valmevik.sayingwrod.AdConstant;
import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.Constant;
import cn.valmevik.sayingwrod.VEConstant;
import cn.valmevik.sayingwrod.bean.VELicenseBean;
import cn.valmevik.sayingwrod.http.Api;
import cn.valmevik.sayingwrod.http.HttpManager;
import cn.valmevik.sayingwrod.http.bean.AIFaceConfig;
import cn.valmevik.sayingwrod.http.bean.BaseResponse;
import cn.valmevik.sayingwrod.http.bean.DialogAdConfigBean;
import cn.valmevik.sayingwrod.http.bean.ShortcutConfigBean;
import cn.valmevik.sayingwrod.http.bean.SystemAuditModeBean;
import cn.valmevik.sayingwrod.http.bean.SystemConfig;
import cn.valmevik.sayingwrod.http.exception.ApiCodeException;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.SplashContract;
import cn.valmevik.sayingwrod.ui.LoginLogic;
import cn.valmevik.sayingwrod.util.ChannelUtil;
import cn.valmevik.sayingwrod.util.GlobalShortcutManager;
import cn.valmevik.sayingwrod.util.NumberUtil;
import cn.valmevik.sayingwrod.util.StatUtil;
import cn.valmevik.sayingwrod.util.cache.ACache;
import cn.valmevik.sayingwrod.util.sp.SPUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter<SplashContract.View> {

    /**
     * Both fields are null until attachView runs; fetchConfig and its parsing helpers depend on
     * them.
     */
    private Api api;
    private Gson gson;

    @Override
    public void attachView(SplashContract.View view) {
        super.attachView(view);
        api = HttpManager.getInstance().provideApi();
        gson = new Gson();

    }

    @Override
    public void registePermission() {
        // Asks for read and write external storage together and reports one combined result
        // through permissinDone; a failed request reports false, so the view always gets an answer
        // while attached.
        addDisposable(new RxPermissions(getView().getViewContext())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(commonStaticObserableScheduler())
                .subscribe(granted -> {
                    if (isAttach()) {
                        getView().permissinDone(granted);
                    }
                }, throwable -> {
                    if (isAttach()) {
                        getView().permissinDone(false);
                    }
                }));
    }

    /**
     * The emitted item is ignored and only mills sets the wait. The view learns of completion
     * through onComplete, and an error also calls delayDone, so the splash moves on either way.
     * Zero or negative mills call delayDone at once, on the calling thread.
     */
    public void delay(long mills) {
        if (mills > 0) {
            addDisposable(Observable.just(2000).delay(mills, TimeUnit.MILLISECONDS).compose(commonObserableScheduler()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (isAttach()) {
                        getView().delayDone();
                    }
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    if (isAttach()) {
                        getView().delayDone();
                    }
                }
            }, new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {

                }
            }));
        } else {
            if (isAttach()) {
                getView().delayDone();
            }
        }
    }

    /**
     * The "isActivitionApp" flag makes this a first-run-only report: "AddDevice" is sent once,
     * then the flag and the current epoch milliseconds, as a string, are saved. Any exception is
     * only logged and never reaches the caller.
     */
    public void reportActivitionApp() {
        try {
            boolean hasReported = SPUtil.getInstance().getAppPreferences().getBoolean("isActivitionApp", false);
            if (!hasReported) {
                StatUtil.onStat("AddDevice");
                SPUtil.getInstance().getAppPreferences().put("isActivitionApp", true);
                String timeStr = String.valueOf(System.currentTimeMillis());
                SPUtil.getInstance().getAppPreferences().put("activitionAppTime", timeStr);
                Logger.wtf("记录激活时间:%s", timeStr);
            } else {
                Logger.wtf("已经记录过激活时间了");
            }
        } catch (Exception e) {
            Logger.wtf("上报激活失败:%s", e.getMessage());
        }
    }

    public void fetchConfig() {
        // flatMap turns the response into a Boolean. A status other than "1" becomes an
        // ApiCodeException carrying the server message, and a missing result or config_info
        // becomes an error too. Success always emits true, so fetchConfigDone(false) comes only
        // from the error path. The helpers run inside flatMap, before commonObserableScheduler is
        // applied.
        addDisposable(api.systemConfig()
                .compose(new ObservableTransformer<BaseResponse<SystemConfig>, Boolean>() {
                    @Override
                    public ObservableSource<Boolean> apply(Observable<BaseResponse<SystemConfig>> upstream) {
                        return upstream.flatMap(new Function<BaseResponse<SystemConfig>, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(BaseResponse<SystemConfig> baseResponse) throws Exception {
                                String status = baseResponse.getStatus();
                                // A null status throws inside the flatMap function; RxJava routes
                                // that to onError, which reports fetchConfigDone(false).
                                if (status.equals("1") == false) {
                                    return Observable.error(new ApiCodeException(0, baseResponse.getMsg()));
                                } else if (baseResponse.getResult() != null && baseResponse.getResult().getConfig_info() != null) {
                                    // The whole SystemConfig is stored in ACache under
                                    // "static_system_config" before any helper runs, so it is
                                    // cached even if a later step fails.
                                    ACache.get(App.instance).put("static_system_config", gson.toJson(baseResponse.getResult(), new TypeToken<SystemConfig>() {
                                    }.getType()));
                                    // The helpers below run in order. auditModeTask and
                                    // adAudioTask parse JSON without a try block, so a parse
                                    // exception there skips every later step and the stream ends
                                    // in fetchConfigDone(false), with the cache already written.
                                    SystemConfig.ConfigInfoBean configInfoBean = baseResponse.getResult().getConfig_info();
                                    //记录特殊媒体管控等级
                                    if (configInfoBean != null) {
                                        Constant.mediaAuditLeve = configInfoBean.getMedia_audit();
                                    }
                                    //缓存审核模式配置
                                    auditModeTask(configInfoBean);
                                    //缓存广告审核模式
                                    adAudioTask(configInfoBean);
                                    //弹窗广告配置
                                    dialogAdConfig(configInfoBean);
                                    //AI换脸水印配置
                                    aiFaceWatermark(configInfoBean);
                                    saveWxContact(configInfoBean);
                                    // Both numeric settings arrive as strings and are converted
                                    // with NumberUtil.strToLong; the insert-ad flag is stored
                                    // inverted, as "first not shown".
                                    Constant.splash_ad_interval = NumberUtil.strToLong(configInfoBean.getSplash_ad_interval());
                                    AdConstant.instance().setFastAdDelayMs(NumberUtil.strToLong(configInfoBean.getMain_fastad_delay_mill()));
                                    AdConstant.instance().setMainInsertAdFirstNotShown(!configInfoBean.isMain_insert_ad_first_show());
                                    shortcutTask(configInfoBean);
                                    shortcutTasks2(configInfoBean);
                                    veLicenseConfig(configInfoBean);
                                    return createObservable(true);

                                } else {
                                    return Observable.error(new ApiCodeException(0, "服务器数据异常"));
                                }
                            }
                        });
                    }
                }).compose(commonObserableScheduler())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The pipeline above only emits true, so the false branch is not reached
                        // from fetchConfig.
                        if (isAttach()) {
                            if (aBoolean) {
                                getView().fetchConfigDone(true);
                            } else {
                                getView().fetchConfigDone(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isAttach()) {
                            getView().fetchConfigDone(false);
                        }
                    }
                }));

    }

    /**
     * system_audit_mode is a JSON array of per-channel entries. The first entry whose channel
     * equals the current channel sets Constant.SysAuditMode, and the loop then stops. Example:
     * with entries for "a" and "b" and current channel "b", the second entry's audit_on is used.
     * With no match the previous value stays.
     */
    private void auditModeTask(SystemConfig.ConfigInfoBean configInfoBean) {
        if (configInfoBean == null || configInfoBean.getSystem_audit_mode() == null) {
            return;
        }
        String jsonStr = configInfoBean.getSystem_audit_mode();
        List<SystemAuditModeBean> list = gson.fromJson(jsonStr, new TypeToken<List<SystemAuditModeBean>>() {
        }.getType());
        String currentUserChannel = ChannelUtil.getUmengChannel(App.instance);
        for (int i = 0; list != null && i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getChannel(), currentUserChannel)) {
                Constant.SysAuditMode = list.get(i).isAudit_on();
                break;
            }
        }
    }

    /**
     * The FREE_MEMBER shortcut is removed when the config is empty or the "needshow_shortcut"
     * preference is false; that preference defaults to true. Otherwise it is removed and re-added
     * so its label follows the latest name. Any exception, including a null configInfoBean, is
     * swallowed.
     */
    private void shortcutTask(SystemConfig.ConfigInfoBean configInfoBean) {
        try {
            boolean needShow = SPUtil.getInstance().getAppPreferences().getBoolean("needshow_shortcut", true);
            if (TextUtils.isEmpty(configInfoBean.getShortcut()) || !needShow) {
                GlobalShortcutManager.getInstance().removeShortcutByID(GlobalShortcutManager.ShortcutAction.FREE_MEMBER.name());
                return;
            }
            ShortcutConfigBean shortcutConfigBean = new Gson().fromJson(configInfoBean.getShortcut(), ShortcutConfigBean.class);
            if (shortcutConfigBean != null) {
                GlobalShortcutManager.getInstance().removeShortcutByID(GlobalShortcutManager.ShortcutAction.FREE_MEMBER.name());
                Intent shortcutIntent = new Intent(GlobalShortcutManager.ShortcutAction.FREE_MEMBER.getAction());
                shortcutIntent.putExtra("shortcut_action", GlobalShortcutManager.ShortcutAction.FREE_MEMBER.name());
                GlobalShortcutManager.getInstance().addShortcut(shortcutIntent, shortcutConfigBean.getName(), GlobalShortcutManager.ShortcutAction.FREE_MEMBER, GlobalShortcutManager.ShortcutAction.FREE_MEMBER.getIcon());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same flow as shortcutTask, for the UNINSTALL_LEAVE shortcut and the
     * "needshow_shortcut_leave" preference. In addition, the shortcut is removed for a permanent
     * VIP user whatever the config says.
     */
    private void shortcutTasks2(SystemConfig.ConfigInfoBean configInfoBean) {
        try {
            boolean needShow = SPUtil.getInstance().getAppPreferences().getBoolean("needshow_shortcut_leave", true);
            if (TextUtils.isEmpty(configInfoBean.getShortcut_leave()) || !needShow || LoginLogic.isPermanentVip()) {
                GlobalShortcutManager.getInstance().removeShortcutByID(GlobalShortcutManager.ShortcutAction.UNINSTALL_LEAVE.name());
                return;
            }
            ShortcutConfigBean shortcutConfigBean = new Gson().fromJson(configInfoBean.getShortcut_leave(), ShortcutConfigBean.class);
            if (shortcutConfigBean != null) {
                GlobalShortcutManager.getInstance().removeShortcutByID(GlobalShortcutManager.ShortcutAction.UNINSTALL_LEAVE.name());
                Intent shortcutIntent = new Intent(GlobalShortcutManager.ShortcutAction.UNINSTALL_LEAVE.getAction());
                shortcutIntent.putExtra("shortcut_action", GlobalShortcutManager.ShortcutAction.UNINSTALL_LEAVE.name());
                GlobalShortcutManager.getInstance().addShortcut(shortcutIntent, shortcutConfigBean.getName(), GlobalShortcutManager.ShortcutAction.UNINSTALL_LEAVE, GlobalShortcutManager.ShortcutAction.UNINSTALL_LEAVE.getIcon());
            }
        } catch (Exception e) {

        }

    }

    /**
     * Runs only for non-empty config. A parse failure is swallowed and leaves the previous dialog
     * ad config in AdConstant.
     */
    private void dialogAdConfig(SystemConfig.ConfigInfoBean configInfoBean) {
        if (configInfoBean != null && !TextUtils.isEmpty(configInfoBean.getDialog_ad_config())) {
            Logger.e("弹窗广告配置 ：%s", String.valueOf(configInfoBean.getDialog_ad_config()));
            try {
                DialogAdConfigBean dialogAdConfig = gson.fromJson(configInfoBean.getDialog_ad_config(), DialogAdConfigBean.class);
                AdConstant.instance().setDialogAdConfigBean(dialogAdConfig);
            } catch (Exception e) {

            }

        }
    }

    /**
     * A parse error, or a null parse result that throws on getLicense, is swallowed and leaves
     * VEConstant.remoteLicense as it was.
     */
    private void veLicenseConfig(SystemConfig.ConfigInfoBean configInfoBean) {
        if (configInfoBean != null && !TextUtils.isEmpty(configInfoBean.getVe_config())) {
            try {
                VELicenseBean veLicenseBean = gson.fromJson(configInfoBean.getVe_config(), VELicenseBean.class);
                VEConstant.remoteLicense = veLicenseBean.getLicense();

            } catch (Exception e) {

            }
        }
    }

    private void aiFaceWatermark(SystemConfig.ConfigInfoBean configInfoBean) {
        if (configInfoBean != null && !TextUtils.isEmpty(configInfoBean.getAiface_watermark())) {
            Logger.e("AI换脸配置 ：%s", String.valueOf(configInfoBean.getAiface_watermark()));
            try {
                AIFaceConfig aiFaceConfig = gson.fromJson(configInfoBean.getAiface_watermark(), AIFaceConfig.class);
                boolean hasTemp = SPUtil.getInstance().getAppPreferences().getBoolean("ai_face_watermark_manualed", false);
                Logger.e("AI换脸配置 ：%s,是否已经手动设置过：%s", String.valueOf(configInfoBean.getAiface_watermark()), hasTemp);
                // The watermark switch from the server is applied only if the user has not set it
                // by hand, as recorded under "ai_face_watermark_manualed".
                if (!hasTemp) {
                    SPUtil.getInstance().getAppPreferences().put("ai_face_watermark", aiFaceConfig.isSwitchOn());
                }
                String currentUserChannel = ChannelUtil.getUmengChannel(App.instance);
                // The "nofacecheck" channel forces safe mode off and leaves the stored level
                // untouched. Other channels turn safe mode on unless the level is marked closed,
                // and also store the level.
                if (TextUtils.equals(currentUserChannel, "nofacecheck")) {
                    SPUtil.getInstance().getAppPreferences().put("ai_face_safe_mode", false);
                } else {
                    SPUtil.getInstance().getAppPreferences().put("ai_face_safe_mode", !aiFaceConfig.isAiSafeModeLevelClose());
                    SPUtil.getInstance().getAppPreferences().put("ai_face_safe_mode_level", aiFaceConfig.getAi_safe_mode_level());
                }
                SPUtil.getInstance().getAppPreferences().put("img_safe_mode", aiFaceConfig.isImg_safe_mode());
            } catch (Exception e) {
                Logger.e("AI换脸配置 ：%s,应用失败：%s", String.valueOf(configInfoBean.getAiface_watermark()), e.getMessage());
            }

        }
        // These two keys are written whenever configInfoBean is present, even if aiface_watermark
        // is empty or failed to parse.
        if (configInfoBean != null) {
            // A null or empty value is stored as "" rather than left unchanged.
            SPUtil.getInstance().getAppPreferences().put("aiface_preview_video", !TextUtils.isEmpty(configInfoBean.getAiface_preview_video()) ? configInfoBean.getAiface_preview_video() : "");
        }
        // Local detection is true only for the exact string "1"; any other value, including null,
        // stores false.
        if (configInfoBean != null) {
            //云端开关 ai换脸视频换脸是否使用本地面部检测，true为使用本地面部检测
            SPUtil.getInstance().getAppPreferences().put("ai_face_detect_local", TextUtils.equals(configInfoBean.getAifacedetect_local(), "1") ? true : false);
        }
    }

    /**
     * The catch covers a null configInfoBean; in that case the contact fields keep their previous
     * values.
     */
    private void saveWxContact(SystemConfig.ConfigInfoBean configInfoBean) {
        try {
            Constant.contactWx = configInfoBean.getContact_wx_comm();
            Constant.contactH5 = configInfoBean.getContact_h5();
        } catch (Exception e) {

        }
    }

    /**
     * Any is_review value above zero turns ad audit mode on.
     */
    private void adAudioTask(SystemConfig.ConfigInfoBean configInfoBean) {
        if (configInfoBean == null) {
            return;
        }
        AdConstant.instance().setSysAdAuditMode(configInfoBean.getIs_review() > 0);
        AdConstant.instance().setSysAdForceShow(configInfoBean.isAd_force_show());
        Logger.e("信息流间隔 ：%s", String.valueOf(configInfoBean.getVideoTemp_feedAd_interval()));
        AdConstant.instance().setVideoTemplateFeedAdInterval(configInfoBean.getVideoTemp_feedAd_interval());

        // Gson returns null for a null JSON string, so a missing ad_audit_mode skips the loop.
        // Malformed JSON throws out of this method.
        String jsonStr = configInfoBean.getAd_audit_mode();
        List<SystemAuditModeBean> list = gson.fromJson(jsonStr, new TypeToken<List<SystemAuditModeBean>>() {
        }.getType());
        String currentUserChannel = ChannelUtil.getUmengChannel(App.instance);
        // Unlike auditModeTask, this loop has no break, so when several entries match the current
        // channel the last one's values win.
        for (int i = 0; list != null && i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getChannel(), currentUserChannel)) {
                AdConstant.instance().setNeedUnLockTemplate(list.get(i).isNeedShowTemplateUnLockAd());
                AdConstant.instance().setPureAd(list.get(i).isPureAd());
                AdConstant.instance().setExportDialogTitle(list.get(i).getExportTitle());
                AdConstant.instance().setMemberAd(list.get(i).isMemberAd());
            }

        }
        Logger.wtf("广告审核模式:%s,是否强制显示:%s", AdConstant.instance().isSysAdAuditMode(), AdConstant.instance().isSysAdForceShow());
    }

}
