/*
 * Lists the caption effect tab titles, which loadPanel gets synchronously from the presenter, with
 * no row checked.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import cn.valmevik.sayingwrod.bean.CaptionTabBeans;
import cn.valmevik.sayingwrod.mvp.contract.SubTextEffectContract;
import cn.valmevik.sayingwrod.mvp.presenter.SubTextEffectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Text effect panel: the effect tabs (argument EXTRA_NEED_JADE adds the jade tab).
 */
public class SubTextEffectFragment extends PanelListFragment<SubTextEffectPresenter> implements SubTextEffectContract.View {

    public static final String EXTRA_NEED_JADE = "need_jade";

    @Override
    protected void inject() {
        presenter = new SubTextEffectPresenter();
    }

    @Override
    protected void loadPanel() {
        List<String> labels = new ArrayList<>();
        // getBoolean gives false when the key is absent, so without it the presenter receives
        // false; requireArguments throws if no arguments were set.
        for (CaptionTabBeans tab : presenter.fetchEffectTabs(requireArguments().getBoolean(EXTRA_NEED_JADE))) {
            labels.add(tab.getTitle());
        }
        showItems(labels, -1);
    }
}
