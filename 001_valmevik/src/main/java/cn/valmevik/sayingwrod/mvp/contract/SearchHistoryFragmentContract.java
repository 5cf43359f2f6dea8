/*
 * Pairs a presenter whose only method, fetchHistory, takes no arguments with a view that takes the
 * history as a List of SearchSongHotBean, or an empty or error message.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.http.bean.SearchSongHotBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class SearchHistoryFragmentContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {
        void fetchHistory();
    }

    public interface View extends BaseView {

        void showSongEmpty(String msg);

        void showSongError(String msg);

        void updateHistorys(List<SearchSongHotBean> data);
    }
}
