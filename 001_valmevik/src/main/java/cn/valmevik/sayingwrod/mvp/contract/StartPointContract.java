/*
 * Pairs an empty presenter with a view that exposes a FragmentActivity and accepts frames one
 * VideoTrimmerFrameBean per addFrame call.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.VideoTrimmerFrameBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class StartPointContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

    }

    public interface View extends BaseView {
        FragmentActivity getViewContext();

        void addFrame(VideoTrimmerFrameBean videoTrimmerFrameBean);
    }
}
