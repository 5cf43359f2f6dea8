/*
 * Declares a presenter with no methods beyond BasePresenter. It also declares a view with
 * callbacks for category lists, first-page loading and results, more-page results, an end-of-list
 * signal and a single script detail.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.http.bean.ScriptCateBean;
import cn.valmevik.sayingwrod.http.bean.ScriptCopyBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class ScriptCopyContract {



    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

    }

    public interface View extends BaseView {

        /**
         * Two category callbacks with identical signatures follow, and any implementer must
         * provide both.
         */
        void showCateList(List<ScriptCateBean> data);

        void showCateList2(List<ScriptCateBean> data);

        void showMoreError(String msg);

        void showMoreComplete(List<ScriptCopyBean> data);

        void showPageLoading();

        void showPageError(String msg);

        void showPageSuccess(List<ScriptCopyBean> data);

        void showMoreEnd();

        void showScriptDetail(ScriptCopyBean data);
    }


}
