/*
 * Music picker for split-screen editing; it sets no presenter or layout resource and only records
 * the jump_direct flag at start.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Split-screen music picker (extra "jump_direct").
 */
public class SplitScreenSelectMusicActivity extends BaseActivity<BasePresenter> {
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
        // Always answers true; false is the value passed for when the flag is absent.
        jumpDirect = getBooleanParams(savedInstanceState, "jump_direct", false);
        return true;
    }
}
