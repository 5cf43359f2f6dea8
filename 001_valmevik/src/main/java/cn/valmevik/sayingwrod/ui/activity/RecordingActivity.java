/*
 * Recording screen with no presenter and no layout resource of its own; at start it only stores
 * RECORD_KEY, with -1 passed as the value for a missing key.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Audio recorder (extra "RECORD_KEY").
 */
public class RecordingActivity extends BaseActivity<BasePresenter> {
    private int recordKey;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        // obtainData always answers true, so a start that lacks RECORD_KEY still passes this
        // check.
        recordKey = getIntParams(savedInstanceState, "RECORD_KEY", -1);
        return true;
    }
}
