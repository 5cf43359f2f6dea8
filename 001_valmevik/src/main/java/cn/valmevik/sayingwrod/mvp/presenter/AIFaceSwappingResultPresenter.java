/*
 * Saves a face-swap result to the device and detects the faces used for morphing, reporting every
 * outcome to the attached view. saveVideo re-exports a video through the shared drawPad; its
 * static listener classes report progress and success, or fall back to onErrorCopyFileToCamera.
 * faceMorph decodes the source and target bitmaps on an io thread, then faceDetector runs ML Kit
 * face detection first on the target and then on the source, through a chain of listener classes
 * that share one emitter. For a video with no face found, a later frame is extracted and detection
 * starts again.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import androidx.annotation.NonNull;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.bean.FaceMorphBean;
import cn.valmevik.sayingwrod.ffmpeg.FFmpegUtil;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.AIFaceSwappingResultContract;
import cn.valmevik.sayingwrod.util.FileUtil;
import cn.valmevik.sayingwrod.util.NumberUtil;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.lansosdk.box.DrawPadAllExecute2;
import com.lansosdk.box.OnLanSongSDKCompletedListener;
import com.lansosdk.box.OnLanSongSDKErrorListener;
import com.lansosdk.box.OnLanSongSDKProgressListener;
import com.lansosdk.videoeditor.MediaInfo;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.List;

/**
 * Presenter of the AI face-swap result screen: saves the result and finds the faces to morph.
 */
public class AIFaceSwappingResultPresenter extends RxPresenter<AIFaceSwappingResultContract.View> implements AIFaceSwappingResultContract.Presenter<AIFaceSwappingResultContract.View> {

    /**
     * The listeners read this field when they fire rather than holding their own reference, so it
     * must still point at the pad of the export in progress.
     */
    DrawPadAllExecute2 drawPad;

    /**
     * One detector client per presenter, reused for target and source detection and for every
     * retry.
     */
    FaceDetector detector = FaceDetection.getClient();

    /**
     * Exports the result video at path through the draw pad: progress goes to the view, the new
     * file to saveSuccess. A file the pad cannot read, or a failed export, is copied to the camera
     * folder as it is. With isDownload the file at path is a download and is deleted afterwards.
     */
    public void saveVideo(String path, boolean isDownload) {
        // A file that fails to prepare, or that reports no positive duration, skips the export
        // entirely and is copied as it is.
        MediaInfo info = new MediaInfo(path);
        if (!info.prepare() || info.vDuration <= 0) {
            onErrorCopyFileToCamera(path, isDownload);
            return;
        }
        // The output size matches the input's video size. The duration is scaled by 1,000,000 and
        // truncated to the long the pad takes, so 2.5 becomes 2,500,000.
        drawPad = new DrawPadAllExecute2(App.instance, info.vWidth, info.vHeight, (long) (info.vDuration * 1000000L));
        // All three listeners are attached before start, so every callback of this export reaches
        // them.
        drawPad.setOnLanSongSDKProgressListener(new SaveProgressListener(this, isDownload));
        drawPad.setOnLanSongSDKCompletedListener(new SaveCompletedListener(this, isDownload, path));
        drawPad.setOnLanSongSDKErrorListener(new SaveErrorListener(this, path, isDownload));
        // A null layer or a false start means no export is running, so the pad is released here
        // and the input file is copied instead.
        if (drawPad.addVideoLayer(path) == null || !drawPad.start()) {
            drawPad.release();
            onErrorCopyFileToCamera(path, isDownload);
        }
    }

