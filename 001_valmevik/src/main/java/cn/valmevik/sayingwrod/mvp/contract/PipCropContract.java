/*
 * Contract for the crop screen. The presenter classifies a path as video or image and crops images
 * from two RectF areas and a parent size. The view hears back through cropDone or onMattingDone
 * with a result path, and through initImgUI.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import android.graphics.RectF;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

/**
 * 画中画裁剪界面
 */
public class PipCropContract {

    public interface View extends BaseView {
        //视频抠图完成
        void onMattingDone(String videoPath);
        //裁剪完成
        void cropDone(String resultPath);
        //初始化图片数据
        void initImgUI();
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

        boolean isVideo(String path);
        boolean isImg(String path);

        void cropImg(String orginPath, RectF crop, RectF frame, float parenWidth, float parentHeight);

    }

}
