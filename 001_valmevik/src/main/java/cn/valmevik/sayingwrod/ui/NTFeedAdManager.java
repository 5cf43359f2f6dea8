/*
 * Declares the numeric codes for feed-ad events and item types, a MyFeedAdItem whose getters
 * return fixed defaults, and the feed-ad calls for loading, lifecycle, clicks and closing.
 */
package cn.valmevik.sayingwrod.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告管理类
 */

public class NTFeedAdManager {

    /**
     * Event codes (0, 1, 2, 5) and the item-type codes below are separate numbering spaces, so
     * compare a value only against the group that produced it.
     */
    public static final int BAIDU_FEED_AD_EVENT = 0;
    public static final int GDT_FEED_AD_EVENT = 1;
    public static final int TT_FEED_AD_EVENT = 2;
    public static final int TT_MSDK_FEED_AD_EVENT = 5;

    public static final int AD_TYPE_BAIDU = 2;
    public static final int AD_TYPE_NORMAL = 0;
    public static final int AD_TYPE_TT = 3;
    /**
     * Shares 3 with AD_TYPE_TT, as TYPE_GDT_FEED_EXPRESS_AD shares 4 with AD_TYPE_MSDK, so a
     * switch cannot list both of a pair and the value alone cannot tell them apart.
     */
    public static final int TYPE_TT_FEED_EXPRESS_AD = 3;
    public static final int TYPE_GDT_FEED_EXPRESS_AD = 4;
    public static final int AD_TYPE_MSDK = 4;
    public static final int AD_TYPE_FEED_EXPRESS = 5;
    public static final int AD_TYPE_GDT = 1;


    /**
     * Defaults a caller must handle: type AD_TYPE_NORMAL, a null view and logo bitmap, empty logo
     * URLs, no close button, and event type -1, which matches no event code.
     */
    public static class MyFeedAdItem {
        public int getFeedAdItemType() {
            return AD_TYPE_NORMAL;
        }

        public View getAdView() {
            return null;
        }

        public String getAdLogoUrl() {
            return "";
        }

        public String getBaiduLogoUrl() {
            return "";
        }

        public Bitmap getFeedAdTtNativeAdLogo() {

            return null;
        }


        public int getFeedAdEventType() {

            return -1;
        }


        public boolean isShowCloseButton() {

            return false;
        }

    }


    /**
     * 获取信息流广告
     */
    public void getFeedAd(final Activity activity, final String sceneId) {

    }

    /**
     * Activity恢复的时候调用
     */
    public void adResume() {
    }


    /**
     * Activity销毁的时候调用
     */
    public void adDestroy() {
    }

    /**
     * 注册广告点击事件
     */
    public void registerClickedListener(final int adtype, final NTFeedAdManager.MyFeedAdItem adItem, final ViewGroup baseFrameLayout, final int ttContainerId, final ArrayList<View> adViews, final List<View> creativeViewList) {
    }

    public void setViewWidth(int width) {
    }

    /**
     * 注册广告关闭事件
     */
    public void registerCloseListener(int position, int type) {
    }
}
