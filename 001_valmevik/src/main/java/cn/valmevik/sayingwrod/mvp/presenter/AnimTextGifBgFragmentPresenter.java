/*
 * Parses fonts_and_imgs.json from assets into one ImgAndFontBeans object and passes it to the
 * attached view through fetchDone, synchronously on the calling thread. SubTextPresenter reads the
 * same asset the same way, so a change to that file's shape affects both panels.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.http.bean.ImgAndFontBeans;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.AnimTextGifBgFragmentContract;
import cn.valmevik.sayingwrod.util.FileUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Presenter of the GIF background panel of animated text: the pictures and fonts shipped in
 * assets go to the view.
 */
public class AnimTextGifBgFragmentPresenter extends RxPresenter<AnimTextGifBgFragmentContract.View> implements AnimTextGifBgFragmentContract.Presenter<AnimTextGifBgFragmentContract.View> {

    private final Gson gson = new Gson();

    @Override
    public void fetchGifBgs() {
        // Parsing happens before the attach check, so a detached view still costs the read and
        // parse. Gson's exceptions on malformed JSON are not caught.
        ImgAndFontBeans data = gson.fromJson(FileUtil.readAssets("fonts_and_imgs.json"), new ImgAndFontBeansToken(this).getType());
        if (isAttach()) {
            getView().fetchDone(data);
        }
    }

    /**
     * Captures ImgAndFontBeans as a Gson type token for parsing responses.
     */
    private static class ImgAndFontBeansToken extends TypeToken<ImgAndFontBeans> {
        final AnimTextGifBgFragmentPresenter presenter;

        ImgAndFontBeansToken(AnimTextGifBgFragmentPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
