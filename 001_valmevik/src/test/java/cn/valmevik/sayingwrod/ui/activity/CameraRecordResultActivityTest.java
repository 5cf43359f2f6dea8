/*
 * Opens CameraRecordResultActivity with a video path extra. It checks that a cover path is set,
 * that no file exists at that path, and that the screen stays open even though the cover command
 * fails.
 */
package cn.valmevik.sayingwrod.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraRecordResultActivityTest {

    @Test
    public void openingRunsTheCoverCommandWhoseOutcomeIsIgnored() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraRecordResultActivity.class)
                .putExtra(CameraRecordResultActivity.EXTRA_VIDEO_PATH, "/sdcard/DCIM/record.mp4");
        CameraRecordResultActivity activity = Robolectric.buildActivity(CameraRecordResultActivity.class, intent).setup().get();

        // coverPath is already assigned once setup() returns, before the command's outcome is
        // known.
        assertNotNull(activity.coverPath);
        // The FFmpeg stand-in writes nothing and reports an error, which the screen ignores.
        assertFalse(new File(activity.coverPath).exists());
        // A failed cover command must not finish the activity.
        assertFalse(activity.isFinishing());
    }
}
