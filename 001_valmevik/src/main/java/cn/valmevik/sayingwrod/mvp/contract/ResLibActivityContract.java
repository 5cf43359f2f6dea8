/*
 * Contract for the resource library activity. The view shows loading, an empty message, an info
 * message, and a CaptionTabBeans list, and it exposes its activity. The presenter declares no
 * methods beyond BasePresenter.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.CaptionTabBeans;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

/**
 * 资源库
 */
public class ResLibActivityContract {

    public interface View extends BaseView{

        FragmentActivity getViewContext();

        void showUILoading();
        void showEmpty(String msg);

        void fetchInfoDone(String msg);

        /**
         * 展示数据
         */
        void showResult(List<CaptionTabBeans> list);

    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

    }

}
