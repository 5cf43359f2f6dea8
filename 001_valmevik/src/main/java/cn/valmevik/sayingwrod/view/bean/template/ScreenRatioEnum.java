/*
 * Each constant stores its ratio as two whole numbers. For example, RATIO_9_16 gives width 9 and
 * height 16, so a view 900 wide gets a height of 900 * 16 / 9 = 1600.
 */
package cn.valmevik.sayingwrod.view.bean.template;

/**
 * Screen ratios of a video, as width : height.
 */
public enum ScreenRatioEnum {
    RATIO_9_16(9, 16),
    RATIO_16_9(16, 9),
    RATIO_1_1(1, 1),
    RATIO_3_4(3, 4),
    RATIO_4_3(4, 3);

    private final int width;
    private final int height;

    ScreenRatioEnum(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
