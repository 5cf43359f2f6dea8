/*
 * Lists the text animations of one group. loadPanel reads the group and the current animation from
 * the arguments, asks the presenter for the list with its selection marked, and hands the names
 * and the checked index to the base showItems.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import cn.valmevik.sayingwrod.mvp.contract.AnimFragmentContract;
import cn.valmevik.sayingwrod.mvp.presenter.AnimFragmentPresenter;
import cn.valmevik.sayingwrod.view.bean.AnimAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Text animation panel for one group (arguments: EXTRA_TYPE, the Type's name; EXTRA_CURRENT, the
 * current AnimAction), the current animation checked.
 */
public class AnimFragment extends PanelListFragment<AnimFragmentPresenter> implements AnimFragmentContract.View {

    public static final String EXTRA_TYPE = "anim_type";
    public static final String EXTRA_CURRENT = "anim_current";

    @Override
    protected void inject() {
        presenter = new AnimFragmentPresenter();
    }

    @Override
    protected void loadPanel() {
        // Type.valueOf throws NullPointerException when EXTRA_TYPE is missing and
        // IllegalArgumentException when it is not a Type constant's name, so callers must pass
        // Type.name().
        AnimFragmentContract.Presenter.Type type = AnimFragmentContract.Presenter.Type.valueOf(requireArguments().getString(EXTRA_TYPE));
        List<AnimAction> anims = presenter.getAnims(type, (AnimAction) requireArguments().getSerializable(EXTRA_CURRENT));
        List<String> labels = new ArrayList<>();
        // Stays -1 when nothing is selected; if several items are marked, the last one wins.
        int checked = -1;
        for (int i = 0; i < anims.size(); i++) {
            labels.add(anims.get(i).name());
            if (anims.get(i).isSelected()) {
                checked = i;
            }
        }
        showItems(labels, checked);
    }
}
