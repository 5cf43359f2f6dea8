package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.ResourceBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the same List<ResourceBean> type as ResourceBeanListToken, for Gson deserialization.
 */
class ResourceBeanListToken2 extends TypeToken<List<ResourceBean>> {

    final SubGifFragmentPresenter presenter;

    ResourceBeanListToken2(SubGifFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
