/*
 * Pairs an empty presenter with a view that receives DrawTextSampleBean samples, and a
 * CommonConfigAdapterBean color list with an int pos.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.bean.CommonConfigAdapterBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.view.bean.template.DrawTextSampleBean;

import java.util.List;

public class SubTextColorContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

    }

    public interface View extends BaseView {

        void tempDone(List<DrawTextSampleBean> data);

        void colorDone(List<CommonConfigAdapterBean> data, int pos);
    }
}