    /**
     * Finds the faces to morph: on the target (a picture, or a video's first frame), then on the
     * source picture.
     */
    public void faceMorph(String srcImagePath, String dstPath) {
        // Decoding runs inside fromCallable on an io thread via commonObserableScheduler, and the
        // finished bean reaches faceDetector on the main thread.
        addDisposable(Observable.fromCallable(() -> {
            FaceMorphBean bean = new FaceMorphBean();
            bean.srcBitmap = BitmapFactory.decodeFile(srcImagePath);
            // For a video, originalVideoPath is set so that the retry logic in
            // DstFaceDetectedListener later recognises the target as a video, and the target
            // bitmap is the frame at time 0.
            if (FileUtil.isVideoDocument(dstPath)) {
                bean.originalVideoPath = dstPath;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // If setDataSource or getFrameAtTime throws, the exception is ignored and
                    // dstBitmap keeps its previous value.
                    retriever.setDataSource(dstPath);
                    bean.dstBitmap = retriever.getFrameAtTime(0);
                } catch (Exception ignored) {
                } finally {
                    // release is wrapped on its own, so a failure there cannot stop the bean from
                    // being returned.
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                bean.originalImagePath = dstPath;
                bean.dstBitmap = BitmapFactory.decodeFile(dstPath);
            }
            return bean;
        }).compose(commonObserableScheduler()).subscribe(this::faceDetector, throwable -> {
            if (isAttach()) {
                getView().showError(getErrorMsg(throwable));
            }
        }));
    }

