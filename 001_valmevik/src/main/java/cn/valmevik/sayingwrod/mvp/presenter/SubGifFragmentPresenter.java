/*
 * Supplies the GIF panel with resource lists. Categories come from the cache entry
 * static_resource_cats, and each category's resources are cached under that category's own key.
 * getGifList takes the first category that has a key and either shows its cached list or calls
 * fetchGifs. fetchGifs stores a non-empty server result back under that key, which keyOf looks up
 * again, and then shows it. attachView must run first, because it creates api and gson.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import android.text.TextUtils;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.http.Api;
import cn.valmevik.sayingwrod.http.HttpManager;
import cn.valmevik.sayingwrod.http.bean.ResourceBean;
import cn.valmevik.sayingwrod.http.bean.ResourceCat;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.SubGifFragmentContract;
import cn.valmevik.sayingwrod.util.cache.ACache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Presenter of the subtitle GIF panel. It reads the categories and resource lists that
 * MainPresenter.fetchConfig cached, and fetches a category's list from the server when needed.
 */
public class SubGifFragmentPresenter extends RxPresenter<SubGifFragmentContract.View> implements SubGifFragmentContract.Presenter<SubGifFragmentContract.View> {

    /**
     * Both are null until attachView runs, and every other method dereferences one of them.
     */
    private Api api;
    private Gson gson;

    @Override
    public void attachView(SubGifFragmentContract.View view) {
        super.attachView(view);
        api = HttpManager.getInstance().provideApi();
        gson = new Gson();
    }

    /**
     * Shows the cached list of the first category with a cache key; fetches it when nothing is
     * cached or refresh is asked for.
     */
    @Override
    public void getGifList(boolean refresh) {
        // Only the first category with a non-empty key is ever used, because the return at the end
        // of the loop body stops after it. Categories with an empty key are skipped. If no
        // category has a key, or the cache is empty or cannot be parsed, the view gets showEmpty.
        List<ResourceCat> cats = readCache("static_resource_cats", new ResourceCatListToken(this).getType());
        for (int i = 0; cats != null && i < cats.size(); i++) {
            ResourceCat cat = cats.get(i);
            if (TextUtils.isEmpty(cat.getKey())) {
                continue;
            }
            List<ResourceBean> gifs = readCache(cat.getKey(), new ResourceBeanListToken(this).getType());
            // Example: with refresh false and 20 cached items, they are shown without a request.
            // With refresh true, or with an empty cached list, the category is fetched by its id
            // instead.
            if (!refresh && gifs != null && !gifs.isEmpty()) {
                if (isAttach()) {
                    getView().setGifs(gifs);
                }
            } else {
                fetchGifs("", cat.getId(), refresh);
            }
            return;
        }
        if (isAttach()) {
            getView().showEmpty();
        }
    }

    /**
     * Fetches the category's resources; the server filters by category only, so keyword is not sent.
     */
    @Override
    public void fetchGifs(String keyword, String categoryId, boolean refresh) {
        addDisposable(api.resourceList(categoryId)
                .compose(commonObserableScheduler())
                .subscribe(response -> {
                    // A detached view skips the caching as well as the display, so the whole
                    // response is discarded.
                    if (!isAttach()) {
                        return;
                    }
                    List<ResourceBean> gifs = response.getResult();
                    // Only status "1" with a non-empty list counts as success. Any other status,
                    // or a null or empty result, shows empty and leaves the old cache in place.
                    if (TextUtils.equals(response.getStatus(), "1") && gifs != null && !gifs.isEmpty()) {
                        // The key is looked up again by id in the cached categories. A category
                        // that is missing from that cache, or has no key, is still shown but is
                        // not cached.
                        String key = keyOf(categoryId);
                        if (!TextUtils.isEmpty(key)) {
                            ACache.get(App.instance).put(key, gson.toJson(gifs, new ResourceBeanListToken2(this).getType()));
                        }
                        getView().setGifs(gifs);
                    } else {
                        getView().showEmpty();
                    }
                }, throwable -> {
                    // Network and parse errors reach the view as text from getErrorMsg, and the
                    // cache is left as it was.
                    if (isAttach()) {
                        getView().showError(getErrorMsg(throwable));
                    }
                }));
    }

    /**
     * Searches the cached categories in order for an exact id match; the first match wins. Returns
     * null when the cache is absent or no id matches. The category cache is read and parsed again
     * on every call.
     */
    private String keyOf(String categoryId) {
        List<ResourceCat> cats = readCache("static_resource_cats", new ResourceCatListToken(this).getType());
        for (int i = 0; cats != null && i < cats.size(); i++) {
            if (TextUtils.equals(cats.get(i).getId(), categoryId)) {
                return cats.get(i).getKey();
            }
        }
        return null;
    }

    /**
     * An empty entry and malformed JSON both become null, so callers cannot tell a missing cache
     * from a corrupt one. T is fixed by the caller's assignment, not checked against type.
     */
    private <T> T readCache(String key, Type type) {
        String json = ACache.get(App.instance).getAsString(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Captures List<ResourceBean> as a runtime type for Gson, which erasure would otherwise lose.
     */
    private static class ResourceBeanListToken extends TypeToken<List<ResourceBean>> {

        final SubGifFragmentPresenter presenter;

        ResourceBeanListToken(SubGifFragmentPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Gives Gson the full List<ResourceCat> type, which erasure would otherwise drop.
     */
    private static class ResourceCatListToken extends TypeToken<List<ResourceCat>> {

        final SubGifFragmentPresenter presenter;

        ResourceCatListToken(SubGifFragmentPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Captures the same List<ResourceBean> type as ResourceBeanListToken, for Gson deserialization.
     */
    private static class ResourceBeanListToken2 extends TypeToken<List<ResourceBean>> {

        final SubGifFragmentPresenter presenter;

        ResourceBeanListToken2(SubGifFragmentPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
