/*
 * Opens AIFaceSwappingResultActivity with Robolectric from intent extras and clicks its save and
 * morph buttons. The test reads the activity's private savedPath and morphBean fields by
 * reflection to see what the presenter produced. Some of this work finishes off the main thread,
 * so waitFor polls a condition while idling the main looper, which lets posted results reach the
 * activity. Saving is checked for a real video written by VideoRecorder and for a file that is not
 * a video. Morphing is checked with a replaced detector that always finds a face, with the default
 * detector, and with a video target.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.bean.FaceMorphBean;
import cn.valmevik.sayingwrod.ui.activity.AIFaceSwappingResultActivity;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.face.Face;
import com.lansosdk.box.VideoRecorder;
import com.lansosdk.videoeditor.MediaInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The face-swap result screen saving its result and finding the faces to morph.
 */
@RunWith(RobolectricTestRunner.class)
public class AIFaceSwappingResultPresenterTest {

    /**
     * Each test gets fresh files, which are deleted after it finishes.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * setup() takes the activity through create, start and resume, so its views exist before any
     * click.
     */
    private AIFaceSwappingResultActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIFaceSwappingResultActivity.class).putExtras(extras);
        return Robolectric.buildActivity(AIFaceSwappingResultActivity.class, intent).setup().get();
    }

    /**
     * Polls at most 500 times with 10 ms between polls, about 5 seconds. Each round idles the main
     * looper so callbacks posted by background work can run. If the condition never holds, the
     * final assert fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void savesTheVideoThroughTheDrawPad() throws Exception {
        File video = tmp.newFile("result.mp4");
        // Writes a one-frame 720x1280 video so that MediaInfo can check the saved copy. The sleep
        // puts time between the frame's beginning and its end.
        VideoRecorder recorder = new VideoRecorder(720, 1280, true);
        recorder.beginFrame(null);
        Thread.sleep(50);
        recorder.endFrame();
        recorder.stop(video.getPath());

        AIFaceSwappingResultActivity activity = open(new Intent()
                .putExtra(AIFaceSwappingResultActivity.EXTRA_RESULT_PATH, video.getPath())
                .putExtra(AIFaceSwappingResultActivity.EXTRA_IS_DOWNLOAD, true));
        // The download extra is true here, so the test expects the source file to be gone after
        // the export.
        activity.findViewById(R.id.ai_face_save).performClick();
        // A single idle is enough in this case: savedPath is already set when it returns, as the
        // next assertion shows.
        shadowOf(Looper.getMainLooper()).idle();
        String saved = ReflectionHelpers.getField(activity, "savedPath");

        assertNotNull(saved);
        MediaInfo info = new MediaInfo(saved);
        assertTrue(info.prepare());
        assertEquals(720, info.vWidth);
        assertFalse("a download is deleted once exported", video.exists());
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileThePadCannotReadIsCopiedToTheCameraFolder() throws Exception {
        File picture = tmp.newFile("result.jpg");
        // No video parser accepts these bytes, so saving takes the copy path. The copy must be a
        // different file with the same bytes, in a folder named Camera.
        Files.write(picture.toPath(), "not a video".getBytes(StandardCharsets.UTF_8));

        AIFaceSwappingResultActivity activity = open(new Intent()
                .putExtra(AIFaceSwappingResultActivity.EXTRA_RESULT_PATH, picture.getPath()));
        activity.findViewById(R.id.ai_face_save).performClick();
        waitFor(() -> ReflectionHelpers.getField(activity, "savedPath") != null);

        File saved = new File((String) ReflectionHelpers.getField(activity, "savedPath"));
        assertEquals("Camera", saved.getParentFile().getName());
        assertNotEquals(picture, saved);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void facesOnTheTargetThenTheSourceGiveTheMorphBean() throws Exception {
        AIFaceSwappingResultActivity activity = open(new Intent()
                .putExtra(AIFaceSwappingResultActivity.EXTRA_SRC_IMAGE, tmp.newFile("src.png").getPath())
                .putExtra(AIFaceSwappingResultActivity.EXTRA_DST_PATH, tmp.newFile("dst.png").getPath()));
        AIFaceSwappingResultPresenter presenter = ReflectionHelpers.getField(activity, "presenter");
        Face face = new Face();
        // The detector is replaced by one that returns an already completed task with the same
        // face for every image, so that face ends up as both the target face and the source face.
        presenter.detector = image -> Tasks.forResult(Collections.singletonList(face));

        activity.findViewById(R.id.ai_face_morph).performClick();
        waitFor(() -> ReflectionHelpers.getField(activity, "morphBean") != null);

        FaceMorphBean bean = ReflectionHelpers.getField(activity, "morphBean");
        assertEquals(face, bean.dstFace);
        assertEquals(face, bean.srcFace);
    }

    @Test
    public void noFaceOnThePictureEndsInItsError() throws Exception {
        AIFaceSwappingResultActivity activity = open(new Intent()
                .putExtra(AIFaceSwappingResultActivity.EXTRA_SRC_IMAGE, tmp.newFile("src.png").getPath())
                .putExtra(AIFaceSwappingResultActivity.EXTRA_DST_PATH, tmp.newFile("dst.png").getPath()));
        // Both pictures are empty files and the default detector is used; the test waits for the
        // no-face toast.
        activity.findViewById(R.id.ai_face_morph).performClick();
        waitFor(() -> "没有识别到人脸".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noFaceOnAVideoFrameTriesALaterFrameThroughFFmpeg() throws Exception {
        AIFaceSwappingResultActivity activity = open(new Intent()
                .putExtra(AIFaceSwappingResultActivity.EXTRA_SRC_IMAGE, tmp.newFile("src.png").getPath())
                .putExtra(AIFaceSwappingResultActivity.EXTRA_DST_PATH, tmp.newFile("dst.mp4").getPath()));
        // With an .mp4 target the presenter extracts a frame; the test waits for the toast that
        // reports a frame failure.
        activity.findViewById(R.id.ai_face_morph).performClick();
        // The FFmpeg stand-in cannot extract the frame.
        waitFor(() -> "获取视频封面失败02".equals(ShadowToast.getTextOfLatestToast()));
    }
}
