/*
 * Contract for the launch page. The presenter checks the mode and registers permissions. The view
 * hears back through checkModeDone with an audit flag, permissinDone with a grant flag, and
 * delayDone, and it supplies a channel background drawable.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

/**
 * 启动页面
 */
public class ReSplashContract {

    public interface View extends BaseView {
        FragmentActivity getViewContext();
        Drawable getChannelBg();
        void checkModeDone(boolean isAuditVesion);
        void permissinDone(boolean grant);
        void delayDone();
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

        void checkAdaudit();
        void registePermission();

    }

}
