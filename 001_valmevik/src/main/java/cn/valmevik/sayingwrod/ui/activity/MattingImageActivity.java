/*
 * Reads a MattingVideoObject from the intent under "extra_key", and reports success from
 * obtainData only when one is there.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.view.bean.MattingVideoObject;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Image matting screen (extra "extra_key").
 */
public class MattingImageActivity extends BaseActivity<BasePresenter> {
    private MattingVideoObject videoObject;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        // Only the intent is read; a missing extra gives null and a false result.
        videoObject = (MattingVideoObject) getIntent().getSerializableExtra("extra_key");
        return videoObject != null;
    }
}
