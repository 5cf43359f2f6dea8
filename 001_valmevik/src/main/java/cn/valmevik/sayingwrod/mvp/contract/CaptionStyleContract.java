/*
 * getCaptions returns the CaptionStyleEnum choices synchronously, and the view interface adds
 * nothing to BaseView.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.view.bean.template.CaptionStyleEnum;

import java.util.List;

public class CaptionStyleContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        List<CaptionStyleEnum> getCaptions();
    }

    public interface View extends BaseView {
    }
}
