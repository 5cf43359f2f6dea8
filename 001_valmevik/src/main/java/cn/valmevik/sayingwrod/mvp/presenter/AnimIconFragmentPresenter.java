/*
 * Parses the icon list in the asset anim_icon.json into BookResPicBean objects and hands it to the
 * attached view through fetchDone. No scheduler is involved, so the file read and the JSON parse
 * run on whichever thread calls fetchIcons.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.BookResPicBean;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.AnimIconFragmentContract;
import cn.valmevik.sayingwrod.util.FileUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Presenter of the animated-text icon panel: the icons shipped in assets go to the view.
 */
public class AnimIconFragmentPresenter extends RxPresenter<AnimIconFragmentContract.View> implements AnimIconFragmentContract.Presenter<AnimIconFragmentContract.View> {

    private final Gson gson = new Gson();

    @Override
    public void fetchIcons() {
        // The list is parsed even when no view is attached, and the result is then dropped. Gson's
        // exception on malformed JSON is not caught and reaches the caller.
        List<BookResPicBean> icons = gson.fromJson(FileUtil.readAssets("anim_icon.json"), new BookResPicListToken(this).getType());
        if (isAttach()) {
            getView().fetchDone(icons);
        }
    }

    /**
     * Captures List<BookResPicBean> for Gson, because the element type is erased at runtime.
     */
    private static class BookResPicListToken extends TypeToken<List<BookResPicBean>> {
        final AnimIconFragmentPresenter presenter;

        BookResPicListToken(AnimIconFragmentPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
