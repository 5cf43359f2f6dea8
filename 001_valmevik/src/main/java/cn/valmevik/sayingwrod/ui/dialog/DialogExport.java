/*
 * Export progress dialog built in code. updateProgress may be called before or after the view
 * exists: it always stores the value, onCreateView replays it once the bar is made, and
 * onDestroyView clears the views so later calls only store. The dialog cannot be cancelled, so
 * whoever shows it must dismiss it.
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
 * Export progress dialog: a bar and a percentage.
 */
public class DialogExport extends DialogFragment {
    /**
     * Last value given; kept so that a view made later starts from it.
     */
    private int progress;
    private ProgressBar progressBar;
    private TextView progressText;

    public void updateProgress(int progress) {
        this.progress = progress;
        // progressText is set together with progressBar, so checking one of them guards both.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            // For example, 42 sets the bar to 42 out of 100 and the text to "42%".
            progressText.setText(progress + "%");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and outside taps do nothing, so only the caller's dismiss closes it.
        setCancelable(false);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // The horizontal style gives a determinate bar; the default style would be a spinner that
        // ignores progress.
        progressBar = new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressText = new TextView(inflater.getContext());
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(progressText);
        updateProgress(progress);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these makes updateProgress skip drawing after the view is gone.
        progressBar = null;
        progressText = null;
    }
}
