package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.ImgAndFontBeans;

import com.google.gson.reflect.TypeToken;

/**
 * Captures ImgAndFontBeans as a Type object for Gson deserialization.
 */
class ImgAndFontBeansToken extends TypeToken<ImgAndFontBeans> {

    final SubTextPresenter presenter;

    ImgAndFontBeansToken(SubTextPresenter presenter) {
        this.presenter = presenter;
    }
}
