/*
 * Lists the special background animations synchronously. loadPanel hands the current value from
 * the arguments to the presenter, then shows the name of each enum the presenter returns.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import cn.valmevik.sayingwrod.mvp.contract.SubSpecialContract;
import cn.valmevik.sayingwrod.mvp.presenter.SubSpecialPresenter;
import cn.valmevik.sayingwrod.view.bean.template.SpecialBackgroundEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Special background animation panel (argument EXTRA_CURRENT, the current SpecialBackgroundEnum),
 * the current one checked.
 */
public class SubSpecialFragment extends PanelListFragment<SubSpecialPresenter> implements SubSpecialContract.View {

    public static final String EXTRA_CURRENT = "special_current";

    @Override
    protected void inject() {
        presenter = new SubSpecialPresenter();
    }

    @Override
    protected void loadPanel() {
        // requireArguments throws when the fragment was built without arguments; a missing key
        // gives null as the current value.
        List<SpecialBackgroundEnum> anims = presenter.getAnims((SpecialBackgroundEnum) requireArguments().getSerializable(EXTRA_CURRENT));
        List<String> labels = new ArrayList<>();
        int checked = -1;
        for (int i = 0; i < anims.size(); i++) {
            labels.add(anims.get(i).name());
            if (anims.get(i).isSelected()) {
                // If several are flagged, the last one wins; for example, [A, B, C] with only B
                // selected gives checked 1.
                checked = i;
            }
        }
        showItems(labels, checked);
    }
}
