/*
 * Base fragment that keeps its inflated view across view recreation, rebinding it each time, and
 * tracks Rx subscriptions that are cleared when the view is destroyed. onCreateView calls
 * initInject, then initView on first inflation or initCacheView on reuse, and initData every time.
 * The loading dialog is added to the host activity's fragment manager, guarded by a check that the
 * activity exists and is not destroyed. It uses the same flag-and-reference bookkeeping as the
 * activity base.
 */
package cn.valmevik.sayingwrod.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.ui.dialog.LoadingDialog;
import cn.valmevik.sayingwrod.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public abstract class SimpleFragment extends Fragment implements BaseView {

    private Unbinder unbinder;
    boolean          isShowLoading = false;
    LoadingDialog loadingDialog;

    private View contentView;
    /**
     * Created on the first addDisposable call and stays null if nothing is ever added.
     */
    private CompositeDisposable compositeDisposable;

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void removeDisposable(Disposable disposable) {
        if (compositeDisposable != null) {
            compositeDisposable.remove(disposable);
        }
    }

    public void clearDisposable() {
        if (compositeDisposable != null) {
            // clear disposes everything added but leaves the container usable, so subscriptions
            // added after a later view recreation are kept instead of being disposed at once.
            compositeDisposable.clear();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // contentView survives onDestroyView, so when the view is created again the same views and
        // their state are reused.
        if (contentView == null) {
            // Inflated without a parent; the caller attaches it through the returned view.
            contentView = inflater.inflate(getLayout(), null);
            unbinder = ButterKnife.bind(this, contentView);
            initInject();
            initView();
        } else {
            // The cached view may still be attached to the previous container, and a view with a
            // parent cannot be added again, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            unbinder = ButterKnife.bind(this, contentView);
            initInject();
            initCacheView();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        // Runs on every view creation, cached or not.
        initData();
        return contentView;
    }

    protected void initCacheView() {
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initInject();

    protected void initData() {
    }

    @Override
    public Object getMBaseContext() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearDisposable();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that the null check skips unbinding until onCreateView binds again.
            unbinder = null;
        }
    }

    @Override
    public void spinLoading() {
        if (loadingDialog != null) {
            loadingDialog.spin();
        }
    }

    @Override
    public void showLoadingLottie(String msg) {
        try {
            if (checkActivity()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                    isShowLoading = false;
                }
                loadingDialog.setMsg(msg);
                loadingDialog.setShowLottieAnim(true);
                if (isLoadingEnable()) {
                    // Goes to the activity's manager with the same tag that the activity base
                    // uses.
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                            .beginTransaction()
                            .add(loadingDialog, "activity_load_dialog")
                            .commitAllowingStateLoss();
                    isShowLoading = true;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            isShowLoading = false;
        }
    }

    private boolean checkActivity() {
        FragmentActivity activity = getActivity();
        // When there is no activity or it is destroyed, both show methods and loadingCompelete
        // skip their work.
        return activity != null && !activity.isDestroyed();
    }

    @Override
    public void showLoading(String msg) {
        try {
            if (checkActivity()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                    isShowLoading = false;
                }
                loadingDialog.setMsg(msg);
                if (isLoadingEnable()) {
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                            .beginTransaction()
                            .add(loadingDialog, "activity_load_dialog")
                            .commitAllowingStateLoss();
                    isShowLoading = true;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            isShowLoading = false;
        }
    }

    private boolean isLoadingEnable() {
        return loadingDialog != null && !loadingDialog.isAdded() && !isShowLoading;
    }

    @Override
    public void uploadProgress(final int progress) {
        // Any exception from the dialog's progress update is dropped.
        try {
            if (loadingDialog != null) {
                loadingDialog.uploadProgress(progress);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void loadingCompelete(Object o) {
        try {
            // When the activity is gone, nothing is removed, and the flag and the dialog reference
            // are kept. Removal also happens when a show was requested but its add has not run yet.
            if (checkActivity() && loadingDialog != null && (loadingDialog.isAdded() || isShowLoading)) {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .remove(loadingDialog)
                        .commitAllowingStateLoss();
                isShowLoading = false;
                loadingDialog = null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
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
            // A detached fragment drops the toast in the same way as the dialog base.
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> ToastUtil.showToast(message, Gravity.CENTER));
        } catch (Exception ignored) {
        }
    }
}
