/*
 * Checks that the loading dialog a SimpleDialogFragment adds to its child fragment manager under
 * the tag "dialog_load_dialog" is gone after loadingCompelete. It covers two cases: the add
 * transaction has already run, or it is still queued on the main looper. PlainDialog gives the
 * abstract base a zero layout and empty onStatis bodies so that it can be shown on its own.
 */
package cn.valmevik.sayingwrod.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleDialogFragmentTest {

    public static class PlainDialog extends SimpleDialogFragment {
        @Override
        protected int getLayout() {
            return 0;
        }

        @Override
        public void onStatis(String id) {
        }

        @Override
        public void onStatis(String eventId, String eventLabel) {
        }

        @Override
        public void onStatis(String eventId, String idAttr, String idValua) {
        }
    }

    @Test
    public void aLoadingEndedBeforeItsAddRanLeavesNoDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlainDialog dialog = new PlainDialog();
        // showNow commits at once, so the dialog is attached and its child fragment manager can be
        // used before showLoading is called.
        dialog.showNow(activity.getSupportFragmentManager(), "plain");

        dialog.showLoading("处理中...");
        // Idling the main looper runs the pending child transaction; without it the lookup would
        // find nothing even if showLoading had worked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog.getChildFragmentManager().findFragmentByTag("dialog_load_dialog"));
        dialog.loadingCompelete();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog.getChildFragmentManager().findFragmentByTag("dialog_load_dialog"));

        // ended in the same turn it began, before the add transaction ran
        dialog.showLoading("处理中...");
        dialog.loadingCompelete();
        // One idle runs both queued steps, and the lookup must still come back null, so ending the
        // loading has to undo an add that had not run yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog.getChildFragmentManager().findFragmentByTag("dialog_load_dialog"));
    }
}
