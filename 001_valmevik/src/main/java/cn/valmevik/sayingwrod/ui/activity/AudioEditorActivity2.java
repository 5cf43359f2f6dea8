/*
 * Reads the audio to edit from the intent, and reports failure from obtainData when the intent
 * carries none.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.bean.UploadMediaBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Audio editor screen (extra "audio").
 */
public class AudioEditorActivity2 extends BaseActivity<BasePresenter> {
    private UploadMediaBean audio;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        // Only the intent is read and savedInstanceState is ignored; the result is false when the
        // "audio" extra is missing.
        audio = (UploadMediaBean) getIntent().getSerializableExtra("audio");
        return audio != null;
    }
}
