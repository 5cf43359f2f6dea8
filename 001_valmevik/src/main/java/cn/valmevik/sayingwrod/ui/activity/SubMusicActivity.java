/*
 * Subtitle editor for music that takes its MusicSubEditVideoObject from the launch intent only,
 * not from savedInstanceState, so every start must carry it.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.view.bean.MusicSubEditVideoObject;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Music subtitle editor (extra "extraVideoObject").
 */
public class SubMusicActivity extends BaseActivity<BasePresenter> {
    private MusicSubEditVideoObject videoObject;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        videoObject = (MusicSubEditVideoObject) getIntent().getSerializableExtra("extraVideoObject");
        // False when the extra is missing; an object of another type under the same key makes the
        // cast throw ClassCastException.
        return videoObject != null;
    }
}
