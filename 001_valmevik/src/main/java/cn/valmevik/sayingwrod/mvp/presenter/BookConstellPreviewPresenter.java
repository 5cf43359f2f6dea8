package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.BookConstellationPreviewContract;

/**
 * Presenter of the book/constellation template preview: matting reports the first 30 % of the
 * export, rendering the rest.
 */
public class BookConstellPreviewPresenter extends RxPresenter<BookConstellationPreviewContract.View> implements BookConstellationPreviewContract.Presenter<BookConstellationPreviewContract.View> {
}
