/*
 * Loading dialog built in code whose text can change while it shows. setMsg stores the message so
 * a view made later shows it. uploadProgress writes that message plus a percentage, but only while
 * the view exists. Calls made before onCreateView or after onDestroyView touch nothing on screen.
 */
package cn.valmevik.sayingwrod.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Loading dialog: a spinner with a message, and the upload progress appended to it.
 */
public class LoadingDialog extends DialogFragment {
    private String msg;
    private boolean showLottieAnim;
    private ProgressBar progressBar;
    private TextView msgView;

    /**
     * Stored even while there is no view, so onCreateView picks it up.
     */
    public void setMsg(String msg) {
        this.msg = msg;
        if (msgView != null) {
            msgView.setText(msg);
        }
    }

    public void setShowLottieAnim(boolean showLottieAnim) {
        this.showLottieAnim = showLottieAnim;
    }

    /**
     * Has an effect only while the view exists.
     */
    public void spin() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void uploadProgress(int progress) {
        if (msgView != null) {
            // Rebuilt from msg every time, so percentages do not pile up. With msg "Uploading", 10
            // then 20 shows "Uploading 20%"; a null msg gives " 20%". The value is not stored, so
            // a later setMsg overwrites it, and a call with no view is dropped.
            msgView.setText((msg == null ? "" : msg) + " " + progress + "%");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not cancelable, so the caller must dismiss it.
        setCancelable(false);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(inflater.getContext());
        msgView = new TextView(inflater.getContext());
        msgView.setText(msg);
        root.addView(progressBar);
        root.addView(msgView);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the views makes setMsg, spin and uploadProgress skip drawing after the view is
        // gone.
        progressBar = null;
        msgView = null;
    }
}
