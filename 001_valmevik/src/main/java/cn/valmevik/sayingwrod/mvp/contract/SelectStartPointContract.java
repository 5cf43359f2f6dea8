/*
 * Declares a view with no methods of its own and a presenter with one method, fetchThumbnail. It
 * takes a local path, a duration, a bitmap size, an interval, an adapter, a start position and an
 * add flag.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.ui.adapter.SelectStartFrameAdapter;

public class SelectStartPointContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        /**
         * 请求图片
         */
        void fetchThumbnail(String localPath, long duration, int bitmapWidth, int bitmapHeight, long intervalTime, SelectStartFrameAdapter adapter, int startPosition, boolean needAdd);
    }

    public interface View extends BaseView {

    }
}
