/*
 * Declares the face-swap result view callbacks: saveSuccess receives the saved file path and
 * faceMorphDone the bean holding both detected faces. The presenter interface adds nothing to
 * BasePresenter.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.bean.FaceMorphBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class AIFaceSwappingResultContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {
    }

    public interface View extends BaseView {

        void saveSuccess(String path);

        /**
         * Faces were found on both pictures of the bean.
         */
        void faceMorphDone(FaceMorphBean bean);
    }
}
