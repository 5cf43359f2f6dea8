/*
 * Declares an empty presenter and a theme view that receives the theme list, an unzipped
 * SubThemeConfigBean and loading states. It also receives download start, progress, success and
 * failure.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.bean.SubThemeBean;
import cn.valmevik.sayingwrod.bean.SubThemeConfigBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class SubThemeFragmentContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

    }

    public interface View extends BaseView {

        void unZipSuccess(SubThemeConfigBean data);

        void fetchDone(List<SubThemeBean> data);

        void showStateLoading();

        void showStateComplete();

        void showStateError(String error);

        void onDownloadStart();

        void onDownloadSuccess();

        /**
         * Download progress is passed as an int, with no range fixed by this interface.
         */
        void onDownloading(int progress);

        void onDownloadFail();
    }
}
