/*
 * Contract for the comparison page. The presenter takes an image path for repair or colorization,
 * and an OldPictureBean for saving as a picture or a video. The view gets each processed result
 * back as an output path string through its completion callbacks.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.view.bean.OldPictureBean;

/**
 * 对比页面
 */
public class PhotoCampareContract {

    public interface View extends BaseView {
        FragmentActivity getViewContext();
        //修复成功
        void onRepairComplete(String outputPath);
        //色彩还原成功
        void onColorizationComplete(String outputPath);
        //画质增强成功
        void onImgHeightDefComplete(String outputPath);
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        //修复图片
        void repairPicture(String imgPath);
        //色彩还原
        void imageColorization(String imgPath);

        //保存图片
        void savePicture(OldPictureBean oldPictureBean);
        //保存视频
        void saveVideoWithAction(OldPictureBean oldPictureBean);

    }

}
