package cn.valmevik.sayingwrod.bean.video;

/**
 * provider text operation methods
 */
public interface AssetDelegate {

    /**
     * edit text
     *
     * @param asset edit text asset
     */
    void editText(TextUiModel asset);
}
