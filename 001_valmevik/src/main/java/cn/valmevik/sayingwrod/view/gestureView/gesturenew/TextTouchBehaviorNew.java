package cn.valmevik.sayingwrod.view.gestureView.gesturenew;

/**
 * Touch behavior of a text sticker.
 */
public class TextTouchBehaviorNew {
}
