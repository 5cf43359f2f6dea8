/*
 * Video editor screen that reads its SubEditVideoObject from the launch intent only; the saved
 * state is not consulted, so every start must carry the extra.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.view.bean.SubEditVideoObject;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Video editor (extra "extraVideoObject").
 */
public class VideoEditActivity extends BaseActivity<BasePresenter> {
    private SubEditVideoObject videoObject;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        videoObject = (SubEditVideoObject) getIntent().getSerializableExtra("extraVideoObject");
        // False when the extra is missing; another Serializable type under that key makes the cast
        // throw ClassCastException.
        return videoObject != null;
    }
}
