/*
 * Colour panel with two lists instead of PanelListFragment's one. On view creation it asks the
 * presenter for the text samples and the colourful colours, and each of the three kind buttons
 * asks again for its own kind. Answers arrive through tempDone, which fills the sample list, and
 * colorDone, which rebuilds the colour list. Each answer replaces that list's adapter, so the
 * latest answer is what shows.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.bean.CommonConfigAdapterBean;
import cn.valmevik.sayingwrod.mvp.contract.SubTextColorContract;
import cn.valmevik.sayingwrod.mvp.presenter.SubTextColorPresenter;
import cn.valmevik.sayingwrod.ui.BaseFragment;
import cn.valmevik.sayingwrod.view.bean.template.DrawTextSampleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Subtitle colour panel: the text samples above, below the colours of the chosen kind (colourful,
 * dazzling or fluorescent) with the chosen colour checked.
 */
public class SubTextColorFragment extends BaseFragment<SubTextColorPresenter> implements SubTextColorContract.View {

    ListView samples;
    ListView colors;

    @Override
    protected int getLayout() {
        return R.layout.fragment_sub_text_color;
    }

    @Override
    protected void inject() {
        presenter = new SubTextColorPresenter();
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        samples = view.findViewById(R.id.color_samples);
        colors = view.findViewById(R.id.color_list);
        // Every kind is requested with 0, the same value the first load below uses.
        view.findViewById(R.id.color_colorful).setOnClickListener(v -> presenter.fetchColorful(0));
        view.findViewById(R.id.color_dazzling).setOnClickListener(v -> presenter.fetchDazzling(0));
        view.findViewById(R.id.color_fluor).setOnClickListener(v -> presenter.fetchFluor(0));
        // Both requests go out after the lists are bound, because the answers write into them.
        presenter.fetchTemps();
        presenter.fetchColorful(0);
    }

    @Override
    public void tempDone(List<DrawTextSampleBean> data) {
        List<String> labels = new ArrayList<>();
        // Null data gives an empty sample list; sample rows use a plain layout with no check mark.
        for (int i = 0; data != null && i < data.size(); i++) {
            labels.add(data.get(i).getName());
        }
        samples.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
    }

    @Override
    public void colorDone(List<CommonConfigAdapterBean> data, int pos) {
        List<String> labels = new ArrayList<>();
        for (CommonConfigAdapterBean color : data) {
            // Same VIP marking as PanelListFragment.label, with the colour's desc as the name.
            labels.add(color.isVip() ? getString(R.string.panel_vip_item, color.getDesc()) : color.getDesc());
        }
        colors.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, labels));
        colors.clearChoices();
        // An out-of-range pos, such as -1, or 5 with three colours, leaves nothing checked instead
        // of failing.
        if (pos >= 0 && pos < labels.size()) {
            colors.setItemChecked(pos, true);
        }
    }
}
