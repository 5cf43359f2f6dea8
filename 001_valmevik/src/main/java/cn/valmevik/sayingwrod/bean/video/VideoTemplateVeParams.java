/*
 * Empty outer class whose nested MattingListener declares four callbacks, covering start,
 * per-frame counts, progress values and completion.
 */
package cn.valmevik.sayingwrod.bean.video;

public class VideoTemplateVeParams {

    /**
     * Progress of matting the template's frames.
     */
    public interface MattingListener {
        void onMattingStart();

        void preFrameProgress(int frameCount, int total);

        void onMattingProgress(int progress);

        void onMattingComplete();
    }
}
