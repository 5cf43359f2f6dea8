package cn.valmevik.sayingwrod.ui.fragment;

import cn.valmevik.sayingwrod.http.bean.ImgAndFontBeans;
import cn.valmevik.sayingwrod.mvp.contract.AnimTextGifBgFragmentContract;
import cn.valmevik.sayingwrod.mvp.presenter.AnimTextGifBgFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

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
        List<String> labels = new ArrayList<>();
        for (int i = 0; data != null && data.getImgs() != null && i < data.getImgs().size(); i++) {
            labels.add(data.getImgs().get(i).getName());
        }
        for (int i = 0; data != null && data.getFonts() != null && i < data.getFonts().size(); i++) {
            labels.add(data.getFonts().get(i).getName());
        }
        showItems(labels, -1);
    }
}
