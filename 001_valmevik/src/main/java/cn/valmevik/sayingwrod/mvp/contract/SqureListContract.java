/*
 * Declares an empty presenter and a view with the same six paging callbacks that SquareContract
 * declares, here over SqureBean lists and without the like and share callbacks.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.http.bean.SqureBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class SqureListContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

    }

    public interface View extends BaseView {

        void showMoreError(String msg);

        void showResult(List<SqureBean> data);

        void showMoreComplete(List<SqureBean> data);

        void showPageLoading();

        void pageError(String mgs);


        void showMoreEnd();
    }
}
