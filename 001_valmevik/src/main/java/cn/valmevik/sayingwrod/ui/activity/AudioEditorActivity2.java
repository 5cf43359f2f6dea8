package cn.valmevik.sayingwrod.ui.activity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Audio editor screen (extra "audio").
 */
public class AudioEditorActivity2 extends BaseActivity<BasePresenter> {

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
