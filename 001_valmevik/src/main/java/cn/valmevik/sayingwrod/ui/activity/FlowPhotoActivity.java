/*
 * Reads a FlowPhotoBean from the intent, and reports success from obtainData only when one is
 * there.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.view.bean.FlowPhotoBean;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Flowing-photo editor (extra "extraVideoObject").
 */
public class FlowPhotoActivity extends BaseActivity<BasePresenter> {
    private FlowPhotoBean videoObject;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        // The cast requires the extra to be a FlowPhotoBean; a missing extra gives null and so a
        // false result.
        videoObject = (FlowPhotoBean) getIntent().getSerializableExtra("extraVideoObject");
        return videoObject != null;
    }
}
