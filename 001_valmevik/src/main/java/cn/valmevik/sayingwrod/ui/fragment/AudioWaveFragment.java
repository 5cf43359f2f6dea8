/*
 * Wave colour panel. loadPanel keeps the presenter's list in colors so that onChoose can map a row
 * position back to its colour. Each label comes from the base label helper with the colour's VIP
 * flag, and the selected colour is checked.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import cn.valmevik.sayingwrod.mvp.contract.AudioWaveFragmentContract;
import cn.valmevik.sayingwrod.mvp.presenter.AudioWaveFragmentPresenter;
import cn.valmevik.sayingwrod.ui.PreviewActivity;
import cn.valmevik.sayingwrod.view.bean.AudioWaveBean;
import cn.valmevik.sayingwrod.view.bean.template.WaveColorEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio wave colour panel of the preview screen: the wave colours with their VIP marks, the chosen one checked.
 */
public class AudioWaveFragment extends PanelListFragment<AudioWaveFragmentPresenter> implements AudioWaveFragmentContract.View {

    @Override
    protected void inject() {
        presenter = new AudioWaveFragmentPresenter();
    }

    /**
     * Filled by loadPanel and indexed by onChoose, so loadPanel must run first and the rows must
     * keep this list's order.
     */
    List<WaveColorEnum> colors;

    @Override
    protected void loadPanel() {
        colors = presenter.getWaveColorList();
        List<String> labels = new ArrayList<>();
        // -1 leaves no row checked; with several selected, the last one wins.
        int checked = -1;
        for (int i = 0; i < colors.size(); i++) {
            labels.add(label(colors.get(i).name(), colors.get(i).isVip()));
            if (colors.get(i).isSelected()) {
                checked = i;
            }
        }
        showItems(labels, checked);
    }

    /**
     * color_clear takes the wave off the preview; another colour shows it, through the preview's presenter.
     */
    @Override
    protected void onChoose(int position) {
        // The cast ties this panel to PreviewActivity; in any other host it throws
        // ClassCastException.
        PreviewActivity preview = (PreviewActivity) requireActivity();
        if (colors.get(position) == WaveColorEnum.color_clear) {
            preview.dismissAudioWave();
        } else {
            // Every colour other than color_clear takes this branch, each with a new
            // AudioWaveBean.
            preview.getPresenter().openAudioWave(new AudioWaveBean());
        }
    }
}
