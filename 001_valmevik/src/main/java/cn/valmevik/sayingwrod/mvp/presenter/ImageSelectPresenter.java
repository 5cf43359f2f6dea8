package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

/**
 * Presenter of the image picker screens.
 */
public class ImageSelectPresenter extends RxPresenter<BaseView> {
}
