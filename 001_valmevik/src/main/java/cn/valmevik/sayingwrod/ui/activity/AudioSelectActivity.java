package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Audio picker (extras "request_type", "jump_direct").
 */
public class AudioSelectActivity extends BaseActivity<BasePresenter> {
    private int requestType;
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
        requestType = getIntParams(savedInstanceState, "request_type", -1);
        jumpDirect = getBooleanParams(savedInstanceState, "jump_direct", false);
        return true;
    }
}
