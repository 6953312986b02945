/*
 * Plain stand-in for the game engine (native code, not part of this project). It implements the
 * native methods that the Java side declares; each logs one line with the method's name and its
 * arguments through android.util.Log, tag "Engine".
 */
#include <jni.h>
#include <stdio.h>

#define LINE_SIZE 4096

static void engine_log(JNIEnv *env, const char *line)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	jstring tag = (*env)->NewStringUTF(env, "Engine");
	jstring message = (*env)->NewStringUTF(env, line);
	(*env)->CallStaticIntMethod(env, log, info, tag, message);
	(*env)->DeleteLocalRef(env, message);
	(*env)->DeleteLocalRef(env, tag);
	(*env)->DeleteLocalRef(env, log);
}

/* Copies a Java string into buffer; null becomes "null". */
static const char *text(JNIEnv *env, jstring value, char *buffer, size_t size)
{
	if (value == NULL)
	{
		snprintf(buffer, size, "null");
		return buffer;
	}
	const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
	snprintf(buffer, size, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, value, chars);
	return buffer;
}

#define POPUPS(name) Java_com_solsatra_android_ANMP_GloftZSHM_PopUpsBridgeClass_##name
#define ADS(name) Java_com_solsatra_adsmanager_##name

JNIEXPORT void JNICALL POPUPS(nativeOnErrorMessage)(JNIEnv *env, jclass cls, jint error)
{
	char line[LINE_SIZE];
	snprintf(line, sizeof line, "nativeOnErrorMessage(%d)", (int)error);
	engine_log(env, line);
}

JNIEXPORT void JNICALL POPUPS(nativeOnViewState)(JNIEnv *env, jclass cls, jint state)
{
	char line[LINE_SIZE];
	snprintf(line, sizeof line, "nativeOnViewState(%d)", (int)state);
	engine_log(env, line);
}

JNIEXPORT void JNICALL POPUPS(nativeOnDownloadState)(JNIEnv *env, jclass cls, jint state)
{
	char line[LINE_SIZE];
	snprintf(line, sizeof line, "nativeOnDownloadState(%d)", (int)state);
	engine_log(env, line);
}

JNIEXPORT void JNICALL POPUPS(nativeOnAssetTracking)(JNIEnv *env, jclass cls, jstring data)
{
	char line[LINE_SIZE], a[LINE_SIZE];
	snprintf(line, sizeof line, "nativeOnAssetTracking(%s)", text(env, data, a, sizeof a));
	engine_log(env, line);
}

JNIEXPORT void JNICALL POPUPS(nativeLog)(JNIEnv *env, jclass cls, jint level, jstring message, jstring file, jint number)
{
	char line[LINE_SIZE], a[LINE_SIZE / 2], b[LINE_SIZE / 2];
	snprintf(line, sizeof line, "nativeLog(%d, %s, %s, %d)", (int)level, text(env, message, a, sizeof a),
			text(env, file, b, sizeof b), (int)number);
	engine_log(env, line);
}

JNIEXPORT void JNICALL POPUPS(nativeOnScreenSizeChanged)(JNIEnv *env, jclass cls, jint orientation)
{
	char line[LINE_SIZE];
	snprintf(line, sizeof line, "nativeOnScreenSizeChanged(%d)", (int)orientation);
	engine_log(env, line);
}

JNIEXPORT void JNICALL POPUPS(nativeOnJavaScriptEvaluation)(JNIEnv *env, jclass cls, jstring result, jlong id)
{
	char line[LINE_SIZE], a[LINE_SIZE];
	snprintf(line, sizeof line, "nativeOnJavaScriptEvaluation(%s, %lld)", text(env, result, a, sizeof a), (long long)id);
	engine_log(env, line);
}

static void notify_event(JNIEnv *env, const char *name, jint type, jint event, jint error, jstring location)
{
	char line[LINE_SIZE], a[LINE_SIZE];
	snprintf(line, sizeof line, "%s.NotifyEvent(%d, %d, %d, %s)", name, (int)type, (int)event, (int)error,
			text(env, location, a, sizeof a));
	engine_log(env, line);
}

static void report_internal_error(JNIEnv *env, const char *name, jint type, jint error)
{
	char line[LINE_SIZE];
	snprintf(line, sizeof line, "%s.ReportInternalError(%d, %d)", name, (int)type, (int)error);
	engine_log(env, line);
}

JNIEXPORT void JNICALL ADS(AdMob_NotifyEvent)(JNIEnv *env, jclass cls, jint type, jint event, jint error, jstring location)
{
	notify_event(env, "AdMob", type, event, error, location);
}

JNIEXPORT void JNICALL ADS(AdMob_ReportInternalError)(JNIEnv *env, jclass cls, jint type, jint error)
{
	report_internal_error(env, "AdMob", type, error);
}

JNIEXPORT void JNICALL ADS(FAN_NotifyEvent)(JNIEnv *env, jclass cls, jint type, jint event, jint error, jstring location)
{
	notify_event(env, "FAN", type, event, error, location);
}

JNIEXPORT void JNICALL ADS(FAN_ReportInternalError)(JNIEnv *env, jclass cls, jint type, jint error)
{
	report_internal_error(env, "FAN", type, error);
}

JNIEXPORT void JNICALL ADS(VungleAds_NotifyEvent)(JNIEnv *env, jclass cls, jint type, jstring location, jint event,
		jint value, jint amount, jstring data, jstring instanceId)
{
	char line[LINE_SIZE], a[LINE_SIZE / 4], b[LINE_SIZE / 4], c[LINE_SIZE / 4];
	snprintf(line, sizeof line, "VungleAds.NotifyEvent(%d, %s, %d, %d, %d, %s, %s)", (int)type,
			text(env, location, a, sizeof a), (int)event, (int)value, (int)amount, text(env, data, b, sizeof b),
			text(env, instanceId, c, sizeof c));
	engine_log(env, line);
}
