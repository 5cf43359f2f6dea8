package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.QaSearchContract;

/**
 * Presenter of the Q&amp;A search page.
 */
public class QaSearchPresenter extends RxPresenter<QaSearchContract.View> implements QaSearchContract.Presenter<QaSearchContract.View> {

    /**
     * The outcome of one search.
     */
    public static class QaSeachConcat {
    }
}
