/*
 * Declares a presenter adding nothing to BasePresenter and a view with four void methods:
 * showHistory, showRecommand, showSearch with a keyword, and clearInput.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class SearchSongContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {
    }

    public interface View extends BaseView {

        void showHistory();

        void showRecommand();

        void showSearch(String keyword);

        void clearInput();
    }
}
