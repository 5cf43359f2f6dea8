/*
 * Routes the app's ad display requests and turns each one away unless the static
 * DelayInitSDK.initedAd flag is set. Its only timed work is the main-screen fast ad. That is a
 * delayed Rx call to showFastAd, and its subscription sits in a CompositeDisposable so that
 * onDestory can cancel it. The rewarded-video path reports an uninitialised SDK through its
 * callback, the setters store listeners, and the nested interfaces are the callback contracts that
 * callers pass in.
 */
package cn.valmevik.sayingwrod.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.valmevik.sayingwrod.AdConstant;
import cn.valmevik.sayingwrod.DelayInitSDK;
import cn.valmevik.sayingwrod.mvp.contract.DialogReputationContract;
import cn.valmevik.sayingwrod.util.SaveLogic;
import cn.valmevik.sayingwrod.util.SimpleCallback;
import cn.valmevik.sayingwrod.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 广告管理类
 */

public class NTAdManager {

    SaveLogic.OnSaveLogicBack saveLogicBack;
    ShowExcitationVideoListener listener;
    SignInShowExcitationVideoListener signInListener;
    boolean adSuccess = false;
    /**
     * Holds the pending delayed fast-ad subscription; clear() in onDestory disposes it but leaves
     * the container usable for later adds.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void onDestory() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public void showScreenAd(Activity activity, String positionId) {
        if (!DelayInitSDK.initedAd) {
            return;
        }
    }

    public void showMainSceenAd(Activity activity) {
        if (!DelayInitSDK.initedAd) {
            return;
        }
    }

    public void showMainIconAd(Activity activity, ViewGroup container) {
        if (!DelayInitSDK.initedAd) {
            return;
        }
    }

    public void showMainFastAd(Activity activity) {
        if (activity == null || !DelayInitSDK.initedAd) {
            return;
        }

        // Emits once after getFastAdDelayMs milliseconds and runs showFastAd on the main thread.
        // With a delay of 3000, the ad call happens about 3 s later unless onDestory clears the
        // subscription first. The empty error handler keeps a failure from reaching RxJava's
        // global error hook.
        Disposable disposable = Observable.just(1).delay(AdConstant.instance().getFastAdDelayMs(), TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> showFastAd(activity, "649"), throwable -> {
        });
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * 快速广告
     */
    public void showFastAd(Activity activity, String positionId) {
        if (activity == null) {
            return;
        }
        if (!DelayInitSDK.initedAd) {
            return;
        }
    }

    public void showTabBannerAd(final Activity activity, final ViewGroup container, final MyBannerAdCallBack bannerAdCallBack) {
        if (bannerAdCallBack == null) {
            return;
        }

        if (!DelayInitSDK.initedAd) {
            return;
        }
    }

    public void showTemplateBannerAd(final Activity activity, final ViewGroup container, final MyBannerAdCallBack bannerAdCallBack) {
        if (bannerAdCallBack == null) {
            return;
        }
        if (!DelayInitSDK.initedAd) {
            return;
        }
    }


    /**
     * 打开激励视频，广告未初始化时通过回调报错
     */

    public void showExcitationVideo(final Activity activity, final DialogReputationContract.View watchView, final String adName, final SaveLogic.OnSaveLogicBack saveLogicBack) {
        // Uses the saveLogicBack parameter, not the field of the same name, and calls adError only
        // when it is non-null, so a null callback gets no notice of the failure.
        if (!DelayInitSDK.initedAd) {
            if (saveLogicBack != null) {
                saveLogicBack.adError("加载广告失败：未初始化广告");
            }
            return;
        }

    }

    /**
     * 签到的时候展示视频
     */
    public void signInShowExcitationVideo(final Activity activity, SimpleCallback<Boolean> callback) {
        if (!DelayInitSDK.initedAd) {
            return;
        }
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setListener(ShowExcitationVideoListener listener) {
        this.listener = listener;
    }

    public void setSignInShowListener(SignInShowExcitationVideoListener listener) {
        this.signInListener = listener;
    }

    private void showToast(Activity activity, String message) {
        ToastUtil.showToast(message, Gravity.CENTER);
    }


    /**
     * Returns false in either branch; when ads are initialised it still calls baseNeedShowAd
     * first.
     */
    public boolean transferGDTLoadingDialog(MyGDTInstallDialogCallBack myGDTInstallDialogCallBack) {
        if (!DelayInitSDK.initedAd) {
            return false;
        } else {
            AdConstant.instance().baseNeedShowAd();
            return false;
        }
    }

    /**
     * Contract for showTabBannerAd and showTemplateBannerAd, both of which return at once when it
     * is null.
     */
    public interface MyBannerAdCallBack {

        void onBannerAdShow(View bannerAdView);

        boolean onBannerAdClicked(String ad_plat, String ad_title, boolean needClick, boolean isClick);

        void onBannerAdClose();

        void bannerAdPrice(String price, String ad_cpm);

        void onBannerAdError(String errorMsg);

    }

    public interface ShowExcitationVideoListener {
        void watchADSave(boolean onViedoSave);
    }

    public interface SignInShowExcitationVideoListener {
        void isAdShow(boolean isAdShow);
    }


    public interface MyGDTInstallDialogCallBack {
        void install();

        void cancel();
    }


}
