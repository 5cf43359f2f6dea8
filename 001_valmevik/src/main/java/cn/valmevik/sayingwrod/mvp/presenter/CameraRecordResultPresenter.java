package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

/**
 * Presenter of the camera-record result screen.
 */
public class CameraRecordResultPresenter extends RxPresenter<BaseView> {

    /**
     * Runs the FFmpeg command; its outcome is not reported.
     */
    public void runCommand(String[] command) {
        RxFFmpegInvoke.getInstance().runCommand(command, new CameraRecordResultPresenter$1(this));
    }
}
