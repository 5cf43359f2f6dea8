/*
 * Pairs an empty presenter with a view whose addFrame takes one VideoTrimmerFrameBean together
 * with a List of String frame paths.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.bean.VideoTrimmerFrameBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

public class SelectedFrameCoverContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

    }

    public interface View extends BaseView {

        void addFrame(VideoTrimmerFrameBean bean, List<String> framePathList);
    }
}
