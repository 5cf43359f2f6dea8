/*
 * Contract for checking an image. The presenter selects an image under a request code and checks a
 * path. The view exposes its activity and fragment and receives an ImageCheckBean through
 * onDetectionImageResult.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.ImageCheckBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class ProhibitedImageDetectionContract {

    public interface View extends BaseView{
        FragmentActivity getViewContext();
        Fragment getFragment();
        void onDetectionImageResult(ImageCheckBean result);
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{
        void selectImage(int requestCode);
        void onDetectionImage(String path);
    }

}
