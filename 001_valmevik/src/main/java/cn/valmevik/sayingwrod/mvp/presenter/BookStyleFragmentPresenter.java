/*
 * Presenter for the book style fragment; it also declares a nested View that exposes a
 * FragmentActivity.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.BookStyleFragmentContract;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class BookStyleFragmentPresenter extends RxPresenter<BookStyleFragmentContract.View> implements BookStyleFragmentContract.Presenter<BookStyleFragmentContract.View>{

    /**
     * This override does not call super.attachView, so RxPresenter never receives the view.
     */
    @Override
    public void attachView(BookStyleFragmentContract.View view) {

    }

    public interface View extends BaseView {

        FragmentActivity getViewContext();

    }

}
