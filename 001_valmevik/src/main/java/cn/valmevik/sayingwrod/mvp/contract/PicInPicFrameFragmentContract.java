/*
 * Contract for choosing a picture-in-picture frame. The view takes PicInPicBean frames or an empty
 * state and exposes its activity. The presenter has a void fetchFrames, while getFrameList returns
 * the local frame list directly.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.http.bean.PicInPicBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import java.util.List;

/**
 * 画中画边框选择
 */
public class PicInPicFrameFragmentContract {

    public interface View extends BaseView {
        FragmentActivity getViewContext();

        //填充边框数据
        void setFrames(List<PicInPicBean> frames);

        //空布局
        void showEmpty();
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

        //抓取边框数据
        void fetchFrames();

        //获取本地边框数据
        List<PicInPicBean> getFrameList();

    }

}
