/*
 * Pairs a presenter interface, whose getRatios takes a current ScreenRatioEnum and a next flag,
 * with a view interface that has done, loading, error and empty callbacks.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.view.bean.template.ScreenRatioEnum;

import java.util.List;

public class ScreenRatioFragmentContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        void getRatios(ScreenRatioEnum current, boolean next);
    }

    public interface View extends BaseView {
        /**
         * Receives the ratios as a List of ScreenRatioEnum values.
         */
        void screenLoadDone(List<ScreenRatioEnum> data);

        void screenLoading(String msg);

        void screenLoadError(String msg);

        void screenLoadEmpty(String msg);
    }
}
