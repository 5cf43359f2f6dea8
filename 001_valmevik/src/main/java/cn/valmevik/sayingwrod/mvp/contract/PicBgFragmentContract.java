/*
 * Contract for picking an image background. The view takes image data through setImgs or shows an
 * empty layout, and it exposes its activity and fragment. The presenter's fetchImgs and
 * openPicSelect return nothing, while getPicList hands a local PicBackgroundEnum list straight
 * back to the caller.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.http.bean.ImgBeans;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.view.bean.template.PicBackgroundEnum;

import java.util.List;

/**
 * 图片背景选择页面
 */
public class PicBgFragmentContract {

    public interface View extends BaseView {
        FragmentActivity getViewContext();
        Fragment getViewFragment();

        /**
         * 填充图片数据
         */
        void setImgs(List<ImgBeans> imgs);

        /**
         * 空布局
         */
        void showEmpty();
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

        /**
         * 抓取图片数据
         */
        void fetchImgs(boolean showLoadingView,boolean isRefresh);

        /**
         * 获取本地背景图数据
         */
        List<PicBackgroundEnum> getPicList(boolean isGif,boolean isEdit);

        /**
         * 打开图片选择
         */
        void openPicSelect();

    }

}
