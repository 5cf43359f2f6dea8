/*
 * Declares the view callbacks of an export: progress updates, completion, the output path and
 * failure. The presenter adds nothing to BasePresenter.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class BookConstellationPreviewContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {
    }

    public interface View extends BaseView {

        /**
         * Overall export progress, 0 to 100.
         */
        void onRenderProgress(int progress);

        void onRendComplete();

        void onNameResult(String outputPath);

        void onRenderFail(Throwable throwable);
    }
}
