package cn.valmevik.sayingwrod.shaper;

import cn.valmevik.sayingwrod.view.bean.FlowPhotoBean;

import com.example.videolibrary.StickerBean;

import java.util.List;

/**
 * JNI调用视频编辑底层代码
 */
public class MyNativeRender {
    static {
        // Runs once when the class is first initialised. If the library cannot be loaded, the
        // class fails to initialise and none of the native methods below can be called.
        System.loadLibrary("native-render");
    }

    /**
     * Every method here is implemented in native-render. This class keeps no fields, so all render
     * state lives on the native side. Calls go straight through with no checks in Java on sizes,
     * nulls or call order.
     */
    public native void native_Init();
    public native void native_OnSurfaceCreated();
    public native void native_OnSurfaceChanged(int width, int height);
    public native void native_OnDrawFrame(long frameIndex,int type);
    public native void native_SetImageData(int format, int width, int height, byte[] bytes);
    public native void native_SetAudioData(short[] bytes);
    public native void native_SetParamsInt(int paramType, int value0, int value1);
    public native void native_SetParamsFloat(int paramType, float value0, float value1);
    /**
     * @param scale
     * @param flowPhoto
     */
    public native void native_SetPathData(float scale,FlowPhotoBean flowPhoto);
    public native void native_UnInit();
    public native void native_Release();
    /**
     * 使用多顶点
     * @param idx
     * @param format
     * @param width
     * @param height
     * @param imgData
     */
    public native void native_SetImageDataWithIndex(int idx, int format, int width, int height, byte[] imgData);
    /**
     * 处理shade
     * @param format
     * @param width
     * @param height
     * @param imgData
     */
    public native void native_SetShadeImageData(int format, int width, int height, byte[] imgData);
    /**
     * 更新外部融合矩阵。
     * @param scaleX
     * @param scaleY
     * @param transX
     * @param transY
     */
    public native void native_UpdateTransformMatrix(float scaleX, float scaleY, float transX, float transY);
    /**
     * 添加贴纸
     * @param mStickList
     * @param scale
     */
    public native void native_SetStickList(List<StickerBean> mStickList, float scale);
}
