/*
 * Pairs an empty presenter with a view that exposes a FragmentActivity and receives a List of
 * SqureBean along with a separate int size.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.http.bean.SqureBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class SqureContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {
    }

    public interface View extends BaseView {

        void fetchDone(List<SqureBean> data, int size);

        FragmentActivity getViewContext();
    }
}