    /**
     * Export failed: the file at path is copied to the camera folder as it is.
     */
    void onErrorCopyFileToCamera(String path, boolean isDownload) {
        // The file work runs on an io thread and the results return on the main thread, where the
        // view is told to stop loading before it receives the path or the error.
        addDisposable(Observable.fromCallable(() -> {
            // The DCIM/Camera folder is created when it is missing; if creating it fails, the
            // method aborts with a fixed message before anything is copied.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new Exception("保存失败");
            }
            // Prefixing the current millisecond count keeps repeated saves apart: clip.mp4 saved
            // twice gets two names that differ only in that prefix.
            File dst = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName());
            if (!FileUtil.copyFile(new File(path), dst)) {
                throw new Exception("保存失败");
            }
            // The download is deleted only after the copy has succeeded, so a failed copy keeps
            // the source file.
            if (isDownload) {
                FileUtil.deleteFile(path);
            }
            return dst.getAbsolutePath();
        }).compose(commonObserableScheduler()).subscribe(dstPath -> {
            if (isAttach()) {
                getView().loadingCompelete();
                getView().saveSuccess(dstPath);
            }
        }, throwable -> {
            if (isAttach()) {
                getView().loadingCompelete();
                getView().showError(getErrorMsg(throwable));
            }
        }));
    }

    /**
     * Finds a face on bean.dstBitmap, then on bean.srcBitmap, and hands the bean to the view. For a
     * video, DstFaceDetectedListener retries later frames by calling this again.
     */
    void faceDetector(FaceMorphBean bean) {
        // Detection on the target starts inside Observable.create. The listener classes end this
        // emitter with a bean, with an error, or, on a retry, with a plain completion.
        addDisposable(Observable.<FaceMorphBean>create(emitter -> detector.process(InputImage.fromBitmap(bean.dstBitmap, 0))
                .addOnSuccessListener(new DstFaceDetectedListener(this, bean, emitter))
                .addOnFailureListener(new DstFaceFailureListener(this, emitter)))
                .compose(commonObserableScheduler())
                .subscribe(result -> {
                    if (isAttach()) {
                        getView().faceMorphDone(result);
                    }
                }, throwable -> {
                    if (isAttach()) {
                        // The errors raised as new Throwable() carry no message, so the view shows
                        // the fixed no-face text for them.
                        getView().showError(throwable.getMessage() == null ? "没有识别到人脸" : throwable.getMessage());
                    }
                }));
    }

    /**
     * Keeps the presenter, the download flag and the input path, so a finished export can be
     * reported and the downloaded input removed.
     */
    private static class SaveCompletedListener implements OnLanSongSDKCompletedListener {
        final AIFaceSwappingResultPresenter presenter;
        final boolean isDownload;
        final String path;

        SaveCompletedListener(AIFaceSwappingResultPresenter presenter, boolean isDownload, String path) {
            this.presenter = presenter;
            this.isDownload = isDownload;
            this.path = path;
        }

        @Override
        public void onLanSongSDKCompleted(String dstVideoPath) {
            // If the view has detached, nothing here runs, including the drawPad release.
            if (this.presenter.isAttach()) {
                this.presenter.drawPad.removeAllLayer();
                this.presenter.drawPad.release();
                // When isDownload is set, the input at path is deleted once the export completes.
                if (this.isDownload) {
                    FileUtil.deleteFile(this.path);
                }

                this.presenter.getView().loadingCompelete();
                this.presenter.getView().saveSuccess(dstVideoPath);
            }

        }
    }

    /**
     * Keeps what the fallback copy needs: the input path and whether that file is a download to
     * delete afterwards.
     */
    private static class SaveErrorListener implements OnLanSongSDKErrorListener {
        final AIFaceSwappingResultPresenter presenter;
        final String path;
        final boolean isDownload;

        SaveErrorListener(AIFaceSwappingResultPresenter presenter, String path, boolean isDownload) {
            this.presenter = presenter;
            this.path = path;
            this.isDownload = isDownload;
        }

        @Override
        public void onLanSongSDKError(int what) {
            // The error code is not inspected. Any failure releases drawPad and falls back to
            // onErrorCopyFileToCamera.
            if (this.presenter.isAttach()) {
                this.presenter.drawPad.release();
                this.presenter.onErrorCopyFileToCamera(this.path, this.isDownload);
            }

        }
    }

    /**
     * Forwards export progress to the view's uploadProgress; the only state it keeps is the
     * download flag that chooses whether the value is remapped.
     */
    private static class SaveProgressListener implements OnLanSongSDKProgressListener {
        final AIFaceSwappingResultPresenter presenter;
        final boolean isDownload;

        SaveProgressListener(AIFaceSwappingResultPresenter presenter, boolean isDownload) {
            this.presenter = presenter;
            this.isDownload = isDownload;
        }

        @Override
        public void onLanSongSDKProgress(long currentUs, int progress) {
            if (this.presenter.isAttach()) {
                // Zero progress is never reported. With isDownload set, the value is remapped by
                // NumberUtil.getStepPercent instead of being shown raw.
                if (progress > 0) {
                    if (this.isDownload) {
                        this.presenter.getView().uploadProgress(NumberUtil.getStepPercent(progress, 100, 1, 2));
                    } else {
                        this.presenter.getView().uploadProgress(progress);
                    }
                }

            }
        }
    }

    /**
     * Ends the target-detection stream with an error when ML Kit itself fails on the target
     * bitmap.
     */
    private static class DstFaceFailureListener implements OnFailureListener {
        final AIFaceSwappingResultPresenter presenter;
        final ObservableEmitter emitter;

        DstFaceFailureListener(AIFaceSwappingResultPresenter presenter, ObservableEmitter emitter) {
            this.presenter = presenter;
            this.emitter = emitter;
        }

        public void onFailure(@NonNull Exception e) {
            // The detector's exception is dropped. tryOnError skips RxJava's global error handler if the
            // stream is already disposed.
            this.emitter.tryOnError(new Throwable());
            // After an error has been signalled, this onComplete has no effect on the emitter.
            this.emitter.onComplete();
        }
    }

    /**
     * Handles detection on the destination image. A hit starts detection on srcBitmap; a miss on a
     * video may retry with a later frame.
     */
    private static class DstFaceDetectedListener implements OnSuccessListener<List<Face>> {
        final AIFaceSwappingResultPresenter presenter;
        /**
         * The same bean is changed in place across retries, so startTime and dstBitmap build up on
         * one object.
         */
        final FaceMorphBean morphBean;
        /**
         * This emitter belongs to the faceDetector call that created the listener; every retry
         * creates a new one.
         */
        final ObservableEmitter emitter;

        DstFaceDetectedListener(AIFaceSwappingResultPresenter presenter, FaceMorphBean morphBean, ObservableEmitter emitter) {
            this.presenter = presenter;
            this.morphBean = morphBean;
            this.emitter = emitter;
        }

        @Override
        public void onSuccess(@NonNull List<Face> faces) {
            // For non-video input, or once startTime reaches 0.5, an empty result is final.
            if (faces.isEmpty()) {
                // No face found: for videos, retry with a slightly later frame
                if (FileUtil.isVideoDocument(this.morphBean.originalVideoPath) && this.morphBean.startTime < 0.5D) {
                    // Each retry moves 0.1 later, so starting from 0 it tries about 0.1, 0.2, 0.3, 0.4 and
                    // 0.5.
                    this.morphBean.startTime = (float)(this.morphBean.startTime + 0.1D);
                    // The timestamped name keeps each retry's frame file separate in the cache.
                    String outFilePath = FileUtil.getPicCachePath() + File.separator + System.currentTimeMillis() + ".png";
                    // A negative FFmpeg return code means the frame could not be extracted.
                    if (RxFFmpegInvoke.getInstance().runCommand(FFmpegUtil.getImageForFrame(this.morphBean.originalVideoPath, this.morphBean.startTime, outFilePath, true), null) < 0) {
                        // A failed frame extraction ends this attempt with an error and stops
                        // further retries.
                        this.emitter.onError(new Exception("获取视频封面失败02"));
                        this.emitter.onComplete();
                        return;
                    }

                    this.morphBean.dstBitmap = BitmapFactory.decodeFile(outFilePath);
                    // The frame is already decoded into memory, so the file can be deleted.
                    FileUtil.deleteFile(outFilePath);
                    this.presenter.faceDetector(this.morphBean);
                    // This emitter completes without a value. Detection continues in the new faceDetector
                    // call.
                    this.emitter.onComplete();
                } else {
                    this.emitter.onError(new Exception("没有识别到人脸"));
                    this.emitter.onComplete();
                }
            } else {
                // Only the first detected face is used as the destination.
                this.morphBean.dstFace = faces.get(0);
                // Source detection is chained only after a target face is found, and its listeners
                // reach this emitter and bean through this listener.
                InputImage image = InputImage.fromBitmap(this.morphBean.srcBitmap, 0);
                this.presenter.detector.process(image).addOnSuccessListener(new SrcFaceDetectedListener(this)).addOnFailureListener(new SrcFaceFailureListener(this));
            }

        }
    }

    /**
     * Fails the stream when source detection itself errors; the Throwable has no message, so the
     * view shows the fixed no-face text.
     */
    private static class SrcFaceFailureListener implements OnFailureListener {
        final DstFaceDetectedListener listener;

        SrcFaceFailureListener(DstFaceDetectedListener listener) {
            this.listener = listener;
        }

        public void onFailure(@NonNull Exception e) {
            // Unlike tryOnError, plain onError goes to RxJava's global error handler when the downstream
            // is already disposed.
            this.listener.emitter.onError(new Throwable());
            this.listener.emitter.onComplete();
        }
    }

    /**
     * The final step of detection, which ends the stream with the full bean when the source has a
     * face and with an error when it does not.
     */
    private static class SrcFaceDetectedListener implements OnSuccessListener<List<Face>> {
        final DstFaceDetectedListener listener;

        SrcFaceDetectedListener(DstFaceDetectedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(@NonNull List<Face> faces) {
            // If no face is found in srcBitmap, the stream ends with an error and emits no bean.
            if (faces.isEmpty()) {
                this.listener.emitter.onError(new Throwable());
                this.listener.emitter.onComplete();
            } else {
                // Only the first face is kept; dstFace was already set, so the emitted bean holds both
                // faces.
                this.listener.morphBean.srcFace = faces.get(0);
                this.listener.emitter.onNext(this.listener.morphBean);
                this.listener.emitter.onComplete();
            }

        }
    }
}
