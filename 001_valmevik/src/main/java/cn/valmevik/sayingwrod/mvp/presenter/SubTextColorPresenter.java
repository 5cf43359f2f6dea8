/*
 * Loads four asset JSON files for the subtitle colour panel. fetchTemps passes the text samples to
 * tempDone, while fetchColorful, fetchDazzling and fetchFluor each parse a different colour style
 * list and send it through colorDone. All parsing runs synchronously on the calling thread, and
 * results reach the view only while it is attached. The three colour fetches differ only in file
 * and bean type, and colorDone passes all three on as one list type.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.bean.CommonConfigAdapterBean;
import cn.valmevik.sayingwrod.bean.DazzlingSubtitleBean;
import cn.valmevik.sayingwrod.bean.FluorBean;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.SubTextColorContract;
import cn.valmevik.sayingwrod.util.FileUtil;
import cn.valmevik.sayingwrod.view.bean.template.ColorfulBean;
import cn.valmevik.sayingwrod.view.bean.template.DrawTextSampleBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the subtitle colour panel: parses the sample and colour lists shipped in assets and
 * hands them to the view, pos being the colour to show as chosen.
 */
public class SubTextColorPresenter extends RxPresenter<SubTextColorContract.View> implements SubTextColorContract.Presenter<SubTextColorContract.View> {

    private final Gson gson = new Gson();

    public void fetchTemps() {
        // Unlike the colour lists, a null parse result reaches tempDone unchanged.
        List<DrawTextSampleBean> temps = gson.fromJson(FileUtil.readAssets("sub_text_sample.json"), new DrawTextSampleListToken(this).getType());
        if (isAttach()) {
            getView().tempDone(temps);
        }
    }

    public void fetchColorful(int pos) {
        List<ColorfulBean> colors = gson.fromJson(FileUtil.readAssets("sub_text_colorful.json"), new ColorfulBeanListToken(this).getType());
        colorDone(colors, pos);
    }

    public void fetchDazzling(int pos) {
        List<DazzlingSubtitleBean> colors = gson.fromJson(FileUtil.readAssets("sub_text_dazzling.json"), new DazzlingSubtitleListToken(this).getType());
        colorDone(colors, pos);
    }

    public void fetchFluor(int pos) {
        List<FluorBean> colors = gson.fromJson(FileUtil.readAssets("sub_text_fluor.json"), new FluorBeanListToken(this).getType());
        colorDone(colors, pos);
    }

    /**
     * Copying into a new ArrayList lets all three bean types go through one view call. It also
     * turns a null parse into an empty list, so the view never receives null from here.
     */
    private void colorDone(List<? extends CommonConfigAdapterBean> colors, int pos) {
        if (isAttach()) {
            // pos is passed through without being checked against the list size.
            getView().colorDone(colors == null ? new ArrayList<>() : new ArrayList<>(colors), pos);
        }
    }

    /**
     * Captures List<DrawTextSampleBean> as a runtime type so Gson can build the list.
     */
    private static class DrawTextSampleListToken extends TypeToken<List<DrawTextSampleBean>> {

        final SubTextColorPresenter presenter;

        DrawTextSampleListToken(SubTextColorPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Captures List<ColorfulBean> as a runtime type so Gson can build the list.
     */
    private static class ColorfulBeanListToken extends TypeToken<List<ColorfulBean>> {

        final SubTextColorPresenter presenter;

        ColorfulBeanListToken(SubTextColorPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Captures List<DazzlingSubtitleBean> as a runtime type so Gson can build the list.
     */
    private static class DazzlingSubtitleListToken extends TypeToken<List<DazzlingSubtitleBean>> {

        final SubTextColorPresenter presenter;

        DazzlingSubtitleListToken(SubTextColorPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Captures List<FluorBean> as a runtime type for Gson deserialization.
     */
    private static class FluorBeanListToken extends TypeToken<List<FluorBean>> {

        final SubTextColorPresenter presenter;

        FluorBeanListToken(SubTextColorPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
