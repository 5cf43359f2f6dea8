package cn.valmevik.sayingwrod.mvp.presenter;

import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import cn.valmevik.sayingwrod.bean.FaceMorphBean;
import cn.valmevik.sayingwrod.ffmpeg.FFmpegUtil;
import cn.valmevik.sayingwrod.util.FileUtil;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.List;

/**
 * Handles detection on the destination image. A hit starts detection on srcBitmap; a miss on a
 * video may retry with a later frame.
 */
class AIFaceSwappingResultPresenter$15 implements OnSuccessListener<List<Face>> {
   final AIFaceSwappingResultPresenter presenter;
   final FaceMorphBean morphBean;
   final ObservableEmitter emitter;

   AIFaceSwappingResultPresenter$15(AIFaceSwappingResultPresenter presenter, FaceMorphBean morphBean, ObservableEmitter emitter) {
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
         InputImage image = InputImage.fromBitmap(this.morphBean.srcBitmap, 0);
         this.presenter.detector.process(image).addOnSuccessListener(new AIFaceSwappingResultPresenter$15$2(this)).addOnFailureListener(new AIFaceSwappingResultPresenter$15$1(this));
      }

   }
}
