/*
 * Runs a camera preview and recording compositor on its own thread. run() builds an EGL context on
 * the display SurfaceTexture, opens a CameraCaptureLayer, schedules a DrawTimerTask every
 * drawIntervalMs and then loops a Looper until it is quit. Each drawn frame stacks background
 * layers, layers above the background, visible camera layers, foreground layers and an optional
 * bound view layer. It draws that stack to the window surface, draws it again into a VideoRecorder
 * while recording, and renders it offscreen when a picture is pending. Public methods mostly
 * record requests in fields and atomic flags (pending surface values, surfaceChanged,
 * cameraSizeChanged, takingPicture, recording), which the static methods drawFrame, switchSurface
 * and changeCameraSize read and clear. Finished segments collect in recordFiles and can be joined
 * into one MP4 by concatRecordFiles.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.os.Looper;
import android.view.Surface;
import android.view.ViewGroup;

import com.lansosdk.LanSongFilter.LanSongFilter;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * OpenGL ES 准备好后，会通知cameraLayer，打开指定的摄像头，
 * 打开后，cameraLayer会通知我们（runnable），
 * 然后我们设置Layer的Mvp矩阵等，先更新一帧进SurfaceTexture里面，
 * 然后和其他层叠加绘制到 SurfaceTexture里面， 这就完成了合成.
 * 然后用EglSurface进行当前的 SurfaceTexture和 从SurfaceTexture中创建出来的新的 EglSurface,
 * 把SurfaceTexture的内容 渲染到显示的 SurfaceView上面方便显示，(其他layer的绘制不在EglSurface上)
 * <p>
 */

public class LSOCameraRunnable extends LSOCameraRunnableCallback implements Runnable {
    /**
     * Guards the frameNotified handshake between start(), which waits, and run(), which signals
     * when setup ends.
     */
    private final Object frameLock = new Object();
    Context context;

    SurfaceTexture displayTexture; //显示的Texture

    /**
     * Composition size passed to layers, to each VideoRecorder and to picture sizing; after start
     * it changes only when switchSurface copies the pending values.
     */
    int compWidth;
    int compHeight;

    /**
     * Viewport size of the display surface, also passed to every layer as its view size.
     */
    int surfaceWidth; // 显示区域宽高.
    int surfaceHeight;

    // 等待切换的surface及尺寸
    SurfaceTexture pendingTexture;
    int pendingWidth;
    int pendingHeight;
    int pendingViewWidth;
    int pendingViewHeight;

    /**
     * Read only when startRecord creates a VideoRecorder, so a change during a segment takes
     * effect from the next segment.
     */
    private boolean micMuted;
    //layer层定时器
    private Timer drawTimer;

    /**
     * Created in run() and released when window surface creation fails or when run() exits; it is
     * set to null after every release.
     */
    EglCore eglCore;
    EglWindowSurface windowSurface;

    /**
     * Draws on top of all other layers, but only while viewBound is true.
     */
    CompViewLayer compViewLayer;  //桥接View层
    AtomicBoolean viewBound; // 是否绑定了view层.

    /**
     * Also handed to every camera layer that run() or changeCameraSize creates.
     */
    OnLayerTextureOutListener layerTextureOutListener; // 摄像头纹理输出出来的回调.

    /**
     * Every visible entry is drawn between aboveBackLayers and foreLayers; changeCameraSize swaps
     * cameraLayer in this list.
     */
    List<LSOCamLayer> cameraLayers;
    CameraCaptureLayer cameraLayer;  // 视频来源层.
    /**
     * Foreground video and foreground bitmap replace each other: setting one removes the other
     * from foreLayers.
     */
    private ForeVideoLayer foreVideoLayer; // 前景视频层.
    private BitmapLayer2 foreBitmapLayer;  //  前景图片层,默认的前景图片层
    /**
     * Pending background video; updateLayers moves it into backLayers and backgroundLayer once it
     * reports ready, then clears this field.
     */
    private BackGroundVideoLayer backgroundVideoLayer; //背景视频层。
    /**
     * Most recently added audio layer; removeAudio removes only this one.
     */
    private LSOCamAudioLayer audioLayer; //音频层
    private LSOCamLayer backgroundLayer;  //背景图片层: 默认的背景图片层

    /**
     * Every entry is resumed by startRecord, paused by pauseRecord and mixed by createAudioMixer.
     */
    List<LSOCamAudioLayer> audioLayers;

    /**
     * Only one green layer may exist; addGreenFileAsync refuses a second one while this is set.
     */
    LSOCamLayer greenLayer;   // 抠对像层。

    /**
     * Draw order in each frame is backLayers, aboveBackLayers, camera layers, then foreLayers.
     */
    LayerGroup backLayers;  //底层,在摄像头层之下。
    LayerGroup foreLayers;   //前景层,在摄像头层之上。
    LayerGroup aboveBackLayers;  // 在背景之上。

    private volatile boolean frameNotified = false;
    private boolean initialized = false;

    /**
     * Held while removeAllRecordFiles deletes files and resets the duration counters.
     */
    Object fileLock =new Object();

    List<LSORecordFile> recordFiles;  //录制后的文件列表。

    int frameRate;
    /**
     * Sum of the durations of finished segments; deleteLastRecord recomputes it from recordFiles.
     */
    long recordDurationUs;
    /**
     * Long.MAX_VALUE means no limit until setRecordDurationUs gives a positive value.
     */
    long maxRecordDurationUs;
    /**
     * True from setSurface until switchSurface applies the pending values; setSurface refuses new
     * requests while it is set.
     */
    AtomicBoolean surfaceChanged; // 是否改变显示的surface的时候,等待
    AtomicBoolean cameraSizeChanged;

    /**
     * Non-null from startRecord until drawFrame sees recording cleared and hands it to a finish
     * thread as finishingRecorder.
     */
    VideoRecorder recorder;
    VideoRecorder finishingRecorder;

    Thread activityThread;
    Thread stopThread;
    Thread recordFinishThread;

    AtomicBoolean recording; //是否在录制。

    OnCameraChangedListener cameraChangedListener;

    GreenFileTask greenFileTask;
    /**
     * Counts green videos accepted by addGreenFileAsync; once it exceeds 5, further videos are
     * refused.
     */
    private int greenFileCount;

    CameraHandler handler;

    OnCameraSizeChangedListener cameraSizeListener;
    private float backgroundVolume;


    boolean stopping; // 是否在停止的过程中

    boolean changingCamera; // 是否正在改变摄像头。

    boolean frontCamera; //录制时候默认的拍摄摄像头是前置还是 后置

    /**
     * Shared by all instances: false while any instance is inside run(), so start() can wait for
     * an earlier thread to end.
     */
    static AtomicBoolean threadFree = new AtomicBoolean(true);

    /**
     * drawFrame skips a call that comes less than 10 ms after the last drawn frame.
     */
    long lastDrawTimeMs;
    /**
     * Timer period in run(); 40 ms gives at most 25 timer ticks per second.
     */
    private int drawIntervalMs; //绘制的时间间隔,毫秒。
    int defaultFrameRate;

    /**
     * Value returned by recorder.endFrame() for the current segment; it is added to
     * recordDurationUs for progress reports and for the max-duration check.
     */
    long segmentOffsetUs; //分段录制的偏移量

    private long startTimeUs;

    /**
     * Both are created lazily on the first frame of a picture request, and dropped once a picture
     * has been delivered.
     */
    DataOutputConverter pictureEncoder;
    PictureReader pictureReader;

    /**
     * Set true only after the camera opens in run(), and false in run()'s finally; most layer
     * setters do nothing while it is false.
     */
    AtomicBoolean running;  //Runnable线程是否在运行
    AtomicBoolean takingPicture; //用来截图的原子锁。只能有一个截图。


