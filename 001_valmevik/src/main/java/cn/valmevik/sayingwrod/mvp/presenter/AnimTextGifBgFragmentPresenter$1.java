package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.ImgAndFontBeans;

import com.google.gson.reflect.TypeToken;

/**
 * Captures ImgAndFontBeans as a Gson type token for parsing responses.
 */
class AnimTextGifBgFragmentPresenter$1 extends TypeToken<ImgAndFontBeans> {
   final AnimTextGifBgFragmentPresenter presenter;

   AnimTextGifBgFragmentPresenter$1(AnimTextGifBgFragmentPresenter presenter) {
      this.presenter = presenter;
   }
}
