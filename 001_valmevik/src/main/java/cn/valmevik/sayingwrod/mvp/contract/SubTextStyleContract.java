/*
 * Declares an empty presenter and a font-style view with loading, complete and error states, a
 * FontBean result and its Fragment.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.Fragment;

import cn.valmevik.sayingwrod.bean.IndicatorBean;
import cn.valmevik.sayingwrod.http.bean.FontBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class SubTextStyleContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

    }

    public interface View extends BaseView {
        Fragment getFragmentContext();

        void showStateLoading();
        /**
         * Has an empty default body, so views may skip it, and a call on such a view does nothing.
         */
        default void fetchIndicatorDOne(List<IndicatorBean> data){

        }
        void fetchDone(List<FontBean> data);

        void showStateComplete();

        void showStateError(String error);
    }
}
