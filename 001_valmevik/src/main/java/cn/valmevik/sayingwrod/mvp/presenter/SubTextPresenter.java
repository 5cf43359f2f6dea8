/*
 * Parses the asset fonts_and_imgs.json into an ImgAndFontBeans object and passes it to the
 * attached view's fetchDone, on the calling thread. The same file also feeds
 * AnimTextGifBgFragmentPresenter's panel.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.ImgAndFontBeans;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.SubTextContract;
import cn.valmevik.sayingwrod.util.FileUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Presenter of the subtitle text panel: the pictures and fonts shipped in assets go to the view.
 */
public class SubTextPresenter extends RxPresenter<SubTextContract.View> implements SubTextContract.Presenter<SubTextContract.View> {

    private final Gson gson = new Gson();

    @Override
    public void fetchImgAndFonts() {
        // The parse runs even when no view is attached. A malformed file makes Gson throw to the
        // caller instead of showing nothing.
        ImgAndFontBeans data = gson.fromJson(FileUtil.readAssets("fonts_and_imgs.json"), new ImgAndFontBeansToken(this).getType());
        if (isAttach()) {
            getView().fetchDone(data);
        }
    }

    /**
     * Captures ImgAndFontBeans as a Type object for Gson deserialization.
     */
    private static class ImgAndFontBeansToken extends TypeToken<ImgAndFontBeans> {

        final SubTextPresenter presenter;

        ImgAndFontBeansToken(SubTextPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