    /**
     * Only stores settings; no GL or camera work happens until start() runs the thread. Defaults
     * are a 20 fps camera request, a 40 ms draw period, the back camera and no recording limit.
     */
    public  LSOCameraRunnable(Context context,int compositionWidth, int compositionHeight) {

        this.context = context;
        this.defaultFrameRate = 50;
        this.frontCamera = false;
        this.changingCamera = false;
        this.takingPicture = new AtomicBoolean(false);
        this.compWidth = compositionWidth;
        this.compHeight = compositionHeight;
        this.frameRate = 20;
        this.recordFiles = new ArrayList<LSORecordFile>();
        this.surfaceChanged = new AtomicBoolean(false);
        this.activityThread = null;
        this.cameraLayers = new ArrayList<LSOCamLayer>();
        this.audioLayers = new ArrayList<LSOCamAudioLayer>();
        this.running = new AtomicBoolean(false);
        this.recording = new AtomicBoolean(false);
        this.cameraSizeChanged = new AtomicBoolean(false);
        this.micMuted = false;
        this.viewBound = new AtomicBoolean(false);
        this.cameraSizeListener = null;
        this.greenFileTask = null;
        this.backgroundVideoLayer = null;
        this.backgroundLayer = null;
        this.foreBitmapLayer = null;
        this.foreVideoLayer = null;
        this.greenLayer = null;
        this.greenFileCount = 0;
        this.backgroundVolume = 1.0F;
        this.recorder = null;
        this.startTimeUs = -1;
        this.stopping = false;
        this.stopThread = null;
        this.recordFinishThread = null;
        this.maxRecordDurationUs = Long.MAX_VALUE;

        this.foreLayers = new LayerGroup();
        this.backLayers = new LayerGroup();
        this.aboveBackLayers = new LayerGroup();

        this.drawTimer = null;
        this.drawIntervalMs = 40;
        this.lastDrawTimeMs = 0;
        this.segmentOffsetUs = 0;
        this.handler = null;

        this.pictureEncoder = null;
        this.pictureReader = null;
    }

    /**
     * 把录制的分段文件合成为一个文件,返回合成后的路径。
     */
    static String concatRecordFiles(LSOCameraRunnable runnable, boolean useFirstFile) {
        // A fresh path is created first; with one segment and useFirstFile it is discarded and
        // that segment's own path is returned, otherwise the segment is copied there.
        String outPath = FileUtils.createMp4Path();
        if (runnable.recordFiles.size() == 1) {
            if (useFirstFile) {
                outPath = runnable.recordFiles.get(0).path;
            } else {
                CameraUtils.copyFile(runnable.recordFiles.get(0).path, outPath);
            }
        } else {
            BoxVideoEditor editor = new BoxVideoEditor();
            List<String> paths = new ArrayList<String>();
            for (LSORecordFile file : runnable.recordFiles) {
                String filePath = file.path;
                // 太小的分段文件不参与拼接
                if ((!FileUtils.fileExist(filePath) ? 0L : new File(filePath).length()) > 10240L) {
                    paths.add(file.path);
                }
            }
            editor.executeConcatMP4(paths, outPath);
        }
        return outPath;
    }

    /**
     * Passes false so the green layer's matting level stays as it is instead of being set to 80.
     */
    static void setupGreenLayerKeepLevel(LSOCameraRunnable runnable, OnAddPathListener listener) {
        runnable.setupGreenLayer(listener, false);
    }

    /**
     * With no green layer, the listener only gets onSuccess(null, false). Otherwise the layer is
     * configured and added to foreLayers, so it draws above the camera.
     */
    private void setupGreenLayer(OnAddPathListener listener, boolean isSetRangeSize) {
        if (this.greenLayer != null) {
             setAddPathListener(listener);
           this.greenLayer.setCompositionSize(compWidth, compHeight, surfaceWidth, surfaceHeight);
            // Sources larger in area than the composition are scaled; smaller ones keep their
            // size. Example: a 1920x1080 source (2,073,600) in a 720x1280 composition (921,600)
            // gets VIDEO_SCALE_TYPE.
            if (this.greenLayer.sourceWidth * this.greenLayer.sourceHeight > compWidth * compHeight) {
                this.greenLayer.setScaleType(LSOScaleType.VIDEO_SCALE_TYPE);
            } else {
                this.greenLayer.setScaleType(LSOScaleType.ORIGINAL);
            }
            this.greenLayer.setContext(this.context);
            this.greenLayer.setMaxDurationUs(Long.MAX_VALUE);
            this.greenLayer.setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
            if (isSetRangeSize)
            {
                this.greenLayer.setGreenMattingLevel(80);
            }
            this.greenLayer.setLooping(true);
            this.foreLayers.addLayer(this.greenLayer);
            return;
        }  else {
            if (listener != null) {
                listener.onSuccess(null, false);
            }
        }
    }

    /**
     * Clears the field and always returns null.
     */
    static Thread clearActivityThread(LSOCameraRunnable runnable) {
        runnable.activityThread = null;
        return null;
    }

    /**
     * Must run on a thread that has a Looper; when it runs on the thread inside run(),
     * Looper.loop() returns and run()'s finally block releases everything.
     */
    static void quitLooper() {
        Looper.myLooper().quit();
    }

    /**
     * Stops the DrawTimerTask schedule; nulling the field makes repeated calls do nothing.
     */
    private void cancelTimer() {
        if (this.drawTimer != null) {
            this.drawTimer.cancel();
            this.drawTimer = null;
        }
    }

    final long getElapsedTimeUs() {
        // startTimeUs is -1 until the clock has started.
        // For example, a first call at 5,000 ms stores 5,000,000 and returns 0. A call at 5,040 ms
        // then returns 40,000.
        if (this.startTimeUs == -1) {
            this.startTimeUs = CameraUtils.currentTimeMs() * 1000;
            return 0;
        } else {
            return CameraUtils.currentTimeMs()* 1000 - this.startTimeUs;
        }
    }

