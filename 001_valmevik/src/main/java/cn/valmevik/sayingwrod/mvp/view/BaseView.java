/*
 * Callback contract for a screen: loading start and completion (with or without a result of type
 * D), errors, toasts, three statistics overloads and upload progress; the first three methods
 * default to doing nothing.
 */
package cn.valmevik.sayingwrod.mvp.view;

public interface BaseView<D> {

    default Object getMBaseContext() {
        return null;
    }

    default void showLoadingLottie(String message) {
    }

    default void spinLoading() {
    }

    void showLoading(String message);

    void loadingCompelete(D data);

    void loadingCompelete();

    void showError(String message);

    void showToast(String message);

    void onStatis(String id);

    void onStatis(String eventId, String eventLabel);

    void onStatis(String eventId, String idAttr, String idValua);

    /**
     * 上传进度
     *
     * @param process
     */
    void uploadProgress(int process);
}
