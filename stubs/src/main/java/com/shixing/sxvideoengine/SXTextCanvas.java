// Stand-in for the SX video engine's text renderer (com.shixing.sxvideoengine), which no registry here serves. Draws nothing.
package com.shixing.sxvideoengine;

import android.graphics.Canvas;
import android.graphics.Typeface;

public class SXTextCanvas {

    public SXTextCanvas(String json, int type) {
    }

    public void setFont(Typeface typeface) {
    }

    public void setContent(String content) {
    }

    public void draw(Canvas canvas) {
    }
}
