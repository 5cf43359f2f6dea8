/*
 * Presenter lifecycle contract: attach, resume, pause and detach a BaseView, and report whether
 * one is attached.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.mvp.view.BaseView;

public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void resumeView();

    void pauseView();

    void dettachView();

    boolean isAttach();

}
