/*
 * Contract for creating QR codes from an image, a video or text. Image and video each have a
 * select step that takes a request code and a create step that takes a URI string, while text goes
 * straight to creation.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class QRCodeCreateContract {

    public interface View extends BaseView{

        Fragment getFragment();
        FragmentActivity getViewContext();

    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

        void onSelectImage(int requestCode);
        void onCreateImageQRCode(String imageUri);

        void onSelectVideo(int requestCode);
        void onCreateVideoQRCode(String videoUri);

        void onCreateTextQRCode(String textValue);
    }

}
