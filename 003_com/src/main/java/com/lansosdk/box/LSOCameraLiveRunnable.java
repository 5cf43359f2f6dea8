/*
 * Runs a camera preview compositor on its own render thread. start() launches run(), which builds
 * an EGL window surface on the display SurfaceTexture, a Looper with a RenderHandler, the camera
 * capture layer and two view layers. It then schedules a FrameTimerTask every frameIntervalMS and
 * loops until the looper is quit; cancel() calls renderHandler.quit(). Public methods called from
 * other threads mostly stage work in fields, layer groups and flags, then request a render, and
 * processLayers, resetSurface and drawFrame apply that work on the render thread. Each frame
 * composites background layers, the background view, overlays including the camera, and the
 * foreground view, and can render again into a converter whose pixels a HandlerThread turns into
 * YUV or RGBA data. Teardown happens in run's finally block, which releases the GL objects and
 * sets the shared released flag that the next start() waits on.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.ViewGroup;

import com.lansosdk.LanSongFilter.LanSongFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public class LSOCameraLiveRunnable  extends LSOCameraRunnableCallback implements Runnable {
    /**
     * Monitor shared by start() and notifyStart(). run() signals it once setup succeeds or fails
     * and again in its finally block, so an early failure does not make start() sit out the whole
     * timeout.
     */
    private final Object startLock = new Object();
    /**
     * Static, so all instances share one render thread slot and one released flag, and start() on
     * any instance first waits for the previous thread.
     */
    private static Thread cameraThread;
    /**
     * True while no render thread holds GL state: run() clears it before creating the EGL core and
     * sets it again at the end of its finally block.
     */
    static AtomicBoolean released = new AtomicBoolean(true);

    Context context;

    /**
     * Composition size, passed to each layer's updateCompSize together with the surface size; the
     * data-output height is derived from its aspect ratio.
     */
    int compWidth;

    int compHeight;

    /**
     * Display surface size in pixels, used as the GL viewport and as the size of the two view
     * layers and of any bound views.
     */
    int surfaceWidth;

    int surfaceHeight;
    /**
     * outWidth x outHeight is the size rendered for data output; dataWidth x dataHeight is the
     * slice copied out of it, and drawFrame keeps outHeight at least dataHeight.
     */
    private int outWidth;
    int dataWidth;
    int dataHeight;
    int outHeight;

    //等待切换的surface及其尺寸
    SurfaceTexture pendingSurfaceTexture;
    /**
     * Written by setSurface on the caller's thread and applied by resetSurface on the render
     * thread while surfaceChanging is true.
     */
    int pendingCompWidth;
    int pendingCompHeight;
    int pendingSurfaceWidth;
    int pendingSurfaceHeight;

    /**
     * While true, drawFrame returns without drawing. changeCamera sets it around a switch, and
     * setCameraSize sets it until processLayers has rebuilt the camera layer.
     */
    volatile boolean cameraSwitching;
    /**
     * Guards setSurface: further requests are ignored until resetSurface applies the pending one
     * and clears this flag.
     */
    AtomicBoolean surfaceChanging = new AtomicBoolean(false);
    private AtomicBoolean activityPaused = new AtomicBoolean(false);
    /**
     * Last pause or resume worker started by onActivityPaused; it is joined before the next one
     * starts, so pause and resume steps run one after another.
     */
    Thread activityThread = null;
    //是否所有layer允许Touch事件
    private boolean allLayerTouchEnable = false;

    EglCore eglCore;
    EglWindowSurface windowSurface;
    SurfaceTexture displaySurface;
    //上一次绘制的时间(毫秒)
    long lastTickMS = 0;


    private Timer frameTimer = null;
    /**
     * Period of the frame timer in milliseconds; run() lowers it to 20 when the system camera is
     * disabled.
     */
    private int frameIntervalMS = 40;

    int frameDelayMS = 50;

    /**
     * backGroundLayers is drawn first and overLayers, which also holds the camera layer, after the
     * background view. Both groups stage adds and removes that the render thread applies.
     */
    LayerGroup backGroundLayers;
    LayerGroup overLayers;
    // 当前的背景图层
    LSOCamLayer backGroundLayer = null;

    //不为空时,表示正在添加一个背景layer.
    LSOCamLayer pendingBackGroundLayer=null;
    /**
     * Set while a background image or green-matting layer is queued. setBackGroundBitmapPath,
     * setBackGroundVideoPath and addGreenFileAsync refuse new work until processLayers clears it
     * after the queued layer has been added.
     */
    AtomicBoolean backGroundAdding = new AtomicBoolean(false);

    //正在添加的背景视频图层
    BackGroundVideoLayer backGroundVideoLayer = null;
    /**
     * Volume applied to the background video's MediaPlayer once the video is ready; a negative
     * audioVolume in setBackGroundVideoPath keeps the previous value.
     */
    private float backGroundVolume = 0.0f;

    //待设置位置的图层及其位置
    int overlayIndex = -1;
    LSOCamLayer overlayLayer = null;
    GreenFileTask greenFileTask=null;
    /**
     * Counts green-matting video sources accepted by addGreenFileAsync, capped at 3; removeLayer
     * lowers it for layers whose getLayerType() returns 12.
     */
    private int greenFileCount=0;

    /**
     * Staging list for setOverLayList; applyOverLayerList replaces the overlay group's contents
     * with it and empties it, and both sides lock on the list itself.
     */
    private List<LSOCamLayer> overLayerList=new ArrayList<>();

    // 顶部的视图图层
    private AtomicBoolean foreGroundViewBound =new AtomicBoolean(false);
    private CompViewLayer foreGroundViewLayer;
    private LSOCamRelativeLayout foreGroundView;

    // 底部的视图图层
    private AtomicBoolean backGroundViewBound=new AtomicBoolean(false);
    private CompViewLayer backGroundViewLayer;
    private LSOCamRelativeLayout backGroundView;

    //摄像头图层纹理输出的回调接口。
    OnLayerTextureOutListener layerTextureOutListener;
    //切换摄像头的回调接口。
    OnCameraChangedListener cameraChangedListener;

    RenderHandler renderHandler;
    /**
     * Created in run() unless disableSystemCamera is set, and replaced by processLayers on a
     * resolution change; it may be null, which each camera accessor checks.
     */
    CameraCaptureLayer cameraLayer;
    //绘制一帧的耗时
    private long drawOneFrameTimeMS =0;

    AtomicBoolean running = new AtomicBoolean(false);

    private final static int  MAX_START_TIME=3000;
    
    /**
     * Value returned by start(). run() sets it from createWindowSurface and sets it to true again
     * after all setup steps.
     */
    private boolean initSucceeded = false;

    // 加入的图层的播放时长,默认不限制
    private long layerDuration = Long.MAX_VALUE;

    // 摄像头是否是前置摄像头
    boolean frontCamera=false;

    //切换摄像头分辨率的回调接口.
    OnCameraSizeChangedListener  cameraSizeChangedListener=null;
    AtomicBoolean cameraSizeChanging =new AtomicBoolean(false);

    /**
     * When set before start(), run() creates no camera layer and uses a 20 ms frame timer instead
     * of 40 ms.
     */
    public boolean disableSystemCamera =false;

    /**
     * Capture frame rate handed to CameraCaptureLayer when it is built; run() caps it at 20 when a
     * data listener was requested before start.
     */
    int frameRate=20;

    private int frameCounter=0;
    /**
     * -1 until the first getElapsedTimeUs call, which stores the current time in microseconds as
     * the zero point for presentation times.
     */
    private long baseTimeUs=-1;

    //输出各种格式的数据.
    private  DataOutputConverter  dataOutputConverter=null;
    private AtomicBoolean dataOutputChanged=new AtomicBoolean(false);
    private RgbaToNv21Converter yuvConverter=null;
    /**
     * Allocated together on the first output frame after a data listener is applied and sized from
     * dataWidth x dataHeight; sourceBuffer instead uses the converter's row stride times
     * outHeight. releaseDataOutput frees them unless keepDataBuffers is set.
     */
    byte[] sourceBuffer=null;
    byte[] yPlaneBuffer=null;
    byte[] uvPlaneBuffer=null;
    byte[] nv21Buffer =null;
    byte[] yuv420pBuffer=null;
    byte[] rgbaBuffer=null;
    //回调接口,用于输出YUV数据
    OnPlayerDataOutListener  playerDataOutListener=null;
    LSODataFormatType dataFormatType=LSODataFormatType.NV21;
    private LSODataSizeType dataSizeType=LSODataSizeType.TYPE_720P;
    LSODataAlignType dataAlignType=LSODataAlignType.BOTTOM;//默认是底部对齐
    private  OnPlayerDataOutListener  pendingPlayerDataOutListener=null;
    /**
     * 0 means no forced size; setForceDataOutSize stores aligned values only when both sides
     * exceed 192.
     */
    private  int forceDataWidth=0, forceDataHeight=0 ;

    /**
     * drawFrame draws only while this is set and clears it before drawing; processLayers also
     * calls drawFrame when it is set.
     */
    AtomicBoolean layersDirty = new AtomicBoolean(false);
    Object layerLock =new Object();
    
    /**
     * While true, releaseDataOutput keeps the data buffers and drawFrame takes no new readback, so
     * the current contents are neither freed nor overwritten.
     */
    AtomicBoolean keepDataBuffers = new AtomicBoolean(false);
    //线程把rgba转成nv21的handlerThread和handle;
    private HandlerThread convertThread;
    private RgbaToNv21Handler convertHandler;

    /**
     * Compared against the clock in drawFrame: a readback is taken only once more than 10 ms have
     * passed since this time.
     */
    long lastConvertTimeMS=-1;

    /**
     * Stores the composition size and creates empty layer groups; all GL work waits for run()
     * after start(). It also resets the static GlobalLayerConfig.frameRate to 20.
     */
    public LSOCameraLiveRunnable(Context ctx, int w, int h) {
        context=ctx;
        compWidth=w;
        compHeight=h;

        backGroundLayers=new LayerGroup();
        overLayers=new LayerGroup();
        CameraUtils.init(ctx,w, h);
        GlobalLayerConfig.frameRate=20;
    }

    /**
     * 检查是否支持前置摄像头
     */
    public static boolean isSupportFrontCamera() {
        // Scans each camera index with the android.hardware.Camera API and returns true at the
        // first front-facing one; any exception yields false.
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

            int cameraCount = Camera.getNumberOfCameras();
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /** 开始摄像头 */
    public boolean start()
    {
        // Calling start() while already running returns true without creating another thread.
        if (isRunning()) {
            return true;
        }
        // A previous run() may still be in its finally block. After a 30 ms pause the loop polls
        // released every 1 ms for at most 100 tries, then carries on whatever the flag says.
        if (!released.get()) {
            LSOLog.e(getClass().getName()+" start. but  is not released.");
            CameraUtils.sleepMs(30);
        }
        int wait_count=0;
        while (false==released.get() && wait_count<100) {
            CameraUtils.sleepMs(1);
            wait_count++;
        }
        // A leftover thread reference is joined for up to 2 s before a new thread is created;
        // released is forced to true first.
        if (cameraThread != null) {
            try {
                released.set(true);
                cameraThread.join(2000);
                cameraThread=null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The wait is bounded by MAX_START_TIME (3000 ms). start therefore returns whatever
        // initSucceeded holds when the render thread signals or the time runs out. The thread is
        // started holding the lock, so its signal cannot come before the wait.
        synchronized (startLock) {
            cameraThread=new Thread(this);
            cameraThread.start();
            try {
                startLock.wait(MAX_START_TIME);
            } catch (InterruptedException e) {
                LSOLog.e("Camera Runnable wait out.", e);
            }
        }
        return  initSucceeded;
    }


    @Override
    public void run() {
        try {

            // Installs a fallback callback on the shared AiMattingHolder when no NPU is reported;
            // the finally block clears it again.
            if (LSOAiMattingEntry.isSupportNPU()==false) {
                AiMattingHolder.callback=new NpuFallbackCallback(this);
            }



            // Cleared before any GL object exists, so a concurrent start() waits until this
            // thread's cleanup sets it again.
            released.set(false);
            eglCore=new EglCore(1);
            // displaySurface must have been set through setDisplaySurface before start(); the
            // window surface wraps it.
            windowSurface=new EglWindowSurface(eglCore, new Surface(displaySurface));

            initSucceeded = windowSurface.createWindowSurface();
            // On failure the EGL core is released and start() is woken with initSucceeded false;
            // the finally block still runs the remaining cleanup.
            if (initSucceeded==false) {
                if (eglCore!=null){
                    eglCore.release();
                    eglCore =null;
                }
                notifyStart();
            } else {
                windowSurface.makeCurrent();
                GlRenderer.setViewport(surfaceWidth, surfaceHeight);

                GlRenderer.setDefaultState();

                GlUtils.clearColor(0, 0, 0, 0);

                // Looper.prepare must come before the RenderHandler is built so the handler binds
                // to this thread's queue; Looper.loop below then handles its messages.
                Looper.prepare();
                renderHandler = new RenderHandler(this,this);

                if (this.disableSystemCamera== false) {
                    // With a data listener already requested, capture is capped at 20 fps; for
                    // example setFrameRate(30) becomes 20 here.
                    if (dataOutputChanged.get() && frameRate>20) {
                        frameRate = 20;
                    }
                    //绘制摄像头采集的数据:
                    cameraLayer =new CameraCaptureLayer(context, renderHandler,compWidth,compHeight, frontCamera, frameRate);
                    cameraLayer.updateCompSize(compWidth,compHeight,surfaceWidth,surfaceHeight);
                    cameraLayer.prepare();
                    cameraLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                    cameraLayer.setContext(context);
                    cameraLayer.textureOutListener =layerTextureOutListener;
                    cameraLayer.setCameraChangedListener(cameraChangedListener);
                    overLayers.addLayer(cameraLayer);
                }


                //前景和背景的视图图层初始化:
                foreGroundViewLayer=new CompViewLayer( surfaceWidth, surfaceHeight);
                foreGroundViewLayer.init();

                backGroundViewLayer=new CompViewLayer( surfaceWidth, surfaceHeight);
                backGroundViewLayer.init();

                // running is set before notifyStart, so start() returns true and isRunning()
                // already reports true when it does.
                initSucceeded=true;
                running.set(true);

                LayerShader.init();

                LSOLog.d(getClass().getName()+" gles context setup. then start init Layer... comp size : " +compWidth + " x "+  compHeight);
                notifyStart();

                //初始化所有的背景图层, 并设定播放时间.
                backGroundLayers.initLayers(layerDuration);
                //初始化所有的前景图层,设定播放时间.
                overLayers.initLayers(layerDuration);

                frameTimer = new Timer();
                if(this.disableSystemCamera){
                     this.frameIntervalMS=20;
                    frameDelayMS=30;
                }
                // The first tick fires at once (delay 0) and then every frameIntervalMS, 40 ms by
                // default or 20 ms without the system camera.
                frameTimer.schedule(new FrameTimerTask(this), 0, frameIntervalMS);

                // Blocks for the life of the thread; the code after it runs only once the looper
                // has been quit.
                Looper.loop();
            }
        } catch (Exception e) {
            // Wakes start() in case the exception came before the normal notifyStart, then reports
            // error 1200.
            notifyStart(); 
            e.printStackTrace();
            notifyError(1200);
            LSOLog.e(getClass().getName()+" runnable is error!!!", e);
        } finally {
            // Teardown order: the timer first so no further frame tasks are scheduled, then layers
            // and data output while the EGL context still exists, then the window surface and EGL
            // core, then the conversion thread.
            cancelFrameTimer();
            AiMattingHolder.callback=null;
            
            LayerShader.release();

            running.set(false);

            if(foreGroundViewLayer!=null){
                foreGroundViewLayer.release();
                foreGroundViewLayer=null;
            }
            if(backGroundViewLayer!=null){
                backGroundViewLayer.release();
                backGroundViewLayer=null;
            }
            backGroundLayers.releaseLayers();
            overLayers.releaseLayers();
            
            overLayerList.clear();
            
            if(layerTextureOutListener!=null){
                layerTextureOutListener.onReleaseOnGPU();
                layerTextureOutListener=null;
            }
            releaseDataOutput();
            
            LayerShader.release();
            
            running.set(false);
            if (windowSurface!=null){
                windowSurface.release();
                windowSurface =null;
            }
            if (eglCore!=null) {
                eglCore.release();
                eglCore =null;
            }
            if(convertThread!=null){
                // quitSafely lets conversion messages already due finish before the
                // HandlerThread's looper stops.
                convertThread.quitSafely();
                convertThread=null;
            }

            displaySurface=null;
            cameraLayer =null;
            // released is set and start() is woken only after the GL resources are gone, which is
            // the state start() waits for.
            released.set(true);
            cameraThread =null;
            notifyStart();
        }
        LSOLog.d(getClass().getName()+" released... ");
        released.set(true);
    }

    private void notifyStart() {
        // notify wakes at most one waiter, which is start() waiting on the same lock; with nobody
        // waiting it has no effect.
        synchronized (startLock) {
            startLock.notify();
        }
    }

    private void cancelFrameTimer(){
        // Cancelling stops later FrameTimerTask runs; the field is cleared so a repeated call does
        // nothing.
        if (frameTimer != null) {
            frameTimer.cancel();
            frameTimer = null;
        }
    }
    /**
     * 释放数据输出相关的对象.
     */
    private void releaseDataOutput() {
         // Runs on the render thread both at teardown and when drawFrame applies a new data
         // listener, so the next output frame rebuilds the converters and buffers at the new size.
         if(dataOutputConverter!=null){
            dataOutputConverter.release();
            dataOutputConverter=null;
        }
        if(yuvConverter!=null){
            yuvConverter=null;
        }
        if (keepDataBuffers.get()==false) {
            sourceBuffer = null;
            yPlaneBuffer = null;
            uvPlaneBuffer = null;
            nv21Buffer = null;
            yuv420pBuffer = null;
            rgbaBuffer=null;
        }
     }

    // 在绿幕文件准备好后加入图层
    static void addGreenMattingLayer(LSOCameraLiveRunnable runnable, OnAddPathListener listener) {
        // Adds the current greenMattingLayer without turning on green matting; if that field is
        // null the listener gets onSuccess(null,false).
        runnable.prepareLayer(listener, false);
    }

    static Thread clearActivityThread(LSOCameraLiveRunnable runnable) {
        // Clears activityThread and always returns null, so a caller can assign the result
        // directly.
        runnable.activityThread = null;
        return null;
    }

    static void quitLooper() {
        // Quits the looper of the calling thread, so it only ends the render loop when called on
        // the render thread.
        Looper.myLooper().quit();
    }

    /**
     * 处理图层的增删和摄像头分辨率的切换, 需要时绘制一帧.
     * 这段代码在GPU线程中执行。
     */
    static void processLayers(LSOCameraLiveRunnable runnable) {
        // Order of work: pending removals, then the background (a pending video first, otherwise
        // queued background layers), a camera resolution change, removal callbacks, surface-layer
        // preparation, queued overlays with their position and green-matting notice, and finally a
        // draw if layers are dirty.
        runnable.handleRemovedLayers();
        // A pending background video takes precedence; queued background images wait for a later
        // pass.
        if (runnable.backGroundVideoLayer != null) {
            runnable.prepareBackGroundVideoLayer();
        } else if (runnable.backGroundLayers.addPendingLayers()) {
            // The pending background becomes the current one, and a current one is removed first.
            if (runnable.pendingBackGroundLayer != null) {
                LSOCamLayer layer = runnable.backGroundLayer;
                if (layer != null) {
                    runnable.backGroundLayers.removeLayer(layer);
                }
                runnable.backGroundLayer = runnable.pendingBackGroundLayer;
                runnable.pendingBackGroundLayer = null;
            }
            // Cleared after any add in the background group, letting the next background or
            // green-matting request through.
            runnable.backGroundAdding.set(false);
        }
        // The camera layer is rebuilt rather than resized. Matting type, matting level (80 when
        // there is no camera layer) and facing are read from the old layer before it is removed,
        // and the listeners are attached to the new one.
        if (runnable.cameraSizeChanging.get()) {
            LSOGreenMattingType type = LSOGreenMattingType.NONE;
            int level = 80;
            CameraCaptureLayer cameraLayer = runnable.cameraLayer;
            if (cameraLayer != null) {
                type = cameraLayer.getMattingType();
                level = runnable.cameraLayer.getGreenMattingLevel();
                runnable.frontCamera = runnable.cameraLayer.isFrontCamera();
            }
            runnable.overLayers.removeLayer(runnable.cameraLayer);
            runnable.cameraLayer = null;
            EglWindowSurface windowSurface = runnable.windowSurface;
            // The window surface is made current before the new layer is built so its GL objects
            // are created in this thread's context.
            if (windowSurface != null) {
                windowSurface.makeCurrent();
            }
            runnable.cameraLayer = new CameraCaptureLayer(runnable.context, runnable.renderHandler, runnable.compWidth,
                    runnable.compHeight, runnable.frontCamera, runnable.frameRate);
            runnable.cameraLayer.updateCompSize(runnable.compWidth, runnable.compHeight, runnable.surfaceWidth,
                    runnable.surfaceHeight);
            runnable.cameraLayer.prepare();
            runnable.cameraLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
            runnable.cameraLayer.setGreenMattingType(type);
            if (type != LSOGreenMattingType.NONE) {
                runnable.cameraLayer.setGreenMattingLevel(level);
            }
            runnable.cameraLayer.startPreview();
            CameraCaptureLayer newCameraLayer = runnable.cameraLayer;
            newCameraLayer.textureOutListener = runnable.layerTextureOutListener;
            newCameraLayer.setCameraChangedListener(runnable.cameraChangedListener);
            runnable.overLayers.addLayer(runnable.cameraLayer);
            // Clearing both flags lets drawFrame draw again and lets setCameraSize accept the next
            // change.
            runnable.cameraSizeChanging.set(false);
            runnable.cameraSwitching = false;
            OnCameraSizeChangedListener sizeListener = runnable.cameraSizeChangedListener;
            if (sizeListener != null) {
                sizeListener.onCameraSize(runnable.cameraLayer.cameraWidth, runnable.cameraLayer.cameraHeight);
            }
        }
        if (runnable.overLayers.hasRemovedLayers()) {
            runnable.notifyRemoveCompleted();
        }
        SurfaceInputLayer surfaceLayer = runnable.pendingSurfaceLayer;
        if (surfaceLayer != null) {
            // Prepared on each pass; drawFrame swaps it into the overlays once isPrepared reports
            // true.
            surfaceLayer.prepare();
        }
        if (runnable.overLayers.addPendingLayers()) {
            if (runnable.overLayers.getRenderLayers().size() > 5) {
                LSOLog.d("overlay layer size is bigger then 5. ");
            }
            // Applies the position staged by addSurfaceLayer to the layer just added, then marks
            // no position as pending.
            int index = runnable.overlayIndex;
            if (index != -1) {
                runnable.overLayers.setLayerPosition(new LayerPosition(runnable.overlayLayer, index));
                runnable.overlayIndex = -1;
            }
            // greenMattingLayer is cleared only after the add completes, so addGreenFileAsync
            // refuses new requests until then.
            LSOCamLayer layer = runnable.greenMattingLayer;
            if (layer != null) {
                runnable.notifyLayerAdded(layer);
                runnable.greenMattingLayer = null;
            }
            runnable.backGroundAdding.set(false);
        }
        if (runnable.layersDirty.get()) {
            // Draws straight after layer changes; drawFrame still applies its own 10 ms gap and
            // camera-switch check.
            runnable.drawFrame();
        }
    }

    /**
     * 切换到新的显示surface和尺寸.
     * 这段代码在GPU线程中执行。
     */
    static void resetSurface(LSOCameraLiveRunnable runnable) {
        // When the pending texture equals displaySurface only the sizes change; a different
        // texture first gets a new window surface.
        runnable.handleRemovedLayers();
        if (runnable.surfaceChanging.get()) {
            SurfaceTexture texture = runnable.pendingSurfaceTexture;
            if (texture != null && runnable.pendingSurfaceHeight > 0 && runnable.pendingSurfaceWidth > 0) {
                if (texture != runnable.displaySurface) {
                    EglWindowSurface windowSurface = runnable.windowSurface;
                    if (windowSurface != null) {
                        windowSurface.release();
                        runnable.windowSurface = null;
                    }
                    runnable.windowSurface = new EglWindowSurface(runnable.eglCore, new Surface(runnable.pendingSurfaceTexture));
                    // The old window surface is released before the new one is created, so a
                    // failure leaves nothing to draw to; error 1202 is reported.
                    if (!runnable.windowSurface.createWindowSurface()) {
                        EglCore eglCore = runnable.eglCore;
                        if (eglCore != null) {
                            eglCore.release();
                            runnable.eglCore = null;
                        }
                        LSOLog.e(runnable.getClass().getName() + " build window surface error.");
                        runnable.notifyError(1202);
                        // Nothing can be drawn without a surface and EGL core, so the thread ends.
                        runnable.cancel();
                        runnable.running.set(false);
                        return;
                    }
                    runnable.displaySurface = texture;
                }
                // Sizes are copied only after the surface exists; then each overlay receives the
                // new composition and surface size while holding the group's lock.
                runnable.compWidth = runnable.pendingCompWidth;
                runnable.compHeight = runnable.pendingCompHeight;
                runnable.surfaceWidth = runnable.pendingSurfaceWidth;
                runnable.surfaceHeight = runnable.pendingSurfaceHeight;
                runnable.windowSurface.makeCurrent();
                GlRenderer.setViewport(runnable.surfaceWidth, runnable.surfaceHeight);
                GlUtils.clearColor(0.0F, 0.0F, 0.0F, 0.0F);
                // Clears the new surface to transparent black so no stale content shows before the
                // next frame.
                GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);
                synchronized (runnable.overLayers) {
                    for (LSOCamLayer layer : runnable.overLayers.getRenderLayers()) {
                        layer.updateCompSize(runnable.compWidth, runnable.compHeight, runnable.surfaceWidth,
                                runnable.surfaceHeight);
                    }
                }
                runnable.surfaceChanging.set(false);
            }
        }
    }

    /**
     * 处理删除的layer
     * 这段代码在GPU线程中执行。
     */
    final void handleRemovedLayers(){
         // Applies queued removals in both groups. processLayers, resetSurface and drawFrame call
         // it first, so removed layers are gone before anything is added or drawn.
         backGroundLayers.removePendingLayers();
        overLayers.removePendingLayers();
     }
     
    /**
     * 加入新的背景视频layer,
     *  这代码在GPU绘图线程中执行的,所以会有OPENGL的调用.
     */
     final void prepareBackGroundVideoLayer(){
        //新的backgroundLayer需要初始化;
        if(backGroundVideoLayer.isInitialized()==false){
            // Initialization happens once; the layer then stays in backGroundVideoLayer across
            // frames until it is ready.
            backGroundVideoLayer.updateCompSize(compWidth, compHeight,surfaceWidth,surfaceHeight);
            backGroundVideoLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
            backGroundVideoLayer.setLayerDuration(layerDuration);
            backGroundVideoLayer.prepare();
        }
        // The swap needs both isReady and the global pausing flag. When it happens, each existing
        // background layer is released and replaced by the video alone, and the listener stored by
        // setBackGroundVideoPath is told.
        if(backGroundVideoLayer.isReady() && GlobalState.isPausing.get()){
            //背景视频准备完毕
            backGroundLayers.releaseLayers();
            backGroundLayers.addLayer(backGroundVideoLayer);

            if (backGroundVideoLayer.getMediaPlayer()!=null) {
                backGroundVideoLayer.setAudioVolume(backGroundVolume);
            }
            backGroundLayer=backGroundVideoLayer;
            backGroundVideoLayer =null;
            
            notifySetCompleted();
        }
     }
     
    /**
     * 绘制一帧, 下面的代码是在GPU线程中运行的。
     */
     final void drawFrame() {

        //处理删除的图层
        long startTimeMs= CameraUtils.currentTimeMs();
        // Staged work is applied before the throttle checks below, so it is not lost when the
        // frame itself is skipped.
        handleRemovedLayers();
        //增加新的图层:
        if(backGroundVideoLayer!=null){
            prepareBackGroundVideoLayer();
        }


        // Example: a replacedSurfaceLayer at index 2 is removed and the new layer inserted at 2;
        // if it is absent, indexOf gives -1 and the new layer goes to index 0, the bottom of the
        // overlays.
        if(pendingSurfaceLayer!=null && pendingSurfaceLayer.isPrepared()){

            int replaceIndex=0;
            if(replacedSurfaceLayer!=null){
                //设置原来的layer的index
                replaceIndex=overLayers.getRenderLayers().indexOf(replacedSurfaceLayer);
                overLayers.getRenderLayers().remove(replacedSurfaceLayer);
            }
            if(replaceIndex<0){
                replaceIndex=0;
            }
            overLayers.getRenderLayers().add(replaceIndex, pendingSurfaceLayer);
            replacedSurfaceLayer=null;
            pendingSurfaceLayer=null;
        }



        // Frames closer than 10 ms apart are skipped, for example a tick 6 ms after the last draw;
        // layersDirty stays set, so a later tick draws.
        if(CameraUtils.currentTimeMs()-lastTickMS < 10 || cameraSwitching){
            return ;
        }
        if (layersDirty.get() == false) {
            return;
        }
        lastTickMS = CameraUtils.currentTimeMs();

        layersDirty.set(false);
        if (windowSurface==null)
        {
            return ;
        }
        // 第一步：窗口表面必须是当前绘图线程
        windowSurface.makeCurrent();
        
        // 第二步：更新各图层的时间和纹理
        backGroundLayers.setCurrentTimeUs(getElapsedTimeUs());
        overLayers.setCurrentTimeUs(getElapsedTimeUs());
        backGroundLayers.updateLayerTextures();
        overLayers.updateLayerTextures();
        
        if(foreGroundViewLayer!=null && foreGroundViewBound.get()){
            if (foreGroundView!=null && foreGroundView.getChildCount()>0) {
                foreGroundViewLayer.updateTexture();
            }
        }
        if(backGroundViewLayer!=null && backGroundViewBound.get()){
            if (this.backGroundView!=null && this.backGroundView.getChildCount()>0) {
               backGroundViewLayer.updateTexture();
            }
        }

        // 第三步：绘制各图层
        GlRenderer.setViewport(surfaceWidth, surfaceHeight);
         GlRenderer.setDefaultState();


        GlUtils.clearColor(0, 0, 0, 0);
        // If the shader cannot begin a frame, error 1204 is reported and the render loop is
        // stopped.
        if (LayerShader.beginDraw(0, 0, 0, 0, 1) == false)
        {
            notifyError(1204);
            cancel();
            running.set(false);
            return;
        }
        // 绘制背景layer and 背景图形.
        backGroundLayers.drawLayers();

        if(backGroundViewLayer!=null && backGroundViewBound.get()){
            if (this.backGroundView!=null && this.backGroundView.getChildCount()>0) {
                backGroundViewLayer.draw();
            }
        }

        overLayers.drawLayers();
        

        
        if(foreGroundViewLayer!=null && foreGroundViewBound.get()){
            if (foreGroundView!=null && foreGroundView.getChildCount()>0) {
                foreGroundViewLayer.draw();
            }
        }
        LayerShader.endDraw();
        
         // Presentation time and swap publish the frame to the display surface; the frame-drawn
         // listener then gets the elapsed time.
         this.windowSurface.setPresentationTime(getElapsedTimeUs());
        this.windowSurface.swapBuffers();

        notifyFrameDrawn(getElapsedTimeUs());

        // The first drawn frame finds frameCounter at 1, below 5, and sets it to 40, so only that
        // frame skips data output; each later frame has a counter of 41 or more.
        frameCounter++;
        // 第一帧不输出数据
        if (frameCounter<5) {
             frameCounter=40;
        }else{
            /**
             * 如果改变了回传buffer数据的设置, 则所有相关操作需要放到Run中进行.
             */
            if (dataOutputChanged.get()) {
                dataOutputChanged.set(false);
                releaseDataOutput();
                playerDataOutListener=pendingPlayerDataOutListener;
            }

            if (playerDataOutListener!=null) {
                if (dataOutputConverter==null) {
                    // Width is fixed per size type and height follows the composition's aspect
                    // ratio before roundSize. For example TYPE_720P with a 1080x1920 composition
                    // gives 720*1920/1080 = 1280 rows, from which a 720x1280 slice is copied;
                    // TYPE_FULL uses the composition size for both.
                    if (dataSizeType==LSODataSizeType.TYPE_FULL) {
                        outWidth=compWidth;
                        outHeight=compHeight;
                        dataWidth=outWidth;
                        dataHeight=outHeight;
                    }else if (dataSizeType==LSODataSizeType.TYPE_720P) {
                        outWidth=720;
                        outHeight=outWidth*compHeight/compWidth;
                        outHeight= CameraUtils.roundSize(outHeight);
                        dataWidth=720;
                        dataHeight=1280;
                    }else if (dataSizeType==LSODataSizeType.TYPE_1080P) {
                        outWidth=1088;
                        outHeight=outWidth*compHeight/compWidth;
                        outHeight= CameraUtils.roundSize(outHeight);
                        dataWidth=1088;
                        dataHeight=1920;
                    }else{
                        outWidth=360;
                        outHeight=outWidth*compHeight/compWidth;
                        outHeight= CameraUtils.roundSize(outHeight);
                        dataWidth=360;
                        dataHeight=640;
                    }

                    // A forced size replaces both the render size and the slice size, so no
                    // cropping happens.
                    if (forceDataWidth!=0) {
                        outWidth=forceDataWidth;
                        outHeight=forceDataHeight;
                        dataWidth=outWidth;
                        dataHeight=outHeight;
                    }

                    // A render shorter than the slice is raised to the slice height, e.g.
                    // TYPE_720P with a 1080x1080 composition gives 720 rows, raised to 1280; the
                    // crop offset in convertOutputData therefore stays at or above 0.
                    if(outHeight<dataHeight){
                        outHeight=dataHeight;
                        LSOLog.e("set output data maybe error.失败, 或许预览不是9:16的分辨率.size:"+dataWidth+" x "+outHeight);
                    }
                    dataOutputConverter=new DataOutputConverter(outWidth,outHeight, compWidth,compHeight);
                    yuvConverter=new RgbaToNv21Converter(outWidth, outHeight);

                    sourceBuffer=new byte[yuvConverter.getRowStride()*outHeight];

                    // For a 720x1280 slice: Y plane 921,600 bytes, UV plane 460,800, NV21 and
                    // YUV420P 1,382,400 each, RGBA 3,686,400.
                    yPlaneBuffer=new byte[dataWidth*dataHeight];
                    uvPlaneBuffer=new byte[dataWidth*dataHeight/2];
                    nv21Buffer =new byte[dataWidth*dataHeight*3/2];
                    yuv420pBuffer=new byte[dataWidth*dataHeight*3/2];
                    rgbaBuffer=new byte[ (dataWidth * dataHeight)<<2 ];
                }
                // Between bind and unbind the same layers are drawn a second time, with their
                // ForDataOut variants, into the converter at outWidth x outHeight.
                dataOutputConverter.bind();
                LayerShader.beginDraw(0, 0, 0, 0, 7);

                backGroundLayers.drawLayersForDataOut();

                overLayers.drawLayersForDataOut();
                
                if(foreGroundViewLayer!=null && foreGroundViewBound.get()){
                    if (foreGroundView!=null && foreGroundView.getChildCount()>0) {
                        foreGroundViewLayer.drawForDataOut();
                    }
                }


                if(backGroundViewLayer!=null && backGroundViewBound.get()){
                    if (this.backGroundView!=null && this.backGroundView.getChildCount()>0) {
                        backGroundViewLayer.drawForDataOut();
                    }
                }

                LayerShader.endDraw();

                // 把数据从gpu中读出来.并保存到buffer中.
                if (keepDataBuffers.get()==false && CameraUtils.currentTimeMs()-lastConvertTimeMS > 10
                        && yuvConverter.readPixels(sourceBuffer)) {
                    if(convertThread==null){
                        convertThread =new HandlerThread("RGBAToNV21");
                        convertThread.start();
                        convertHandler=new RgbaToNv21Handler(this,convertThread.getLooper());
                    }
                    convertHandler.sendEmptyMessage(0);
                }else{
                    LSOLog.e("drop one frame...");
                }

                dataOutputConverter.unbind();
            }
        }
        drawOneFrameTimeMS = CameraUtils.currentTimeMs()-startTimeMs;
    }

    /**
     * 计算开始到现在的PTS时间(微秒).
     */
    private long getElapsedTimeUs() {
        // Example: a first call at 5,000 ms stores 5,000,000 µs and returns 0, and a call at 5,040
        // ms returns 40,000; the clock has millisecond resolution, so results step by 1,000 µs.
        if (baseTimeUs==-1) {
            baseTimeUs= CameraUtils.currentTimeMs()*1000;
            return 0;
        }
        return CameraUtils.currentTimeMs()*1000-baseTimeUs;
    }

    /**
     * 把读出的RGBA数据裁剪并转换成设定的格式.
     */
    static byte[] convertOutputData(LSOCameraLiveRunnable runnable) {
        // Chooses which rows of the outHeight-tall readback form the dataHeight-tall result: TOP
        // takes the first rows, BOTTOM the last and any other type the middle. For outHeight 1440
        // and dataHeight 1280 the offsets are 0, 160 and 80.
        int width = runnable.dataWidth;
        int height = runnable.dataHeight;
        int offset;
        if (runnable.dataAlignType == LSODataAlignType.TOP) {
            offset = 0;
        } else if (runnable.dataAlignType == LSODataAlignType.BOTTOM) {
            offset = runnable.outHeight - height;
        } else {
            offset = (runnable.outHeight - height) / 2;
        }
        int startRow = offset <= 0 ? 0 : offset;
        // Offset and length are in bytes at 4 per pixel, so row 160 of a 720-wide image starts at
        // byte 160*720*4 = 460,800.
        CameraUtils.arrayCopy(runnable.sourceBuffer, startRow * width << 2, runnable.rgbaBuffer, 0, width * height << 2);
        // NV21 and NV12 results both use nv21Buffer: the Y plane comes first and the second plane
        // follows at dataWidth*dataHeight. YUV420P converts that NV12 layout further into
        // yuv420pBuffer.
        if (runnable.dataFormatType == LSODataFormatType.NV21) {
            byte[] rgba = runnable.rgbaBuffer;
            int rgbaWidth = runnable.dataWidth;
            int stride = rgbaWidth << 2;
            int rgbaHeight = runnable.dataHeight;
            byte[] yPlane = runnable.yPlaneBuffer;
            byte[] uvPlane = runnable.uvPlaneBuffer;
            if (rgba != null && stride > 0) {
                LayerShader.RN12(rgba, stride, rgbaWidth, rgbaHeight, yPlane, uvPlane);
            }
            CameraUtils.arrayCopy(runnable.yPlaneBuffer, 0, runnable.nv21Buffer, 0, runnable.dataWidth * runnable.dataHeight);
            CameraUtils.arrayCopy(runnable.uvPlaneBuffer, 0, runnable.nv21Buffer, runnable.dataWidth * runnable.dataHeight,
                    runnable.dataWidth * runnable.dataHeight / 2);
            return runnable.nv21Buffer;
        }
        if (runnable.dataFormatType == LSODataFormatType.NV12) {
            com.lansosdk.LanSongAe.yuv.YuvUtils.rgbaToNv12(runnable.rgbaBuffer, runnable.dataWidth << 2, runnable.dataWidth,
                    runnable.dataHeight, runnable.yPlaneBuffer, runnable.uvPlaneBuffer);
            CameraUtils.arrayCopy(runnable.yPlaneBuffer, 0, runnable.nv21Buffer, 0, runnable.dataWidth * runnable.dataHeight);
            CameraUtils.arrayCopy(runnable.uvPlaneBuffer, 0, runnable.nv21Buffer, runnable.dataWidth * runnable.dataHeight,
                    runnable.dataWidth * runnable.dataHeight / 2);
            return runnable.nv21Buffer;
        }
        if (runnable.dataFormatType == LSODataFormatType.YUV420P) {
            com.lansosdk.LanSongAe.yuv.YuvUtils.rgbaToNv12(runnable.rgbaBuffer, runnable.dataWidth << 2, runnable.dataWidth,
                    runnable.dataHeight, runnable.yPlaneBuffer, runnable.uvPlaneBuffer);
            CameraUtils.arrayCopy(runnable.yPlaneBuffer, 0, runnable.nv21Buffer, 0, runnable.dataWidth * runnable.dataHeight);
            CameraUtils.arrayCopy(runnable.uvPlaneBuffer, 0, runnable.nv21Buffer, runnable.dataWidth * runnable.dataHeight,
                    runnable.dataWidth * runnable.dataHeight / 2);
            com.lansosdk.LanSongAe.yuv.YuvUtils.nv12ToYuv420p(runnable.nv21Buffer, runnable.dataWidth, runnable.yuv420pBuffer,
                    runnable.dataWidth, runnable.dataWidth, runnable.dataHeight);
            return runnable.yuv420pBuffer;
        }
        // RGBA, and any type not matched above, returns rgbaBuffer, which holds the cropped slice.
        if (runnable.dataFormatType == LSODataFormatType.RGBA) {
            byte[] rgba = runnable.rgbaBuffer;
            CameraUtils.arrayCopy(rgba, 0, rgba, 0, runnable.dataWidth * runnable.dataHeight << 2);
            return runnable.rgbaBuffer;
        }
        LSOLog.e("not support this format type:" + runnable.dataFormatType + " return rgba");
        byte[] rgba = runnable.rgbaBuffer;
        CameraUtils.arrayCopy(rgba, 0, rgba, 0, runnable.dataWidth * runnable.dataHeight << 2);
        return runnable.rgbaBuffer;
    }


    protected final void applyOverLayerList() {
         // Holds the same lock as setOverLayList. The group's render and layer lists are emptied
         // and refilled in the given order, so layers missing from the new list leave the group;
         // an empty staging list leaves the group unchanged.
         synchronized (overLayerList) {
            if (overLayerList!=null && overLayerList.size()>0) {
                overLayers.getRenderLayers().clear();
                overLayers.getLayers().clear();
                for(LSOCamLayer layer:overLayerList)
                {
                    overLayers.addLayer(layer);
                }
                overLayerList.clear();
            }
        }
    }
    protected final void applyLayerPosition(LayerPosition layerPosition) {
        // A null position is ignored.
        if(layerPosition!=null){
            overLayers.setLayerPosition(layerPosition);
        }
    }



    /** 加入一个图片图层 */
    public LSOCamLayer addBitmapLayer(Bitmap bitmap) {

        // Returns null when not running, when the asset is not a bitmap or on any exception.
        // Otherwise it queues the layer, requests a render and waits via waitForAdded before
        // returning it.
        if (isRunning()==false) {
            return null;
        }

        try {
            LSOAsset asset=new LSOAsset(bitmap);
            if (asset.isBitmap()) {
                // Clears any pending add-path listener so a later layer-added notice is not sent
                // to an earlier caller.
                setAddPathListener(null);
                BitmapLayer2 layer=new BitmapLayer2(asset.bitmap);
                layer.setContext(context);
                layer.updateCompSize(compWidth,compHeight,surfaceWidth,surfaceHeight);
                layer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                layer.setLayerDuration(layerDuration);
                overLayers.addLayerAsync(layer);

                renderHandler.requestRender();
                layer.waitForAdded();
                return  layer;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }


    public LSOCamLayer addBitmapLayer(String path) {
        // Same flow as the Bitmap variant, with the bitmap loaded from a file path.
        if (isRunning()==false) {
            return null;
        }
        try {
            LSOAsset asset=new LSOAsset(path);
            if (asset.isBitmap()) {
                setAddPathListener(null);
                BitmapLayer2 layer=new BitmapLayer2(asset.bitmap);
                layer.updateCompSize(compWidth,compHeight,surfaceWidth,surfaceHeight);
                layer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                layer.setLayerDuration(layerDuration);
                overLayers.addLayerAsync(layer);

                renderHandler.requestRender();
                layer.waitForAdded();
                return  layer;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }


    /* 加入指定路径的gif动画*/
    public LSOCamLayer addGifPath(String path) {
        if (isRunning()==false) {
            return null;
        }
        try {
            LSOAsset asset=new LSOAsset(path);
            if (asset.isGif()) {
                setAddPathListener(null);
                GifLayer  layer=new GifLayer(asset.gifPath);
                layer.updateCompSize(compWidth,compHeight,surfaceWidth,surfaceHeight);
                // Scale type is chosen by area: a 1920x1080 GIF in a 720x1280 composition
                // (2,073,600 > 921,600 pixels) uses VIDEO_SCALE_TYPE, and a smaller one keeps
                // ORIGINAL.
                layer.setScaleType((layer.layerWidth * layer.layerHeight) >(compWidth*compHeight) ? LSOScaleType.VIDEO_SCALE_TYPE : LSOScaleType.ORIGINAL);
                layer.setLayerDuration(layerDuration);
                layer.setLooping(true);
                overLayers.addLayerAsync(layer);

                renderHandler.requestRender();
                layer.waitForAdded();
                return  layer;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            LSOLog.e("add gif path error. ",e1);
        }
        return null;
    }

    /**
     * Accepts either a green-file info path, loaded directly as a GreenFileLayer, or a video. With
     * useFileTask the video goes through a GreenFileTask whose callbacks add the layer later;
     * otherwise it becomes a GreenMediaLayer at once.
     */
    public void addGreenFileAsync(String path,boolean useFileTask,OnAddPathListener listener){
        // Only one green-matting or background add may be in flight; a busy call answers
        // onSuccess(null,false) at once.
        if (backGroundAdding.get() || this.greenMattingLayer!=null) {
            LSOLog.e("addGreenFileAsync error. is setting...");
            listener.onSuccess(null,false);
            return ;
        }
        if (isRunning()==false) {
            return ;
        }

        this.greenMattingLayer =null;

        if (CameraUtils.isGreenFileInfo(path)) {
            GreenFileInfo greenFileInfo=new GreenFileInfo(path);

            if (greenFileInfo.isValid()) {
                this.greenMattingLayer=new GreenFileLayer(greenFileInfo, (byte) 0);
                prepareLayer(listener,true);
            }
            return ;
        }
        MediaSource source=new MediaSource(path);

        if (source.prepare() && source.hasVideo()) {
            // Sources longer than 120,000,000 µs (2 minutes) are rejected.
            if (source.getDurationUs()>2*60*1000000) {
                LSOLog.e("addGreenFileAsync error. max duration is 2 minute ");
                listener.onSuccess(null,false);
                return ;
            }

            // At most 3 green video sources are accepted at a time; the count drops again when
            // such a layer is removed.
            if(this.greenFileCount>=3){
                LSOLog.e("addGreenFileAsync error. max is 3");
                listener.onSuccess(null,false);
                return;
            }

            if (useFileTask) {
                this.greenFileCount++;
                setAddPathListener(listener);
                greenFileTask=new GreenFileTask(context, source);
                greenFileTask.setStartCallback(new GreenFileStartCallback(this));
                greenFileTask.setDoneCallback(new GreenFileDoneCallback(this,listener));
                greenFileTask.start();
            } else {
                this.greenFileCount++;
                this.greenMattingLayer=new GreenMediaLayer(context, source);
                prepareLayer(listener,true);
            }
        }
    }
    
    /**
     * Configures greenMattingLayer to loop with unlimited duration, queues it, sets
     * backGroundAdding and requests a render; processLayers later reports it through
     * notifyLayerAdded. Green matting at level 80 is enabled only when isGreenMatting is true.
     */
    private void prepareLayer(OnAddPathListener listener, boolean isGreenMatting) {
        if (this.greenMattingLayer !=null) {
            setAddPathListener(listener);
            this.greenMattingLayer.updateCompSize(compWidth,compHeight,surfaceWidth,surfaceHeight);
            this.greenMattingLayer.setScaleType((this.greenMattingLayer.layerWidth * this.greenMattingLayer.layerHeight) >(compWidth*compHeight) ? LSOScaleType.VIDEO_SCALE_TYPE : LSOScaleType.ORIGINAL);

            this.greenMattingLayer.setContext(context);
            this.greenMattingLayer.setLayerDuration(Long.MAX_VALUE);

            if (isGreenMatting) {
                this.greenMattingLayer.setGreenMattingType(LSOGreenMattingType.GREEN_MATTING);
                this.greenMattingLayer.setGreenMattingLevel(80);
            }
            this.greenMattingLayer.setLooping(true);

            overLayers.addLayerAsync(this.greenMattingLayer);
            backGroundAdding.set(true);

            renderHandler.requestRender();
        }else if (listener!=null) {
            listener.onSuccess(null,false);
        }
    }


    /**  增加一个nv21的layer. */
    public LSOCamLayer addNv21Layer(int w, int h, int fmt,boolean is90) {
        // Needs positive dimensions; renderHandler is used directly, so start() must have
        // succeeded before this is called.
        if (w>0 && h>0){

            setAddPathListener(null);

            Nv21Layer nv21Layer=new Nv21Layer(w, h, fmt,is90);
            nv21Layer.setContext(context);
            nv21Layer.updateCompSize(compWidth,compHeight,surfaceWidth,surfaceHeight);
            nv21Layer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
            overLayers.addLayerAsync(nv21Layer);

            renderHandler.requestRender();

            nv21Layer.waitForAdded();
            return nv21Layer;
        }else{
            LSOLog.e("addNv21Layer error. width height is "+w +" x "+h);
        }
        return null;
    }

     // 设置一个外部输入的surface layer.
    public LSOCamLayer addSurfaceLayer(int w, int h,boolean expandToFull ,int overlayIndexInComp) {

        // A position of -1 leaves placement to the group. Any other value is clamped to at least 0
        // (for example -5 becomes 0) and applied by processLayers once the layer is added.
        if (w>0 && h>0){
            setAddPathListener(null);

            SurfaceInputLayer surfaceLayer=new SurfaceInputLayer(w, h, renderHandler);
            surfaceLayer.setContext(context);
            surfaceLayer.updateCompSize(compWidth, compHeight,surfaceWidth,surfaceHeight);
            surfaceLayer.setScaleType(LSOScaleType.ORIGINAL);

            //设置图层的位置.
            if(overlayIndexInComp!=-1){
                overlayLayer=surfaceLayer;
                overlayIndex=Math.max(overlayIndexInComp, 0);// index不能为负数
            }

            overLayers.addLayerAsync(surfaceLayer);
            renderHandler.requestRender();

            surfaceLayer.waitForAdded();

            // Crop-fill is set only after the add completes, so the layer is first added with its
            // original scale.
            if(expandToFull){
                surfaceLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
            }
            return surfaceLayer;
        }else{
            LSOLog.e("addSurfaceLayer error. width height is "+w +" x "+h);
        }
        return null;
    }

    public void cancel() {
        // Quits the render handler, after which run's finally block releases everything; before
        // run() has built the handler this does nothing.
        if (renderHandler!=null) {
            renderHandler.quit();
        }
    }

    /**  更换前置或者后置摄像头。 */
    public void changeCamera() {
        // Runs on the calling thread: both groups are paused and cameraSwitching keeps drawFrame
        // idle while the camera layer switches, then both groups resume.
        if (cameraLayer==null ||  CameraLayer.isSupportFrontCamera()==false || cameraSwitching) {
            LSOLog.d("changeCamera error. ");
            return ;
        }
        cameraSwitching=true;
        backGroundLayers.setPaused(true);
        overLayers.setPaused(true);
         cameraLayer.switchCamera();
        frontCamera = cameraLayer.isFrontCamera();
        overLayers.setPaused(false);
        backGroundLayers.setPaused(false);
        cameraSwitching=false;
    }


    public void changeFlash() {
        if (cameraLayer!=null) {
             cameraLayer.switchFlash();
        }
    }

    public void doFocus(int x, int y) {
        if (this.cameraLayer!=null) {
            this.cameraLayer.focus(x, y);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**  获取AI抠像的类型 */
    public LSOAIMattingType  getAIMattingType() {
        return cameraLayer!=null ? cameraLayer.getAIMattingType(): LSOAIMattingType.NONE;
    }
    /**
     * 返回背景图层, 包含正在加入的背景图层和背景视频图层。
     * 注意:
     * 此layer随时可能被删除或更改, 仅做当下使用。
     */
    public LSOCamLayer getBackGroundLayer(){
        // A queued background image comes first, then a pending background video, then the current
        // background.
        if (this.pendingBackGroundLayer!=null) {
            return this.pendingBackGroundLayer;
        }
        if (this.backGroundVideoLayer!=null) {
            return this.backGroundVideoLayer;
        }
        return this.backGroundLayer;
    }

    /** 获取摄像头的layer */
    public LSOCamLayer getCameraLayer() {
        return cameraLayer;
    }
    /**  获取相机的分辨率类型。 */
    public LSOCameraSizeType getCameraSize()
    {
        return CameraSizeConfig.cameraSize;
    }
    /** 获取一帧渲染时间 */
    public long getDrawOneFrameTimeMS() {
        return drawOneFrameTimeMS;
    }
    /**  获取摄像头采集到的抠像的类型 */
    public LSOGreenMattingType getGreenMattingType() {
        return cameraLayer!=null? cameraLayer.getMattingType():LSOGreenMattingType.NONE;
    }

    /** 获取背景视频的MediaPlayer */
    public MediaPlayer getMediaPlayer() {
        // A pending video's player is returned first; otherwise the current background's player if
        // it is a video layer.
        if (backGroundVideoLayer!=null) {
            return backGroundVideoLayer.getMediaPlayer();
        }
        //如果背景图层是视频的layer,也算
        if (backGroundLayer!=null && backGroundLayer instanceof BackGroundVideoLayer) {
            return ((BackGroundVideoLayer)backGroundLayer).getMediaPlayer();
        }
        return null;
    }

    /**获取加入进本合成的所有的图层*/
    public List<LSOCamLayer>  getOverLayerList(){
         return this.overLayers!=null ? this.overLayers.getLayers():null;
    }
    
    /**
     * 返回指定点上的图层。
     * 先查找加入的图层, 再查找摄像头图层。
     * 如果设置了 {@link #setAllLayerTouchEnable(boolean)}为true，则再查找一次加入的图层。
     */
    public ILayerInterface getTouchPointLayer(float x, float y) {
        // Overlays are asked first. The camera layer is hit when the point lies inside its current
        // view rectangle, edges included, and it is visible and touch-enabled; for example the
        // rectangle (0,0,720,1280) accepts (720,1280).
        LSOCamLayer layer=this.overLayers.getTouchLayer(x,y);
        if (layer!=null) {
            return layer;
        }

        if (cameraLayer!=null) {
            LSORect cameraRect= cameraLayer.getCurrentRectInView();
            if (x>= cameraRect.x && x<= cameraRect.x + cameraRect.width && y>= cameraRect.y && y<= cameraRect.y + cameraRect.height) {
                if(  cameraLayer.isVisible() &&  cameraLayer.getTouchEnable()){
                    return this.cameraLayer;
                }
            }
        }
        
        if (this.allLayerTouchEnable) {
            layer=this.overLayers.getTouchLayer(x,y);
            if (layer!=null) {
                return layer;
            }
        }
        
        return null;
    }

    /** 获取摄像头当前的缩放率 */
    public int getZoom() {
        return cameraLayer!=null? cameraLayer.getZoom():1;
    }
    
    /** 判断背景是否正在加入。*/
    public boolean isBackGroundAdding() {
        return backGroundAdding.get();
    }
    /** 判断摄像头是否开启了绿幕抠像功能 */
    public boolean isGreenMatting() {
        return cameraLayer!=null && cameraLayer.isGreenMatting();
    }

    public boolean isRunning() {
        return running.get();
    }

    public void onActivityPaused(boolean isPause) {
        // Pauses or resumes both layer groups at once, then joins the previous worker for up to 2
        // s and starts a PauseRunnable or ResumeRunnable.
        this.activityPaused.set(isPause);

        this.backGroundLayers.setPaused(isPause);
        this.overLayers.setPaused(isPause);
        
        if (activityThread!=null) {
            try {
                activityThread.join(2000);
            }catch (InterruptedException e){
                e.printStackTrace();
            }
            activityThread=null;
        }
        if (isPause) {
            activityThread=new Thread(new PauseRunnable(this));
        }else{
            activityThread=new Thread(new ResumeRunnable(this));
        }
        activityThread.start();
    }

    @Override
    public void release()
    {
        cancel();
    }

    public void removeBackGroundLayer(){
        if(backGroundLayers!=null){
            // renderHandler is used directly, so this needs a started runnable.
            backGroundLayers.removeAllLayers();
            renderHandler.requestRender();
        }
    }

    /**
     * 删除背景视图.
     */
    public void removeBackGroundView(){
        // Unbinding first makes drawFrame stop using the view before the reference is dropped.
        this.backGroundViewBound.set(false);
        if (this.backGroundView!=null) {
            this.backGroundView.unBindViewLayer();
        }
        this.backGroundView=null;
    }

    public void  removeFilter(LanSongFilter filter){
        if (cameraLayer!=null) {
            cameraLayer.removeFilter(filter);
        }
    }

    /**
     *删除前景视图。
     */
    public void removeForeGroundView(){
        
        this.foreGroundViewBound.set(false);
        if (this.foreGroundView!=null) {
            this.foreGroundView.unBindViewLayer();
        }
        this.foreGroundView=null;
    }

    /**
     * 删除所有加入的图层
     */
    public void removeLayer() {
        if (overLayers!=null) {
            overLayers.removeAllLayers();
            renderHandler.requestRender();
        }
    }

    /**  删除一个图层 */
    public void removeLayer(LSOCamLayer layer, OnRemoveCompletedListener listener) {
        // Invalid requests answer onSuccess(false) at once. Valid ones store the listener, queue
        // the removal and leave processLayers to report completion.
        if (layer==null || running.get()==false || this.overLayers.containsLayer(layer)==false) {
            if (listener!=null) {
                listener.onSuccess(false);
            }
            return ;
        }
        if(this.greenFileCount > 0){
            if (layer.getLayerType()==12) {
                this.greenFileCount--;
            }
        }
        setRemoveCompletedListener(listener);
        overLayers.removeLayerAsync(layer);

        renderHandler.requestRender();
    }


    /**
     * 设置摄像头的AI抠像类型。*/
    public void setAIMattingType(LSOAIMattingType type,boolean isAllScreen) {
        if(this.cameraLayer !=null){
             this.cameraLayer.setAIMattingType(type, isAllScreen);
        }else{
            LSOLog.e("setGreenMatting error. camera  layer is null");
        }
    }


    /**
     * 设定所有的图层是否可以接受Touch事件.
     */
    public void setAllLayerTouchEnable(boolean allLayerTouchEnable) {
        this.allLayerTouchEnable = allLayerTouchEnable;
    }

    /**
     * 设置一个图片到背景中.
     * 可以通过removeBackGroundLayer()删除.
     * @param path
     */
    public boolean setBackGroundBitmapPath(String path){

        // The path is read as a GreenFileInfo. On success the background view is unbound and the
        // layer is queued as pendingBackGroundLayer, which processLayers makes current after
        // removing the old background.
        if (backGroundAdding.get()) {
            LSOLog.e("setBackGroundBitmapPath error. is setting...");
            return false;
        }
        if (isRunning() && backGroundVideoLayer==null) {
            GreenFileInfo greenFileInfo=new GreenFileInfo(path);
            if (greenFileInfo.isValid()) {
                this.backGroundViewBound.set(false);
                this.backGroundVideoLayer =null;
                pendingBackGroundLayer=new GreenFileLayer(greenFileInfo);
                pendingBackGroundLayer.updateCompSize(compWidth, compHeight,surfaceWidth,surfaceHeight);
                pendingBackGroundLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
                pendingBackGroundLayer.setLayerDuration(layerDuration);
                backGroundLayers.addLayerAsync(pendingBackGroundLayer);
                backGroundAdding.set(true);
                renderHandler.requestRender();
                return  true;
            }else{
                LSOLog.e("setBackGroundBitmapPath error. file path:"+path);
            }
        }
        return false;
    }

    /**
     * 设置一个视频背景文件。 可以通过removeBackGroundLayer() 删除.
     * @param path
     */
    public void setBackGroundVideoPath(String path, float audioVolume, OnSetCompletedListener listener){

         // Refused while a background add is in flight, while not running or while a video is
         // still pending; in each case a given listener gets onSuccess(false).
         if (backGroundAdding.get()) {
            if (listener !=null) {
                listener.onSuccess(false);
            }
            return ;
        }
        if (isRunning() && backGroundVideoLayer==null)
        {
            MediaSource source=new MediaSource(path);

            if(source.prepare()&&source.hasVideo()){

                 setCompletedListener(listener);
                this.pendingBackGroundLayer=null;

                // Only stored here; prepareBackGroundVideoLayer on the render thread initializes
                // it and swaps it in once ready.
                backGroundVideoLayer=new BackGroundVideoLayer(source,renderHandler,audioVolume);

                if (audioVolume>=0) {
                    backGroundVolume = audioVolume;
                }
                backGroundViewBound.set(false);
                renderHandler.requestRender();
            }else{
                if (listener!=null) {
                    listener.onSuccess(false);
                }
            }
        }else{
            if (listener!=null) {
                LSOLog.e("setBackGroundVideoPath error. maybe is setting...");
                listener.onSuccess(false);
            }
        }
    }


    /**
     *  设置摄像头图层的美颜等级。
     */
    public void setBeautyLevel(float beautyLevel){
        if (this.cameraLayer!=null) {
             this.cameraLayer.setBeautyLevel(beautyLevel);
        }
    }

    public void setCameraSize(LSOCameraSizeType cameraSize){
        // A request equal to the current size, or one made during a change, is ignored. The size
        // is stored globally even when not running, so a later start() builds the camera with it;
        // while running, processLayers does the rebuild.
        if (cameraSizeChanging.get() ||  cameraSize==CameraSizeConfig.cameraSize) {
            return ;
        }
        CameraSizeConfig.cameraSize = cameraSize;
        if(isRunning()){
            cameraSwitching=true;
            cameraSizeChanging.set(true);
            if (renderHandler!=null) {
                renderHandler.requestRender();
            }
        }
    }
    // 设置输出的数据对齐方式.
    public void setDataOutAlignType(LSODataAlignType alignType){
        dataAlignType=alignType;
    }

    public void setDisableSystemCamera(){
         this.disableSystemCamera =true;
    }
    /** * 设置显示画面 */
    public void setDisplaySurface(SurfaceTexture display, int newWidth, int newHeight) {
        // run() wraps this texture in its window surface; while running, a new surface should go
        // through setSurface and resetSurface.
        displaySurface = display;
        this.surfaceWidth=newWidth;
        this.surfaceHeight=newHeight;
         this.surfaceChanging.set(false);
    }

    /**  对摄像头增加一个滤镜. {@link LanSongFilter} */
    public void setFilter(LanSongFilter filter) {
        if (cameraLayer!=null) {
            cameraLayer.setFilter(filter);
        }
    }

    /**
     * 设置底部背景视图。
     */
    public void setFirstView(LSOCamRelativeLayout view){
         // Binds the view to the background view layer and resizes its layout params to the
         // surface size when they differ.
         if (view!=null ){
             this.backGroundViewBound.set(true);
             view.bindViewLayer(this.backGroundViewLayer);
             this.backGroundView=view;
            ViewGroup.LayoutParams params=view.getLayoutParams();
            if((params.height != surfaceHeight) || (params.width != surfaceWidth)){
                params.height = surfaceHeight;
                params.width = surfaceWidth;
                view.setLayoutParams(params);
                view.invalidate();
             }
        }
    }

    // 强制指定数据回调的宽高. 必须大于192的情况下才有效.
    public void setForceDataOutSize(int w,int h)
    {
        // Resets first, so a call with 192 or less clears a previous forced size; the values are
        // read only when the converters are next built.
        forceDataWidth=0;
        forceDataHeight=0;
        if (w>192 && h>192) {
            forceDataWidth = CameraUtils.alignSize(w);
            forceDataHeight = CameraUtils.alignSize(h);
        }
    }

    /**
     * 设置顶部视图.
     *
     */

    public void setForeGroundView(LSOCamRelativeLayout view){
         // Same binding and resizing as setFirstView, for the foreground view layer.
         if (view!=null ){
             this.foreGroundViewBound.set(true);
             view.bindViewLayer(this.foreGroundViewLayer);
             this.foreGroundView=view;
            ViewGroup.LayoutParams params=view.getLayoutParams();
            if((params.height != surfaceHeight) || (params.width != surfaceWidth)){
                params.height = surfaceHeight;
                params.width = surfaceWidth;
                view.setLayoutParams(params);
                view.invalidate();
            }
        }
    }

    //设置摄像头的帧率
    public void setFrameRate(int frameRate) {
        // Read only when a camera layer is built, in run() or after a resolution change.
        this.frameRate=frameRate;
    }

    /** * 设置是否使用前置摄像头
     */
    public void setFrontCamera(boolean isFrontCamera)
    {
        frontCamera=isFrontCamera;
    }

    /** 设置摄像头绿幕抠像的保护区域 */
    public void setGreenMattingProtectRect(float x,float y,float width,float height) {
        if (cameraLayer!=null) {
             this.cameraLayer.setGreenMattingProtectRect(x,y,width,height);
        }
    }
    /**  设定摄像头的绿幕抠像类型 */
    public void setGreenMattingType(LSOGreenMattingType Type) {
        if(this.cameraLayer !=null){
             this.cameraLayer.setGreenMattingType(Type);
        }else{
            LSOLog.e("setGreenMatting error. camera  layer is nlull");
        }
    }
    
    //设定某一个图层的绘制位置
    public void setLayerPosition(LSOCamLayer layer, int pos) {
        // Sent to the render handler as message 11 with the position object; nothing is sent
        // before run() has created the handler.
        LayerPosition layerPosition=new LayerPosition(layer, pos);

         if (renderHandler!=null) {
            Message msg=renderHandler.obtainMessage(11);
            msg.obj=layerPosition;
            renderHandler.sendMessage(msg);
        }
    }
    //前后摄像头切换的回调接口
    public void  setOnCameraChangedListener(OnCameraChangedListener listener){
        this.cameraChangedListener=listener;
        if(this.cameraLayer!=null){
            this.cameraLayer.setCameraChangedListener(listener);
        }
    }

    /** 输出camera纹理的回调。 */
    public void setOnCameraLayerTextureOutListener(OnLayerTextureOutListener listener){
        // Also applied to the current camera layer, and run() and processLayers pass it to each
        // new camera layer.
        this.layerTextureOutListener=listener;
        
        LSOCamLayer layer=this.cameraLayer;
        if(layer!=null){
            layer.textureOutListener=listener;
        }
    }

    /**
     * 摄像头分辨率回调监听
     * @param listener
     */
    public void setOnCameraSizeChangedListener(OnCameraSizeChangedListener listener){
        this.cameraSizeChangedListener=listener;
    }

    /**
     * Only staged: drawFrame swaps the listener in on its next output frame and rebuilds the
     * buffers for the new format and size. If set before start, run() also caps the camera at 20
     * fps; a null listener stops output after the swap.
     */
    public void setOnPlayerDataOutListener(LSODataFormatType playerDataFormat, LSODataSizeType playerDataSize, OnPlayerDataOutListener dataOutListener){
        this.dataFormatType=playerDataFormat;
        this.dataSizeType=playerDataSize;
        this.pendingPlayerDataOutListener=dataOutListener;
        this.dataOutputChanged.set(true);
    }
    /**
     * 按加入图层的顺序,设置前景图层.
     * @param lists
     */
    public void setOverLayList(List<LSOCamLayer> lists){
        // Null or empty lists are ignored. Otherwise the list is copied under its lock, layers are
        // marked dirty and any queued message 12 is removed before one is sent, so at most one
        // such request waits in the queue.
        synchronized (overLayerList) {
            if (lists!=null && lists.size()>0) {
                overLayerList.clear();
                overLayerList.addAll(lists);

                if (this.renderHandler!=null) {
                    RenderHandler handler=this.renderHandler;
                    handler.runnable.layersDirty.set(true);
                    handler.removeMessages(12);
                    handler.sendMessage(handler.obtainMessage(12));
                }
            }
        }
    }
    public void setPreviewSize(LSOCameraSizeType size) {
        // Stores the global size without triggering a camera rebuild, unlike setCameraSize.
        CameraSizeConfig.cameraSize=size;
    }

    /**  设置渲染窗口size */
    public void setSurface(int  newCompWidth, int newCompHeight, SurfaceTexture newSurface, int newWidth, int newHeight) {
        // Accepted only while running, with no switch pending, a non-null surface and positive
        // sizes; if every value matches the current state, nothing happens.
        if (surfaceChanging.get()==false && running.get() && newSurface!=null
                && newCompWidth>0 && newCompHeight>0 && newWidth>0 && newHeight>0) {
            if ((newCompWidth == compWidth)
                    && (newCompHeight == compHeight)
                    && (newWidth == surfaceWidth)
                    && (newHeight == surfaceHeight)
                    && (newSurface==displaySurface)) {
                LSOLog.d( "all value is same "+ " switchCompSurface method not work " );
                return ;
            }

            pendingSurfaceTexture = newSurface;
            pendingCompWidth =newCompWidth;
            pendingCompHeight =newCompHeight;
            pendingSurfaceWidth=newWidth;
            pendingSurfaceHeight=newHeight;

            // surfaceChanging is set before message 5 is sent so the render thread finds the
            // pending values in place; later calls are ignored until resetSurface clears it.
            surfaceChanging.set(true);
            renderHandler.sendMessage(renderHandler.obtainMessage(5));

            LSOLog.d( "switchCompSurface work . newSurface != this.surface is: "+(pendingSurfaceTexture !=displaySurface) );
            return ;
        }
        if(newSurface==null){
            LSOLog.e("set surface error.  surfaceTexture is null");
            return ;
        }
        LSOLog.d( " switchCompSurface method not work  is Running is:"+ running.get());
    }

    /**
     * 设置摄像头的缩放率.
     */
    public void setZoom(int zoom) {
        if (cameraLayer!=null) {
             cameraLayer.setZoom(zoom);
        }
    }

    /**
     * Hand-off for switchSurfaceLayer: processLayers prepares pendingSurfaceLayer, then drawFrame
     * replaces replacedSurfaceLayer with it and clears both fields.
     */
    SurfaceInputLayer pendingSurfaceLayer;
    private SurfaceInputLayer replacedSurfaceLayer;
    /**
     * Non-null from the moment addGreenFileAsync accepts a file until processLayers has added the
     * layer and notified the listener.
     */
    LSOCamLayer greenMattingLayer;
    /**
     * The given layer must be a SurfaceInputLayer or null, or the cast throws ClassCastException.
     * The new layer gets no render handler and takes its input size from the arguments while
     * keeping the current composition size; the call waits via waitForAdded before returning it.
     */
    public LSOCamLayer switchSurfaceLayer(int  newCompWidth, int newCompHeight, LSOCamLayer layer) {
        if (newCompWidth<=0 || newCompHeight<=0) {
            LSOLog.e("switchSurfaceLayer error. width height is "+newCompWidth +" x "+newCompHeight);
            return null;
        }

        setAddPathListener(null);

        SurfaceInputLayer surfaceLayer=new SurfaceInputLayer(newCompWidth, newCompHeight,null);
        surfaceLayer.setContext(context);
        surfaceLayer.updateCompSize(compWidth, compHeight,surfaceWidth,surfaceHeight);
        surfaceLayer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);

        this.replacedSurfaceLayer=(SurfaceInputLayer) layer;
        this.pendingSurfaceLayer=surfaceLayer;
        renderHandler.requestRender();
        surfaceLayer.waitForAdded();
        return surfaceLayer;
    }

}
