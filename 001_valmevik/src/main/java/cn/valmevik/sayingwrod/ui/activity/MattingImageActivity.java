package cn.valmevik.sayingwrod.ui.activity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Image matting screen (extra "extra_key").
 */
public class MattingImageActivity extends BaseActivity<BasePresenter> {

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
