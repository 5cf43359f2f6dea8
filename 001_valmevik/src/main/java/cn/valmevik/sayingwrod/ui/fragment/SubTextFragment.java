/*
 * Asks the presenter for pictures and fonts when the panel loads. The answer, fetchDone, goes
 * straight to showImgsAndFonts, so pictures come before fonts, nothing is checked, and null data
 * gives an empty panel.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import cn.valmevik.sayingwrod.http.bean.ImgAndFontBeans;
import cn.valmevik.sayingwrod.mvp.contract.SubTextContract;
import cn.valmevik.sayingwrod.mvp.presenter.SubTextPresenter;

/**
 * Subtitle text panel: the background pictures, then the fonts, shipped with the app.
 */
public class SubTextFragment extends PanelListFragment<SubTextPresenter> implements SubTextContract.View {

    @Override
    protected void inject() {
        presenter = new SubTextPresenter();
    }

    @Override
    protected void loadPanel() {
        presenter.fetchImgAndFonts();
    }

    @Override
    public void fetchDone(ImgAndFontBeans data) {
        showImgsAndFonts(data);
    }
}
