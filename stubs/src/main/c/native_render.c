/*
 * Stands in for libnative-render, the native video renderer behind cn.valmevik.sayingwrod.shaper.MyNativeRender.
 * It accepts every call and draws nothing; it keeps only the surface size and the last image's format and size.
 */
#include <jni.h>

#define FN(name) JNICALL Java_cn_valmevik_sayingwrod_shaper_MyNativeRender_native_1##name

static jint surface_width, surface_height;
static jint image_format, image_width, image_height;

static void reset(void) {
    surface_width = surface_height = 0;
    image_format = image_width = image_height = 0;
}

JNIEXPORT void FN(Init)(JNIEnv *env, jobject self) { reset(); }

JNIEXPORT void FN(OnSurfaceCreated)(JNIEnv *env, jobject self) {}

JNIEXPORT void FN(OnSurfaceChanged)(JNIEnv *env, jobject self, jint width, jint height) {
    surface_width = width;
    surface_height = height;
}

/** Draws the frame as nothing. */
JNIEXPORT void FN(OnDrawFrame)(JNIEnv *env, jobject self, jlong frameIndex, jint type) {}

JNIEXPORT void FN(SetImageData)(JNIEnv *env, jobject self, jint format, jint width, jint height, jbyteArray bytes) {
    image_format = format;
    image_width = width;
    image_height = height;
}

JNIEXPORT void FN(SetAudioData)(JNIEnv *env, jobject self, jshortArray bytes) {}

JNIEXPORT void FN(SetParamsInt)(JNIEnv *env, jobject self, jint paramType, jint value0, jint value1) {}

JNIEXPORT void FN(SetParamsFloat)(JNIEnv *env, jobject self, jint paramType, jfloat value0, jfloat value1) {}

JNIEXPORT void FN(SetPathData)(JNIEnv *env, jobject self, jfloat scale, jobject flowPhoto) {}

JNIEXPORT void FN(UnInit)(JNIEnv *env, jobject self) { reset(); }

JNIEXPORT void FN(Release)(JNIEnv *env, jobject self) { reset(); }

JNIEXPORT void FN(SetImageDataWithIndex)(JNIEnv *env, jobject self, jint idx, jint format, jint width, jint height,
                                         jbyteArray imgData) {}

JNIEXPORT void FN(SetShadeImageData)(JNIEnv *env, jobject self, jint format, jint width, jint height,
                                     jbyteArray imgData) {}

JNIEXPORT void FN(UpdateTransformMatrix)(JNIEnv *env, jobject self, jfloat scaleX, jfloat scaleY, jfloat transX,
                                         jfloat transY) {}

JNIEXPORT void FN(SetStickList)(JNIEnv *env, jobject self, jobject stickList, jfloat scale) {}
