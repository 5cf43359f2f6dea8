/*
 * Contract for the photo processing page. The presenter declares nothing beyond BasePresenter. The
 * view has four page states: success carrying a MainRuleActionCombinBean, loading with a message,
 * empty, and error with a message.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.http.bean.MainRuleActionCombinBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

/**
 * 照片加工页面
 */
public class PhotoEditListContract {

    public interface View extends BaseView {
        FragmentActivity getViewContext();

        void showPageSuccess(MainRuleActionCombinBean info);

        void showPageLoading(String msg);

        void showPageEmpty();

        void showPageError(String errorMsg);

    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

    }

}
