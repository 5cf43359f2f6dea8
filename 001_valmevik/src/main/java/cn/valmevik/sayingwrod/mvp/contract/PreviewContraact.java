/*
 * Contract for the video preview screen, whose view extends AutoSaveVideoObjectView over
 * AnimVideoObject rather than BaseView directly. The view offers paired show and dismiss callbacks
 * for the config tab, the export dialog and the audio wave panel, plus export progress as an int.
 * The presenter returns config tabs synchronously as a list. Its saveVideo takes the caption
 * surface, the AnimVideoObject, the wave view, a save path and a background in a single call.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.bean.CaptionTabBeans;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.AutoSaveVideoObjectView;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.view.AudioWaveView;
import cn.valmevik.sayingwrod.view.bean.AnimVideoObject;
import cn.valmevik.sayingwrod.view.bean.AudioWaveBean;
import cn.valmevik.sayingwrod.view.bean.VideoBackground;
import cn.valmevik.sayingwrod.view.surface.SurfaceCaptionView;

import java.util.List;

/**
 * 视频预览界面
 */
public class PreviewContraact {

    public interface View extends AutoSaveVideoObjectView<AnimVideoObject> {
        FragmentActivity getViewContext();

        //市场模式，体验完毕
        void onMarketDone(int mode,Object object);

        //打开滑动配置tab
        void showConfigTab(int type);
        //底部滑动配置栏关闭
        void dismissConfigTab();

        //显示导出对话框
        void showExportDialog();
        //显示视频导出进度
        void updateExportProgress(int progress);
        //隐藏导出对话框
        void dismissExportDialog();

        //显示评论弹框
        void showReputationDialog(boolean needToMarket);

        /**
         * Takes the same AudioWaveBean type that the presenter's openAudioWave and
         * compressAudioFile accept.
         */
        void showAudioWave(AudioWaveBean audioWaveBean);
        void dismissAudioWave();
    }

    public interface Presenter<V extends BaseView> extends BasePresenter<V>{

        //动态加载配置数据
        List<CaptionTabBeans> fetchConfigTabs();
        //去体验
        void toMarket(int mode,Object object);

        //点击显示音波设置
        void openAudioWave(AudioWaveBean audioWaveBean);

        void openPicSelect();

        //压缩音频文件
        void compressAudioFile(AudioWaveBean audioWaveBean);


        /**
         * 保存视频
         * @param viewGroup 容器
         * @param object 保存到本地的数据
         * @param audioWaveView 音波配置数据
         * @param savePath 视频保存路径
         * @param background 视频背景
         */
        void saveVideo(SurfaceCaptionView viewGroup,AnimVideoObject object,AudioWaveView audioWaveView,String savePath,VideoBackground background);

    }

}
