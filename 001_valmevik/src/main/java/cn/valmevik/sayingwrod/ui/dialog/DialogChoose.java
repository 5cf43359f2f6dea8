/*
 * Choice list dialog. Builder writes into a single DialogChoose instance. onCreateDialog turns the
 * ChooseItem list into AlertDialog labels in the same order, so the index of a tap maps straight
 * back to its item. The title and the outside-touch rule are applied when the dialog is made.
 * AlertDialog closes itself after a plain item tap, so the listener's own dismiss is not the only
 * way it closes.
 */
package cn.valmevik.sayingwrod.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices; a tap hands the dialog and the chosen item to the listener, which dismisses it.
 * Built with {@link Builder}.
 */
public class DialogChoose extends DialogFragment {
    /**
     * Shown only when noItemTitle is false and this is non-null.
     */
    private String title;
    private boolean noItemTitle;
    private boolean cancelOutTouch;
    private int oritation = Configuration.ORIENTATION_UNDEFINED;
    private OnChooseListener listener;
    /**
     * Final and only appended to by Builder.item, so two calls keep both lists, duplicates
     * included; the rows follow this list, not the enum's declaration order.
     */
    private final List<ChooseItem> items = new ArrayList<>();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Same length and order as items, which is what lets 'which' index items below; an empty
        // list gives a dialog with no rows.
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).getTitle();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setItems(labels, (dialog, which) -> {
                    // With no listener, a tap only closes the dialog.
                    if (listener != null) {
                        listener.onChoose(this, items.get(which));
                    }
                });
        if (!noItemTitle && title != null) {
            builder.setTitle(title);
        }
        Dialog dialog = builder.create();
        // cancelOutTouch defaults to false, so unless the Builder set it, a touch outside does not
        // close the dialog.
        dialog.setCanceledOnTouchOutside(cancelOutTouch);
        return dialog;
    }

    public interface OnChooseListener {
        void onChoose(DialogFragment dialogFragment, ChooseItem chooseItem);
    }

    /**
     * Each constant carries the label shown for its row.
     */
    public enum ChooseItem {
        itemrecord("录音"),
        itemaudio("音频"),
        itemvideo("视频"),
        freehandAudioInVideo("视频中提取音频"),
        freehandAudioAndVideo("音频匹配视频"),
        itemmattingvideo("视频抠像"),
        itemmattinggreen("绿幕抠像"),
        itemmattingimg("图片抠像");

        private final String title;

        ChooseItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Every setter changes the one dialog held here, so build returns that same instance each
     * time, and a setter called after build still changes it.
     */
    public static class Builder {
        private final DialogChoose dialog = new DialogChoose();

        public Builder cancel(boolean cancelable) {
            // Goes through DialogFragment.setCancelable, unlike the other setters, which write
            // fields read in onCreateDialog.
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder cancelOutTouch(boolean cancelOutTouch) {
            dialog.cancelOutTouch = cancelOutTouch;
            return this;
        }

        public Builder title(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setOritation(int oritation) {
            dialog.oritation = oritation;
            return this;
        }

        public Builder noItemTitle(boolean noItemTitle) {
            dialog.noItemTitle = noItemTitle;
            return this;
        }

        public Builder listener(OnChooseListener listener) {
            dialog.listener = listener;
            return this;
        }

        /**
         * Appends rather than replaces; for example, passing [itemaudio] then [itemvideo] gives
         * two rows.
         */
        public Builder item(List<ChooseItem> items) {
            dialog.items.addAll(items);
            return this;
        }

        public DialogChoose build() {
            return dialog;
        }
    }
}
