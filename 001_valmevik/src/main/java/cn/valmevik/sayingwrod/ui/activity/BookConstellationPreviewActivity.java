/*
 * Runs a template export from this screen. The export button opens the export dialog and passes
 * the intent's template folder, pictures and audio to the presenter, which reports back through
 * the View callbacks. Progress updates the dialog, completion and failure both close it, and the
 * output name is kept in outputPath.
 */
package cn.valmevik.sayingwrod.ui.activity;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.mvp.contract.BookConstellationPreviewContract;
import cn.valmevik.sayingwrod.mvp.presenter.BookConstellPreviewPresenter;
import cn.valmevik.sayingwrod.ui.BaseVideoObjectActivity;

/**
 * Book/constellation template preview: exports the template (extra EXTRA_TEMPLATE_DIR) with the
 * pictures (EXTRA_PICTURES) and music (EXTRA_AUDIO) behind the export dialog.
 */
public class BookConstellationPreviewActivity extends BaseVideoObjectActivity<BookConstellPreviewPresenter> implements BookConstellationPreviewContract.View {
    public static final String EXTRA_TEMPLATE_DIR = "template_dir";
    public static final String EXTRA_PICTURES = "pictures";
    public static final String EXTRA_AUDIO = "audio";

    String outputPath;

    @Override
    protected void inject() {
        presenter = new BookConstellPreviewPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_book_constell_preview;
    }

    @Override
    protected void initData() {
        findViewById(R.id.book_preview_export).setOnClickListener(v -> {
            showExportDialog();
            // The extras are read at tap time, and any that are missing arrive as null.
            presenter.export(getIntent().getStringExtra(EXTRA_TEMPLATE_DIR), getIntent().getStringArrayExtra(EXTRA_PICTURES),
                    getIntent().getStringExtra(EXTRA_AUDIO));
        });
    }

    /**
     * Called from the matting worker thread as well as the main thread.
     */
    @Override
    public void onRenderProgress(int progress) {
        // Dialog updates must run on the main thread; runOnUiThread posts them from a worker
        // thread and runs them at once when already on the main thread.
        runOnUiThread(() -> updateExportProgress(progress));
    }

    @Override
    public void onRendComplete() {
        dismissExportDialog();
    }

    @Override
    public void onNameResult(String outputPath) {
        this.outputPath = outputPath;
    }

    @Override
    public void onRenderFail(Throwable throwable) {
        dismissExportDialog();
        showError(throwable.getMessage());
    }
}
