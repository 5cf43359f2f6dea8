package cn.valmevik.sayingwrod.mvp.presenter;

import android.os.Environment;

import cn.valmevik.sayingwrod.bean.FaceMorphBean;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.AIFaceSwappingResultContract;
import cn.valmevik.sayingwrod.util.FileUtil;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetector;
import com.lansosdk.box.DrawPadAllExecute2;

import io.reactivex.Observable;

import java.io.File;

/**
 * Presenter of the AI face-swap result screen: saves the result and finds the faces to morph.
 */
public class AIFaceSwappingResultPresenter extends RxPresenter<AIFaceSwappingResultContract.View> implements AIFaceSwappingResultContract.Presenter<AIFaceSwappingResultContract.View> {

    DrawPadAllExecute2 drawPad;

    FaceDetector detector;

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
