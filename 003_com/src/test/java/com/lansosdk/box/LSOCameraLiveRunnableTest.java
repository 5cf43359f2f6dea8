/*
 * Robolectric tests for LSOCameraLiveRunnable, each run against a fresh 720x1280 instance that
 * already has a display SurfaceTexture. Layer, background and camera-size changes take effect
 * asynchronously, so tests watch for them with TestMedia.waitFor polling or CountDownLatch
 * callbacks, never with direct reads. Static state is shared across tests: GlobalState.isPausing
 * is set in setUp, CameraSizeConfig.cameraSize is restored by the test that changes it, and
 * tearDown waits on the static released flag.
 */
package com.lansosdk.box;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LSOCameraLiveRunnableTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Context context;
    private LSOCameraLiveRunnable live;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // This is a static flag, so it is set before every construction rather than relying on
        // whatever an earlier test left behind.
        GlobalState.isPausing.set(true);
        live = new LSOCameraLiveRunnable(context, 720, 1280);
        // The display size matches the constructor's 720x1280. The NV21 output size and the
        // view-layer size assertions below depend on that.
        live.setDisplaySurface(new SurfaceTexture(0), 720, 1280);
    }

    @After
    public void tearDown() throws Exception {
        live.release();
        // Release finishes asynchronously. Waiting up to 3 s for both the instance to stop and the
        // static released flag means the next test only begins after this runnable's thread has
        // ended.
        assertTrue(TestMedia.waitFor(() -> !live.isRunning() && LSOCameraLiveRunnable.released.get(), 3000));
    }

    /**
     * A 40x20 ARGB_8888 bitmap, used both as a layer source and, compressed to PNG, as a
     * background picture file.
     */
    private static Bitmap bitmap() {
        return Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void withoutCameraFramesAreDrawnOnlyWhenLayersChange() throws Exception {
        AtomicInteger frames = new AtomicInteger();
        live.setOnFrameDrawnListener(pts -> frames.incrementAndGet());
        // Set before start(), so the 200 ms check below covers the whole run with no camera
        // frames.
        live.setDisableSystemCamera();
        assertTrue(live.start());
        Thread.sleep(200);
        assertEquals(0, frames.get());

        LSOCamLayer layer = live.addBitmapLayer(bitmap());
        assertTrue(live.getOverLayerList().contains(layer));
        assertTrue(TestMedia.waitFor(() -> frames.get() > 0, 1000));
        // Snapshot of the count after the layer add. The 200 ms pause then shows that no further
        // frames come without another change.
        int drawn = frames.get();
        Thread.sleep(200);
        assertEquals(drawn, frames.get());

        AtomicInteger errors = new AtomicInteger();
        live.setOnErrorListener(code -> errors.incrementAndGet());
        LSOCameraSizeType size = CameraSizeConfig.cameraSize;
        // Always picks a different size. If the current static size is TYPE_1080P it asks for
        // TYPE_720P, otherwise TYPE_1080P, so a real change is always made.
        live.setCameraSize(size == LSOCameraSizeType.TYPE_1080P ? LSOCameraSizeType.TYPE_720P : LSOCameraSizeType.TYPE_1080P);
        assertTrue(TestMedia.waitFor(() -> !live.cameraSizeChanging.get(), 1000));
        // Puts the static size back so later tests do not inherit the switch, whatever
        // setCameraSize stored.
        CameraSizeConfig.cameraSize = size;
        assertEquals(0, errors.get());
        // The size change counts as a change, so it must draw at least one frame beyond the
        // snapshot.
        assertTrue(TestMedia.waitFor(() -> frames.get() > drawn, 1000));
    }

    @Test
    public void layersAreAddedAndRemovedOnTheRenderThread() throws Exception {
        assertTrue(live.start());
        LSOCamLayer picture = live.addBitmapLayer(bitmap());
        LSOCamLayer nv21 = live.addNv21Layer(640, 480, ImageFormat.NV21, true);
        LSOCamLayer surface = live.addSurfaceLayer(320, 240, false, 0);
        // A 640x480 NV21 request with the flag set to true reports sourceWidth 480, the height
        // argument.
        assertEquals(480, nv21.sourceWidth);
        // The surface layer was added last but must end up at index 0 of the render layers. This
        // is polled because additions land on the render thread.
        assertTrue(TestMedia.waitFor(() -> live.overLayers.getRenderLayers().get(0) == surface, 1000));
        // The over-layer list also holds the camera layer alongside the added picture and NV21
        // layers.
        assertTrue(live.getOverLayerList().containsAll(Arrays.asList(picture, nv21, live.getCameraLayer())));

        CountDownLatch removed = new CountDownLatch(1);
        // The latch counts down only on a true result, so a failed removal shows up as the 2 s
        // await timing out.
        live.removeLayer(picture, ok -> {
            if (ok) {
                removed.countDown();
            }
        });
        assertTrue(removed.await(2, TimeUnit.SECONDS));
        assertFalse(live.getOverLayerList().contains(picture));
    }

    @Test
    public void framesGoOutAsNv21OfThe720pSize() throws Exception {
        CountDownLatch delivered = new CountDownLatch(1);
        AtomicReference<int[]> size = new AtomicReference<>();
        // Registered before start() so the first converted frame is caught.
        live.setOnPlayerDataOutListener(LSODataFormatType.NV21, LSODataSizeType.TYPE_720P, (data, w, h) -> {
            size.set(new int[]{data.length, w, h});
            delivered.countDown();
        });
        assertTrue(live.start());
        assertTrue(delivered.await(3, TimeUnit.SECONDS));
        // NV21 at 720x1280 is one full-size Y plane plus a half-size VU plane, giving 921600 +
        // 460800 = 1382400 bytes.
        assertArrayEquals(new int[]{720 * 1280 * 3 / 2, 720, 1280}, size.get());
    }

    @Test
    public void yuv420pOutputUsesTheAlignedRows() {
        // The runnable is never started. Its buffers are filled in by hand, and the static
        // converter is called directly.
        LSOCameraLiveRunnable r = new LSOCameraLiveRunnable(context, 2, 4);
        r.dataWidth = 2;
        r.dataHeight = 2;
        r.outHeight = 4;
        r.dataAlignType = LSODataAlignType.BOTTOM;
        r.dataFormatType = LSODataFormatType.YUV420P;
        // An RGBA source 2 pixels wide and outHeight 4 rows high, 4 × 2 × 4 = 32 bytes, with 8
        // bytes per row.
        r.sourceBuffer = new byte[4 * 2 * 4];
        // Bytes 16 to 31 are rows 2 and 3, the bottom two rows. The top two rows stay zero.
        Arrays.fill(r.sourceBuffer, 16, 32, (byte) 255);
        // Working buffers sized for a 2x2 output: RGBA is 16 bytes, the Y plane 4, the chroma pair
        // 2, and NV21 and YUV420P each 4 + 2 = 6.
        r.rgbaBuffer = new byte[16];
        r.yPlaneBuffer = new byte[4];
        r.uvPlaneBuffer = new byte[2];
        r.nv21Buffer = new byte[6];
        r.yuv420pBuffer = new byte[6];

        byte[] out = LSOCameraLiveRunnable.convertOutputData(r);
        byte white = (byte) 235;
        // BOTTOM alignment reads the two all-255 rows. Each of the 4 luma bytes comes out as 235
        // and the U and V bytes as 128. The zero top rows would not give these values.
        assertArrayEquals(new byte[]{white, white, white, white, (byte) 128, (byte) 128}, out);
    }

    @Test
    public void backgroundVideoAndPictureAreSet() throws Exception {
        // The fixture is 1080x1920 with 5 s of video and 5 s of sound.
        File clip = TestMedia.mp4(tmp.newFile("back.mp4"), 1080, 1920, 5, 5);
        assertTrue(live.start());
        CountDownLatch set = new CountDownLatch(1);
        AtomicBoolean result = new AtomicBoolean();
        live.setBackGroundVideoPath(clip.getPath(), 0.4f, ok -> {
            result.set(ok);
            set.countDown();
        });
        assertTrue(set.await(2, TimeUnit.SECONDS));
        assertTrue(result.get());
        assertTrue(live.getBackGroundLayer() instanceof BackGroundVideoLayer);
        // The volume given with the path is applied to the new background layer exactly.
        assertEquals(0.4f, live.getBackGroundLayer().getAudioVolume(), 0f);

        File png = tmp.newFile("back.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Waits for the video background's add to finish before starting the picture add.
        assertTrue(TestMedia.waitFor(() -> !live.isBackGroundAdding(), 1000));
        assertTrue(live.setBackGroundBitmapPath(png.getPath()));
        // Checks that the reported layer is a GreenFileLayer and that it is actually in the
        // background layer list. The swap happens asynchronously, so this is polled for 2 s.
        assertTrue(TestMedia.waitFor(() -> live.getBackGroundLayer() instanceof GreenFileLayer
                && live.backGroundLayers.getLayers().contains(live.getBackGroundLayer()), 2000));
    }

    @Test
    public void eachNewPictureBackgroundReplacesThePreviousOne() throws Exception {
        File png = tmp.newFile("back.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(live.start());
        assertTrue(live.setBackGroundBitmapPath(png.getPath()));
        assertTrue(TestMedia.waitFor(() -> !live.isBackGroundAdding(), 1000));
        assertTrue(live.setBackGroundBitmapPath(png.getPath()));
        // Read right after the second call, before its add is confirmed finished. This must be the
        // layer that ends up alone in the list.
        LSOCamLayer second = live.getBackGroundLayer();
        assertTrue(TestMedia.waitFor(() -> !live.isBackGroundAdding(), 1000));
        // Only the second picture may remain. The first one has to be removed, not kept alongside
        // it.
        assertTrue(TestMedia.waitFor(() -> live.backGroundLayers.getLayers().equals(Arrays.asList(second)), 1000));
    }

    @Test
    public void viewLayersTakeTheDisplaySize() throws Exception {
        assertTrue(live.start());
        LSOCamRelativeLayout view = new LSOCamRelativeLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        // The 10x10 layout params are replaced with the display size right away. The assertions
        // follow without any waiting.
        live.setForeGroundView(view);
        assertEquals(720, view.getLayoutParams().width);
        assertEquals(1280, view.getLayoutParams().height);
        live.removeForeGroundView();
    }
}
