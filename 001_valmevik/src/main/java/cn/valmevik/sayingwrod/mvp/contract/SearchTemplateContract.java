/*
 * Declares an empty presenter and a template-search view. Its callbacks take hot-search entries,
 * first-page and more-page VideoTemplateItem lists, auto-search suggestions, and the paging end,
 * page loading and page error states.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.AutoSearchBean;
import cn.valmevik.sayingwrod.bean.video.VideoTemplateItem;
import cn.valmevik.sayingwrod.http.bean.SearchTempHotBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public class SearchTemplateContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

    }

    public interface View extends BaseView {
        FragmentActivity getViewActivity();

        void showHotResult(List<SearchTempHotBean> data);

        void showResult(List<VideoTemplateItem> data);

        /**
         * Unlike the other list callbacks, this one is typed to ArrayList rather than List, so
         * callers must pass that concrete class.
         */
        void onGetAutoSearchItems(ArrayList<AutoSearchBean> data);

        void showMoreError(String msg);

        void showMoreComplete(List<VideoTemplateItem> data);

        void showMoreEnd();

        void showPageLoading();

        void pageError(String mgs);
    }
}
