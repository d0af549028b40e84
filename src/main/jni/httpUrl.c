/*
 * Native side of url/HttpUrl. The real library is not part of this project: this one answers
 * getBaseUrl() with the JVM system property "httpUrl.base", which the tests and the start set to
 * the stand-in server on 127.0.0.1. Only the native that the code calls is written.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_android_ifm_facaishu_url_HttpUrl_getBaseUrl(JNIEnv *env, jclass cls) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "httpUrl.base"));
}
