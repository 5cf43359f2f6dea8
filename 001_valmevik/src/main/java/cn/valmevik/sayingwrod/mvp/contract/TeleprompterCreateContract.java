/*
 * Pairs an empty presenter with a view whose single callback, onCreateDone, receives a
 * TeleprompterBean.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.bean.TeleprompterBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class TeleprompterCreateContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

    }

    public interface View extends BaseView {

        void onCreateDone(TeleprompterBean data);
    }
}
