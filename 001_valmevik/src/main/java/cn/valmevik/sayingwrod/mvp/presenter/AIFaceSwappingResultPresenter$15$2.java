package cn.valmevik.sayingwrod.mvp.presenter;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.face.Face;

import java.util.List;

class AIFaceSwappingResultPresenter$15$2 implements OnSuccessListener<List<Face>> {
   final AIFaceSwappingResultPresenter$15 listener;

   AIFaceSwappingResultPresenter$15$2(AIFaceSwappingResultPresenter$15 listener) {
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
