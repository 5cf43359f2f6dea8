/*
 * Starts BookConstellationPreviewActivity with a template folder, a single picture path and an
 * audio path in its intent, then taps the export button and waits for the toast that reports the
 * outcome. The result arrives later, so waitFor keeps checking while it idles the main looper. One
 * case sets License from VEConstant.DEFAULT_LICENSE and expects the render-failure toast and no
 * outputPath. The other passes a picture that does not exist and expects the toast to show that
 * path.
 */
package cn.valmevik.sayingwrod.ui.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.VEConstant;
import com.shixing.sxvideoengine.License;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * The book/constellation preview exporting its template: matting, then the SX render.
 */
@RunWith(RobolectricTestRunner.class)
public class BookConstellationPreviewActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The picture is passed as a one-element array; the files made by the temporary folder are
     * empty.
     */
    private BookConstellationPreviewActivity exportWith(String templateDir, String picture, String audio) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookConstellationPreviewActivity.class)
                .putExtra(BookConstellationPreviewActivity.EXTRA_TEMPLATE_DIR, templateDir)
                .putExtra(BookConstellationPreviewActivity.EXTRA_PICTURES, new String[]{picture})
                .putExtra(BookConstellationPreviewActivity.EXTRA_AUDIO, audio);
        BookConstellationPreviewActivity activity = Robolectric.buildActivity(BookConstellationPreviewActivity.class, intent).setup().get();
        activity.findViewById(R.id.book_preview_export).performClick();
        return activity;
    }

    /**
     * Polls up to 500 times, sleeping 10 ms each time (about five seconds in all), and idles the
     * main looper on each round so that posted toasts arrive. The final assert makes a timeout
     * fail the test instead of passing quietly.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theRendererRefusesWithoutAValidLicence() throws Exception {
        // With the licence set this way, the export is expected to get as far as the render and
        // fail there, which leaves outputPath unset.
        License.init(VEConstant.DEFAULT_LICENSE);
        File audio = tmp.newFile("music.m4a");
        BookConstellationPreviewActivity activity = exportWith(tmp.newFolder("template").getPath(), tmp.newFile("me.png").getPath(), audio.getPath());
        waitFor(() -> "导出VE模板失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.outputPath);
    }

    @Test
    public void aMissingPictureStopsTheExportBeforeRendering() throws Exception {
        // gone.png is named under the temporary root but never created, so the picture check fails
        // first; the toast is expected to read exactly that path.
        String picture = new File(tmp.getRoot(), "gone.png").getPath();
        exportWith(tmp.newFolder("template").getPath(), picture, tmp.newFile("music.m4a").getPath());
        waitFor(() -> picture.equals(ShadowToast.getTextOfLatestToast()));
    }
}
