/*
 * Pairs a presenter that saves or separates a video described by a SpleeterBean with a view based
 * on AutoSaveVideoObjectView without a type argument.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.AutoSaveVideoObjectView;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.view.bean.SpleeterBean;

public class SpleeterContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        void saveVideo(SpleeterBean spleeterBean);

        void separateVideo(SpleeterBean spleeterBean);
    }

    public interface View extends AutoSaveVideoObjectView{

        FragmentActivity getContext();

        void onSaveSuccess();
        /**
         * Unlike onSaveSuccess, this callback gets a SpleeterBean back.
         */
        void onSpleeteSuccess(SpleeterBean spleeterBean);
    }
}
