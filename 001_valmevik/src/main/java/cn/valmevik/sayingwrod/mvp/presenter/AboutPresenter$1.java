package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.SystemConfig;

import com.google.gson.reflect.TypeToken;

/**
 * Captures SystemConfig as a Gson type token, since generic types are erased at runtime.
 */
class AboutPresenter$1 extends TypeToken<SystemConfig> {
   final AboutPresenter presenter;

   AboutPresenter$1(AboutPresenter presenter) {
      this.presenter = presenter;
   }
}