    /**
     * Uses the legacy Camera API and stops scanning at the first front-facing camera.
     */
    public static boolean isSupportFrontCamera() {
        boolean hasFrontCamera = false;
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int cameraNum = Camera.getNumberOfCameras();
            for (int i=0;i < cameraNum;i++){
                Camera.getCameraInfo(i, cameraInfo);
                // Any failure while querying is treated as no front camera.
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    hasFrontCamera = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasFrontCamera;
    }

    /**
     * 把所有音频层加入混音器,没有音频层时返回null。
     */
    static AudioMixer createAudioMixer(LSOCameraRunnable runnable) {
        // Returns null when there are no audio layers; otherwise the mix lasts recordDurationUs.
        List<LSOCamAudioLayer> layers = runnable.audioLayers;
        if (layers != null && layers.size() > 0) {
            AudioMixer mixer = new AudioMixer();
            mixer.setDurationUs(runnable.recordDurationUs);
            for (LSOCamAudioLayer layer : runnable.audioLayers) {
                // Each layer is marked record-finished before its track is added at the layer's
                // composition start time.
                layer.setRecordFinished(true);
                AudioMixTrack track = mixer.addAudio(layer.getPath(), layer.getOriginalDurationUs(), layer.getStartTimeOfComp());
                // A layer whose track could not be added is left out of the mix; the others are
                // still added.
                if (track != null) {
                    // Each track plays from 0 to the layer's display duration, with the layer's
                    // own volume and looping.
                    track.setRange(0L, layer.getDisplayDurationUs());
                    track.setVolume(layer.getAudioVolume());
                    track.setLooping(layer.isLooping());
                }
            }
            mixer.prepare();
            return mixer;
        }
        return null;
    }

    /**
     * Runs at the end of each drawn frame, so layer adds and removes from other threads take
     * effect between frames.
     */
    final void updateLayers() {
        if (null != this.backgroundVideoLayer) {
            // The pending background video is set up once, then polled on each frame until it is
            // ready.
            if (!this.backgroundVideoLayer.isPrepared()) {
                this.backgroundVideoLayer.setCompositionSize(compWidth, this.compHeight, surfaceWidth, this.surfaceHeight);
                this.backgroundVideoLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                this.backgroundVideoLayer.setMaxDurationUs(this.maxRecordDurationUs);
                this.backgroundVideoLayer.setup();
            }
            if (this.backgroundVideoLayer.isReady()) {
                // A ready background video replaces everything in backLayers and becomes
                // backgroundLayer; its audio gets backgroundVolume only when it has a MediaPlayer.
                this.backLayers.releaseAll();
                this.backLayers.setLayer(this.backgroundVideoLayer);
                if (null != this.backgroundVideoLayer.getMediaPlayer()) {
                    this.backgroundVideoLayer.setAudioVolume(this.backgroundVolume);
                }
                this.backgroundLayer = this.backgroundVideoLayer;
                this.backgroundVideoLayer = null;
            }
        } else {
            // Pending adds and removes in backLayers are processed only while no background video
            // is pending.
            this.backLayers.handleRemovedLayers();
            this.backLayers.handleAddedLayers();
        }
        if (this.foreLayers.handleAddedLayers()) {
            onForeLayersAdded();
        }
        // When foreLayers processes removals and a green layer exists, the green layer is released
        // here and cleared.
        if (this.foreLayers.handleRemovedLayers() && null != this.greenLayer) {
             releaseGreenLayer(this.greenLayer); //GPU资源,在GPU线程来做。
            this.greenLayer = null;
        }
        this.aboveBackLayers.handleRemovedLayers();
        this.aboveBackLayers.handleAddedLayers();
    }

    /**
     * start() blocks here for at most 3 s. run() calls notifyFrame after setup succeeds, after it
     * fails, and on exit; a notify that came before the wait is seen in frameNotified.
     */
    final void waitForFrame() {  //开始运行的时候,直到帧准备好了,才释放该线程。
        synchronized (this.frameLock) {
            try {
                if (!this.frameNotified) this.frameLock.wait(3000L);
            } catch (InterruptedException e) {
                LSOLog.e("Camera Runnable wait out.", e);
            }
        }
    }

    static Thread clearStopThread(LSOCameraRunnable runnable) {
        runnable.stopThread = null;
        return null;
    }

    /**
     * Sets the flag inside the lock before notifying, so start() returns whether it is already
     * waiting or starts waiting later.
     */
    final void notifyFrame() {
        synchronized (this.frameLock) {
            this.frameNotified = true;
            this.frameLock.notify();
        }
    }

    /**
     * Always returns 0 after clearing the offset.
     */
    static long resetSegmentOffset(LSOCameraRunnable runnable) {
        runnable.segmentOffsetUs = 0L;
        return 0L;
    }

    /**
     * Same order as a display frame, but each camera layer is drawn between beginPictureDraw and
     * endPictureDraw and without the isVisible check.
     */
    final void drawLayersForPicture() {
        this.backLayers.drawForPicture();
        this.aboveBackLayers.drawForPicture();
        for (LSOCamLayer layer : this.cameraLayers) {
            layer.beginPictureDraw();
            layer.draw();
            layer.endPictureDraw();
        }
        this.foreLayers.drawForPicture();
    }

    static Thread clearRecordFinishThread(LSOCameraRunnable runnable) {
        runnable.recordFinishThread = null;
        return null;
    }

    /**
     * Always returns false after clearing the flag.
     */
    static boolean clearStopping(LSOCameraRunnable runnable) {
        runnable.stopping = false;
        return false;
    }

    /**
     * 在GL线程中切换到新的显示surface。
     */
    static void switchSurface(LSOCameraRunnable runnable) {
        // Runs only while a change is pending and the pending view size is positive.
        if (runnable.surfaceChanged.get()) {
            SurfaceTexture texture = runnable.pendingTexture;
            if (texture != null && runnable.pendingViewHeight > 0 && runnable.pendingViewWidth > 0) {
                // A new EGL window surface is built only for a different texture; a size-only
                // change reuses the current surface.
                if (texture != runnable.displayTexture) {
                    EglWindowSurface surface = runnable.windowSurface;
                    if (surface != null) {
                        surface.release();
                        runnable.windowSurface = null;
                    }
                    runnable.windowSurface = new EglWindowSurface(runnable.eglCore, new Surface(runnable.pendingTexture));
                    if (!runnable.windowSurface.create()) {
                        EglCore core = runnable.eglCore;
                        if (core != null) {
                            core.release();
                            runnable.eglCore = null;
                        }
                        LSOLog.e(runnable.getClass().getName() + " build window surface error.");
                        // Nothing can be drawn without a surface and EGL core, so the error is
                        // reported and the thread ends.
                        runnable.notifyError(1204);
                        runnable.cancel();
                        runnable.running.set(false);
                        return;
                    }
                    runnable.displayTexture = texture;
                }
                // The pending sizes are applied even when the texture is unchanged, so this path
                // also handles plain resizes.
                runnable.compWidth = runnable.pendingWidth;
                runnable.compHeight = runnable.pendingHeight;
                runnable.surfaceWidth = runnable.pendingViewWidth;
                runnable.surfaceHeight = runnable.pendingViewHeight;
                // The surface is cleared to transparent so the first frame at the new size starts
                // empty.
                runnable.windowSurface.makeCurrent();
                GlRenderer.setViewport(runnable.surfaceWidth, runnable.surfaceHeight);
                GlUtils.clearColor(0.0F, 0.0F, 0.0F, 0.0F);
                GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);
                // Only foreground layers get the new sizes here; the group is locked while its
                // list is walked.
                synchronized (runnable.foreLayers) {
                    for (LSOCamLayer layer : runnable.foreLayers.getLayers()) {
                        layer.setCompositionSize(runnable.compWidth, runnable.compHeight, runnable.surfaceWidth, runnable.surfaceHeight);
                    }
                }
                // Clearing the flag lets setSurface accept the next request.
                runnable.surfaceChanged.set(false);
            }
        }
    }

