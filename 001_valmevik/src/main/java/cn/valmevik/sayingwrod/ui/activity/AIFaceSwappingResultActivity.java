/*
 * Wires two buttons to the presenter. Save shows a loading message and hands over the result path
 * and the download flag; morph hands over the source picture and the target path. The presenter
 * reports back through saveSuccess and faceMorphDone, which keep the latest result in savedPath
 * and morphBean.
 */
package cn.valmevik.sayingwrod.ui.activity;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.bean.FaceMorphBean;
import cn.valmevik.sayingwrod.mvp.contract.AIFaceSwappingResultContract;
import cn.valmevik.sayingwrod.mvp.presenter.AIFaceSwappingResultPresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * AI face-swap result: saves the result (extras EXTRA_RESULT_PATH, EXTRA_IS_DOWNLOAD) and finds the
 * faces to morph between the source picture and the target (extras EXTRA_SRC_IMAGE, EXTRA_DST_PATH).
 */
public class AIFaceSwappingResultActivity extends BaseActivity<AIFaceSwappingResultPresenter> implements AIFaceSwappingResultContract.View {
    public static final String EXTRA_RESULT_PATH = "result_path";
    public static final String EXTRA_IS_DOWNLOAD = "is_download";
    public static final String EXTRA_SRC_IMAGE = "src_image";
    public static final String EXTRA_DST_PATH = "dst_path";

    String savedPath;
    FaceMorphBean morphBean;

    @Override
    protected void inject() {
        presenter = new AIFaceSwappingResultPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ai_face_swapping_result;
    }

    @Override
    protected void initData() {
        findViewById(R.id.ai_face_save).setOnClickListener(v -> {
            showLoading(getString(R.string.ai_face_saving));
            // The extras are read at tap time, and a missing download flag counts as false.
            presenter.saveVideo(getIntent().getStringExtra(EXTRA_RESULT_PATH), getIntent().getBooleanExtra(EXTRA_IS_DOWNLOAD, false));
        });
        findViewById(R.id.ai_face_morph).setOnClickListener(v ->
                presenter.faceMorph(getIntent().getStringExtra(EXTRA_SRC_IMAGE), getIntent().getStringExtra(EXTRA_DST_PATH)));
    }

    @Override
    public void saveSuccess(String path) {
        // Each save replaces the previous path, and the success toast follows.
        savedPath = path;
        showToast(getString(R.string.ai_face_saved));
    }

    @Override
    public void faceMorphDone(FaceMorphBean bean) {
        morphBean = bean;
    }
}
