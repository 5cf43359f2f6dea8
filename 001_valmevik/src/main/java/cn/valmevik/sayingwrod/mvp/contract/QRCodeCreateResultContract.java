/*
 * Contract for the QR result page. The presenter creates a code from text and saves a Bitmap. The
 * view receives the Bitmap or a failure, and onSaveSuccess after a save.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class QRCodeCreateResultContract {

    public interface View extends BaseView{

        FragmentActivity getViewContext();
        void onCreateQRCodeResult(Bitmap bitmapQRCode);
        void onCreateQRCodeFail();

        void onSaveSuccess();
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

        void onCreateQRCode(String text);
        void onSave(Bitmap bitmap);
        
    }

}
