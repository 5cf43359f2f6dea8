/*
 * Error dialog whose title and message travel in the fragment arguments, so a fragment rebuilt by
 * the system still has them. showDialog is the entry point, and onCreateDialog reads the two
 * strings back.
 */
package cn.valmevik.sayingwrod.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows an error with its title and message.
 */
public class DialogErrorFeedback extends DialogFragment {

    public static void showDialog(FragmentActivity activity, String title, String msg) {
        // A null, finishing or destroyed activity is skipped, so nothing is added to a fragment
        // manager that is going away.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        DialogErrorFeedback dialog = new DialogErrorFeedback();
        dialog.setArguments(args);
        // commitAllowingStateLoss lets this run even after the activity has saved its state; the
        // add may then be lost if that saved state is restored.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "dialog_error_feedback").commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The OK button has no listener, so pressing it only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("msg"))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
