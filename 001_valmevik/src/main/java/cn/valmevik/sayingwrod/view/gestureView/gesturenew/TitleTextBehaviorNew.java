package cn.valmevik.sayingwrod.view.gestureView.gesturenew;

/**
 * Touch behavior of a title sticker.
 */
public class TitleTextBehaviorNew extends TextTouchBehaviorNew {
}
