package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.VersionBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<VersionBean> for Gson, because the element type is erased at runtime.
 */
class AboutPresenter$4 extends TypeToken<List<VersionBean>> {
   final AboutPresenter presenter;

   AboutPresenter$4(AboutPresenter presenter) {
      this.presenter = presenter;
   }
}
