/*
 * Lists every ScreenRatioEnum as a width:height label such as 16:9 and marks the video's own
 * ratio; choosing a row asks PreviewActivity to refit the preview container.
 */
package cn.valmevik.sayingwrod.ui;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.fragment.PanelListFragment;
import cn.valmevik.sayingwrod.view.bean.template.ScreenRatioEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Ratio page of the preview screen: the screen ratios, the video's own checked; a choice resizes the preview.
 */
public class RatioFragment extends PanelListFragment<BasePresenter> {

    @Override
    protected void inject() {

    }

    @Override
    protected void loadPanel() {
        // requireActivity is cast to PreviewActivity, so this panel must be hosted there.
        ScreenRatioEnum current = ((PreviewActivity) requireActivity()).getVideoObject().getScreenRatioEnum();
        List<String> labels = new ArrayList<>();
        for (ScreenRatioEnum ratio : ScreenRatioEnum.values()) {
            labels.add(ratio.getWidth() + ":" + ratio.getHeight());
        }
        // Labels follow the order of values(), so a row's position equals the enum's ordinal; -1
        // is passed when the video has no ratio.
        showItems(labels, current == null ? -1 : current.ordinal());
    }

    @Override
    protected void onChoose(int position) {
        ((PreviewActivity) requireActivity()).onRatioChange(ScreenRatioEnum.values()[position], view -> {
        });
    }
}
