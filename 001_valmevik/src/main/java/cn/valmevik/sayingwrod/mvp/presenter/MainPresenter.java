/*
 * Runs the main screen's start-up and background work: it fetches server data, caches it, turns it
 * into flags and stored values, and hands results to the screen or to EventBus subscribers.
 * attachView must run first, because it creates the API client and Gson that every other method
 * uses. Each subscription goes through addDisposable, so all of this work shares the presenter's
 * lifecycle. fetchConfig fills the ACache keys that other screens read. appTask fetches the
 * save-dialog settings, then reads the cached "static_system_config" entry and runs a series of
 * private parsing tasks against it. The remaining public methods each make one request and send
 * its result to preferences, EventBus or the View.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import android.text.TextUtils;

import cn.valmevik.sayingwrod.AdConstant;
import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.AppManager;
import cn.valmevik.sayingwrod.Constant;
import cn.valmevik.sayingwrod.bean.DraftBean;
import cn.valmevik.sayingwrod.bean.GuideTrafficBean;
import cn.valmevik.sayingwrod.bean.event.MarketingStaticEvent;
import cn.valmevik.sayingwrod.db.DraftDBManager;
import cn.valmevik.sayingwrod.http.Api;
import cn.valmevik.sayingwrod.http.HttpManager;
import cn.valmevik.sayingwrod.http.bean.BaseResponse;
import cn.valmevik.sayingwrod.http.bean.ResourceBean;
import cn.valmevik.sayingwrod.http.bean.ResourceCat;
import cn.valmevik.sayingwrod.http.bean.SaveDialogConfigBean;
import cn.valmevik.sayingwrod.http.bean.SplashBean;
import cn.valmevik.sayingwrod.http.bean.SystemAuditModeBean;
import cn.valmevik.sayingwrod.http.bean.SystemConfig;
import cn.valmevik.sayingwrod.http.bean.SystemMainGuideBean;
import cn.valmevik.sayingwrod.http.bean.SystemSignInBean;
import cn.valmevik.sayingwrod.http.bean.TitleTemplateBean;
import cn.valmevik.sayingwrod.http.bean.UserBean;
import cn.valmevik.sayingwrod.http.bean.VersionBean;
import cn.valmevik.sayingwrod.http.bean.VipComboRecommandBean;
import cn.valmevik.sayingwrod.http.exception.ApiCodeException;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.MainContracat;
import cn.valmevik.sayingwrod.ui.LoginLogic;
import cn.valmevik.sayingwrod.util.ChannelUtil;
import cn.valmevik.sayingwrod.util.FileUtil;
import cn.valmevik.sayingwrod.util.StatUtil;
import cn.valmevik.sayingwrod.util.SystemUtil;
import cn.valmevik.sayingwrod.util.cache.ACache;
import cn.valmevik.sayingwrod.util.sp.SPUtil;
import cn.valmevik.sayingwrod.view.vipupgrade.DialogGloableVipUpgrade;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends RxPresenter<MainContracat.View> implements MainContracat.Presenter<MainContracat.View> {

    /**
     * Assigned only in attachView, so any request made before the view is attached fails with a
     * NullPointerException.
     */
    Api api;

    Gson gson;
    protected RxPermissions permissions;
    public static final long MIN_MEDIA_DURATION = Constant.MIN_MEDIA_DURATION;

    @Override
    public void attachView(MainContracat.View view) {
        super.attachView(view);
        api = HttpManager.getInstance().provideApi();
        gson = new Gson();
        permissions = new RxPermissions(view.getViewContext());
    }

    @Override
    public void fetchConfig() {
        //缓存编辑器标题模板
        addDisposable(api.getTitleTemplates().compose(commonObserableScheduler()).subscribe(response -> {
            if (TextUtils.equals(response.getStatus(), "1")) {
                ACache.get(App.instance).put("static_template", gson.toJson(response.getResult(), new TypeToken<List<TitleTemplateBean>>() {
                }.getType()));
            }
        }, throwable -> {
        }));

        //缓存大分类列表
        addDisposable(api.resourceCat().compose(commonObserableScheduler())
                .compose(observable -> {
                    // A successful category list is cached under "static_resource_cats", and each
                    // category with a non-empty key starts its own fetchResourceList call. That
                    // call stores the category's resources under that key, so the key doubles as
                    // the cache key.
                    return observable.flatMap(response -> {
                        if (response.getStatus().equals("1")) {
                            ACache.get(App.instance).put("static_resource_cats", gson.toJson(response.getResult(), new TypeToken<List<ResourceCat>>() {
                            }.getType()));
                            List<ResourceCat> result = response.getResult();
                            // The null check on result sits in the loop condition, so a missing
                            // list skips the loop instead of throwing.
                            for (int i = 0; result != null && i < result.size(); i++) {
                                String catId = result.get(i).getId();
                                String cacheKey = result.get(i).getKey();
                                if (!TextUtils.isEmpty(cacheKey)) {
                                    fetchResourceList(catId, cacheKey);
                                }
                            }
                        }
                        // Emits true whatever the status, so the chain always completes; the value
                        // is not used.
                        return createObservable(true);

                    });
                })
                .subscribe(aBoolean -> {

                }, throwable -> {

                }, () -> {

                }, disposable -> {

                }));
    }

    public void appTask() {
        // Each upstream error lowers the counter before the test: errors one to three leave 2, 1
        // and 0 and trigger a resubscribe, and the fourth leaves -1. At that point takeWhile
        // completes and retryWhen ends quietly, so at most four requests are made.
        AtomicInteger retryCount = new AtomicInteger(3);
        //保存对话框配置
        addDisposable(api.saveDialogConfig()
                .compose(commonObserableScheduler())
                .retryWhen(observable -> observable.takeWhile(o -> {
                    retryCount.set(retryCount.get() - 1);
                    return retryCount.get() >= 0;
                }))
                .subscribe(response -> {
                    // The status is not checked; any non-null result overwrites the shared
                    // AdConstant settings.
                    if (response.getResult() != null) {
                        SaveDialogConfigBean bean = response.getResult();
                        AdConstant.instance().setSaveDialogConfigBean(bean);
                    }
                }, throwable -> {

                }));

        // The block runs at subscription, on whatever scheduler commonObserableScheduler picks.
        // Any exception inside it becomes onError and is swallowed by the empty handler below.
        addDisposable(Observable.create(emitter -> {
            // Runs before the config is read, so a pending draft is still posted even when the
            // cached config is missing.
            draftTask();
            // 根据渠道控制一些需要提前赋值给常量的开关
            String systemConfig = ACache.get(App.instance).getAsString("static_system_config");
            // With no cached config, Gson returns null and getConfig_info throws, so none of the
            // tasks below run. Each task catches its own exceptions, so one bad field does not
            // stop the rest.
            SystemConfig sys = gson.fromJson(systemConfig, new TypeToken<SystemConfig>() {
            }.getType());
            SystemConfig.ConfigInfoBean configInfoBean = sys.getConfig_info();

            //保存直达列表
            saveDirectTask(configInfoBean);
            //首页导航在线更新配置，导流量配置
            mainGuideTask(configInfoBean);
            //版本升级信息
            checkVersionTask(configInfoBean);
            //关于签到的数据
            mainSignInTask(configInfoBean);
            //关于首页导流量数据
            mainCurseTask(configInfoBean);
            //渠道统计
            StatUtil.channelStat();
            //splash背景图
            splashTask(configInfoBean);
            // The emitted value is ignored; the emit only lets the chain finish.
            emitter.onNext(true);
            emitter.onComplete();
        }).compose(commonObserableScheduler()).subscribe(aBoolean -> {

        }, throwable -> {

        }));
    }

    /**
     * getSplash_bg on the config holds a JSON string that is parsed again into a SplashBean. The
     * image's cached local path is kept in the "splash_bg" preference, and an empty value there
     * means no custom splash.
     */
    private void splashTask(SystemConfig.ConfigInfoBean configInfoBean) {
        try {
            if (configInfoBean != null) {
                String json = configInfoBean.getSplash_bg();
                if (!TextUtils.isEmpty(json)) {
                    SplashBean splashBean = gson.fromJson(json, new TypeToken<SplashBean>() {
                    }.getType());
                    if (!TextUtils.isEmpty(splashBean.getSplash_bg())) {
                        // The name keeps the last "/", so a URL ending ".../b.jpg" gives "/b.jpg",
                        // which is appended directly to the cache directory. A URL with no "/"
                        // makes substring(-1) throw, the catch takes it, and the preference is
                        // left unchanged.
                        String name = splashBean.getSplash_bg().substring(splashBean.getSplash_bg().lastIndexOf("/"));
                        String cacheFilename = FileUtil.getPicCachePath() + name;
                        // A file already in the cache is reused without downloading again.
                        if (FileUtil.isFileExists(cacheFilename)) {
                            SPUtil.getInstance().getAppPreferences().put("splash_bg", cacheFilename);
                        } else {
                            // Integer.MIN_VALUE is Glide's original-size marker, and get() blocks
                            // until the download is done. The file Glide returns is copied into
                            // the cache and then deleted.
                            File file = Glide.with(App.instance).load(splashBean.getSplash_bg()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                            if (FileUtil.copyFile(file, new File(cacheFilename))) {
                                SPUtil.getInstance().getAppPreferences().put("splash_bg", cacheFilename);
                                FileUtil.deleteFile(file);
                            }
                        }
                    } else {
                        SPUtil.getInstance().getAppPreferences().put("splash_bg", "");
                    }
                } else {
                    SPUtil.getInstance().getAppPreferences().put("splash_bg", "");
                }
            }
        } catch (Exception e) {
        }
    }

    public void refreshUserInfo() {
        // On status "1" the user data is saved, otherwise the login data is cleared. vipExpireTask
        // then runs in both cases, after that update, so it sees the new login state.
        addDisposable(api.getUserInfo().concatMap(response -> {
            if (response.getStatus().equals("1")) {
                UserBean result = response.getResult();
                LoginLogic.saveLoginData(result);
            } else {
                LoginLogic.clearLoginData();
            }
            //会员到期任务
            LoginLogic.vipExpireTask();
            return createObservable(response);
        })
                .compose(commonObserableScheduler())
                .subscribe(integerBaseResponse -> {

                }, throwable -> {

                }, () -> {

                }, disposable -> {

                }));
    }

    /**
     * Stores the category's resource list under cacheId, the key taken from the category list; a
     * failed call leaves the old cache entry in place.
     */
    private void fetchResourceList(String resourceCatId, String cacheId) {
        addDisposable(api.resourceList(resourceCatId)
                .compose(commonObserableScheduler())
                .subscribe(response -> {
                    if (response.getStatus().equals("1")) {
                        ACache.get(App.instance).put(cacheId, gson.toJson(response.getResult(), new TypeToken<List<ResourceBean>>() {
                        }.getType()));
                    }
                }, throwable -> {

                }, () -> {

                }, disposable -> {

                }));
    }

    /**
     * 解析直达列表数据
     *
     * @param configInfoBean
     */
    private void saveDirectTask(SystemConfig.ConfigInfoBean configInfoBean) {
        // save_direct is a JSON array of channel names. If the app's channel appears in it,
        // Constant.saveDirect becomes true; this method never resets it to false.
        try {
            if (configInfoBean != null) {
                String channels = configInfoBean.getSave_direct();
                if (!TextUtils.isEmpty(channels)) {
                    List<String> channelList = gson.fromJson(channels, new TypeToken<List<String>>() {
                    }.getType());
                    for (int i = 0; channelList != null && i < channelList.size(); i++) {
                        if (TextUtils.equals(channelList.get(i), ChannelUtil.getUmengChannel(App.instance))) {
                            Constant.saveDirect = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 解析签到数据
     *
     * @param configInfoBean
     */
    private void mainSignInTask(SystemConfig.ConfigInfoBean configInfoBean) {
        try {
            if (configInfoBean != null) {
                String systemSignInJson = configInfoBean.getMain_signin();
                if (!TextUtils.isEmpty(systemSignInJson)) {
                    SystemSignInBean systemSignInBean = gson.fromJson(systemSignInJson, new TypeToken<SystemSignInBean>() {
                    }.getType());
                    if (systemSignInBean != null) {
                        // Posted as sticky, so a subscriber that registers later still receives
                        // the last sign-in data.
                        EventBus.getDefault().postSticky(systemSignInBean);
                    }
                }
            }
        } catch (Exception e) {
            Logger.d("解析签到数据错误:%s", e.getMessage());
        }
    }

    private void draftTask() {
        try {
            DraftDBManager draftDBManager = new DraftDBManager();
            // The DB manager is closed before posting, so subscribers never work against the open
            // manager.
            DraftBean draftBean = draftDBManager.getByNeedRestore();
            draftDBManager.close();
            if (draftBean != null) {
                EventBus.getDefault().post(draftBean);
            }
        } catch (Exception e) {
            Logger.d("解析草稿箱失败:%s", e.getMessage());
        }
    }

    private void checkVersionTask(SystemConfig.ConfigInfoBean configInfoBean) {
        try {
            if (configInfoBean != null) {
                String check_versionsJson = configInfoBean.getCheck_versions();
                // A null check_versions string parses to null, and the loop is skipped.
                List<VersionBean> check_versions = gson.fromJson(check_versionsJson, new TypeToken<List<VersionBean>>() {
                }.getType());
                int localVersionCode = SystemUtil.getVersionCode(App.instance);
                for (int i = 0; check_versions != null && i < check_versions.size(); i++) {
                    // Only the first entry for this channel is considered; the break stops the
                    // loop whether or not it was newer.
                    if (TextUtils.equals(check_versions.get(i).getChannel(), ChannelUtil.getUmengChannel(App.instance))) {
                        if (check_versions.get(i).getVersion_code() > localVersionCode) {
                            // last_version holds the time of the last prompt and defaults to "0",
                            // so the first newer version always posts.
                            long lastTermTime = Long.parseLong(Objects.requireNonNull(SPUtil.getInstance().getAppPreferences().getString("last_version", "0")));
                            // A prompt that is not forced is held back for 86,400,000 ms, one day,
                            // after the last one. For example, a prompt 10 hours ago blocks it,
                            // while a forced update is posted every time and resets the timestamp.
                            if (System.currentTimeMillis() - lastTermTime <= (1000 * 60 * 60 * 24) && !check_versions.get(i).isForce_update()) {
                                return;
                            } else {
                                SPUtil.getInstance().getAppPreferences().put("last_version", System.currentTimeMillis());
                                EventBus.getDefault().post(check_versions.get(i));
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.d("解析更新数据失败:%s", e.getMessage());
        }
    }

    /**
     * Any exception thrown in showVipComboDialog, such as a failed cast, goes to the empty error
     * handler.
     */
    public void vipComboInfo() {
        addDisposable(api.fetchVipComboInfo()
                .compose(commonObserableScheduler())
                .subscribe(response -> showVipComboDialog(response), throwable -> {
                }));
    }

    /**
     * The result is cast to VipComboRecommandBean. The dialog needs a non-empty title and content
     * and enabled == 1, and it appears over the activity AppManager reports as current.
     */
    private static void showVipComboDialog(BaseResponse response) throws Exception {
        if (response.getResult() != null && !TextUtils.isEmpty(((VipComboRecommandBean) response.getResult()).getTitle())
                && !TextUtils.isEmpty(((VipComboRecommandBean) response.getResult()).getContent())
                && ((VipComboRecommandBean) response.getResult()).getEnabled() == 1) {
            long lastShowMills = SPUtil.getInstance().getAppPreferences().getLong("global_vipupgrade_mill", 0L);
            // 7*24*60*60*1000 = 604,800,000 ms, one week, which fits in an int. The timestamp is
            // saved before the dialog shows, so a failed show still starts a new week.
            if (System.currentTimeMillis() - lastShowMills > 7 * 24 * 60 * 60 * 1000) {
                SPUtil.getInstance().getAppPreferences().put("global_vipupgrade_mill", System.currentTimeMillis());
                DialogGloableVipUpgrade.getInstance().show(AppManager.getAppManager().currentActivity(), ((VipComboRecommandBean) response.getResult()).getTitle(), ((VipComboRecommandBean) response.getResult()).getContent());
            }
        }
    }

    public void marketingTask() {
        addDisposable(api.indexSkip()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .concatMap(response -> {
                    if (response.isOk() && response.getResult() != null && response.getResult().getSkip() != null
                            && !TextUtils.isEmpty(response.getResult().getSkip().getThumbimages())) {
                        return createObservable(response.getResult().getSkip());
                    }
                    // A missing result, skip bean or thumbnail ends the chain as an error, which
                    // the handler only logs.
                    return Observable.error(new NullPointerException("未获取到营销数据"));
                })
                .concatMap(bean -> {
                    // This method reads when the marketing dialog was last opened but never writes
                    // it, so the one-day window depends on whoever records that opening.
                    long lastShowMills = SPUtil.getInstance().getAppPreferences().getLong("mainMarketingDialogOpenedMills", 0L);
                    String name = bean.getThumbimages().substring(bean.getThumbimages().lastIndexOf("/"));
                    String cacheFilename = FileUtil.getPicCachePath() + name;
                    boolean isSuccess;
                    if (FileUtil.isFileExists(cacheFilename)) {
                        isSuccess = true;
                    } else {
                        File file = Glide.with(App.instance)
                                .load(bean.getThumbimages())
                                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                .get();
                        isSuccess = FileUtil.copyFile(file, new File(cacheFilename));
                    }
                    if (isSuccess) {
                        // From here on, the bean's thumbnail field holds the local cached path
                        // instead of the remote URL.
                        bean.setThumbimages(cacheFilename);
                        MarketingStaticEvent event = new MarketingStaticEvent();
                        // The bean is attached whenever it is marked show or alwaysShow; otherwise
                        // the event carries no bean and no dialog.
                        if (bean.isAlwaysShow() || bean.isShow()) {
                            event.setMarketingBean(bean);
                        }
                        // alwaysShow ignores time; plain show needs 86,400,000 ms since the last
                        // opening. For example, opened 20 hours ago gives false, and 25 hours ago
                        // gives true.
                        if (bean.isAlwaysShow() || (bean.isShow() && System.currentTimeMillis() - lastShowMills >= 86400000L)) {
                            event.setShowDialog(true);
                        } else {
                            event.setShowDialog(false);
                        }
                        //处理一些渠道号下的营销弹窗
                        if (!TextUtils.equals(ChannelUtil.getUmengChannel(App.instance), "douyin-TD-A-1")
                                && !TextUtils.equals(ChannelUtil.getUmengChannel(App.instance), "douyin-TD-A-2")
                                && !TextUtils.equals(ChannelUtil.getUmengChannel(App.instance), "douyin-TD-A-3")
                                && !TextUtils.equals(ChannelUtil.getUmengChannel(App.instance), "douyin-TD-A-4")
                                && !TextUtils.equals(ChannelUtil.getUmengChannel(App.instance), "douyin-TD-A-5")) {
                            // Posted for every channel except the five listed; a failed image copy
                            // posts nothing but still lets the chain emit the bean.
                            EventBus.getDefault().post(event);
                        }
                    }
                    return createObservable(bean);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(indexJump -> {

                }, throwable -> {
                    Logger.d("解析首页营销徐弹窗异常:%s", throwable.getMessage());
                }));
    }

    private void mainCurseTask(SystemConfig.ConfigInfoBean configInfoBean) {
        try {
            if (configInfoBean != null) {
                String jsonMainGuide = configInfoBean.getMain_guide();
                // If the JSON is null, the check below stops at the first condition before
                // touching the bean. If non-null JSON parses to null, isAudit throws and the catch
                // logs it.
                SystemMainGuideBean mainGuideBean = gson.fromJson(jsonMainGuide, new TypeToken<SystemMainGuideBean>() {
                }.getType());
                if (jsonMainGuide != null && !mainGuideBean.isAudit()) {
                    // Sticky, so the home guide data reaches screens that subscribe after
                    // start-up.
                    EventBus.getDefault().postSticky(mainGuideBean);
                }
            }
        } catch (Exception e) {
            Logger.wtf("解析首页导流量失败:%s", e.getMessage());
        }
    }

    private void mainGuideTask(SystemConfig.ConfigInfoBean configInfoBean) {
        try {
            if (configInfoBean != null) {
                String guideJson = configInfoBean.getMain_guide_traffic();
                List<SystemAuditModeBean> mainGuide = gson.fromJson(guideJson, new TypeToken<List<SystemAuditModeBean>>() {
                }.getType());
                // Defaults to the current global link, so a channel entry without a link keeps the
                // earlier link and an empty icon.
                String bannerLink = Constant.SysGuideTrafficLink;
                String bannerIconUrl = "";
                for (int i = 0; mainGuide != null && i < mainGuide.size(); i++) {
                    if (TextUtils.equals(mainGuide.get(i).getChannel(), ChannelUtil.getUmengChannel(App.instance))) {
                        // Only the first entry for this channel applies. Its audit_on always sets
                        // the global flag, and a non-empty link also replaces the global link and
                        // the banner data.
                        Constant.SysGuideTraffic = mainGuide.get(i).isAudit_on();
                        if (!TextUtils.isEmpty(mainGuide.get(i).getLink())) {
                            Constant.SysGuideTrafficLink = mainGuide.get(i).getLink();
                            bannerLink = mainGuide.get(i).getLink();
                            bannerIconUrl = mainGuide.get(i).getIcon();
                        }
                        break;
                    }
                }
                // Posted whenever the config is present and parsing succeeds, even when no channel
                // matched, using the current global values.
                EventBus.getDefault().post(new GuideTrafficBean(Constant.SysGuideTraffic, bannerLink, bannerIconUrl));
            }
        } catch (Exception e) {
            Logger.d("解析首页导流量失败:%s", e.getMessage());
        }
    }

    public void fetchSale() {
        // VIP users never request the sale.
        if (LoginLogic.isVip()) {
            return;
        }
        addDisposable(api.vipSale()
                .compose(commonObserableScheduler())
                .subscribe(result -> {
                    // Only the first combo is shown, and only while the view is attached. A null
                    // result throws here and the empty error handler swallows it.
                    if (isAttach() && result != null && result.getResult().getCombos() != null && result.getResult().getCombos().size() > 0) {
                        getView().vipSale(result.getResult().getCombos().get(0), result.getResult().getIntervalDay());
                    }
                }, throwable -> {

                }));
    }

    public void showTimer() {
        // Ticks 0 to 29 arrive one second apart, starting immediately, and take(30) stops after
        // tick 29.
        addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).take(30).observeOn(Schedulers.io())
                .compose(observable -> observable.flatMap(aLong -> {
                    // Tick 29, about 29 seconds after subscribing, sends the one sendMember
                    // request; disposing earlier means it is never sent.
                    if (aLong == 29) {
                        return api.sendMember().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    } else {
                        return createObservable(aLong);
                    }
                }))
                .subscribe(aLong -> {

                }, throwable -> {

                }, () -> {
                }));
    }

    public void getSquareDynamicNewMsg() {
        // The stored "main_square_time" value, 0 if none, is sent as the request parameter; this
        // method does not update it.
        int time = SPUtil.getInstance().getAppPreferences().getInt("main_square_time", 0);
        addDisposable(api.getSquareDynamicNewMsg(time).flatMap(response -> {
            if (response.isOk()) {
                return createObservable(response.getResult());
            } else {
                // A non-ok response becomes an ApiCodeException, which the empty handler drops, so
                // nothing is posted.
                return Observable.error(new ApiCodeException(response.getStatus(), response.getMsg()));
            }
        })
                .compose(commonObserableScheduler())
                .subscribe(dynamicNewMsgBean -> {
                    // The new-message bean is posted only while the view is still attached.
                    if (isAttach()) {
                        EventBus.getDefault().post(dynamicNewMsgBean);
                    }
                }, throwable -> {

                }));
    }
}
