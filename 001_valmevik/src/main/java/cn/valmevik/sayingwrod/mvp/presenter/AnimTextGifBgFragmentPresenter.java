package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.ImgAndFontBeans;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

import com.google.gson.Gson;

/**
 * Presenter of the GIF background panel of animated text.
 */
public class AnimTextGifBgFragmentPresenter extends RxPresenter<BaseView> {

    private final Gson gson = new Gson();

    public ImgAndFontBeans parseImgAndFonts(String json) {
        return gson.fromJson(json, new AnimTextGifBgFragmentPresenter$1(this).getType());
    }
}
