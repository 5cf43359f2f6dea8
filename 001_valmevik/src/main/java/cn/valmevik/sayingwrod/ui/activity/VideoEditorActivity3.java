package cn.valmevik.sayingwrod.ui.activity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Video editor (extra "video").
 */
public class VideoEditorActivity3 extends BaseActivity<BasePresenter> {

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
