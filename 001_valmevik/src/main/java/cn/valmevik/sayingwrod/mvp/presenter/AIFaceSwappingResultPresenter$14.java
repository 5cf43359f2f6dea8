package cn.valmevik.sayingwrod.mvp.presenter;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.ObservableEmitter;

class AIFaceSwappingResultPresenter$14 implements OnFailureListener {
   final AIFaceSwappingResultPresenter presenter;
   final ObservableEmitter emitter;

   AIFaceSwappingResultPresenter$14(AIFaceSwappingResultPresenter presenter, ObservableEmitter emitter) {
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
