/*
 * Contract for the search page. The view receives history strings or an error, hot searches as
 * QaSearchBean, and results as QaSearchPresenter.QaSeachConcat, which ties the contract to that
 * presenter class. The presenter interface declares no methods.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.http.bean.QaSearchBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.presenter.QaSearchPresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

/**
 * 搜索页
 */
public class QaSearchContract {

    public interface View extends BaseView{
        //搜索历史获取成功
        void onHistoryResult(List<String> result);
        void onHistoryError(String errorMsg);

        //热门搜索获取成功
        void onHotSearchResult(List<QaSearchBean> result);
        //搜索结果返回
        void onSearchResult(QaSearchPresenter.QaSeachConcat concat);
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

    }

}
