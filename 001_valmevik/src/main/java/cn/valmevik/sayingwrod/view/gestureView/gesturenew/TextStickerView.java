/*
 * Generic View subclass with only the XML-inflation constructor; T plays no part in how it is
 * built.
 */
package cn.valmevik.sayingwrod.view.gestureView.gesturenew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Text sticker whose touch handling is given by its behavior type T.
 */
public class TextStickerView<T> extends View {

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
