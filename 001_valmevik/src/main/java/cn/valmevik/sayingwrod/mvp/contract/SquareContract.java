/*
 * Declares an empty presenter and a square-feed view with paging callbacks plus like and share
 * results.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.bean.SquareBean;
import cn.valmevik.sayingwrod.bean.SquareShare;
import cn.valmevik.sayingwrod.bean.web.SquareDynamicLike;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class SquareContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

    }

    public interface View extends BaseView {

        void showMoreError(String msg);

        void showResult(List<SquareBean> data);

        void showMoreComplete(List<SquareBean> data);

        void showPageLoading();

        void pageError(String mgs);

        void showMoreEnd();

        /**
         * The like result arrives with an int pos, and the share dialog below gets both a
         * SquareShare and a SquareBean.
         */
        void showLikeResult(SquareDynamicLike data, int pos);

        void showShareDialog(SquareShare data, SquareBean squareBean);
    }
}
