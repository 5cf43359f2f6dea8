// Stand-in for the SX video engine's template renderer (com.shixing.sxvideoengine), which no registry here serves.
package com.shixing.sxvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * There is no renderer here and no video is written. start() delivers on the main thread: onStart, then
 * onFinish(false, a message) while no valid licence is set (always, as License refuses every key) or the template folder
 * is missing; else progress in four steps and onFinish(true, outputPath).
 */
public class SXTemplateRender {
    private final SXTemplate template;
    private final String outputPath;
    private SXRenderListener listener;

    public SXTemplateRender(Context context, SXTemplate template, String musicPath, String outputPath) {
        this.template = template;
        this.outputPath = outputPath;
    }

    public void setRenderListener(SXRenderListener listener) {
        this.listener = listener;
    }

    public void start() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onStart();
            if (License.current == null || !License.current.isValid()) {
                listener.onFinish(false, "no valid licence");
                return;
            }
            if (template.folder == null || !new File(template.folder).isDirectory()) {
                listener.onFinish(false, "template not found: " + template.folder);
                return;
            }
            for (int progress = 25; progress <= 100; progress += 25) {
                listener.onUpdate(progress);
            }
            listener.onFinish(true, outputPath);
        });
    }
}
