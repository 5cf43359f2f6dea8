/*
 * Robolectric tests for LSOCameraRunnable covering preview layers, segmented recording and
 * joining, segment deletion, the duration cap, music, background and green-screen clips, picture
 * taking, camera switching, pause and resume, and release. setUp points LanSoEditor's temp
 * directory at the per-test folder, fixes the static size type to 720P and builds a 720x1280
 * runnable with a display surface. Work done on the render or finish threads is observed through
 * TestMedia.waitFor polling or latches. tearDown releases the runnable and waits for the static
 * threadFree flag so the next test's runnable does not overlap it.
 */
package com.lansosdk.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.lansosdk.videoeditor.LanSoEditor;
import com.lansosdk.videoeditor.MediaInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LSOCameraRunnableTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Context context;
    private LSOCameraRunnable camera;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Files written to the temp directory go into the TemporaryFolder and are discarded with
        // it.
        LanSoEditor.setTempFileDir(tmp.getRoot().getPath());
        // The size type is static, so each test starts from 720P instead of inheriting a size an
        // earlier test set.
        CameraSizeConfig.sizeType = LSOCameraSizeType.TYPE_720P;
        camera = new LSOCameraRunnable(context, 720, 1280);
        camera.setDisplaySurface(new SurfaceTexture(0), 720, 1280);
    }

    @After
    public void tearDown() throws Exception {
        camera.release();
        // Waits up to 3 s for the static threadFree flag after release.
        assertTrue(TestMedia.waitFor(() -> LSOCameraRunnable.threadFree.get(), 3000));
    }

    /**
     * Records one segment of roughly ms milliseconds. It then pauses and waits until the segment
     * list is published and no finish thread remains, so consecutive calls give consecutive,
     * finished segments.
     */
    private void recordFor(long ms) throws Exception {
        camera.startRecord();
        Thread.sleep(ms);
        camera.pauseRecord();
        assertTrue(TestMedia.waitFor(() -> camera.getRecordFiles() != null && camera.recordFinishThread == null, 3000));
    }

    @Test
    public void previewDrawsFramesAndAppliesQueuedLayers() throws Exception {
        assertTrue(camera.start());
        assertTrue(camera.isRunning());
        LSOCamLayer overlay = camera.addBitmapLayer(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888));
        assertNotNull(overlay);
        // Layer additions are applied on the render thread, so membership in foreLayers is polled
        // instead of read right away.
        assertTrue(TestMedia.waitFor(() -> camera.foreLayers.getLayers().contains(overlay), 2000));

        camera.removeLayer(overlay);
        assertTrue(TestMedia.waitFor(() -> !camera.foreLayers.getLayers().contains(overlay), 2000));
    }

    @Test
    public void recordsTwoSegmentsAndFinishesThemIntoOneFile() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        AtomicBoolean progressed = new AtomicBoolean();
        camera.setOnRecordProgressListener((segmentUs, totalUs) -> progressed.set(true));
        camera.setOnRecordCompletedListener(path -> {
            result.set(path);
            done.countDown();
        });
        assertTrue(camera.start());

        // The first segment is finished by pausing. The second is started right after and ended
        // with stopRecordAsync, which also joins the segments and calls the completion listener
        // with the joined path.
        recordFor(500);
        camera.startRecord();
        Thread.sleep(500);
        camera.stopRecordAsync();

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(progressed.get());
        List<LSORecordFile> segments = camera.getRecordFiles();
        assertEquals(2, segments.size());
        // The total recorded duration is the plain sum of the segment durations in microseconds.
        assertEquals(segments.get(0).durationUs + segments.get(1).durationUs, camera.getRecordDurationUs());
        MediaInfo joined = new MediaInfo(result.get());
        assertTrue(joined.prepare());
        // The joined file's video duration is in seconds. For example, a total of 1000000 µs must
        // read as 1.0 s within 0.01, and two roughly 500 ms segments also keep it above 0.5 s.
        assertEquals(camera.getRecordDurationUs() / 1e6, joined.vDuration, 0.01);
        assertTrue(joined.vDuration > 0.5f);
    }

    @Test
    public void segmentPausedWhileAnEarlierOneIsFinishingIsKept() throws Exception {
        assertTrue(camera.start());
        // This thread is never started. Only the field being non-null matters here.
        camera.recordFinishThread = new Thread(() -> { });  // an earlier segment's finish thread, still running
        camera.startRecord();
        Thread.sleep(300);
        camera.pauseRecord();
        Thread.sleep(200);
        // The segment list stays null while the earlier finish thread appears active, even 200 ms
        // after the pause.
        assertNull(camera.getRecordFiles());
        // Clearing the field lets the waiting segment be finished.
        camera.recordFinishThread = null;
        assertTrue(TestMedia.waitFor(() -> camera.getRecordFiles() != null && camera.recordFinishThread == null, 3000));
        assertEquals(1, camera.getRecordFiles().size());
    }

    @Test
    public void newDisplayTextureGetsOneWindowSurface() throws Exception {
        assertTrue(camera.start());
        SurfaceTexture next = new SurfaceTexture(1);
        // The first change gives the new texture a window surface. The second uses the same
        // texture at another size and must keep that surface, changing only the recorded width.
        camera.setSurface(720, 1280, next, 360, 640);
        assertTrue(TestMedia.waitFor(() -> !camera.surfaceChanged.get(), 2000));
        EglWindowSurface surface = camera.windowSurface;
        camera.setSurface(720, 1280, next, 720, 1280);
        // Polls until the flag clears and surfaceWidth shows 720, so the second change has been
        // applied before the instances are compared.
        assertTrue(TestMedia.waitFor(() -> !camera.surfaceChanged.get() && camera.surfaceWidth == 720, 2000));
        assertSame(surface, camera.windowSurface);
    }

    @Test
    public void segmentsCanBeDeletedFromTheEnd() throws Exception {
        assertTrue(camera.start());
        recordFor(300);
        recordFor(300);
        List<LSORecordFile> segments = camera.getRecordFiles();
        assertEquals(2, segments.size());

        // Deleting the last segment removes its file and takes its duration out of the total,
        // leaving only the first segment's time.
        assertTrue(camera.deleteLastRecord());
        assertFalse(new File(segments.get(1).path).exists());
        assertEquals(segments.get(0).durationUs, camera.getRecordDurationUs());

        // Removing all segments deletes the remaining file and leaves an empty list, not null,
        // with a zero total.
        camera.removeAllRecordFiles();
        assertFalse(new File(segments.get(0).path).exists());
        assertEquals(0, camera.getRecordFiles().size());
        assertEquals(0, camera.getRecordDurationUs());
    }

    @Test
    public void recordingStopsAtTheMaximumLength() throws Exception {
        // The cap is 300000 µs, which is 0.3 s.
        camera.setRecordDurationUs(300000);
        assertTrue(camera.start());
        camera.startRecord();
        // Recording stops on its own at the cap, without pauseRecord or stopRecord.
        assertTrue(TestMedia.waitFor(() -> !camera.recording.get(), 3000));
        assertTrue(TestMedia.waitFor(() -> camera.getRecordFiles() != null && camera.getRecordFiles().size() == 1, 3000));
        // The single segment reaches at least the cap. Stopping happens once the cap is met, not
        // before.
        assertTrue(camera.getRecordDurationUs() >= 300000);
        camera.startRecord();
        // Once the cap has been reached, startRecord does not start recording again.
        assertFalse(camera.isRecording());
    }

    @Test
    public void musicIsAcceptedOnlyBeforeTheFirstSegment() throws Exception {
        // Video seconds of 0 leave out the video track, so this file has only a 10 s sound track.
        File song = TestMedia.mp4(tmp.newFile("song.m4a"), 0, 0, 0, 10);
        assertTrue(camera.start());
        LSOCamAudioLayer music = camera.addAudio(song.getPath(), true);
        assertNotNull(music);
        // Music added before any segment starts at composition time 0.
        assertEquals(0, music.getStartTimeOfComp());
        // A zero-byte file is refused with null.
        assertNull(camera.addAudio(tmp.newFile("empty.mp3").getPath(), false));

        recordFor(300);
        // After one segment has been recorded, even the valid song is refused.
        assertNull(camera.addAudio(song.getPath(), false));
    }

    @Test
    public void backgroundVideoMustBeAnMp4OrMovWithVideo() throws Exception {
        File clip = TestMedia.mp4(tmp.newFile("back.mp4"), 1080, 1920, 5, 5);
        File movie = TestMedia.mp4(tmp.newFile("back.mkv"), 1080, 1920, 5, 5);
        assertTrue(camera.start());

        // The same bytes as the accepted clip under a .mkv name give no background layer, so
        // acceptance also depends on the path.
        camera.setBackGroundVideoPath(movie.getPath(), 0.5f);
        assertNull(camera.getBackGroundLayer());

        camera.setBackGroundVideoPath(clip.getPath(), 0.5f);
        LSOCamLayer background = camera.getBackGroundLayer();
        assertTrue(background instanceof BackGroundVideoLayer);
        assertTrue(TestMedia.waitFor(() -> camera.backLayers.getLayers().contains(background), 2000));
        // The 1080-wide clip's layer is sized to the 720 render width.
        assertEquals(720, background.layerWidth);
    }

    @Test
    public void greenClipIsKeyedIntoAForegroundLayer() throws Exception {
        // A video-only 720x1280 fixture of 4 s, with no sound track.
        File green = TestMedia.mp4(tmp.newFile("green.mp4"), 720, 1280, 4, 0);
        assertTrue(camera.start());
        AtomicReference<LSOCamLayer> added = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        camera.addGreenFileAsync(green.getPath(), true, (layer, ok) -> {
            if (ok) {
                added.set(layer);
            }
            // The latch counts down on success and failure alike, so a failure shows up in the
            // checks below rather than as a timeout.
            done.countDown();
        });
        assertTrue(done.await(3, TimeUnit.SECONDS));
        assertTrue(added.get() instanceof GreenMediaLayer);
        assertTrue(camera.foreLayers.getLayers().contains(added.get()));
        // The green file becomes a foreground layer with green matting applied.
        assertEquals(LSOGreenMattingType.GREEN_MATTING, added.get().greenMattingType);
    }

    @Test
    public void takesAPictureOfAtLeast1088x1920() throws Exception {
        assertTrue(camera.start());
        AtomicReference<Bitmap> picture = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        camera.takePictureAsync(bitmap -> {
            picture.set(bitmap);
            done.countDown();
        });
        assertTrue(done.await(3, TimeUnit.SECONDS));
        // The picture is larger than the 720x1280 render. It measures 1088x1920, with 1088 being
        // the multiple of 16 (68 × 16) just above 1080.
        assertEquals(1088, picture.get().getWidth());
        assertEquals(1920, picture.get().getHeight());
    }

    @Test
    public void switchingCameraIsKeptWhenTheSizeChanges() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera 0 uses a default CameraInfo, whose facing value is the back-facing constant.
        // Camera 1 is registered as front-facing, so there is a camera to switch to.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        assertTrue(camera.start());
        CameraCaptureLayer back = camera.cameraLayer;
        AtomicBoolean switched = new AtomicBoolean();
        camera.setOnCameraChangedListener(isFront -> switched.set(isFront));

        camera.changeCamera();
        // The switch listener has already fired with true when changeCamera returns, since no wait
        // comes between them.
        assertTrue(switched.get());
        assertTrue(camera.frontCamera);

        CountDownLatch resized = new CountDownLatch(1);
        AtomicReference<int[]> size = new AtomicReference<>();
        camera.setOnCameraSizeChangedListener((w, h) -> {
            size.set(new int[]{w, h});
            resized.countDown();
        });
        camera.setCameraSize(LSOCameraSizeType.TYPE_1080P);
        assertTrue(resized.await(3, TimeUnit.SECONDS));
        // The size listener reports 1080x1920 for TYPE_1080P.
        assertEquals(1080, size.get()[0]);
        assertEquals(1920, size.get()[1]);
        CameraCaptureLayer rebuilt = camera.cameraLayer;
        // The size change rebuilds the camera layer but keeps the front camera that was switched
        // to.
        assertTrue(rebuilt.isFrontCamera());
        assertEquals(1, camera.cameraLayers.size());
        assertSame(rebuilt, camera.cameraLayers.get(0));
        // The old back layer is closed and replaced, not kept, so only the rebuilt layer stays in
        // cameraLayers and only it is open.
        assertFalse(back.isCameraOpened());
        assertTrue(rebuilt.isCameraOpened());
    }

    @Test
    public void pauseLetsGoOfTheCameraAndResumeOpensIt() throws Exception {
        assertTrue(camera.start());
        camera.startRecord();
        camera.onActivityPaused(true);
        // activityThread is non-null while a pause or resume is being handled. Waiting for it to
        // clear means the handling has finished.
        assertTrue(TestMedia.waitFor(() -> camera.activityThread == null, 2000));
        // Pausing also ends an active recording, not just closing the camera.
        assertFalse(camera.recording.get());
        assertFalse(camera.cameraLayer.isCameraOpened());

        camera.onActivityPaused(false);
        assertTrue(TestMedia.waitFor(() -> camera.activityThread == null, 2000));
        // Resume reopens the same camera layer object.
        assertTrue(camera.cameraLayer.isCameraOpened());
    }

    @Test
    public void releaseEndsTheRenderThread() throws Exception {
        assertTrue(camera.start());
        camera.release();
        // After release the instance stops running and the static threadFree flag is set. tearDown
        // then calls release a second time.
        assertTrue(TestMedia.waitFor(() -> !camera.isRunning() && LSOCameraRunnable.threadFree.get(), 3000));
        // Release also clears the camera layer reference.
        assertNull(camera.cameraLayer);
    }
}
