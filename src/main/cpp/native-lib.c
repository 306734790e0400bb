/*
 * native-lib: SplashActivity's key5, key6 and key7, whose texts joined make the ads-settings address.
 * It holds no address: key5 hands on the setting rtoandfuel.ads (empty when it is not set),
 * key6 and key7 return empty text.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_galnovo_rtoandfuel_SplashActivity_key5(JNIEnv *env, jobject thiz) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "rtoandfuel.ads"), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL
Java_com_galnovo_rtoandfuel_SplashActivity_key6(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_galnovo_rtoandfuel_SplashActivity_key7(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "");
}
