package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.bean.video.VideoTemplateVeParams;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.BookConstellationPreviewContract;
import cn.valmevik.sayingwrod.util.FileUtil;

import com.shixing.sxvideoengine.SXTemplate;
import com.shixing.sxvideoengine.SXTemplateRender;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Presenter of the book/constellation template preview: matting reports the first 30 % of the
 * export, rendering the rest.
 */
public class BookConstellPreviewPresenter extends RxPresenter<BookConstellationPreviewContract.View> implements BookConstellationPreviewContract.Presenter<BookConstellationPreviewContract.View> {

    /**
     * Renders the template in templateDir with the pictures in its replaceable slots and the music
     * at audioPath into a new video in the gallery folder. The segmentation library is not part of
     * this build (see SegjniUtil), so each picture goes into the template as it is; matting
     * progress counts the pictures checked. A missing picture ends the export in onRenderFail.
     */
    public void export(String templateDir, String[] pictures, String audioPath) {
        String outputPath = FileUtil.getGallaryPath() + File.separator + System.currentTimeMillis() + ".mp4";
        addDisposable(Observable.create(emitter -> {
            VideoTemplateVeParams.MattingListener mattingListener = new BookConstellPreviewPresenter$1(this);
            mattingListener.onMattingStart();
            for (int i = 0; i < pictures.length; i++) {
                if (!FileUtil.isFileExists(pictures[i])) {
                    throw new FileNotFoundException(pictures[i]);
                }
                mattingListener.preFrameProgress(i + 1, pictures.length);
                mattingListener.onMattingProgress((i + 1) * 100 / pictures.length);
            }
            mattingListener.onMattingComplete();
            SXTemplate template = new SXTemplate(templateDir, SXTemplate.TemplateUsage.kForRender);
            template.setReplaceableFilePaths(pictures);
            SXTemplateRender render = new SXTemplateRender(App.instance, template, audioPath, outputPath);
            render.setRenderListener(new BookConstellPreviewPresenter$2(this, outputPath, audioPath, emitter));
            render.start();
        }).compose(commonObserableScheduler()).subscribe(done -> {
        }, throwable -> {
            if (isAttach()) {
                getView().onRenderFail(throwable);
            }
        }));
    }
}
