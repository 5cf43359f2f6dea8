package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.contract.AIFaceSwappingResultContract;
import cn.valmevik.sayingwrod.util.FileUtil;

import com.lansosdk.box.OnLanSongSDKCompletedListener;

class AIFaceSwappingResultPresenter$3 implements OnLanSongSDKCompletedListener {
   final AIFaceSwappingResultPresenter presenter;
   final boolean isDownload;
   final String path;

   AIFaceSwappingResultPresenter$3(AIFaceSwappingResultPresenter presenter, boolean isDownload, String path) {
      this.presenter = presenter;
      this.isDownload = isDownload;
      this.path = path;
   }

   @Override
   public void onLanSongSDKCompleted(String dstVideoPath) {
      // If the view has detached, nothing here runs, including the drawPad release.
      if (this.presenter.isAttach()) {
         this.presenter.drawPad.removeAllLayer();
         this.presenter.drawPad.release();
         // When isDownload is set, the input at path is deleted once the export completes.
         if (this.isDownload) {
            FileUtil.deleteFile(this.path);
         }

         ((AIFaceSwappingResultContract.View)this.presenter.getView()).loadingCompelete();
         ((AIFaceSwappingResultContract.View)this.presenter.getView()).saveSuccess(dstVideoPath);
      }

   }
}
