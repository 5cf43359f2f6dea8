/*
 * Backs the preview screen. fetchConfigTabs builds the fixed tab list, a few methods forward
 * straight to the view or open the multi-image picker, and saveVideo renders a snapshot of the
 * caption view over the object's audio. The export runs saveVideo, then the draw pad listeners,
 * then copyToSavePath, then dismissExportDialog. onSaveFailed is the single failure exit, and it
 * closes the dialog and shows an error.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.bean.CaptionTabBeans;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.PreviewContraact;
import cn.valmevik.sayingwrod.ui.ImageMutiSelectActivity;
import cn.valmevik.sayingwrod.util.FileUtil;
import cn.valmevik.sayingwrod.view.AudioWaveView;
import cn.valmevik.sayingwrod.view.bean.AnimVideoObject;
import cn.valmevik.sayingwrod.view.bean.AudioWaveBean;
import cn.valmevik.sayingwrod.view.bean.VideoBackground;
import cn.valmevik.sayingwrod.view.surface.SurfaceCaptionView;

import com.lansosdk.box.DrawPadAllExecute2;
import com.lansosdk.videoeditor.MediaInfo;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the video preview screen: its config tabs, the picture picker and the export.
 */
public class PreviewPresenter extends RxPresenter<PreviewContraact.View> implements PreviewContraact.Presenter<PreviewContraact.View> {

    /**
     * Set by each saveVideo call and read by that call's listeners, which release the pad once it
     * completes or fails.
     */
    DrawPadAllExecute2 drawPad;

    /**
     * One tab per config button of the screen: text, background, colour, ratio.
     */
    @Override
    public List<CaptionTabBeans> fetchConfigTabs() {
        List<CaptionTabBeans> tabs = new ArrayList<>();
        // The ids 0–3 match list position, so reordering these lines changes which id each label
        // carries.
        tabs.add(new CaptionTabBeans(0, App.instance.getString(R.string.preview_config_text), null));
        tabs.add(new CaptionTabBeans(1, App.instance.getString(R.string.preview_config_bg), null));
        tabs.add(new CaptionTabBeans(2, App.instance.getString(R.string.preview_config_color), null));
        tabs.add(new CaptionTabBeans(3, App.instance.getString(R.string.preview_config_ratio), null));
        return tabs;
    }

    /**
     * Nothing is set up for a market mode, so the view is told at once that it is done.
     */
    @Override
    public void toMarket(int mode, Object object) {
        if (isAttach()) {
            getView().onMarketDone(mode, object);
        }
    }

    @Override
    public void openAudioWave(AudioWaveBean audioWaveBean) {
        if (isAttach()) {
            getView().showAudioWave(audioWaveBean);
        }
    }

    @Override
    public void openPicSelect() {
        if (isAttach()) {
            // The picker is opened with startActivity, not for a result, and with no extras.
            getView().getViewContext().startActivity(new Intent(getView().getViewContext(), ImageMutiSelectActivity.class));
        }
    }

    /**
     * AudioWaveBean names no sound file, so there is nothing to compress.
     */
    @Override
    public void compressAudioFile(AudioWaveBean audioWaveBean) {
    }

    /**
     * Exports the caption view as drawn now, over the sound of the object's file and as long as it,
     * through the draw pad; progress goes to the export dialog, and the result is copied to
     * savePath. The audio wave and the background are not drawn.
     */
    @Override
    public void saveVideo(SurfaceCaptionView viewGroup, AnimVideoObject object, AudioWaveView audioWaveView, String savePath, VideoBackground background) {
        MediaInfo info = new MediaInfo(object.getFilePath());
        // A file MediaInfo cannot read, or a view not yet laid out (width or height 0), ends the
        // export before any bitmap is allocated. This matters because createBitmap rejects sizes
        // of 0 or less.
        if (!info.prepare() || viewGroup.getWidth() <= 0 || viewGroup.getHeight() <= 0) {
            onSaveFailed();
            return;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080×1920 view needs about 8.3 MB.
        Bitmap frame = Bitmap.createBitmap(viewGroup.getWidth(), viewGroup.getHeight(), Bitmap.Config.ARGB_8888);
        viewGroup.draw(new Canvas(frame));
        // The longer of the two MediaInfo durations is multiplied by 1,000,000, and the long cast
        // drops any fraction; 12.5 becomes 12,500,000.
        drawPad = new DrawPadAllExecute2(App.instance, frame.getWidth(), frame.getHeight(), (long) (Math.max(info.vDuration, info.aDuration) * 1000000L));
        drawPad.setOnLanSongSDKProgressListener((currentUs, progress) -> {
            if (isAttach()) {
                getView().updateExportProgress(progress);
            }
        });
        // The pad is released before the copy starts, so it is freed even if the copy fails.
        drawPad.setOnLanSongSDKCompletedListener(dstVideoPath -> {
            drawPad.release();
            copyToSavePath(dstVideoPath, savePath);
        });
        drawPad.setOnLanSongSDKErrorListener(what -> {
            drawPad.release();
            onSaveFailed();
        });
        // A single still frame covers the whole length, and the audio comes from the same file
        // MediaInfo probed.
        drawPad.addBitmapLayer(frame);
        drawPad.addAudioLayer(object.getFilePath());
        // A false start is handled here directly: the pad is released and the dialog closed with
        // an error.
        if (!drawPad.start()) {
            drawPad.release();
            onSaveFailed();
        }
    }

    /**
     * Copies the draw pad output to savePath inside an Observable composed with
     * commonObserableScheduler. The temporary file is deleted only after a successful copy. A
     * failed copy throws, leaving dstVideoPath in place, and ends in onSaveFailed.
     */
    private void copyToSavePath(String dstVideoPath, String savePath) {
        addDisposable(Observable.fromCallable(() -> {
            if (!FileUtil.copyFile(new File(dstVideoPath), new File(savePath))) {
                throw new Exception("保存失败");
            }
            FileUtil.deleteFile(dstVideoPath);
            return savePath;
        }).compose(commonObserableScheduler()).subscribe(path -> {
            if (isAttach()) {
                getView().dismissExportDialog();
            }
        }, throwable -> onSaveFailed()));
    }

    /**
     * The one failure exit for every export step; it dismisses the dialog before showing the
     * error, and does nothing when no view is attached.
     */
    private void onSaveFailed() {
        if (isAttach()) {
            getView().dismissExportDialog();
            getView().showError("保存失败");
        }
    }
}
