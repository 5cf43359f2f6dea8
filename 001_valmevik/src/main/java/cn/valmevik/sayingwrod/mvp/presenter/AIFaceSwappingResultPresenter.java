package cn.valmevik.sayingwrod.mvp.presenter;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.bean.FaceMorphBean;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.AIFaceSwappingResultContract;
import cn.valmevik.sayingwrod.util.FileUtil;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.lansosdk.box.DrawPadAllExecute2;
import com.lansosdk.videoeditor.MediaInfo;

import io.reactivex.Observable;

import java.io.File;

/**
 * Presenter of the AI face-swap result screen: saves the result and finds the faces to morph.
 */
public class AIFaceSwappingResultPresenter extends RxPresenter<AIFaceSwappingResultContract.View> implements AIFaceSwappingResultContract.Presenter<AIFaceSwappingResultContract.View> {

    DrawPadAllExecute2 drawPad;

    FaceDetector detector = FaceDetection.getClient();

    /**
     * Exports the result video at path through the draw pad: progress goes to the view, the new
     * file to saveSuccess. A file the pad cannot read, or a failed export, is copied to the camera
     * folder as it is. With isDownload the file at path is a download and is deleted afterwards.
     */
    public void saveVideo(String path, boolean isDownload) {
        MediaInfo info = new MediaInfo(path);
        if (!info.prepare() || info.vDuration <= 0) {
            onErrorCopyFileToCamera(path, isDownload);
            return;
        }
        drawPad = new DrawPadAllExecute2(App.instance, info.vWidth, info.vHeight, (long) (info.vDuration * 1000000L));
        drawPad.setOnLanSongSDKProgressListener(new AIFaceSwappingResultPresenter$5(this, isDownload));
        drawPad.setOnLanSongSDKCompletedListener(new AIFaceSwappingResultPresenter$3(this, isDownload, path));
        drawPad.setOnLanSongSDKErrorListener(new AIFaceSwappingResultPresenter$4(this, path, isDownload));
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
        addDisposable(Observable.fromCallable(() -> {
            FaceMorphBean bean = new FaceMorphBean();
            bean.srcBitmap = BitmapFactory.decodeFile(srcImagePath);
            if (FileUtil.isVideoDocument(dstPath)) {
                bean.originalVideoPath = dstPath;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(dstPath);
                    bean.dstBitmap = retriever.getFrameAtTime(0);
                } catch (Exception ignored) {
                } finally {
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
        addDisposable(Observable.fromCallable(() -> {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new Exception("保存失败");
            }
            File dst = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName());
            if (!FileUtil.copyFile(new File(path), dst)) {
                throw new Exception("保存失败");
            }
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
     * video, AIFaceSwappingResultPresenter$15 retries later frames by calling this again.
     */
    void faceDetector(FaceMorphBean bean) {
        addDisposable(Observable.<FaceMorphBean>create(emitter -> detector.process(InputImage.fromBitmap(bean.dstBitmap, 0))
                .addOnSuccessListener(new AIFaceSwappingResultPresenter$15(this, bean, emitter))
                .addOnFailureListener(new AIFaceSwappingResultPresenter$14(this, emitter)))
                .compose(commonObserableScheduler())
                .subscribe(result -> {
                    if (isAttach()) {
                        getView().faceMorphDone(result);
                    }
                }, throwable -> {
                    if (isAttach()) {
                        getView().showError(throwable.getMessage() == null ? "没有识别到人脸" : throwable.getMessage());
                    }
                }));
    }
}
