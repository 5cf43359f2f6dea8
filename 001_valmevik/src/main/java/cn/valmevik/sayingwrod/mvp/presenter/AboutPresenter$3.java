package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.SystemConfig;

import com.google.gson.reflect.TypeToken;

/**
 * Captures SystemConfig as a Gson type token, since generic types are erased at runtime.
 */
class AboutPresenter$3 extends TypeToken<SystemConfig> {
   final AboutPresenter presenter;

   AboutPresenter$3(AboutPresenter presenter) {
      this.presenter = presenter;
   }
}
