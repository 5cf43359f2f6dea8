package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Video picker (extras "requestCode", "jump_direct").
 */
public class VideoSelectActivity extends BaseActivity<BasePresenter> {
    private int requestCode;
    private boolean jumpDirect;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        requestCode = getIntParams(savedInstanceState, "requestCode", -1);
        jumpDirect = getBooleanParams(savedInstanceState, "jump_direct", false);
        return true;
    }
}
