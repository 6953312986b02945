/*
 * Static entry points connect native code and the popup manager: On*, Log and
 * OnJavaScriptEvaluation pass values to their native counterparts, while the rest delegate to the
 * PopUpsManager singleton or post runners to the UI thread. InitBridgeLibrary must run first,
 * since it gives the manager its activity and layout and stores the activity used for UI-thread
 * posting. ShowPopUpsView is the one call that waits for a result from the UI thread.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.util.concurrent.FutureTask;

public class PopUpsBridgeClass
{
	/**
	 * Set only by InitBridgeLibrary; until then it is null, which HidePopUpsView checks for.
	 */
	static Activity activity = null;
		
	// Receivers data From Application
	public static native void nativeOnErrorMessage(int error);
	public static native void nativeOnViewState(int state);
	public static native void nativeOnDownloadState(int state);
	public static native void nativeOnAssetTracking(String data);
	public static native void nativeLog(int level, String message, String file, int line);
	public static native void nativeOnScreenSizeChanged(int orientation);
	public static native void nativeOnJavaScriptEvaluation(final String result, final long id);

	public static void OnErrorMessage(int error)
	{
		nativeOnErrorMessage(error);
	}

	public static void OnViewState(int state)
	{
		nativeOnViewState(state);
	}

	public static void OnDownloadState(int state)
	{
		nativeOnDownloadState(state);
	}

	public static void OnAssetTracking(String data)
	{
		nativeOnAssetTracking(data);
	}

	public static void InitBridgeLibrary(Activity activity, RelativeLayout layout)
	{
		PopUpsManager.GetInstance().init(activity, layout);
		PopUpsBridgeClass.activity = activity;
	}

	public static void Log(int level, String message, String file, int line)
	{
		nativeLog(level, message, file, line);
	}

	public static void onScreenSizeChanged()
	{
		PopUpsManager.GetInstance().notifyScreenSizeChanged();
	}

	public static boolean InitPopUps()
	{
		// Later manager calls that touch the view component do nothing until this has run.
		return PopUpsManager.GetInstance().createViewComponent();
	}

	public static void DestroyPopUps()
	{
		// Unlike HidePopUpsView this does not check for a null activity, so it needs
		// InitBridgeLibrary to have run.
		activity.runOnUiThread(new PopUpsEndRunner());
	}

	// WebView View cordinates (Relative to upper left corner)
	public static void SetPopUpsViewSize(int left, int top, int width, int height)
	{
		PopUpsManager.GetInstance().setViewSize(left, top, width, height);
	}

	// return a PopUpsError value.
	public static int ShowPopUpsView(String urlToDownLoad)
	{
		PopUpsManager.PopUpsError errorCode = PopUpsManager.PopUpsError.E_UNDEFINED;
		// Any exception, such as an interrupted wait or a failure inside the callable, leaves
		// errorCode at E_UNDEFINED, so the caller gets -1.
		try
		{
			FutureTask<PopUpsManager.PopUpsError> task = new FutureTask<PopUpsManager.PopUpsError>(new ShowComponentCallable(urlToDownLoad));
			activity.runOnUiThread(task);
			// get() blocks until the callable has run on the UI thread; when called from the UI
			// thread itself, runOnUiThread runs the task at once, so this returns without waiting.
			errorCode = task.get();
		}
		catch (Exception e)
		{
		}
		// Converts the enum to the integer code for the native side, e.g. E_SUCCESSFUL gives 0 and
		// E_FILE_DOWNLONDING gives 2.
		return errorCode.getValue();
	}

	public static void HidePopUpsView()
	{
		// Before InitBridgeLibrary, hiding is a silent no-op.
		if (activity != null)
		{
			activity.runOnUiThread(new PopUpsCloseRunner());
		}
	}

	public static int PopUpsViewState()
	{
		// Yields a ViewState code, or -1 when no view component exists.
		return PopUpsManager.GetInstance().getViewState();
	}

	public static void OnControllerEvent(int type, double data)
	{
		PopUpsManager.GetInstance().onControllerEvent(type, data);
	}

	public static void CallJavascript(String jscript)
	{
		PopUpsManager.GetInstance().callJavascript(jscript);
	}

	public static void EvaluateJavascript(String jscript, long id)
	{
		PopUpsManager.GetInstance().evaluateJavascript(jscript, id);
	}

	public static void OnJavaScriptEvaluation(String data, long id)
	{
		nativeOnJavaScriptEvaluation(data, id);
	}

	public static void SetBackgroundColor(int a, int r, int g, int b)
	{
		PopUpsManager.GetInstance().setBackgroundColor(a, r, g, b);
	}

	public static void SetDataSurvey(String parameters)
	{
		PopUpsManager.GetInstance().setDataSurvey(parameters);
	}
}
