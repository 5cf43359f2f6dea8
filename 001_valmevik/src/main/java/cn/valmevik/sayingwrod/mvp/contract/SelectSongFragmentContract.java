/*
 * Declares a song-selection presenter that covers keyword paging, recommended and collected lists,
 * collecting, downloading and a plain fetch by keyword. Its view takes song lists, results and
 * done signals.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.http.bean.SearchSongBean;
import cn.valmevik.sayingwrod.http.bean.SearchSongResultBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.ui.adapter.SongTaskItemViewHolder;

import java.util.List;

public class SelectSongFragmentContract {

    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        /**
         * pageNext gets only pos, so any keyword needed for later pages must come from state held
         * by the implementation.
         */
        void pageOne(int pos, String keyword);

        void pageNext(int pos);

        void fetchRecommand();

        void fetchCollect();

        void collectSong(SearchSongBean songBean);

        void downloadSong(SearchSongBean songBean,SongTaskItemViewHolder viewHolder);

        void fetchSongs(String keyword);

    }

    public interface View extends BaseView {

        void showSongEmpty(String msg);

        void showSongError(String msg);

        void loadComplete(List<SearchSongBean> data);

        void onResule(SearchSongResultBean data);

        /**
         * collectDone pairs the song with a boolean, and downloadDone reports only success or
         * failure, with no song.
         */
        void collectDone(SearchSongBean songBean, boolean collect);

        void downloadDone(boolean success);

        void loadFirst(List<SearchSongBean> data);

        void loadMoreDone(List<SearchSongBean> data);
    }
}