    /**
     * 绘制一帧: 显示、录制和截图。
     */
    static void drawFrame(LSOCameraRunnable runnable) {
        // 距离上一帧不足10毫秒或正在切换摄像头时不绘制
        if (CameraUtils.currentTimeMs() - runnable.lastDrawTimeMs >= 10L && !runnable.changingCamera) {
            runnable.lastDrawTimeMs = CameraUtils.currentTimeMs();
            // Layers advance their time and textures before anything is drawn. getElapsedTimeUs is
            // read separately for each group, so timestamps differ by the microseconds between
            // calls.
            EglWindowSurface surface = runnable.windowSurface;
            if (surface != null) {
                surface.makeCurrent();
                for (LSOCamLayer layer : runnable.cameraLayers) {
                    layer.updateTimeUs(runnable.getElapsedTimeUs());
                }
                runnable.backLayers.updateTimeUs(runnable.getElapsedTimeUs());
                runnable.backLayers.updateTextures();
                runnable.aboveBackLayers.updateTimeUs(runnable.getElapsedTimeUs());
                runnable.aboveBackLayers.updateTextures();
                for (LSOCamLayer layer : runnable.cameraLayers) {
                    if (layer.isVisible()) {
                        layer.updateTexture();
                    }
                }
                CompViewLayer viewLayer = runnable.compViewLayer;
                if (viewLayer != null) {
                    viewLayer.update();
                }
                runnable.foreLayers.updateTimeUs(runnable.getElapsedTimeUs());
                runnable.foreLayers.updateTextures();
                GlRenderer.setViewport(runnable.surfaceWidth, runnable.surfaceHeight);
                GlRenderer.resetState();
                GlUtils.clearColor(0.0F, 0.0F, 0.0F, 0.0F);
                // If drawing cannot begin, error 1204 is reported and the thread is cancelled, as
                // when a surface cannot be built.
                if (!LayerShader.beginDraw(0.0F, 0.0F, 0.0F, 0.0F, 1)) {
                    runnable.notifyError(1204);
                    runnable.cancel();
                    runnable.running.set(false);
                    return;
                }
                runnable.backLayers.draw();
                runnable.aboveBackLayers.draw();
                for (LSOCamLayer layer : runnable.cameraLayers) {
                    if (layer.isVisible()) {
                        layer.draw();
                    }
                }
                runnable.foreLayers.draw();
                if (runnable.compViewLayer != null && runnable.viewBound.get()) {
                    runnable.compViewLayer.draw();
                }
                LayerShader.endDraw();
                // The frame's timestamp comes from the same clock the layers use.
                runnable.windowSurface.setPresentationTime(runnable.getElapsedTimeUs());
                runnable.windowSurface.swapBuffers();
                if (runnable.recording.get()) {
                    VideoRecorder videoRecorder = runnable.recorder;
                    if (videoRecorder != null) {
                        // beginFrame sends drawing to the encoder, and the same stack is drawn a
                        // second time for the recorded frame.
                        videoRecorder.beginFrame(runnable.eglCore);
                        runnable.backLayers.draw();
                        runnable.aboveBackLayers.draw();
                        for (LSOCamLayer layer : runnable.cameraLayers) {
                            if (layer.isVisible()) {
                                layer.draw();
                            }
                        }
                        runnable.foreLayers.draw();
                        if (runnable.compViewLayer != null && runnable.viewBound.get()) {
                            runnable.compViewLayer.draw();
                        }
                        runnable.segmentOffsetUs = runnable.recorder.endFrame();
                        // Example: with a 15,000,000 µs limit, 10,000,000 µs already recorded and
                        // endFrame returning 5,000,000, the sum reaches the limit and recording
                        // stops; a later frame then hands the recorder off.
                        if (runnable.segmentOffsetUs + runnable.recordDurationUs >= runnable.maxRecordDurationUs) {
                            runnable.recording.set(false);
                        }
                        long offsetUs = runnable.segmentOffsetUs;
                        runnable.notifyRecordProgress(offsetUs, runnable.recordDurationUs + offsetUs);
                    }
                    // Layer groups finish their frame only on frames drawn while recording.
                    runnable.backLayers.finishFrame();
                    runnable.foreLayers.finishFrame();
                    runnable.aboveBackLayers.finishFrame();
                } else {
                    // Recording was paused but the recorder is still set. This hands it to a
                    // finish thread exactly once, then clears it so later frames skip this branch.
                    // While a finish thread already exists, the recorder stays set and is handed
                    // over on a later frame.
                    VideoRecorder videoRecorder = runnable.recorder;
                    if (videoRecorder != null) {
                        if (runnable.recordFinishThread == null) {
                            runnable.finishingRecorder = videoRecorder;
                            runnable.recordFinishThread = new Thread(new RecordFinishTask(runnable));
                            runnable.recordFinishThread.start();
                            runnable.recorder = null;
                        }
                    }
                }
                if (runnable.takingPicture.get()) {
                    // Aligned composition sizes below 2088960 in area (which equals 1088 x 1920)
                    // are raised to 1088x1920. Example: a 720x1280 composition gives a 1088x1920
                    // picture.
                    int width = CameraUtils.alignSize(runnable.compWidth);
                    int height = CameraUtils.alignSize(runnable.compHeight);
                    if (width * height < 2088960) {
                        width = 1088;
                        height = 1920;
                    }
                    if (runnable.pictureEncoder == null) {
                        runnable.pictureEncoder = new DataOutputConverter(width, height, runnable.compWidth, runnable.compHeight);
                    }
                    runnable.pictureEncoder.bind();
                    LayerShader.beginDraw(0.0F, 0.0F, 0.0F, 0.0F, 7);
                    runnable.drawLayersForPicture();
                    LayerShader.endDraw();
                    if (runnable.pictureReader == null) {
                        runnable.pictureReader = new PictureReader(width, height);
                        LSOLog.d("take picture out  size is :" + width + " x " + height);
                    }
                    runnable.pictureReader.readPixels();
                    ByteBuffer buffer = runnable.pictureReader.readPixels();
                    // When no buffer is returned, takingPicture stays set and the encoder is kept,
                    // so the next frame tries again.
                    if (buffer != null) {
                        runnable.notifyPictureTaken(width, height, buffer);
                        runnable.pictureReader = null;
                        runnable.takingPicture.set(false);
                    }
                    runnable.pictureEncoder.unbind();
                    // The encoder is released only after a picture has been delivered.
                    if (!runnable.takingPicture.get()) {
                        runnable.pictureEncoder.release();
                        runnable.pictureEncoder = null;
                    }
                }
                runnable.updateLayers();
            }
        }
    }

    /**
     * 按新的预览尺寸重新创建摄像头层。
     */
    static void changeCameraSize(LSOCameraRunnable runnable) {
        // Does nothing unless setCameraSize has flagged a change.
        if (runnable.cameraSizeChanged.get()) {
            LSOGreenMattingType type = LSOGreenMattingType.NONE;
            // The replacement keeps the old layer's matting type and level; with no old layer it
            // gets NONE and 80.
            int level = 80;
            CameraCaptureLayer oldLayer = runnable.cameraLayer;
            if (oldLayer != null) {
                type = oldLayer.getMattingType();
                level = runnable.cameraLayer.getGreenMattingLevel();
                runnable.cameraLayers.remove(oldLayer);
                // The old camera is released before the new one opens.
                oldLayer.releaseCamera();
            }
            // The replacement is built with a null handler argument, where run() passes the
            // handler, and it uses the current frontCamera and frameRate.
            runnable.cameraLayer = new CameraCaptureLayer(runnable.context, null, runnable.compWidth, runnable.compHeight, runnable.frontCamera, runnable.frameRate);
            runnable.cameraLayer.setContext(runnable.context);
            runnable.cameraLayer.setCompositionSize(runnable.compWidth, runnable.compHeight, runnable.surfaceWidth, runnable.surfaceHeight);
            runnable.cameraLayer.setup();
            runnable.cameraLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
            runnable.cameraLayer.setGreenMattingType(type);
            if (type != LSOGreenMattingType.NONE) {
                runnable.cameraLayer.setGreenMattingLevel(level);
            }
            runnable.cameraLayer.openCamera();
            CameraCaptureLayer newLayer = runnable.cameraLayer;
            newLayer.textureOutListener = runnable.layerTextureOutListener;
            newLayer.setCameraChangedListener(runnable.cameraChangedListener);
            runnable.cameraLayers.add(newLayer);
            // The flag is cleared only after the new layer is in cameraLayers; the listener then
            // receives the new preview size.
            runnable.cameraSizeChanged.set(false);
            OnCameraSizeChangedListener listener = runnable.cameraSizeListener;
            if (listener != null) {
                listener.onCameraSize(runnable.cameraLayer.previewWidth, runnable.cameraLayer.previewHeight);
            }
        }
    }

    /**
     * Audio can be added only before the first segment is recorded and not during recording;
     * otherwise it logs and returns null.
     */
    public LSOCamAudioLayer addAudio(String audioPath, boolean loop ) {
        String errorString =null;
        if (isRecording()) {
            errorString="add audio layer error. is recording...";
        }else if (!this.recordFiles.isEmpty()){
            errorString="not support add audio after record video...";
        }else{
            MediaSource audioSource = new MediaSource(audioPath);
            if (audioSource.prepare() && audioSource.hasAudio()) {
                    // The layer starts paused; startRecord resumes it and seeks it to the recorded
                    // position.
                    this.audioLayer = new LSOCamAudioLayer(audioSource);
                    this.audioLayer.setStartTimeOfComp(recordDurationUs);
                    this.audioLayer.pause();
                    this.audioLayer.setRecordFinished(false);
                    this.audioLayer.setMaxDurationUs(Long.MAX_VALUE);
                    this.audioLayers.add(audioLayer);
                    this.audioLayer.setLooping(loop);
                    return audioLayer;
            }else{
                errorString="addAudioLayer error.path is :"+audioPath;
            }
        }

        LSOLog.e(errorString);
        return  null;
    }

