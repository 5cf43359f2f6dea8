/*
 * Exports a video template filled with the user's pictures and music. export checks each picture
 * inside an Observable composed with commonObserableScheduler, and reports that check through
 * MattingProgressListener. It then builds an SXTemplate and an SXTemplateRender whose
 * ExportRenderListener reports render progress and ends the Rx chain. Both listeners reach the
 * view only through the presenter's isAttach and getView, so a detached view simply stops getting
 * updates. Failures before rendering arrive as Rx errors, while a failed render is reported by the
 * listener instead.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.bean.video.VideoTemplateVeParams;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.BookConstellationPreviewContract;
import cn.valmevik.sayingwrod.util.FileUtil;

import com.shixing.sxvideoengine.SXRenderListener;
import com.shixing.sxvideoengine.SXTemplate;
import com.shixing.sxvideoengine.SXTemplateRender;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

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
        // The file name is the current millisecond count plus .mp4, so each export writes a new
        // file in the gallery folder.
        String outputPath = FileUtil.getGallaryPath() + File.separator + System.currentTimeMillis() + ".mp4";
        addDisposable(Observable.create(emitter -> {
            VideoTemplateVeParams.MattingListener mattingListener = new MattingProgressListener(this);
            mattingListener.onMattingStart();
            // Worked example: 3 pictures give matting progress 33, 66 and 100, which
            // MattingProgressListener scales to 9, 19 and 30 on the overall bar.
            for (int i = 0; i < pictures.length; i++) {
                if (!FileUtil.isFileExists(pictures[i])) {
                    // Throwing here happens before SXTemplate is created, so no render starts. The
                    // exception message is the missing path.
                    throw new FileNotFoundException(pictures[i]);
                }
                mattingListener.preFrameProgress(i + 1, pictures.length);
                mattingListener.onMattingProgress((i + 1) * 100 / pictures.length);
            }
            mattingListener.onMattingComplete();
            // The template is built only after every picture has passed the existence check.
            SXTemplate template = new SXTemplate(templateDir, SXTemplate.TemplateUsage.kForRender);
            template.setReplaceableFilePaths(pictures);
            SXTemplateRender render = new SXTemplateRender(App.instance, template, audioPath, outputPath);
            render.setRenderListener(new ExportRenderListener(this, outputPath, audioPath, emitter));
            // The emitter is not signalled here. Only ExportRenderListener.onFinish emits or
            // completes, so the chain stays open until the render finishes.
            render.start();
        }).compose(commonObserableScheduler()).subscribe(done -> {
        }, throwable -> {
            // Only errors thrown inside the create block land here, such as a missing picture or a
            // failure while building the template or renderer. A failed render goes through
            // onFinish instead.
            if (isAttach()) {
                getView().onRenderFail(throwable);
            }
        }));
    }

    private static class MattingProgressListener implements VideoTemplateVeParams.MattingListener {
        final BookConstellPreviewPresenter presenter;

        MattingProgressListener(BookConstellPreviewPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onMattingStart() {
        }

        @Override
        public void preFrameProgress(int frameCount, int total) {
        }

        @Override
        public void onMattingProgress(int progress) {
            // Maps matting's 0–100 onto 0–30 of the overall bar, truncating, so 50 becomes 15.
            // Matting ends at 30 and rendering starts at 30, so the bar never jumps between the
            // two phases.
            if (this.presenter.isAttach()) {
                this.presenter.getView().onRenderProgress((int)(progress * 0.3F));
            }
        }

        @Override
        public void onMattingComplete() {
        }
    }

    /**
     * Reports rendering progress to the view and signals the emitter once rendering finishes.
     */
    private static class ExportRenderListener implements SXRenderListener {
        final BookConstellPreviewPresenter presenter;
        final String outputPath;
        final String audioPath;
        final ObservableEmitter emitter;

        ExportRenderListener(BookConstellPreviewPresenter presenter, String outputPath, String audioPath, ObservableEmitter emitter) {
            this.presenter = presenter;
            this.outputPath = outputPath;
            this.audioPath = audioPath;
            this.emitter = emitter;
        }

        /**
         * Progress 0 is shown as 30, 50 as 65 and 100 as 100.
         */
        public void onUpdate(int progress) {
            if (this.presenter.isAttach()) {
                // Rendering covers the last 70% of the overall progress
                this.presenter.getView().onRenderProgress((int)(progress * 0.7D + 30.0D));
            }

        }

        /**
         * The emitter gets a value only on success while attached. A failure is reported to the view
         * alone. The emitter completes on every finish, so the chain always ends.
         */
        public void onFinish(boolean result, String file) {
            // When the view is gone at finish, nothing is shown, no value is emitted and the audio
            // file is kept.
            if (this.presenter.isAttach()) {
                if (result) {
                    this.presenter.getView().onRendComplete();
                    // onNameResult receives the path chosen in export, not the file argument
                    // passed to onFinish.
                    this.presenter.getView().onNameResult(this.outputPath);
                    // The audio file is removed only after a successful render.
                    FileUtil.deleteFile(this.audioPath);
                    this.emitter.onNext(true);
                    this.emitter.onComplete();
                } else {
                    this.presenter.getView().onRendComplete();
                    // A failed render reaches the view only. The emitter never errors, so the
                    // error handler in export does not report it a second time.
                    this.presenter.getView().onRenderFail(new Throwable("导出VE模板失败"));
                }
            }
            this.emitter.onComplete();

        }

        public void onCancel() {
        }

        public void onStart() {
        }
    }
}
