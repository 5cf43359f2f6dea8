/*
 * Starts the home screen: adds the create tab once, registers for bus events, then fires the
 * presenter's start-up requests. Results come back as EventBus events on the main thread, and each
 * handler writes one line into its own text view through show(). vipSale is the only result
 * delivered by a direct call rather than an event. The registration made in initData is undone in
 * onDestroy.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.bean.DraftBean;
import cn.valmevik.sayingwrod.bean.DynamicNewMsgBean;
import cn.valmevik.sayingwrod.bean.GuideTrafficBean;
import cn.valmevik.sayingwrod.bean.VipSaleBean;
import cn.valmevik.sayingwrod.bean.event.MarketingStaticEvent;
import cn.valmevik.sayingwrod.bean.event.VipExpireEvent;
import cn.valmevik.sayingwrod.http.bean.MainTabActionCombinBean;
import cn.valmevik.sayingwrod.http.bean.SystemMainGuideBean;
import cn.valmevik.sayingwrod.http.bean.SystemSignInBean;
import cn.valmevik.sayingwrod.http.bean.VersionBean;
import cn.valmevik.sayingwrod.mvp.contract.MainContracat;
import cn.valmevik.sayingwrod.mvp.presenter.MainPresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;
import cn.valmevik.sayingwrod.ui.fragment.MainCreateFragment;
import cn.valmevik.sayingwrod.util.TextUtils;
import cn.valmevik.sayingwrod.util.sp.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: hosts the create tab and runs the start-up tasks; every event they post is shown as a
 * line of text.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContracat.View {

    @Override
    protected void inject() {
        presenter = new MainPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Registration comes before the presenter calls below, so events they post from this point
        // on reach the handlers; sticky events posted earlier are delivered at registration too.
        EventBus.getDefault().register(this);
        // After a recreation the fragment manager restores the old fragment in main_content, so a
        // new one is added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.main_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, new MainCreateFragment()).commit();
        }
        presenter.fetchConfig();
        presenter.appTask();
        presenter.refreshUserInfo();
        presenter.marketingTask();
        presenter.fetchSale();
        presenter.showTimer();
        presenter.getSquareDynamicNewMsg();
        presenter.vipComboInfo();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so that no further event reaches the views of a
        // finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public FragmentActivity getViewContext() {
        return this;
    }

    @Override
    public void vipSale(VipSaleBean.VipSale vipSale, int intervalDay) {
        show(R.id.tv_main_sale, "会员限时优惠（每 " + intervalDay + " 天一次）");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideTraffic(GuideTrafficBean bean) {
        show(R.id.tv_main_guide_traffic, "导流入口：" + (bean.isAudioOpen ? "开 " + bean.link : "关"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersion(VersionBean bean) {
        show(R.id.tv_main_version, "发现新版本 " + bean.getVersion_code() + (bean.isForce_update() ? "（须更新）" : ""));
    }

    /**
     * With sticky set, the last event of this type that was posted is delivered on registering,
     * even if it was posted before this screen existed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSignIn(SystemSignInBean bean) {
        show(R.id.tv_main_signin, "签到：" + bean.getLink());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainGuide(SystemMainGuideBean bean) {
        show(R.id.tv_main_guide, bean.getBtnTitle() + "：" + bean.getLink());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketing(MarketingStaticEvent event) {
        // Events without a marketing bean are dropped, and their line is left as it was.
        if (event.getMarketingBean() == null) {
            return;
        }
        if (event.isShowDialog()) {
            // When the event shows a dialog, the current time in milliseconds is saved under
            // mainMarketingDialogOpenedMills in the app preferences.
            SPUtil.getInstance().getAppPreferences().put("mainMarketingDialogOpenedMills", System.currentTimeMillis());
        }
        show(R.id.tv_main_marketing, "活动：" + event.getMarketingBean().getName() + (event.isShowDialog() ? "（弹出）" : ""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSquareNewMsg(DynamicNewMsgBean bean) {
        show(R.id.tv_main_square, "广场新消息：" + bean.getNewMsgNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabCorner(MainTabActionCombinBean bean) {
        StringBuilder text = new StringBuilder("角标：");
        // These are label and value pairs for the four tabs. Only non-empty values are written,
        // each followed by a space that trim() removes from the end. With only getCreate() set to
        // "3", the line is the prefix, the create label and 3 in corner brackets; with none set,
        // it is just the prefix.
        String[][] corners = {{"创作", bean.getCreate()}, {"模板", bean.getTemplate()}, {"广场", bean.getDynamic()}, {"我的", bean.getMine()}};
        for (String[] corner : corners) {
            if (!TextUtils.isEmpty(corner[1])) {
                text.append(corner[0]).append('「').append(corner[1]).append("」 ");
            }
        }
        show(R.id.tv_main_corner, text.toString().trim());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraft(DraftBean bean) {
        show(R.id.tv_main_draft, "有未完成的草稿 #" + bean.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipExpire(VipExpireEvent event) {
        // A count of 0 or below shows the expired text.
        show(R.id.tv_main_vip_expire, event.expireDays > 0 ? "会员还剩 " + event.expireDays + " 天" : "会员已到期");
    }

    /**
     * Shared by every handler: sets the text and makes the view visible whatever its visibility
     * was before.
     */
    private void show(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }
}
