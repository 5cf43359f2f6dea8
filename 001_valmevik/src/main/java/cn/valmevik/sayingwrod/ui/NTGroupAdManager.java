/*
 * Validates image-ad and group-ad requests before handing them to the private check routines, and
 * logs most rejections through Logger.wtf. Every path first requires DelayInitSDK.initedAd. The
 * public fetch methods then need a place ID, a live activity, a container and a true
 * AdConstant.baseNeedShowAd(). The group video path depends on the groupId field instead.
 */
package cn.valmevik.sayingwrod.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.valmevik.sayingwrod.AdConstant;
import cn.valmevik.sayingwrod.DelayInitSDK;
import cn.valmevik.sayingwrod.util.TextUtils;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告管理类
 */

public class NTGroupAdManager {

    public static final String TAG = "NTGroupAdManager";

    /**
     * Starts at -1, which loadGroupVideoAd rejects; only values 1 to 3 let it proceed.
     */
    private int groupId = -1;

    public NTGroupAdManager() {
    }

    /**
     * 请求图片广告
     *
     * @param container 广告容器
     */
    public void fetchImageAd(Activity activity, String imgAdPlaceId, ViewGroup container) {
        if (!DelayInitSDK.initedAd) {
            Logger.wtf("未初始化广告");
            return;

        }

        if (TextUtils.isEmpty(imgAdPlaceId)) {
            Logger.wtf("请求图片广告失败:广告位ID空");
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Logger.wtf("请求图片广告失败:activity空");
            return;
        }
        if (container == null) {
            Logger.wtf("请求图片广告失败:容器空");
            return;

        }

        // Consulted only after the cheaper argument checks pass, so bad input never reaches it.
        if (!AdConstant.instance().baseNeedShowAd()) {
            Logger.wtf("请求图片广告失败:已经是会员并且非强制显示广告");
            return;

        }

        checkImageAd();
        final List<ViewGroup> containers = new ArrayList<>();
        containers.add(container);
    }


    /**
     * 请求组合广告
     */
    public void fetchGroupAd(Activity activity, String bannerAdPlaceId, ViewGroup imgAdcontainer, ViewGroup videoAdContainer) {
        if (!DelayInitSDK.initedAd) {
            Logger.wtf("未初始化广告");
            return;
        }
        // An empty banner place ID returns without a log line, unlike the other rejections here.
        if (TextUtils.isEmpty(bannerAdPlaceId)) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Logger.wtf("请求组合广告失败:activity空");
            return;
        }

        // Proceeds when at least one of the two containers exists.
        if (imgAdcontainer == null && videoAdContainer == null) {
            Logger.wtf("请求组合广告失败:容器空");

            return;

        }

        if (!AdConstant.instance().baseNeedShowAd()) {
            Logger.wtf("请求组合广告失败:已经是会员并且非强制显示广告");

            return;

        }

        checkGroupAd();
    }


    /**
     * 加载原生广告
     */
    private void loadNativeAd(Activity activity, ViewGroup container) {
        if (!DelayInitSDK.initedAd) {
            Logger.wtf("未初始化广告");
            return;
        }

        if (container == null) {
            return;
        }

        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Shows the container before checkGroupAd runs; the null and finishing-activity checks
        // above return silently.
        container.setVisibility(View.VISIBLE);
        checkGroupAd();
    }


    public void loadGroupVideoAd(Context context) {
        if (!DelayInitSDK.initedAd) {
            Logger.wtf("未初始化广告");
            return;
        }
        // Accepts groupId 1, 2 or 3; 0, the initial -1 and 4 all return here.
        if (groupId <= 0 || groupId >= 4) {
            return;
        }

        checkGroupAd();
    }

    public void onResume() {
    }


    public void onPause() {
    }

    public void onDestroy() {
    }

    private void checkGroupAd() {
    }

    private void checkImageAd() {
    }


}
