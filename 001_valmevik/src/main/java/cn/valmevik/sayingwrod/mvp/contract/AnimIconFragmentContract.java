/*
 * fetchIcons starts an icon fetch and returns nothing, so the list of results reaches the view
 * only through the fetchDone callback.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.http.bean.BookResPicBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class AnimIconFragmentContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        void fetchIcons();
    }

    public interface View extends BaseView {

        void fetchDone(List<BookResPicBean> data);
    }
}
