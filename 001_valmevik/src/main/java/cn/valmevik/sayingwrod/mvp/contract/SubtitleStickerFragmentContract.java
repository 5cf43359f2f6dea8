/*
 * Declares a sticker presenter with getGifList and fetchGifs by keyword and category id, and a
 * view that receives ResourceBean lists, exposes its activity and fragment, and shows an empty
 * state. Unlike SubGifFragmentContract, neither presenter method here takes a refresh flag.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.http.bean.ResourceBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class SubtitleStickerFragmentContract {

    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        void getGifList();

        void fetchGifs(String keyword, String categoryId);
    }

    public interface View extends BaseView {


        void setGifs(List<ResourceBean> data);

        FragmentActivity getViewContext();

        Fragment getViewFragment();

        void showEmpty();
    }
}
