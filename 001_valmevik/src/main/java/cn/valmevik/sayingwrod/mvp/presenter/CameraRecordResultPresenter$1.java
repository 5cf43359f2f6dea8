package cn.valmevik.sayingwrod.mvp.presenter;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

/**
 * Every callback is empty, so the outcome of the FFmpeg command is ignored here.
 */
class CameraRecordResultPresenter$1 implements RxFFmpegInvoke.IFFmpegListener {
   final CameraRecordResultPresenter presenter;

   CameraRecordResultPresenter$1(CameraRecordResultPresenter presenter) {
      this.presenter = presenter;
   }

   public void onFinish() {
   }

   public void onProgress(int progress, long time) {
   }

   public void onCancel() {
   }

   public void onError(String message) {
   }
}
