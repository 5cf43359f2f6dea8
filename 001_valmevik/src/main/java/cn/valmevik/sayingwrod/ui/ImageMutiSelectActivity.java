package cn.valmevik.sayingwrod.ui;

import cn.valmevik.sayingwrod.mvp.presenter.ImageSelectPresenter;

public class ImageMutiSelectActivity extends BaseVideoObjectActivity<ImageSelectPresenter> {
    /**
     * Leaves presenter null, so the base class skips attach, pause, resume and detach.
     */
    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
