// Stand-in for ML Kit face detection's entry point (com.google.mlkit.vision.face), which no registry here serves.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

/**
 * There is no detection model here: the detector finds no face in any picture.
 */
public class FaceDetection {

    public static FaceDetector getClient() {
        return image -> Tasks.forResult(Collections.emptyList());
    }
}
