package cn.valmevik.sayingwrod.mvp.presenter;

import cn.valmevik.sayingwrod.bean.CommonConfigAdapterBean;
import cn.valmevik.sayingwrod.bean.DazzlingSubtitleBean;
import cn.valmevik.sayingwrod.bean.FluorBean;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.SubTextColorContract;
import cn.valmevik.sayingwrod.view.bean.template.ColorfulBean;
import cn.valmevik.sayingwrod.view.bean.template.DrawTextSampleBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the subtitle colour panel: parses the sample and colour lists and hands them to the
 * view.
 */
public class SubTextColorPresenter extends RxPresenter<SubTextColorContract.View> implements SubTextColorContract.Presenter<SubTextColorContract.View> {

    private final Gson gson = new Gson();

    public void fetchTemps(String json) {
        List<DrawTextSampleBean> temps = gson.fromJson(json, new DrawTextSampleListToken(this).getType());
        if (isAttach()) {
            getView().tempDone(temps);
        }
    }

    public void fetchColorful(String json, int pos) {
        List<ColorfulBean> colors = gson.fromJson(json, new ColorfulBeanListToken(this).getType());
        colorDone(colors, pos);
    }

    public void fetchDazzling(String json, int pos) {
        List<DazzlingSubtitleBean> colors = gson.fromJson(json, new DazzlingSubtitleListToken(this).getType());
        colorDone(colors, pos);
    }

    public void fetchFluor(String json, int pos) {
        List<FluorBean> colors = gson.fromJson(json, new FluorBeanListToken(this).getType());
        colorDone(colors, pos);
    }

    private void colorDone(List<? extends CommonConfigAdapterBean> colors, int pos) {
        if (isAttach()) {
            getView().colorDone(colors == null ? new ArrayList<>() : new ArrayList<>(colors), pos);
        }
    }
}
