/*
 * Pairs a song-selection presenter with its view. The presenter's type parameter V is bounded by
 * BaseView, not by the View declared here, so any BaseView can be plugged in.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import android.content.Context;

import cn.valmevik.sayingwrod.http.bean.ScreenSongBean;
import cn.valmevik.sayingwrod.http.bean.SearchSongBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.ui.adapter.SongTaskItemViewHolder;

import java.util.List;

public class ScreenSelectSongFragmentContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {
        void pageOne();

        /**
         * Takes the chosen song together with the SongTaskItemViewHolder of its list row, so the
         * implementation has that row's holder during the download.
         */
        void downloadSong(SearchSongBean songBean, SongTaskItemViewHolder viewHolder);
    }

    public interface View extends BaseView {

        void showSongEmpty(String msg);

        void showSongError(String msg);

        void loadComplete(List<SearchSongBean> data);

        /**
         * onMovResult gets a single SearchSongBean, while onResule below gets a ScreenSongBean.
         */
        void onMovResult(SearchSongBean data);

        void onResule(ScreenSongBean data);

        /**
         * Exposes an Android Context through the view interface.
         */
        Context getViewContent();
    }
}
