/*
 * Subclass of LSOEditPlayer that adds no behavior; its four constructors follow the Context,
 * AttributeSet and style constructor pattern and pass their arguments unchanged to the superclass.
 */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.util.AttributeSet;

public class LSOEditPlayer2 extends LSOEditPlayer {
    public LSOEditPlayer2(Context context) {
        super(context);
    }

    public LSOEditPlayer2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LSOEditPlayer2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LSOEditPlayer2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
