/*
 * Hands an FFmpeg argument array to RxFFmpegInvoke with a listener whose callbacks all do nothing,
 * so the caller learns of neither progress, completion nor errors. The command is not tracked
 * through addDisposable.
 */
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
        // This method adds no scheduling of its own; whether the call blocks depends on
        // RxFFmpegInvoke.
        RxFFmpegInvoke.getInstance().runCommand(command, new SilentFFmpegListener(this));
    }

    /**
     * Every callback is empty, so the outcome of the FFmpeg command is ignored here.
     */
    private static class SilentFFmpegListener implements RxFFmpegInvoke.IFFmpegListener {
        final CameraRecordResultPresenter presenter;

        SilentFFmpegListener(CameraRecordResultPresenter presenter) {
            this.presenter = presenter;
        }

        public void onFinish() {
        }

        public void onProgress(int progress, long time) {
        }

        public void onCancel() {
        }

        public void onError(String message) {
        }
    }
}
