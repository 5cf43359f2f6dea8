/*
 * Separation screen that takes its SpleeterBean only from the launch intent and never from
 * savedInstanceState, so the caller must put the object in the intent every time.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.view.bean.SpleeterBean;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Vocal/accompaniment separation screen (extra "extraVideoObject").
 */
public class SpleeterActivity extends BaseActivity<BasePresenter> {
    private SpleeterBean videoObject;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        videoObject = (SpleeterBean) getIntent().getSerializableExtra("extraVideoObject");
        // False when the extra is absent; a Serializable of another type under that key makes the
        // cast throw ClassCastException instead.
        return videoObject != null;
    }
}
