package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.ResourceCat;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gives Gson the full List<ResourceCat> type, which erasure would otherwise drop.
 */
class ResourceCatListToken extends TypeToken<List<ResourceCat>> {

    final SubGifFragmentPresenter presenter;

    ResourceCatListToken(SubGifFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
