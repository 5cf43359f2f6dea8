package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.BookResPicBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<BookResPicBean> for Gson, because the element type is erased at runtime.
 */
class AnimIconFragmentPresenter$1 extends TypeToken<List<BookResPicBean>> {
   final AnimIconFragmentPresenter presenter;

   AnimIconFragmentPresenter$1(AnimIconFragmentPresenter presenter) {
      this.presenter = presenter;
   }
}
