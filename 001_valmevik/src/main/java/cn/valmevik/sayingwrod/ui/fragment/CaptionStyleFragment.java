/*
 * Caption style panel that turns the presenter's styles into names, in the same order, and checks
 * the one marked selected.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import cn.valmevik.sayingwrod.mvp.contract.CaptionStyleContract;
import cn.valmevik.sayingwrod.mvp.presenter.CaptionStylePresenter;
import cn.valmevik.sayingwrod.view.bean.template.CaptionStyleEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Caption style panel: the offered styles, the chosen one checked.
 */
public class CaptionStyleFragment extends PanelListFragment<CaptionStylePresenter> implements CaptionStyleContract.View {

    @Override
    protected void inject() {
        presenter = new CaptionStylePresenter();
    }

    @Override
    protected void loadPanel() {
        List<CaptionStyleEnum> captions = presenter.getCaptions();
        List<String> labels = new ArrayList<>();
        // Stays -1 when no style is marked; if several are, the last one wins.
        int checked = -1;
        for (int i = 0; i < captions.size(); i++) {
            labels.add(captions.get(i).name());
            if (captions.get(i).isSelected()) {
                checked = i;
            }
        }
        showItems(labels, checked);
    }
}
