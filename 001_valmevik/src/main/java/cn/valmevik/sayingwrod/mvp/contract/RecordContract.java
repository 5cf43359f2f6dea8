/*
 * Contract for the audio recording screen. The presenter starts, pauses and stops a recording and
 * deletes its file. The view shows messages, elapsed milliseconds, volume and decibel updates,
 * toggles an animation, and can disable recording.
 */
package cn.valmevik.sayingwrod.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;

/**
 * 录音界面
 */
public class RecordContract {

    public interface View extends BaseView{


        FragmentActivity getViewContext();


        void showRecordMsg(String msg,int length);

        void updateRecord(long patrEndPosition,double decibel);

        void updateRecordTime(long millisecond);

        void updateRecordVolumn(int volumn);

        void startRecordAnim();

        void stopRecordAnim();

        void disableRecord();
    }

    /**
     * Unlike most contracts here, this Presenter binds BasePresenter to this file's View instead
     * of taking a type parameter.
     */
    public interface Presenter extends BasePresenter<View>{

        void startRecord();

        void pauseRecord();

        void stopRecord();

        void delRecordFile();
    }
    
}
