package cn.valmevik.sayingwrod.ui.activity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Vocal/accompaniment separation screen (extra "extraVideoObject").
 */
public class SpleeterActivity extends BaseActivity<BasePresenter> {

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
