package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.contract.AIFaceSwappingResultContract;
import cn.valmevik.sayingwrod.util.NumberUtil;

import com.lansosdk.box.OnLanSongSDKProgressListener;

class AIFaceSwappingResultPresenter$5 implements OnLanSongSDKProgressListener {
   final AIFaceSwappingResultPresenter presenter;
   final boolean isDownload;

   AIFaceSwappingResultPresenter$5(AIFaceSwappingResultPresenter presenter, boolean isDownload) {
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
               ((AIFaceSwappingResultContract.View)this.presenter.getView()).uploadProgress(NumberUtil.getStepPercent(progress, 100, 1, 2));
            } else {
               ((AIFaceSwappingResultContract.View)this.presenter.getView()).uploadProgress(progress);
            }
         }

      }
   }
}
