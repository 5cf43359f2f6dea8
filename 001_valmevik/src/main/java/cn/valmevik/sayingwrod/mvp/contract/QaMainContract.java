/*
 * Contract for the Q&A home page. The view's callbacks take nested concat types declared on
 * QaMainPresenter, so the contract depends on that presenter class, and the presenter interface
 * adds no methods.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.presenter.QaMainPresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

/**
 * 问答主页
 */
public class QaMainContract {

    public interface View extends BaseView{

        //页面加载中
        void onPageLoading();
        //页面加载出错
        void onPageError(String errorMsg);
        //页面综合信息加载成功
        void onPageSuccess(QaMainPresenter.QaMainConcat concat);

        //搜索成功
        void onSearchDone(QaMainPresenter.QaSearchConcat concat);
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

    }

}
