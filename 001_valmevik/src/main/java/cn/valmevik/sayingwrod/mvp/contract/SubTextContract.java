/*
 * fetchImgAndFonts starts a load and returns nothing; the view receives the resulting
 * ImgAndFontBeans through fetchDone.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import cn.valmevik.sayingwrod.http.bean.ImgAndFontBeans;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

public class SubTextContract {
    public interface Presenter<V extends BaseView> extends BasePresenter<V> {

        void fetchImgAndFonts();
    }

    public interface View extends BaseView {

        void fetchDone(ImgAndFontBeans data);
    }
}
