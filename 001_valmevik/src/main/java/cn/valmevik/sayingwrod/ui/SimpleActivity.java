/*
 * Base activity that sets window flags and an optional transparent status bar, inflates and binds
 * a subclass layout, then asks the subclass for its data before setting up views, and finishes if
 * that data can't be obtained. It implements the view contract with one shared loading dialog,
 * added and removed through the support fragment manager. The isShowLoading flag and the
 * loadingDialog reference together track whether a show is pending or visible. Loading and toast
 * calls are posted to the UI thread, so they can be made from background work.
 */
package cn.valmevik.sayingwrod.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.valmevik.sayingwrod.DelayInitSDK;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.ui.activity.SplashActivity;
import cn.valmevik.sayingwrod.ui.activity.WebActivity;
import cn.valmevik.sayingwrod.ui.activity.WebTencentActivity;
import cn.valmevik.sayingwrod.ui.dialog.LoadingDialog;
import cn.valmevik.sayingwrod.util.ToastUtil;

import com.app.hubert.guide.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;

public abstract class SimpleActivity extends AppCompatActivity implements BaseView {
    public static final String EXTRA_KEY            = "extra_param_key";
    public static final String EXTRA_RESULT_KEY     = "extra_result_key";
    Unbinder unbinder;
    /**
     * Set true as soon as the add transaction is committed; the commit runs later, so isAdded()
     * can still be false, and this flag is what stops a second add in that window.
     */
    protected boolean         isShowLoading = false;
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //禁止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        if (needTranStatusBar()) {//如果需要沉浸，就侵入到状态栏去绘制
            StatusBarUtil.setTransparent(this);
            if (isDarkMode()) {
                StatusBarUtil.setDarkMode(this);
            } else {
                StatusBarUtil.setLightMode(this);
            }
        }
        // A layout id of zero or less skips both setContentView and binding and leaves unbinder
        // null, which onDestroy checks.
        if (getLayout() > 0) {
            setContentView(getLayout());
            unbinder = ButterKnife.bind(this);
        }
        // obtainData runs after the views are bound but before onViewCreated and initData, so
        // those two can rely on data it stored; a false result shows an error toast and finishes
        // without calling either.
        if (obtainData(savedInstanceState)) {
            onViewCreated();
            initData();
        } else {
            showError("数据异常");
            finish();
        }
    }

    /**
     * 是否透明状态栏
     */
    protected boolean needTranStatusBar() {
        return false;
    }

    /**
     * 是否使用深色模式
     */
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These are exact class comparisons, so a subclass of any of these three activities does
        // not match and still triggers the delayed SDK init.
        boolean onSplashActivity = getClass() == SplashActivity.class;//是否在启动页
        boolean onWebActivity = getClass() == WebActivity.class;
        boolean onWebTencentActivity = getClass() == WebTencentActivity.class;
        if (!onSplashActivity && !onWebActivity && !onWebTencentActivity) {
            DelayInitSDK.delayInit();
        }
        // Called again with the restored bundle; its return value is ignored here, unlike in
        // onCreate.
        obtainData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getLayout();

    protected abstract void onViewCreated();

    protected void initData() {

    }

    protected abstract boolean obtainData(@Nullable Bundle savedInstanceState);

    @Override
    public Context getMBaseContext() {
        return this;
    }

    @Override
    public void spinLoading() {
        // The dialog is spun only if an earlier show call created it; otherwise the call does
        // nothing.
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.spin();
            }
        });
    }

    @Override
    public void showLoadingLottie(String msg) {
        runOnUiThread(() -> {
            try {
                // The dialog is created lazily and reused until loadingCompelete clears the
                // reference, so a second show call while one is pending only updates the message
                // and the Lottie setting.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                    isShowLoading = false;
                }
                loadingDialog.setMsg(msg);
                loadingDialog.setShowLottieAnim(true);
                // A state-loss commit lets a show after onSaveInstanceState go through without
                // throwing; any RuntimeException resets the flag so a later call can try again.
                if (isLoadingEnable()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(loadingDialog, "activity_load_dialog")
                            .commitAllowingStateLoss();
                    isShowLoading = true;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                isShowLoading = false;
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        runOnUiThread(() -> {
            try {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                    isShowLoading = false;
                }
                loadingDialog.setMsg(msg);
                if (isLoadingEnable()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(loadingDialog, "activity_load_dialog")
                            .commitAllowingStateLoss();
                    isShowLoading = true;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                isShowLoading = false;
            }
        });
    }

    /**
     * True only when a dialog exists, is not attached and has no add pending; a freshly created
     * dialog meets all three.
     */
    protected boolean isLoadingEnable() {
        return loadingDialog != null && !loadingDialog.isAdded() && !isShowLoading;
    }

    @Override
    public void uploadProgress(final int progress) {
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.uploadProgress(progress);
            }
        });
    }

    @Override
    public void loadingCompelete(Object o) {
        runOnUiThread(() -> {
            try {
                // Removal clears both the flag and the reference, so the next show builds a new
                // dialog.
                if ((loadingDialog != null && loadingDialog.isAdded()) || isShowLoading) {
                    loadingDialog.setShowLottieAnim(false);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .remove(loadingDialog)
                            .commitAllowingStateLoss();
                    isShowLoading = false;
                    loadingDialog = null;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void loadingCompelete() {
        loadingCompelete(null);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showToast(final String message) {
        try {
            runOnUiThread(() -> ToastUtil.showToast(message, Gravity.CENTER));
        } catch (Exception ignored) {
        }
    }

    public int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }

    /**
     * Saved state wins over the intent: if key "x" is in both, the bundle's value is returned.
     * Returns null when neither has the key or when reading throws.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Parcelable> T getParcelParam(Bundle savedInstanceState, String key) {
        try {
            if (savedInstanceState != null && savedInstanceState.containsKey(key)) {
                return savedInstanceState.getParcelable(key);
            }
            if (getIntent() != null && getIntent().hasExtra(key)) {
                return getIntent().getParcelableExtra(key);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
