/*
 * Contract for the video recording page. The presenter checks permissions. The view opens the
 * camera, reports errors, receives a composite video path, tracks music start, pause and stop, and
 * exposes its activity and text touch behavior.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.view.gestureView.gesturenew.TextTouchBehaviorNew;

/**
 * 视频录制页
 */
public class RecordVideoContract {

    public interface View extends BaseView{

        FragmentActivity getViewContext();
        TextTouchBehaviorNew getBehavior();
        void openCamera();
        void onRecordError();

        void saveCompositeSuccess(String videoPath);

        void musicStarted();
        void musicPaused();
        void musicStopped();
    }

    /**
     * Bound directly to this file's View rather than being generic.
     */
    public interface Presenter extends BasePresenter<View>{
        void checkPermissions();
    }

}
