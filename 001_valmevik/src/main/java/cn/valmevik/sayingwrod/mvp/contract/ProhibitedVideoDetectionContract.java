/*
 * Contract for checking a video. The presenter selects a video under a request code and checks a
 * path. The view exposes its activity and fragment and receives a VideoCheckBean through
 * onDetectionVideoResult.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.VideoCheckBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class ProhibitedVideoDetectionContract {

    public interface View extends BaseView{
        FragmentActivity getViewContext();
        Fragment getFragment();
        void onDetectionVideoResult(VideoCheckBean result);
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{
        void selectVideo(int requestCode);
        void onDetectionVideo(String path);
    }

}
