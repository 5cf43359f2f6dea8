/*
 * Screen whose inject step creates an ImageSelectPresenter, which the base class then attaches;
 * getLayout returns 0.
 */
package cn.valmevik.sayingwrod.ui;

import cn.valmevik.sayingwrod.mvp.presenter.ImageSelectPresenter;

public class ImageMutiSelectActivity extends BaseVideoObjectActivity<ImageSelectPresenter> {
    @Override
    protected void inject() {
        presenter = new ImageSelectPresenter();
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
