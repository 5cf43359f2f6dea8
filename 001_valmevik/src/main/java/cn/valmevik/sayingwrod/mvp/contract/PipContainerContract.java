/*
 * Contract for the picture-in-picture main screen. The view only exposes its fragment and
 * activity, and the presenter adds no methods to BasePresenter.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

/**
 * 画中画主界面
 */
public class PipContainerContract {

    public interface View extends BaseView {
        Fragment getFragment();
        FragmentActivity getFragmentContext();
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{



    }

}
