/*
 * Declares a GIF-list presenter and a view that receives ResourceBean lists, exposes its activity
 * and fragment, and shows an empty state.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.http.bean.ResourceBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class SubGifFragmentContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        void getGifList(boolean refresh);

        /**
         * Both fetch methods carry a refresh flag, and fetchGifs adds a keyword and a category id
         * as Strings.
         */
        void fetchGifs(String keyword, String categoryId, boolean refresh);
    }

    public interface View extends BaseView {


        void setGifs(List<ResourceBean> data);

        FragmentActivity getViewContext();

        Fragment getViewFragment();

        void showEmpty();
    }
}
