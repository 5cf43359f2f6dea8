// Stand-in for ML Kit face detection's result type (com.google.mlkit.vision.face), which no registry here serves.
package com.google.mlkit.vision.face;

public class Face {
}
