/*
 * Background panel for animated text whose data comes back through fetchDone after loadPanel asks
 * the presenter. The pictures and fonts go together to the base showImgsAndFonts rather than into
 * a plain label list.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import cn.valmevik.sayingwrod.http.bean.ImgAndFontBeans;
import cn.valmevik.sayingwrod.mvp.contract.AnimTextGifBgFragmentContract;
import cn.valmevik.sayingwrod.mvp.presenter.AnimTextGifBgFragmentPresenter;

/**
 * GIF background panel of animated text: the background pictures, then the fonts, shipped with the app.
 */
public class AnimTextGifBgFragment extends PanelListFragment<AnimTextGifBgFragmentPresenter> implements AnimTextGifBgFragmentContract.View {

    @Override
    protected void inject() {
        presenter = new AnimTextGifBgFragmentPresenter();
    }

    @Override
    protected void loadPanel() {
        presenter.fetchGifBgs();
    }

    @Override
    public void fetchDone(ImgAndFontBeans data) {
        showImgsAndFonts(data);
    }
}
