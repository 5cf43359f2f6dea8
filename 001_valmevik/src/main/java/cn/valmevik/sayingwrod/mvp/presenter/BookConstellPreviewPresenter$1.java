package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.bean.video.VideoTemplateVeParams;
import cn.valmevik.sayingwrod.mvp.contract.BookConstellationPreviewContract;

class BookConstellPreviewPresenter$1 implements VideoTemplateVeParams.MattingListener {
   final BookConstellPreviewPresenter presenter;

   BookConstellPreviewPresenter$1(BookConstellPreviewPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onMattingStart() {
   }

   @Override
   public void preFrameProgress(int frameCount, int total) {
   }

   @Override
   public void onMattingProgress(int progress) {
      if (this.presenter.isAttach()) {
         ((BookConstellationPreviewContract.View)this.presenter.getView()).onRenderProgress((int)((float)progress * 0.3F));
      }
   }

   @Override
   public void onMattingComplete() {
   }
}
