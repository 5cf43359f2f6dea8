/*
 * Runs the launch as a chain of presenter callbacks, each started only by the reply before it.
 * initData shows any saved picture and asks for permissions. permissinDone then reports activation
 * and fetches the config, whatever the grant. fetchConfigDone starts the pause, whatever the
 * outcome. delayDone runs the delayed SDK set-up and jumps to MainActivity. checkModeDone is not
 * part of this chain and does nothing, so a maintainer who reorders steps must move the presenter
 * calls between these callbacks.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.DelayInitSDK;
import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.mvp.contract.SplashContract;
import cn.valmevik.sayingwrod.mvp.presenter.SplashPresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;
import cn.valmevik.sayingwrod.ui.LoginLogic;
import cn.valmevik.sayingwrod.util.TextUtils;
import cn.valmevik.sayingwrod.util.sp.SPUtil;

/**
 * Launch screen: storage permissions, the first-activation stat and the server config, then a short
 * stay, the delayed SDK set-up and the main screen. A refused permission or a failed config does
 * not stop the start.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    /**
     * The pause is in milliseconds and counts from the end of the config fetch, not from launch,
     * so a slow fetch lengthens the whole splash.
     */
    static final long SPLASH_MILLS = 1000;

    @Override
    protected void inject() {
        presenter = new SplashPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        Drawable bg = getChannelBg();
        // Only a drawable that could be made replaces the view's picture; with null, the layout's
        // own background stays.
        if (bg != null) {
            ((ImageView) findViewById(R.id.iv_splash_bg)).setImageDrawable(bg);
        }
        presenter.registePermission();
    }

    @Override
    public FragmentActivity getViewContext() {
        return this;
    }

    @Override
    public void permissinDone(boolean granted) {
        presenter.reportActivitionApp();
        presenter.fetchConfig();
    }

    @Override
    public void checkModeDone(boolean pass) {
    }

    @Override
    public void fetchConfigDone(boolean success) {
        // The pause is asked for on both success and failure, so a failed config never holds the
        // user on this screen.
        presenter.delay(SPLASH_MILLS);
    }

    @Override
    public void delayDone() {
        // The SDK set-up is called before the jump, so it has begun before the main screen starts.
        DelayInitSDK.delayInit();
        LoginLogic.jump(this, MainActivity.class, true);
    }

    /**
     * The splash picture the main screen downloaded last time (SP "splash_bg"), or null.
     */
    @Override
    public Drawable getChannelBg() {
        String path = SPUtil.getInstance().getAppPreferences().getString("splash_bg", "");
        // An empty stored path gives null at once; Drawable.createFromPath also gives null when
        // the file is missing or cannot be decoded, so a deleted picture falls back the same way.
        return TextUtils.isEmpty(path) ? null : Drawable.createFromPath(path);
    }
}
