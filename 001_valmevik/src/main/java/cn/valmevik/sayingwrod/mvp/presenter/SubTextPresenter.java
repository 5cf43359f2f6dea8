package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.ImgAndFontBeans;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import com.google.gson.Gson;

/**
 * Presenter of the subtitle text panel.
 */
public class SubTextPresenter extends RxPresenter<BaseView> {

    private final Gson gson = new Gson();

    public ImgAndFontBeans parseImgAndFonts(String json) {
        return gson.fromJson(json, new ImgAndFontBeansToken(this).getType());
    }
}
