/*
 * Declares a splash presenter with registePermission and a view whose boolean callbacks report the
 * permission, mode-check and config-fetch outcomes. The view also has a delay signal and a channel
 * background Drawable.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class SplashContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        void registePermission();
    }

    public interface View extends BaseView {
        FragmentActivity getViewContext();

        void permissinDone(boolean granted);

        void checkModeDone(boolean pass);

        void fetchConfigDone(boolean success);

        void delayDone();

        Drawable getChannelBg();
    }
}
