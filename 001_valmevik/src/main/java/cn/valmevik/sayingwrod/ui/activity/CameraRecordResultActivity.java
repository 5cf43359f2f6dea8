/*
 * On start, builds a cover file name in the picture cache and has the presenter run the FFmpeg
 * command that writes the recording's frame at time 0 to that file.
 */
package cn.valmevik.sayingwrod.ui.activity;

import cn.valmevik.sayingwrod.ffmpeg.FFmpegUtil;
import cn.valmevik.sayingwrod.mvp.presenter.CameraRecordResultPresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;
import cn.valmevik.sayingwrod.util.FileUtil;

import java.io.File;

/**
 * Camera-record result: on opening, saves the first frame of the recording (extra
 * EXTRA_VIDEO_PATH) as its cover through FFmpeg.
 */
public class CameraRecordResultActivity extends BaseActivity<CameraRecordResultPresenter> {
    public static final String EXTRA_VIDEO_PATH = "video_path";

    String coverPath;

    @Override
    protected void inject() {
        presenter = new CameraRecordResultPresenter();
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initData() {
        // The current time in milliseconds names the file with a ".png" ending, so each opening
        // writes a new cover rather than overwriting the last one.
        coverPath = FileUtil.getPicCachePath() + File.separator + System.currentTimeMillis() + ".png";
        presenter.runCommand(FFmpegUtil.getImageForFrame(getIntent().getStringExtra(EXTRA_VIDEO_PATH), 0f, coverPath, false));
    }
}
