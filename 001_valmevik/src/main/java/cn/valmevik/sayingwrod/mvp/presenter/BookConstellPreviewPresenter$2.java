package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.contract.BookConstellationPreviewContract;
import cn.valmevik.sayingwrod.util.FileUtil;

import com.shixing.sxvideoengine.SXRenderListener;

import io.reactivex.ObservableEmitter;

/**
 * Reports rendering progress to the view and signals the emitter once rendering finishes.
 */
class BookConstellPreviewPresenter$2 implements SXRenderListener {
   final BookConstellPreviewPresenter presenter;
   final String outputPath;
   final String audioPath;
   final ObservableEmitter emitter;

   BookConstellPreviewPresenter$2(BookConstellPreviewPresenter presenter, String outputPath, String audioPath, ObservableEmitter emitter) {
      this.presenter = presenter;
      this.outputPath = outputPath;
      this.audioPath = audioPath;
      this.emitter = emitter;
   }

   /**
    * Progress 0 is shown as 30, 50 as 65 and 100 as 100.
    */
   public void onUpdate(int progress) {
      if (this.presenter.isAttach()) {
         // Rendering covers the last 70% of the overall progress
         ((BookConstellationPreviewContract.View)this.presenter.getView()).onRenderProgress((int)(progress * 0.7D + 30.0D));
      }

   }

   /**
    * The emitter gets a value only on success while attached. A failure is reported to the view
    * alone. The emitter completes on every finish, so the chain always ends.
    */
   public void onFinish(boolean result, String file) {
      if (this.presenter.isAttach()) {
         if (result) {
            ((BookConstellationPreviewContract.View)this.presenter.getView()).onRendComplete();
            ((BookConstellationPreviewContract.View)this.presenter.getView()).onNameResult(this.outputPath);
            // The audio file is removed only after a successful render.
            FileUtil.deleteFile(this.audioPath);
            this.emitter.onNext(true);
            this.emitter.onComplete();
         } else {
            ((BookConstellationPreviewContract.View)this.presenter.getView()).onRendComplete();
            ((BookConstellationPreviewContract.View)this.presenter.getView()).onRenderFail(new Throwable("导出VE模板失败"));
         }
      }
      this.emitter.onComplete();

   }

   public void onCancel() {
   }

   public void onStart() {
   }
}
