/*
 * Stand-in for the Xamarin.Android runtime's native side (libmonodroid), which no registry serves:
 * one JNI function per n_ native of the app's Java peers, each handing the call to
 * mono.android.Runtime.dispatch. The classes are looked up per call, in the caller's class loader.
 */
#include <jni.h>

static jobject dispatch (JNIEnv *env, jobject self, const char *peer, const char *name, jobject arg)
{
	jclass runtime = (*env)->FindClass (env, "mono/android/Runtime");
	jmethodID method = (*env)->GetStaticMethodID (env, runtime, "dispatch",
		"(Ljava/lang/Class;Ljava/lang/Object;Ljava/lang/String;Ljava/lang/Object;)Ljava/lang/Object;");
	return (*env)->CallStaticObjectMethod (env, runtime, method, (*env)->FindClass (env, peer), self,
		(*env)->NewStringUTF (env, name), arg);
}

static jboolean unbox (JNIEnv *env, jobject value)
{
	if (value == NULL)
		return JNI_FALSE;
	jclass boolean = (*env)->FindClass (env, "java/lang/Boolean");
	return (*env)->CallBooleanMethod (env, value, (*env)->GetMethodID (env, boolean, "booleanValue", "()Z"));
}

#define NATIVE(ret, peer, name, ...) \
	JNIEXPORT ret JNICALL Java_##peer##_n_1##name (JNIEnv *env, jobject self, ##__VA_ARGS__)

#define VOID_NATIVE(peer, path, name) \
	NATIVE (void, peer, name) { dispatch (env, self, path, "n_" #name, NULL); }
#define VOID_NATIVE_1(peer, path, name) \
	NATIVE (void, peer, name, jobject arg) { dispatch (env, self, path, "n_" #name, arg); }
#define BOOLEAN_NATIVE_1(peer, path, name) \
	NATIVE (jboolean, peer, name, jobject arg) { return unbox (env, dispatch (env, self, path, "n_" #name, arg)); }
#define OBJECT_NATIVE(peer, path, name) \
	NATIVE (jobject, peer, name) { return dispatch (env, self, path, "n_" #name, NULL); }

VOID_NATIVE (velranex_MainApplication, "velranex/MainApplication", onCreate)
VOID_NATIVE (velranex_MainApplication, "velranex/MainApplication", onTerminate)
VOID_NATIVE (velranex_MainApplication, "velranex/MainApplication", onLowMemory)
VOID_NATIVE_1 (velranex_SplashScreenActivity, "velranex/SplashScreenActivity", onCreate)
VOID_NATIVE_1 (velranex_FormsWebViewBridge, "velranex/FormsWebViewBridge", InvokeAction)
OBJECT_NATIVE (velranex_VIKIBeaconMonitoringProcessBeaconsWorker, "velranex/VIKIBeaconMonitoringProcessBeaconsWorker", doWork)
BOOLEAN_NATIVE_1 (com_talvofen_viki_VIKIContinuousRunningTaskScheduledService, "com/talvofen/viki/VIKIContinuousRunningTaskScheduledService", onStartJob)
BOOLEAN_NATIVE_1 (com_talvofen_viki_VIKIContinuousRunningTaskScheduledService, "com/talvofen/viki/VIKIContinuousRunningTaskScheduledService", onStopJob)
BOOLEAN_NATIVE_1 (com_talvofen_viki_VIKIGenericLongRunningTaskScheduledService, "com/talvofen/viki/VIKIGenericLongRunningTaskScheduledService", onStartJob)
BOOLEAN_NATIVE_1 (com_talvofen_viki_VIKIGenericLongRunningTaskScheduledService, "com/talvofen/viki/VIKIGenericLongRunningTaskScheduledService", onStopJob)
BOOLEAN_NATIVE_1 (com_talvofen_viki_VIKIScheduledServicesWatchdogService, "com/talvofen/viki/VIKIScheduledServicesWatchdogService", onStartJob)
BOOLEAN_NATIVE_1 (com_talvofen_viki_VIKIScheduledServicesWatchdogService, "com/talvofen/viki/VIKIScheduledServicesWatchdogService", onStopJob)
