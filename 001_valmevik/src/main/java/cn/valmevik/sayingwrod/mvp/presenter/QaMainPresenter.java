package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.QaMainContract;

/**
 * Presenter of the Q&amp;A home page.
 */
public class QaMainPresenter extends RxPresenter<QaMainContract.View> implements QaMainContract.Presenter<QaMainContract.View> {

    /**
     * Everything the page shows after loading.
     */
    public static class QaMainConcat {
    }

    /**
     * The outcome of one search.
     */
    public static class QaSearchConcat {
    }
}
