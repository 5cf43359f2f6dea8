/*
 * Declares an empty presenter and a view that extends AutoSaveVideoObjectView with no type
 * argument. The view adds String-path callbacks for export, sky cutout and smear completion, plus
 * a cutout error.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.AutoSaveVideoObjectView;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class SkyChangeContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

    }

    public interface View extends AutoSaveVideoObjectView{

        void onExportCompleted(String path);

        FragmentActivity getContext();

        void onCutoutSkyComplete(String path);

        void onSmearCompleted(String path);

        void onCutoutSkyError();
    }
}
