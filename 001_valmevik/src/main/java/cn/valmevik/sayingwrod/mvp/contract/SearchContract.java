/*
 * Declares a song-search presenter with search, pageOne and pageNext. The view renders SongBean
 * lists, reports paging states and offers editor, lyric and clear-input actions.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.http.bean.SongBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class SearchContract {

    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        /**
         * 搜索
         */
        void search(String keyword);

        /**
         * pageNext takes no keyword, so any state needed for later pages has to be held by the
         * implementation between calls.
         */
        void pageOne(String keyword);

        void pageNext();
    }

    public interface View extends BaseView {
        FragmentActivity getViewContext();

        void search();

        /**
         * Besides the list, the view gets a boolean next, while showMoreComplete and showMoreEnd
         * cover later pages separately.
         */
        void showResult(boolean next, List<SongBean> datas);

        void showMoreError(String msg);

        void showEmpty(String msg);

        void showMoreComplete(List<SongBean> datas);

        void showMoreEnd();

        void toEditor();

        void toLyric(int pos);

        void clearEdit();
    }
}
