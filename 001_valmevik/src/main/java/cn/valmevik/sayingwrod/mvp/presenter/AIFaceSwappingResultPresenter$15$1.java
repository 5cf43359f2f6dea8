package cn.valmevik.sayingwrod.mvp.presenter;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class AIFaceSwappingResultPresenter$15$1 implements OnFailureListener {
   final AIFaceSwappingResultPresenter$15 listener;

   AIFaceSwappingResultPresenter$15$1(AIFaceSwappingResultPresenter$15 listener) {
      this.listener = listener;
   }

   public void onFailure(@NonNull Exception e) {
      // Unlike tryOnError, plain onError goes to RxJava's global error handler when the downstream
      // is already disposed.
      this.listener.emitter.onError(new Throwable());
      this.listener.emitter.onComplete();
   }
}
