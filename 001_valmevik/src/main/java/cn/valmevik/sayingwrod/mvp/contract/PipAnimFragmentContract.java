/*
 * Contract for the frame animation page; both interfaces add nothing beyond BaseView and
 * BasePresenter.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

/**
 * 画中画边框动画选择页
 */
public class PipAnimFragmentContract {

    public interface View extends BaseView {
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

    }

}
