/*
 * Stand-in for libas, the native engine of the Coral sandbox (com.nq.sandboxImpl.jni.H), which
 * can't be had. Built by build/android.sh into <build>/native/libas.so.
 * JniMain2 is the sandbox's licence check: it always refuses (-1), as an unlicensed start does;
 * no key is known to it. The process hooks the engine would install (network, camera, microphone,
 * clipboard, bluetooth, file wipes) are not rebuilt: those calls take their flag and return it
 * (JniEnableNetwork returns the state it replaces).
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_nq_sandboxImpl_jni_H_JniMain2(JNIEnv *env, jclass cls, jstring deviceId,
        jstring pkg, jstring key, jstring sdcard, jstring user, jstring customKey, jstring model,
        jint hookFlag, jobject context) {
    return -1;
}

JNIEXPORT jstring JNICALL Java_com_nq_sandboxImpl_jni_H_JniGetDeviceId(JNIEnv *env, jclass cls, jobject context) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL Java_com_nq_sandboxImpl_jni_H_JniDeleteAllFiles(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL Java_com_nq_sandboxImpl_jni_H_JniDeleteGarbageFiles(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL Java_com_nq_sandboxImpl_jni_H_JniUpdateSdcards(JNIEnv *env, jclass cls) { return 0; }
/* returns the state set before, so the last decision can be read back */
static jint network = -1;
JNIEXPORT jint JNICALL Java_com_nq_sandboxImpl_jni_H_JniEnableNetwork(JNIEnv *env, jclass cls, jint flag) {
    jint before = network;
    network = flag;
    return before;
}
JNIEXPORT jint JNICALL Java_com_nq_sandboxImpl_jni_H_JniEnableCamera(JNIEnv *env, jclass cls, jint flag) { return flag; }
JNIEXPORT jint JNICALL Java_com_nq_sandboxImpl_jni_H_JniEnableMic(JNIEnv *env, jclass cls, jint flag) { return flag; }
JNIEXPORT void JNICALL Java_com_nq_sandboxImpl_jni_H_JniSetClipboardShare(JNIEnv *env, jclass cls, jint flag) { }
JNIEXPORT void JNICALL Java_com_nq_sandboxImpl_jni_H_JniHookBluetoothService(JNIEnv *env, jclass cls) { }
