/*
 * A single shared manager holds the activity, the layout and at most one view component, and
 * checks the component for null before each use, so calls made before createViewComponent or after
 * destroy do nothing. The two enums map error and view states to the integer codes that cross the
 * native bridge. Errors go back to native code through PopUpsBridgeClass.OnErrorMessage. The
 * expected order is init, which stores the activity and layout, then createViewComponent, then the
 * show, hide and JavaScript calls, and finally destroy, which releases the component and clears
 * the stored references.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

public class PopUpsManager
{
	private RelativeLayout layout;
	Activity activity;
	ProgressDialog progressDialog;
	/**
	 * Created lazily by GetInstance; handleBackKey and IsPopupShow read it directly, so they
	 * return false if GetInstance was never called.
	 */
	private static PopUpsManager instance = null;
	private int pendingState = 0;
	private int lastState = 0;
	private PopUpsViewComponent viewComponent = null;

	public enum PopUpsError
	{
		E_UNDEFINED(-1),
		E_SUCCESSFUL(0),
		E_FILE_NOT_VALID(1),
		E_FILE_DOWNLONDING(2),
		E_FILE_DOWNLOND_FAILED(3),
		E_BRIDGE_CLASS_NEVER_INIT(4),
		E_UNZIP_FAILED(5),
		E_FAILED_TO_CREATE_WEBVIEW(6);

		private final int errorCode;

		PopUpsError(int errorCode)
		{
			this.errorCode = errorCode;
		}

		public int getValue()
		{
			return errorCode;
		}
	}

	public enum ViewState
	{
		E_VS_UNDEFINED(-1),
		E_VS_NOT_DOWNLOAD(0),
		E_VS_INVISIBLE(1),
		E_VS_VISIBLE(2);

		private final int stateCode;

		ViewState(int state)
		{
			this.stateCode = state;
		}

		public int getValue()
		{
			return stateCode;
		}
	}

	private PopUpsManager()
	{
	}

	/**
	 * The first call creates the manager, and every later call returns that same object.
	 */
	public static PopUpsManager GetInstance()
	{
		if (instance == null)
		{
			instance = new PopUpsManager();
		}
		return instance;
	}

	public boolean createViewComponent()
	{
		viewComponent = new PopUpsViewComponent(this);
		return viewComponent != null;
	}

	public void notifyScreenSizeChanged()
	{
		if (activity != null)
		{
			// Passes the raw Configuration.orientation int to native code; nothing is sent before
			// init has stored an activity.
			PopUpsBridgeClass.nativeOnScreenSizeChanged(activity.getResources().getConfiguration().orientation);
		}
	}

	public void setViewSize(int left, int top, int width, int height)
	{
		if (viewComponent != null)
		{
			viewComponent.setBounds(left, top, width, height);
		}
	}

	/**
	 * Returns whatever sendExit reports, or false when there is no manager or no view component.
	 */
	public static boolean handleBackKey()
	{
		if (PopUpsManager.instance != null)
		{
			return PopUpsManager.instance.onBackKey();
		}
		return false;
	}

	public void callJavascript(String js)
	{
		if (viewComponent != null)
		{
			viewComponent.runJavascript(js);
		}
	}

	public void evaluateJavascript(String js, long id)
	{
		if (viewComponent != null)
		{
			viewComponent.runJavascriptWithCallback(js, id);
		}
	}

	public void setDataSurvey(String parameters)
	{
		if (viewComponent != null)
		{
			viewComponent.setSurveySuffix(parameters);
		}
	}

	public void setBackgroundColor(int a, int r, int g, int b)
	{
		if (viewComponent != null)
		{
			viewComponent.setBackgroundColor(a,r,g,b);
		}
	}

	private boolean onBackKey()
	{
		if (viewComponent != null)
		{
			return viewComponent.sendExit();
		}
		return false;
	}

	public void onControllerEvent(int type, double data)
	{
		if (viewComponent != null)
		{
			viewComponent.sendControllerEvent(type, data);
		}
	}

	public static boolean IsPopupShow()
	{
		// ViewState
		if ((instance != null) && (instance.getViewState() == ViewState.E_VS_VISIBLE.getValue()))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public PopUpsError showView(boolean show, String url)
	{
		PopUpsError errorToReturn = PopUpsError.E_UNDEFINED;
		if (getViewComponent() == null)
		{
			// A missing component is reported to native code as 6 and also returned; results from
			// showComponent are returned without being reported here.
			errorToReturn = PopUpsError.E_FAILED_TO_CREATE_WEBVIEW;
			sendErrorMessage(errorToReturn.getValue());
		}
		else
		{
			errorToReturn = getViewComponent().showComponent(show, url);
		}
		return errorToReturn;
	}

	public void closeView()
	{
		if (getViewComponent() != null)
		{
			getViewComponent().hideComponent();
		}
	}

	public int getViewState()
	{
		int viewState = ViewState.E_VS_UNDEFINED.getValue();
		if (getViewComponent() != null)
		{
			viewState = getViewComponent().getViewState();
		}
		return viewState;
	}

	public void destroy()
	{
		if (viewComponent != null)
		{
			// Without a stored activity nothing is released, because loadPage needs the activity
			// to post to the UI thread.
			if (activity != null)
			{
				viewComponent.releaseWebView();
				
				// dismiss the loading spinner, if one is shown
				loadPage("", false);
				// After this, the guarded methods do nothing and getViewState returns -1; init and
				// createViewComponent must run again before the manager can be reused.
				viewComponent = null;
				layout = null;
				activity = null;
			}
		}
	}

	public void openUrlInBrowser(String url)
	{
		// A null or empty URL is ignored, and any failure to start the activity, such as no app
		// handling the URI, is swallowed.
		if ((url != null) && (!url.isEmpty()))
		{
			try
			{
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(i);
			}
			catch (Exception e)
			{
			}
		}
	}

	public void loadPage(final String loadPageStr, final boolean showLoading)
	{
		// Posts to the UI thread, so this is safe to call from any thread, but it needs a stored
		// activity.
		activity.runOnUiThread(new ProgressDialogRunner(this, showLoading, loadPageStr));
	}

	public PopUpsViewComponent getViewComponent()
	{
		return viewComponent;
	}

	public void sendErrorMessage(int error)
	{
		PopUpsBridgeClass.OnErrorMessage(error);
	}

	public void init(Activity activity, RelativeLayout layout)
	{
		if ((activity == null) || (layout == null))
		{
			// Null input is reported as -1, and any previously stored activity and layout are
			// kept.
			sendErrorMessage(PopUpsError.E_UNDEFINED.getValue());
		}
		else
		{
			this.activity = activity;
			this.layout = layout;
		}
	}

	public RelativeLayout getLayout()
	{
		return layout;
	}

	public Activity getActivity()
	{
		return activity;
	}
}
