/*
 * Contract for the privacy page; both the view and the presenter are empty, adding nothing to
 * BaseView or BasePresenter.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class PrivacyContract {

    public interface View extends BaseView {

    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

    }

}