    /**
     * Works only while running. The layer goes into foreLayers and draws over the camera; null is
     * returned when the bitmap is rejected or construction throws.
     */
    public LSOCamLayer addBitmapLayer(Bitmap bitmap) {
        if (this.running.get()) {
            try {
                 LSOAsset asset = new LSOAsset(bitmap);
                if (asset.isBitmap()) {
                    BitmapLayer2 bitmapLayer = new BitmapLayer2(asset.source);
                    bitmapLayer.setCompositionSize(compWidth, compHeight, surfaceWidth, surfaceHeight);
                    bitmapLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                    bitmapLayer.setMaxDurationUs(this.maxRecordDurationUs);
                    this.foreLayers.addLayer(bitmapLayer);
                    bitmapLayer.setContext(this.context);
                    bitmapLayer.activate();
                    return bitmapLayer;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same as addBitmapLayer, but into aboveBackLayers, so the layer draws over the background and
     * under the camera.
     */
    public  LSOCamLayer addBitmapLayerAboveBackGround( Bitmap bitmap) {
        if (this.running.get()) {
            try {
      LSOAsset asset=new LSOAsset(bitmap);
                if (asset.isBitmap()) {
                    BitmapLayer2 bitmapLayer = new BitmapLayer2(asset.source);
                    bitmapLayer.setCompositionSize(compWidth, compHeight, surfaceWidth, surfaceHeight);
                    bitmapLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                    bitmapLayer.setMaxDurationUs(this.maxRecordDurationUs);
                    this.aboveBackLayers.addLayer(bitmapLayer);
                    bitmapLayer.setContext(this.context);
                    bitmapLayer.activate();
                    return bitmapLayer;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Refuses while a green layer exists, and does nothing while not running.
     */
    public  void addGreenFileAsync(String path, boolean userGivenMatting, OnAddPathListener listener) {
        if (this.greenLayer != null) {
            LSOLog.e("addGreenFileAsync error. is setting...");
            listener.onSuccess(null, false);
            return;
        }
        if (this.running.get()) {
            // Green-file paths become a GreenFileLayer at once.
            if (CameraUtils.isGreenFilePath(path)) {
                GreenFileInfo greenFileInfo = new GreenFileInfo(path);
                if (greenFileInfo.isValid()) {
                    this.greenLayer = new GreenFileLayer(greenFileInfo);
                     setupGreenLayer(listener, true);
                }
                return;
            }
            MediaSource videoSource = new MediaSource(path);
            if (videoSource.prepare() && videoSource.hasVideo()) {
                // Videos are refused once more than 5 have been accepted or when longer than 120 s
                // (120,000,000 µs).
                if ((this.greenFileCount > 5) || (videoSource.getDurationUs() > 120000000L)) {
                    listener.onSuccess(null, false);
                    return;
                }
                // Videos larger in area than 2088960, or any video with userGivenMatting, are
                // processed by a background GreenFileTask that reports progress and completion;
                // smaller ones become a GreenMediaLayer at once. Example: 1920x1080 is 2,073,600,
                // so without userGivenMatting it goes straight to GreenMediaLayer.
                if ((videoSource.getWidth() * videoSource.getHeight() > 2088960) || (userGivenMatting)) {
                    this.greenFileCount += 1;
                     setAddPathListener(listener);
                    this.greenFileTask = new GreenFileTask(this.context, videoSource);
                    this.greenFileTask.setProgressCallback(new ProgressCallback(this));
                    this.greenFileTask.setGreenFileCallback(new GreenFileCallback(this, listener));

                    this.greenFileTask.start();
                } else {
                    this.greenFileCount += 1;
                    this.greenLayer = new GreenMediaLayer(this.context, videoSource);
                     setupGreenLayer(listener,true);
                    return;
                }
            }
        }
    }

    /**
     * Each side must be between 1 and 1919; 1920 is rejected. Unlike the bitmap methods, this one
     * does not check running.
     */
    public LSOCamLayer addSurfaceLayer( int width, int height) {
        if ( (width > 0) && (height > 0) && (width< 1920) && (height< 1920)) {
            SurfaceInputLayer surfaceLayer = new SurfaceInputLayer(width, height, null);
            surfaceLayer.setContext(this.context);
            surfaceLayer.setCompositionSize(compWidth, compHeight, surfaceWidth, surfaceHeight);
            surfaceLayer.setScaleType(LSOScaleType.ORIGINAL);
            this.foreLayers.addLayer(surfaceLayer);
            surfaceLayer.activate();
            return surfaceLayer;
        }else{
            LSOLog.e("addSurfaceLayer error. width height is "+ width +" x "+ height);
            return  null;
        }
    }

    /**
     * Does nothing until run() has created the handler.
     */
    public void cancel() {
        if (this.handler != null) {
            this.handler.cancel();
        }
    }

    public void changeCamera() {
        // Only while a camera layer exists, no recording is active, the device has a front camera
        // and no switch is already running.
        if ((this.cameraLayer != null) && (!isRecording()) && (CameraLayer.isSupportFrontCamera())&&(!this.changingCamera)) {
            LSOLog.d("changeCamera--------------------start>>>>>");
            this.changingCamera = true;
            // All layer groups are paused during the switch, and changingCamera makes drawFrame
            // skip frames until it finishes.
            this.backLayers.setPaused(true);
            this.foreLayers.setPaused(true);
            this.aboveBackLayers.setPaused(true);
            this.cameraLayer.switchCamera();
            // The resulting side is remembered so later camera layers, such as those built by
            // changeCameraSize, open the same side.
            this.frontCamera = this.cameraLayer.isFrontCamera();
            this.foreLayers.setPaused(false);
            this.backLayers.setPaused(false);
            this.aboveBackLayers.setPaused(false);
            this.changingCamera = false;
            LSOLog.d("changeCamera--------------------end<<<<<");
        }
    }

    public void changeFlash() {
        if (this.cameraLayer != null)
            this.cameraLayer.toggleFlash();
    }

    /**
     * Only when nothing is recording and no recorder is waiting to be handed off.
     */
    public  boolean deleteLastRecord() {
        if ((!this.recording.get()) && (this.recorder == null)) {
            if (this.recordFiles.size() > 0) {
                FileUtils.deleteFile(this.recordFiles.get(this.recordFiles.size() - 1).path);
                this.recordFiles.remove(this.recordFiles.size() - 1);
                // The total is rebuilt from the remaining segments. Example: segments of 3 s, 2 s
                // and 4 s leave 5,000,000 µs after the last is deleted.
                this.recordDurationUs = 0;
                if (this.recordFiles.size() > 0) {
                    for (LSORecordFile fileInfo : this.recordFiles) {
                        this.recordDurationUs += fileInfo.durationUs;
                    }
                }
                this.segmentOffsetUs = 0;
                LSOLog.d("delete last record .segment size" + this.recordFiles.size() + " duration is : " + this.recordDurationUs);
                return true;
            }
            return false;
        }
        LSOLog.e("deleteLastRecord error. is recording...");
        return false;

    }

    public void doFocus(int x, int y) {
        if (this.cameraLayer != null) {
            this.cameraLayer.focus(x, y);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.running.set(false);
    }

    public LSOAIMattingType getAIMattingType() {
        if (this.cameraLayer != null) {
            return this.cameraLayer.getAIMattingType();
        }
        return LSOAIMattingType.NONE;
    }

    /**
     * Returns the active background layer; if none is set, returns the pending video layer, which
     * may be null.
     */
    public LSOCamLayer getBackGroundLayer() {
        return this.backgroundLayer == null ? this.backgroundVideoLayer : this.backgroundLayer;
    }

    public LSOCamLayer getCameraLayer() {
        return this.cameraLayer;
    }

    public LSOGreenMattingType getGreenMattingType() {
        if (this.cameraLayer != null) {
            return this.cameraLayer.getMattingType();
        }
        return LSOGreenMattingType.NONE;
    }

    /**
     * The pending background video is checked before the active one, and only a
     * BackGroundVideoLayer has a player.
     */
    public MediaPlayer getMediaPlayer() {
        if (this.backgroundVideoLayer != null) {
            return this.backgroundVideoLayer.getMediaPlayer();
        }
        if ((this.backgroundLayer != null) && ((this.backgroundLayer instanceof BackGroundVideoLayer))) {
            return ((BackGroundVideoLayer) this.backgroundLayer).getMediaPlayer();
        }
        return null;
    }

    public long getRecordDurationUs() {
        return this.recordDurationUs;
    }

    /**
     * Returns a copy, so callers cannot change recordFiles; returns null while recording or while
     * a recorder is waiting to be handed off.
     */
    public List<LSORecordFile> getRecordFiles() {
        if ( (!this.recording.get()) && (this.recorder == null)){
            List<LSORecordFile> lists =new ArrayList<LSORecordFile>();
            lists.addAll(this.recordFiles);
            return lists;
        }else {
            LSOLog.e("getRecordFiles error. is recording...");
            return null;
        }
    }

    /**
     * 想要获取触摸点的图层。
     */
    public ILayerInterface getTouchPointLayer(float x, float y) {
       // Search order is foreground layers, then the camera layer, then layers above the
       // background; background layers are never returned.
       LSOCamLayer touchLayer=foreLayers.getTouchLayer(x,y);
       if (touchLayer!=null){
           return touchLayer;
       }
        if (this.cameraLayer != null) {     //摄像头层
            LSORect rect=this.cameraLayer.getCurrentRectInView();
            // The camera hit test includes the rectangle's edges and also needs the layer to be
            // visible and touch-enabled.
            if ((x>=rect.x && x <= (rect.x+rect.width)) && (y >= rect.y && y <= (rect.y+rect.height)))
            {
                if (this.cameraLayer.isVisible() && this.cameraLayer.getTouchEnable()) {
                    return this.cameraLayer;
                }
            }
        }

        touchLayer=aboveBackLayers.getTouchLayer(x,y);
        if (touchLayer!=null){  //背景层之上
            return touchLayer;
        }

       touchLayer=foreLayers.getTouchLayer(x,y);
        if (touchLayer!=null){
            return touchLayer;
        }

       return null;
    }


    public int getZoom() {
        if (this.cameraLayer != null) {
            return this.cameraLayer.getZoomLevel();
        }
        // Defaults to 1 when no camera layer exists.
        return 1;
    }

    public boolean isRecording() {
        // False right after pauseRecord, because the flag clears before drawFrame hands off the
        // recorder.
        return (this.recording.get()) && (this.recorder != null);
    }

    public boolean isRunning() {
        return this.running.get();
    }

    /**
     * Each call starts a new PauseTask or ResumeTask thread after pausing or resuming all layer
     * groups.
     */
    public void onActivityPaused(boolean pause) {
        this.backLayers.setPaused(pause);
        this.foreLayers.setPaused(pause);
        this.aboveBackLayers.setPaused(pause);
        if (pause) {
            this.activityThread = new Thread(new PauseTask(this));
            this.activityThread.start();
        } else {
            this.activityThread = new Thread(new ResumeTask(this));
            this.activityThread.start();
        }
    }

    /**
     * 暂停录制
     */
    public void pauseRecord() {
        // Ignored while a stop is in progress. Clearing the flag makes the next drawn frame hand
        // the recorder to a finish thread.
        if (this.stopThread != null) {
            return;
        }
        this.recording.set(false);
        for (LSOCamAudioLayer audioLayer : this.audioLayers) {
            audioLayer.pause();
        }
    }

    @Override
    public void release() {
        this.cancel();
    }

    public  void removeAllRecordFiles() {
        // Skipped while recording or switching cameras; deletes each segment file and resets both
        // duration counters.
        if (isRecording() || this.changingCamera) {
            return;
        }
        if ((this.recordFiles != null) && (this.recordFiles.size() > 0)) {
            synchronized (this.fileLock) {
                for (int i = 0; i < this.recordFiles.size(); i++) {
                    FileUtils.deleteFile(this.recordFiles.get(i).path);
                }
                this.recordFiles.clear();
                this.recordDurationUs = 0;
                this.segmentOffsetUs = 0;
            }
        }
    }

    /**
     * Only the most recently added audio layer is removed, and only when not recording.
     */
    public void removeAudio() {
        if (!isRecording()) {
            if ((this.audioLayer != null) && (this.audioLayers.contains(this.audioLayer))) {
                this.audioLayer.release();
                this.audioLayers.remove(this.audioLayer);
                this.audioLayer = null;
            }
        }
    }

    public void removeBackGroundLayer() {
        // Removal is pending until updateLayers processes it on a later frame.
        if (this.backLayers != null) {
            this.backLayers.removeAll();
        }
    }

    public void removeForeGroundLayer() {
        if (this.foreLayers != null) {
            // Clears every foreground layer, including bitmap, surface and green layers, but only
            // foreVideoLayer is cleared as a field.
            this.foreLayers.removeAll();
            this.foreVideoLayer = null;
        }
    }

    /**
     * Only foreground and above-background layers can be removed this way, and only while running.
     */
    public void removeLayer(LSOCamLayer layer) {
        if (this.running.get()) {
            if (this.foreLayers.containsLayer(layer)) {
                this.foreLayers.removeLayer(layer);
            } else if (this.aboveBackLayers.containsLayer(layer)) {
                this.aboveBackLayers.removeLayer(layer);
            }
        }
    }

    @Override
    public void run() {
        // Marks the shared slot busy until the very end, so another instance's start() waits for
        // this cleanup.
        threadFree.set(false);
        try {
            // The matting shader callback is installed only when the NPU path is unsupported, and
            // it is cleared in finally.
            if (!LSOAiMattingEntry.isSupportNPU())
            AiMattingHolder.shaderCallback=new ShaderCallback(this);
            this.eglCore = new EglCore(1);
            this.windowSurface = new EglWindowSurface(this.eglCore, new Surface(this.displayTexture));
            this.initialized = this.windowSurface.create();
            // A failed window surface releases the core and signals start(), which then returns
            // false; finally still runs.
            if (!this.initialized) {
                if (this.eglCore != null) {
                    this.eglCore.release();
                    this.eglCore = null;
                }
                notifyFrame();
            } else {
                this.windowSurface.makeCurrent();

                GlRenderer.setViewport(this.surfaceWidth, this.surfaceHeight);
                GlRenderer.resetState();
                GlUtils.clearColor(0.0F, 0.0F, 0.0F, 0.0F);

                // The Looper must be prepared before the handler is created on this thread.
                Looper.prepare();
                this.handler = new CameraHandler(this, this);

                this.cameraLayer = new CameraCaptureLayer(context, handler, compWidth, compHeight,frontCamera,frameRate);
                this.cameraLayer.setContext(context);
                this.cameraLayer.setCompositionSize(compWidth, compHeight, surfaceWidth, surfaceHeight);
                this.cameraLayer.setup();
                this.cameraLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                this.cameraLayer.openCamera();
                this.cameraLayer.textureOutListener = this.layerTextureOutListener;

                this.cameraLayer.setCameraChangedListener(this.cameraChangedListener);

                // A camera that did not open throws, so the catch reports error 1200 and start()
                // returns false.
                if (!this.cameraLayer.isCameraOpened()) {
                    throw new Exception("camera open error.");
                }

                this.cameraLayers.add(this.cameraLayer);
                this.initialized = true;
                // running becomes true before start() is released, so setters called right after
                // start() take effect.
                this.running.set(true);
                this.compViewLayer = new CompViewLayer(this.surfaceWidth, this.surfaceHeight);
                this.compViewLayer.init();

                notifyFrame();

                LayerShader.initShaders();
                LSOLog.d(getClass().getName() + " gles context setup. then start init Layer... comp size : " + this.compWidth + " x " + this.compHeight);

                this.backLayers.setMaxDurationUs(this.maxRecordDurationUs);

                this.foreLayers.setMaxDurationUs(this.maxRecordDurationUs);

                this.drawTimer = new Timer();
                // Draws begin at once and repeat every drawIntervalMs; Looper.loop() blocks until
                // the looper is quit.
                this.drawTimer.schedule(new DrawTimerTask(this), 0L, this.drawIntervalMs);
                Looper.loop();
            }
        } catch (Exception e) {
            this.initialized = false;
            notifyFrame();
            e.printStackTrace();
            notifyError(1200);
            LSOLog.e("camera runnable is error!!!", e);
        }finally {
            cancelTimer();
            AiMattingHolder.shaderCallback=null;
            if (this.recordFiles != null) {
                // recordFiles is set in the constructor, so a ReleaseTask is posted on every exit.
                GlTaskQueue.getInstance().post(new ReleaseTask(this));
            }
            LayerShader.releaseShaders();
            this.running.set(false);
            // Layers, camera, view layer and picture encoder are released before the window
            // surface and the EGL core, which go last.
            this.backLayers.releaseAll();
            this.aboveBackLayers.releaseAll();

            if (this.layerTextureOutListener != null) {
                this.layerTextureOutListener.onReleaseOnGPU();
                this.layerTextureOutListener = null;
            }
            this.foreLayers.releaseAll();

            if (this.cameraLayer != null) {
                this.cameraLayer.releaseCamera();
            }
            if (this.compViewLayer != null) {
                this.compViewLayer.release();
                this.compViewLayer = null;
            }
            if (this.pictureEncoder != null) {
                this.pictureEncoder.release();
                this.pictureEncoder = null;
            }
            if (this.windowSurface != null) {
                this.windowSurface.release();
                this.windowSurface = null;
            }

            if (this.eglCore != null) {
                this.eglCore.release();
                this.eglCore = null;
            }
            this.displayTexture = null;
            this.cameraLayer = null;
            notifyFrame();
        }
        LSOLog.d(getClass().getName() + " finally release... ");
        threadFree.set(true);
    }

    /**
     * Logs an error when no camera layer exists.
     */
    public void setAIMattingType(LSOAIMattingType matting ,boolean fastMode) {
        if (this.cameraLayer != null)
            this.cameraLayer.setAIMatting(matting, fastMode);
        else{
            LSOLog.e("setGreenMatting error. camera  layer is null");
        }
    }

    public void setBackGroundBitmapPath(String bitmapPath) {
        if (this.running.get() ) {

            // The old background is removed first, so a bitmap that fails to load leaves no
            // background image.
            if (null != this.backgroundLayer) {
                this.backLayers.removeLayer(this.backgroundLayer);
                this.backgroundLayer = null;
            }

            try {
               LSOAsset asset = new LSOAsset(bitmapPath);
                if (asset.isBitmap()) {
                    this.backgroundLayer = new BitmapLayer2(asset.source);
                    this.backgroundLayer.setCompositionSize(compWidth, compHeight, surfaceWidth, surfaceHeight);
                    this.backgroundLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                    this.backgroundLayer.setMaxDurationUs(this.maxRecordDurationUs);
                    this.backLayers.addLayer(this.backgroundLayer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Accepted only while running, when the file prepares, has video and ends in mp4 or mov (any
     * case); updateLayers installs it on a later frame.
     */
    public void setBackGroundVideoPath(String videoPath, float videoVolume) {
        if (this.running.get()) {
            MediaSource videoSource = new MediaSource(videoPath);
            String ext = CameraUtils.getFileExtension(videoPath);
            boolean rightPath =false;
            if (videoSource.prepare() && (videoSource.hasVideo())){
                if ( ("mp4".equalsIgnoreCase(ext)) ||("mov".equalsIgnoreCase(ext)))
                {
                    rightPath=true;
                }
            }
          if (rightPath){
              this.backgroundVideoLayer = new BackGroundVideoLayer(videoSource, null, videoVolume);
              this.backgroundVideoLayer.setContext(context);
              // A negative volume still goes to the layer but leaves backgroundVolume as it was.
              if (videoVolume >= 0.0F)
                  this.backgroundVolume = videoVolume;
          }
        }
    }

    public void setBeautyLevel(float level) {
        if (this.cameraLayer != null)
            this.cameraLayer.setBeautyLevel(level);
    }

    public void setCameraSize(LSOCameraSizeType sizeType) {
        // The size type is a static setting shared by all instances; choosing the current type
        // does nothing.
        if (sizeType == CameraSizeConfig.sizeType) {
            return;
        }
        // Allowed only while running and before anything has been recorded, with no recorder
        // pending.
        if ((this.running.get()) && (!this.recording.get()) && (this.recordDurationUs == 0L) && (this.segmentOffsetUs == 0L) && (this.recorder == null)) {
            this.cameraSizeChanged.set(true);
            CameraSizeConfig.sizeType = sizeType;
            if (this.handler != null)
                this.handler.sendMessage(this.handler.obtainMessage(2));
        }
    }

    /**
     * run() builds its window surface from this texture, so this call comes before start(); it
     * also drops any pending surface change.
     */
    public void setDisplaySurface(SurfaceTexture surface, int width, int height) {
        this.displayTexture = surface;
        surfaceWidth = width;
        surfaceHeight = height;
        this.surfaceChanged.set(false);
    }

    public void setFilter(LanSongFilter filter) {
        if (this.cameraLayer != null) {
            this.cameraLayer.setFilter(filter);
        }
    }

    /**
     * Removes any foreground bitmap and foreground video first; a null or non-bitmap asset just
     * leaves the foreground empty.
     */
    public void setForeGroundBitmap(LSOAsset asset) {
        if (this.running.get()) {
            if (this.foreBitmapLayer != null) {
                this.foreLayers.removeLayer(this.foreBitmapLayer);
                this.foreBitmapLayer = null;
            }

            if (this.foreVideoLayer != null) {
                this.foreLayers.removeLayer(this.foreVideoLayer);
                this.foreVideoLayer = null;
            }
            if ( (asset!=null)&&(asset.isBitmap())) {
                try {
                    this.foreBitmapLayer = new BitmapLayer2(asset.source);
                    this.foreBitmapLayer.setCompositionSize(compWidth, compHeight, surfaceWidth, surfaceHeight);
                    this.foreBitmapLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                    this.foreBitmapLayer.setMaxDurationUs(this.maxRecordDurationUs);
                    this.foreLayers.addLayer(this.foreBitmapLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setForeGroundVideoPath(String cfgPath, String alphaPath) {
        try {
            // The asset is built before the running check, so a bad path throws and is logged even
            // when not running.
            LSOMvAsset2 asset = new LSOMvAsset2(cfgPath,alphaPath);

            if (this.running.get()) {
                if (this.foreVideoLayer != null) // 如果相同路径等，就不需要重新设置。
                {
                    // The same config path keeps the current layer; a different one replaces it
                    // and also removes any foreground bitmap.
                    if (this.foreVideoLayer.cfgPath.equals(cfgPath)) {
                        LSOLog.d("setForeGroundVideoPath error. same path.");
                        return;
                    }
                    this.foreLayers.removeLayer(this.foreVideoLayer);
                    this.foreVideoLayer = null;
                }
                if (this.foreBitmapLayer != null) {
                    this.foreLayers.removeLayer(this.foreBitmapLayer);
                    this.foreBitmapLayer = null;
                }

                this.foreVideoLayer = new ForeVideoLayer(asset);
                this.foreVideoLayer.setCompositionSize(compWidth, compHeight, surfaceWidth, surfaceHeight);
                this.foreVideoLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                this.foreVideoLayer.setMaxDurationUs(this.maxRecordDurationUs);
                this.foreLayers.addLayer(this.foreVideoLayer);
            }else{
                LSOLog.e("setForeGroundVideoPath error!"+asset.getPath()+" size:"+asset.width+" x "+asset.height);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LSOLog.e("setForeGroundVideoPath error!",e);
        }
    }

    /**
     * Read only when a camera layer is created, in run() or changeCameraSize.
     */
    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setFrontCamera(boolean front) {
        this.frontCamera = front;
    }

    public void setGreenMattingProtectRect(float x, float y, float width, float height) {
        if (this.cameraLayer != null)
            this.cameraLayer.setGreenMattingProtectRect(x,y,width, height);
    }

    public void setGreenMattingType(LSOGreenMattingType type) {
        if (this.cameraLayer != null) {
            this.cameraLayer.setGreenMattingType(type);
        }else{
            LSOLog.e("setGreenMatting error. camera  layer is nlull");
        }
    }

    public void setMicMute(boolean mute) {
        this.micMuted = mute;
    }

    public void setOnCameraChangedListener(OnCameraChangedListener listener) {
        this.cameraChangedListener = listener;
        if (this.cameraLayer != null)
            this.cameraLayer.setCameraChangedListener(listener);
    }

    public void setOnCameraLayerTextureOutListener(OnLayerTextureOutListener listener) {
        this.layerTextureOutListener = listener;
        if (this.cameraLayer != null)
            this.cameraLayer.textureOutListener = listener;
    }

    public void setOnCameraSizeChangedListener(OnCameraSizeChangedListener listener) {
        this.cameraSizeListener = listener;
    }

    public void setPreviewSize(LSOCameraSizeType sizeType) {
        CameraSizeConfig.sizeType = sizeType;
    }

    /**
     * Non-positive values are ignored. The limit is checked against recordDurationUs plus the
     * current segment offset.
     */
    public void setRecordDurationUs(long maxDurationUs) {
        if (maxDurationUs > 0L) {
            this.maxRecordDurationUs = maxDurationUs;
        }
    }

    /**
     * Binding gives the view the compViewLayer and enables its drawing; unbinding gives it null.
     * Either way the view is resized to the surface size.
     */
    public void setRelativeLayout(LSOCamRelativeLayout view, boolean bind) {
        if (view != null) {
            CompViewLayer holder = null;
            if (bind) {
                this.viewBound.set(true);
                holder = this.compViewLayer;
            } else {
                this.viewBound.set(false);
            }
            view.bindViewLayer(holder);
            view.invalidate();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if ((layoutParams.height != this.surfaceHeight) || (layoutParams.width != this.surfaceWidth)) {
               layoutParams.height = this.surfaceHeight;
                layoutParams.width = this.surfaceWidth;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public void setSurface(int compWidth, int compHeight, SurfaceTexture newSurface, int surfaceWidth, int surfaceHeight) {
        // Ignored while a previous change is pending, while not running, or when the surface is
        // null or any size is non-positive.
        if ((!this.surfaceChanged.get()) && (this.running.get()) && (newSurface != null) && (compWidth > 0) && (compHeight > 0) && (surfaceWidth > 0) && (surfaceHeight > 0)) {
            if ((compWidth == this.compWidth) && (compHeight == this.compHeight) && (surfaceWidth == this.surfaceWidth) && (surfaceHeight == this.surfaceHeight) && (newSurface == this.displayTexture)) {
                LSOLog.d("all value is same  switchCompSurface method not work ");
            } else {
                // The values are only stored here; switchSurface applies them.
                this.pendingTexture = newSurface;
                this.pendingWidth = compWidth;
                this.pendingHeight = compHeight;
                this.pendingViewWidth = surfaceWidth;
                this.pendingViewHeight = surfaceHeight;
                this.surfaceChanged.set(true);
                if (this.handler != null) this.handler.sendMessage(this.handler.obtainMessage(5));
                LSOLog.d("switchCompSurface work . newSurface != this.surface is: " + (newSurface != this.displayTexture));
            }
        } else {
            LSOLog.d(" switchCompSurface method not work  is Running is:" + this.running.get());
        }
    }

    public void setZoom(int zoom) {
        if (this.cameraLayer != null)
            this.cameraLayer.setZoomLevel(zoom);
    }

    /**
     * Waits about 30 ms, then up to 100 more 1 ms steps, for an earlier run() to finish.
     */
    public boolean start() {
        if (!threadFree.get()) {
            LSOLog.e(getClass().getName() + " start. but  is not released.");
            CameraUtils.sleepMs(30);
        }

        if (!threadFree.get()) {
            LSOLog.e(getClass().getName() + " is not released.");
        }

        for (int i = 0; (!threadFree.get()) && (i < 100); i++) {
            CameraUtils.sleepMs(1);
        }
        // When the slot is still busy or this instance already runs, no thread starts and the
        // current initialized value is returned.
        if ((threadFree.get()) && (!this.running.get())) {
            this.frameNotified = false;
            new Thread(this).start();
            waitForFrame();
        }
        return this.initialized;
    }

    /**
     * 开始录制视频,前提是预览已经开始,否则无效。
     */
    public void startRecord() {
        // Ignored while recording or once the recorded total reaches the limit.
        if ((!this.recording.get()) && (this.recordDurationUs < this.maxRecordDurationUs)) {
            if (this.stopThread != null) {
                try {
                    // Waits up to 2 s for a pending stop, so the new segment does not overlap its
                    // finishing.
                    this.stopThread.join(2000);
                    this.stopThread = null;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // With no segments kept, the counters restart from zero.
            if (this.recordFiles.isEmpty()) {
                this.recordDurationUs = 0L;
                this.segmentOffsetUs = 0L;
            }
            for (LSOCamAudioLayer audioLayer : this.audioLayers) {
                audioLayer.setRecordFinished(false);
                audioLayer.resume();
                // Audio resumes at the recorded position. Example: 4,000,000 µs recorded with a
                // zero offset seeks each layer to 4 s.
                audioLayer.seekToUs(this.recordDurationUs + this.segmentOffsetUs);
            }
            // Each segment gets its own recorder at the composition size.
            this.recorder = new VideoRecorder(compWidth, compHeight, this.micMuted);
            this.recording.set(true);
        } else {
            LSOLog.d(new StringBuilder().append("startRecord error. recording is :").append(this.recording.get()).append(" bigger then max:").append(this.recordDurationUs >= this.maxRecordDurationUs).toString());
        }
    }

    /**
     * A stop already in progress makes this a no-op. Otherwise any active recording is paused
     * first, so drawFrame hands the recorder off, and then the stop task runs on a new thread.
     */
    public void stopRecordAsync() {
        if (this.stopThread != null) {
            return;
        }
        if ((this.recording.get()) || (this.recorder != null)) {
            this.stopping = true;
            pauseRecord();
        }
        if (this.stopThread == null) {
            this.stopThread = new Thread(new StopRecordTask(this));
            this.stopThread.start();
        }
    }
    /**
     * Only one picture at a time: while one is pending, the call is ignored and its listener is
     * not stored. The picture is taken on the next drawn frame.
     */
    public void takePictureAsync( OnTakePictureListener listener) {
        if (!this.takingPicture.get()) {
            setOnTakePictureListener(listener);
            this.takingPicture.set(true);
        }
    }

}
