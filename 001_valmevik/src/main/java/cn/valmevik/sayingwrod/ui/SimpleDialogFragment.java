/*
 * Base dialog fragment that inflates and binds a subclass layout and implements the view contract
 * with a loading dialog nested in its child fragment manager. Unlike the activity base, its
 * loading methods run on the caller's thread rather than being posted to the UI thread. Show and
 * dismiss are overridden so that calls made after state is saved fall back to state-loss commits
 * instead of throwing.
 */
package cn.valmevik.sayingwrod.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.ui.dialog.LoadingDialog;
import cn.valmevik.sayingwrod.util.ToastUtil;

import java.util.Objects;

public abstract class SimpleDialogFragment extends DialogFragment implements BaseView {
    private Unbinder unbinder;
    protected boolean isShowLoading = false;
    protected LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a layout id of zero or less, no binding happens and the default view creation is
        // used.
        if (getLayout() > 0) {
            View rootView = inflater.inflate(getLayout(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound here because the view goes away while the fragment object can remain.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected boolean isLoadingEnable() {
        return loadingDialog != null && !loadingDialog.isAdded() && !isShowLoading;
    }

    @Override
    public void showLoading(String msg) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog();
                isShowLoading = false;
            }
            loadingDialog.setMsg(msg);
            // The loading dialog is added to this fragment's child manager, so its lifetime
            // follows this fragment rather than the activity.
            if (isLoadingEnable()) {
                getChildFragmentManager()
                        .beginTransaction()
                        .add(loadingDialog, "dialog_load_dialog")
                        .commitAllowingStateLoss();
                isShowLoading = true;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            isShowLoading = false;
        }
    }

    @Override
    public void uploadProgress(final int progress) {
        if (loadingDialog != null) {
            loadingDialog.uploadProgress(progress);
        }
    }

    @Override
    public void loadingCompelete(Object o) {
        try {
            // Removal also happens when a show was requested but its add has not run yet.
            if (loadingDialog != null && (loadingDialog.isAdded() || isShowLoading)) {
                loadingDialog.setShowLottieAnim(false);
                getChildFragmentManager()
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
            // When the fragment is detached, getActivity() is null, requireNonNull throws and the
            // catch drops the toast.
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> ToastUtil.showToast(message, Gravity.CENTER));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void dismiss() {
        try {
            // Always dismisses with state loss allowed; an IllegalStateException is swallowed, so
            // the call may silently do nothing.
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException ignore) {
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // If the normal show throws IllegalStateException, the dialog is added manually with a
            // state-loss commit; if that also throws, the dialog is not shown and no error reaches
            // the caller.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            try {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            } catch (IllegalStateException ignore) {
            }
        }
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        // Returns the id given by commitAllowingStateLoss.
        transaction.add(this, tag);
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public Object getMBaseContext() {
        return this;
    }

    protected abstract int getLayout();
}
