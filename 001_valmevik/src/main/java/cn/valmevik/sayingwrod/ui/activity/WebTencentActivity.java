package cn.valmevik.sayingwrod.ui.activity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Web page screen (extra "extra_param_key").
 */
public class WebTencentActivity extends BaseActivity<BasePresenter> {

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
