package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.ResourceBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<ResourceBean> as a runtime type for Gson, which erasure would otherwise lose.
 */
class ResourceBeanListToken extends TypeToken<List<ResourceBean>> {

    final SubGifFragmentPresenter presenter;

    ResourceBeanListToken(SubGifFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
