/*
 * Contract for the photo edit page. The presenter returns the age and hairstyle option lists
 * directly as values, while getActionList and preview return nothing. The view offers
 * initActionList, previewActionVideo and showPreview as callbacks, and it exposes its activity.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import android.graphics.Rect;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.http.bean.ImgBeans;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.view.bean.template.PicBackgroundEnum;

import java.util.List;

/**
 * 照片编辑页面
 */
public class PhotoEditContract {

    public interface View extends BaseView{
        FragmentActivity getViewContext();

        /**
         * 预览，部分视频类型
         */
        void previewActionVideo(ImgBeans actionPath,Rect backgroundRect,String backgroundPath);
        //展示年龄数据
        void initActionList(List<ImgBeans> list);

        /**
         * Pairs a video path with an ImgBeans entry from the age data.
         */
        void onChangeAgeComplete(String videoPath,ImgBeans age4Select);

        void showPreview();
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

        void preview();
        //动作，图片类型
        void getActionList();
        //获取年龄数据
        List<ImgBeans> getAgeList();
        //获取发型数据
        List<PicBackgroundEnum> getHaristylePicList();

    }

}
