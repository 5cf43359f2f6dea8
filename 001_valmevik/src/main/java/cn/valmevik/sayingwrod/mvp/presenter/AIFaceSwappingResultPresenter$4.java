package cn.valmevik.sayingwrod.mvp.presenter;

import com.lansosdk.box.OnLanSongSDKErrorListener;

class AIFaceSwappingResultPresenter$4 implements OnLanSongSDKErrorListener {
   final AIFaceSwappingResultPresenter presenter;
   final String path;
   final boolean isDownload;

   AIFaceSwappingResultPresenter$4(AIFaceSwappingResultPresenter presenter, String path, boolean isDownload) {
      this.presenter = presenter;
      this.path = path;
      this.isDownload = isDownload;
   }

   @Override
   public void onLanSongSDKError(int what) {
      // The error code is not inspected. Any failure releases drawPad and falls back to
      // onErrorCopyFileToCamera.
      if (this.presenter.isAttach()) {
         this.presenter.drawPad.release();
         this.presenter.onErrorCopyFileToCamera(this.path, this.isDownload);
      }

   }
}
