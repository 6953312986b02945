/*
 * Owns the WebView that shows popup pages over the game. showComponent builds a container and
 * WebView in the manager's layout and loads a URL. The inner client feeds load start, finish and
 * error events into the component's flags. Links the page tries to open are routed by URL prefix
 * to the external browser, the in-game browser or an exit. Visibility and layout changes are
 * posted to the UI thread through VisibilityRunner and LayoutUpdateRunner, and scripts go through
 * the WebView's own queue. bounds must be set before showComponent, because the container and
 * layout parameters are built from it.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.util.Locale;

import com.solsatra.android.ANMP.GloftZSHM.GLUtils.TopLayer;
import com.solsatra.android.ANMP.GloftZSHM.PopUpsManager.PopUpsError;
import com.solsatra.ingamebrowser.InGameBrowser;

public class PopUpsViewComponent
{
	static final String SOURCE_FILE = "G:\\Me\\HRP\\AZ\\trunk_ios\\3rdParty\\lib\\popupslib\\src\\PopUpsLib\\os\\android\\PopUpsViewComponent.java";

	/**
	 * Forwards WebView callbacks to the component's methods; loadFailed and exitRequested belong
	 * to each client, so every new WebView starts with them cleared.
	 */
	private class PopUpsWebViewClient extends WebViewClient 
	{
		public boolean loadFailed = false;
		/**
		 * Set when the page asks to leave; onPageLoaded then skips showing the page, and the next
		 * navigation start clears it.
		 */
		public boolean exitRequested =false;
		
		public boolean shouldOverrideUrlLoading(WebView view, String url) 
		{
			return handleUrl (this, view, url);
		}
		
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
		{
			onLoadError (this, view, errorCode, description, failingUrl);
		}
		
		@SuppressLint("NewApi")
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) 
        {
			// Defers to the default handling, which cancels the load on certificate errors.
			super.onReceivedSslError(view, handler, error);
        }
		
		public void onPageFinished(WebView view, String url)
		{
			onPageLoaded (this, view, url);
		}
		
		@Override		
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			onNavigationStarted (this, view, url, favicon);
		}
	}
	
	private PopUpsWebViewClient webViewClient;
	/**
	 * What the caller last asked for in showComponent; getViewState and onPageLoaded read this
	 * rather than the actual view visibility.
	 */
	private boolean showRequested = false;
	/**
	 * Whether the WebView is actually shown, as set by onPageLoaded and VisibilityRunner.
	 */
	boolean componentVisible = false;
	private boolean navigating = false;
	/**
	 * True once a page finishes loading and false after a load error; VisibilityRunner keeps the
	 * view hidden while it is false.
	 */
	boolean pageLoaded = false;
	private boolean errorOccured = false;
	private boolean pageReady = false;
	private final boolean initialized = true;

	class ViewBounds
	{
		public int left;
		public int top;
		public int width;
		public int height;

		public ViewBounds(int left_, int top_, int width_, int height_)
		{
			this.left = left_;
			this.top = top_;
			this.width = width_;
			this.height = height_;
		}
	}

	WebView webView;    
	PopUpsManager manager;
	LayoutParams layoutParams;
	RelativeLayout container;
	/**
	 * Appended to survey: targets in handleUrl; while it is empty the URL is unchanged.
	 */
	String surveySuffix = "";
	ViewBounds bounds;
	
	public PopUpsViewComponent(PopUpsManager owner)
	{
		this.manager = owner;
	}
	
	/**
	 * Stores new bounds and posts a rebuild to the UI thread; before a container exists the
	 * rebuild does nothing, but the bounds are kept for creation.
	 */
	public void setBounds(int left, int top, int width, int height)
	{
		this.bounds = new ViewBounds(left, top, width, height);

		manager.getActivity().runOnUiThread( new LayoutUpdateRunner(this) );
	}

	public void runJavascript(String javascript)
	{
		if (null != webView) {
			// The javascript: prefix makes loadUrl run the text as a script instead of navigating.
			javascript = "javascript:" + javascript;
			webView.post( new LoadUrlRunner(this, javascript) );
		}
	}

	/**
	 * Unlike runJavascript, this returns a result: EvaluateJavascriptRunner evaluates the script
	 * and JavascriptResultCallback passes the result with callbackId to the bridge. Nothing is
	 * reported when no WebView exists.
	 */
	public void runJavascriptWithCallback(String javascript, long callbackId)
	{
		PopUpsBridgeClass.Log(1,  "Calling Javascript: " + javascript,  SOURCE_FILE,  110 );
		
		if (null != webView) {
			javascript = "javascript:" + javascript;
			webView.post( new EvaluateJavascriptRunner(this, javascript, callbackId) );
		}
	}
	
	public void setSurveySuffix(String suffix) 
	{
		surveySuffix = suffix;
	}

	/**
	 * Does nothing while no WebView exists.
	 */
	public void setBackgroundColor(int a, int r, int g, int b)
	{
		if (null != webView) {
			webView.setBackgroundColor(Color.argb(a, r, g, b));
		}
	}

	public void sendControllerEvent (int keyCode, double gesture)
	{
		// Fixed locale so the numbers stay valid JavaScript literals
		runJavascript( String.format(Locale.US, "onControllerEvent(%d, %f)", keyCode, gesture) );
	}

    /**
     * Tears down the WebView and its container; once webView is null, further calls do nothing.
     */
    private void removeWebView()
    {
	    if (webView != null) {
		    webView.setVisibility(View.GONE);
		    manager.getLayout().removeView(container);
		    container = null;
		    // Destroyed only after its container has left the layout, the order WebView requires.
		    webView.destroy();
		    webView = null;
	    }
	    if( null != webViewClient) {
		    webViewClient = null;
	    }
    }

	private LayoutParams createLayoutParams() 
	{
		// Sized from bounds and pinned to the container's top-left corner, so the container
		// padding alone sets the offset.
		LayoutParams params = new RelativeLayout.LayoutParams(bounds.width, bounds.height);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		return params;
	}
	
	/**
	 * Builds the container, client and WebView in that order, because configureWebView reads
	 * webViewClient and addView needs the container. The view starts GONE and is shown later by
	 * onPageLoaded or VisibilityRunner.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void createWebView()
	{
		createContainer();
	    webViewClient = new PopUpsWebViewClient();
	    webView = new WebView(manager.getActivity());
	    configureWebView(webView);
	    layoutParams = createLayoutParams();

	    container.addView(webView, layoutParams);

	    TopLayer.Present(container);
	    
	    webView.bringToFront();
	    
	    PopUpsBridgeClass.Log(1,  "Creating web view", SOURCE_FILE, 180 );
	}

	private void createContainer()
	{
	    container = new RelativeLayout(manager.getActivity());
	    // Relative padding puts the left value on the start edge, so in a right-to-left layout the
	    // offset is on the right.
	    container.setPaddingRelative(bounds.left, bounds.top, 0, 0);

	    LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	    
	    manager.getLayout().addView(container, params );
	}
	
	/**
	 * Returns E_SUCCESSFUL only when showing and the URL load has started. Hiding returns
	 * E_UNDEFINED, and hiding with no WebView returns at once without queueing anything. Otherwise
	 * any current WebView is destroyed and a new one is created, so hiding also drops the loaded
	 * page. The actual visibility change is queued for the UI thread.
	 */
	public PopUpsError showComponent(boolean bShow, String url)
	{
		this.showRequested = bShow;		
		PopUpsError retval = PopUpsError.E_UNDEFINED;

		PopUpsBridgeClass.Log(1,  "PopUpsViewComponent.ShowComponent() start", SOURCE_FILE, 193 );

		if(false == bShow && null == webView)
		{
			PopUpsBridgeClass.Log(2,  "PopUpsViewComponent.ShowComponent() error: (false == bShow && null == webView) is true", SOURCE_FILE, 197 );
			return retval;
		}
		
		if(bShow)
		{
			PopUpsBridgeClass.Log(1,  "PopUpsViewComponent.ShowComponent() creating view", SOURCE_FILE, 204 );
			removeWebView();
			createWebView();
			
			if(webView != null)
			{
				PopUpsBridgeClass.Log(1,  "PopUpsViewComponent.ShowComponent() loading file", SOURCE_FILE, 208 );
				if(manager != null)
				{
					webView.loadUrl(url);
					retval = PopUpsError.E_SUCCESSFUL;
				}
			}
			else
				retval = PopUpsError.E_FAILED_TO_CREATE_WEBVIEW;
		}
		
		if (false == bShow)
		{
			removeWebView();
			createWebView();
		}
		// Queued in every case that reaches here; VisibilityRunner keeps the view hidden until
		// pageLoaded is true.
		manager.getActivity().runOnUiThread( new VisibilityRunner(this, bShow) );

		return retval;
	}
	
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	private void configureWebView(WebView view)
	{
		// Page scripts are needed for onControllerEvent and the script calls above.
		view.getSettings().setJavaScriptEnabled(true);
		view.getSettings().setAppCacheEnabled(false);
		view.getSettings().setSupportZoom(false);
		view.getSettings().setDefaultTextEncodingName("utf-8");
		view.getSettings().setLightTouchEnabled(true);

		view.getSettings().setLoadsImagesAutomatically(true);

		view.setWebViewClient( this.webViewClient );
		view.setWebChromeClient( new ConsoleLogClient(this) );

		view.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
			
		view.setHorizontalScrollBarEnabled(false);
		view.setVerticalScrollBarEnabled(false);
		// Transparent so the game shows through wherever the page paints nothing;
		// setBackgroundColor can change this later.
		view.setBackgroundColor(Color.TRANSPARENT);
		view.setVisibility(View.GONE);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
			// Software rendering, applied only on API levels that have layer types.
			view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}
	
	/**
	 * Returns a ViewState value. It is VISIBLE whenever a WebView exists and showing was
	 * requested, even before the page loads. It is INVISIBLE when a loaded page is hidden, when
	 * navigating is set, or when nothing has loaded. In any other case it is UNDEFINED.
	 */
	public int getViewState() 
	{
		int viewState = PopUpsManager.ViewState.E_VS_UNDEFINED.getValue();
		if(null != webView && showRequested )
		{
			viewState = PopUpsManager.ViewState.E_VS_VISIBLE.getValue();
		}
		else if(null != webView && !componentVisible && pageLoaded)
		{
			viewState = PopUpsManager.ViewState.E_VS_INVISIBLE.getValue();
		}
		else if(navigating)
		{
			viewState = PopUpsManager.ViewState.E_VS_INVISIBLE.getValue();
		}
		else if(!pageLoaded)
		{
			viewState = PopUpsManager.ViewState.E_VS_INVISIBLE.getValue();
		}
		return viewState;
	}

	/**
	 * Same teardown as removeWebView, but the WebView is also detached from its container before
	 * it is destroyed; once webView is null, repeated calls do nothing.
	 */
	public void releaseWebView()
	{
		if(webView != null)
		{
			webView.setVisibility(View.GONE);
			manager.getLayout().removeView(container);
			container.removeView(webView);
			webView.destroy(); 
			webView = null;
			container = null;
		}
		if(null != this.webViewClient )
		{
			this.webViewClient = null;
		}
	}

	/**
	 * Acts only while showing: it records an exit tracking event, marks the client so the next
	 * page finish is ignored, and posts ControllerExitRunner. Returns false and does nothing when
	 * there is no WebView or showing was not requested.
	 */
	public Boolean sendExit() 
	{
		Boolean retval = false;
		
		if (webView != null && showRequested)
		{			
			PopUpsBridgeClass.OnAssetTracking("exit:");
			webViewClient.exitRequested  = true;
			webView.post( new ControllerExitRunner(this) );
			
			retval = true;
		}

		return retval;
	}
	
	/**
	 * Hides through showComponent(false), which also rebuilds a fresh hidden WebView, then makes
	 * the container non-clickable and reports INVISIBLE to the bridge; errors while touching the
	 * container are only logged.
	 */
	public void hideComponent() 
	{
		showComponent(false, "");
		
		try
		{
			if  (null != container) {
			    container.setClickable(false);
			}
		}
		catch(Exception e)
		{
			PopUpsBridgeClass.Log(3,  "HideComponent error: " + e.getMessage(), SOURCE_FILE, 330 );
		}
		
		PopUpsBridgeClass.OnViewState(PopUpsManager.ViewState.E_VS_INVISIBLE.getValue());
	}

	/**
	 * Intercepts every navigation the page attempts: the URL is tracked and the popup hidden
	 * before the prefix decides what follows. It always returns true, so the WebView never loads
	 * the URL itself. For example, survey:abc with suffix ?x opens abc?x in the in-game browser,
	 * and xpromo:page opens page in the external browser, as do http and https URLs. goto: only
	 * logs, while exit:, autoexit: and unknown prefixes set exitRequested.
	 */
	private boolean handleUrl(PopUpsWebViewClient client,  WebView view, String url)
	{
		String urlToRedirect = "";
		
	    PopUpsBridgeClass.OnAssetTracking(url);
	    hideComponent();

	    if ( url.startsWith("goto:") )
	    {
			PopUpsBridgeClass.Log(1,  "goto: prefix detected with url " + url, SOURCE_FILE, 340 );
	    }
	    else if ( url.startsWith("exit:") || url.startsWith("autoexit:") )
	    {
			PopUpsBridgeClass.Log(1,  "exit: prefix detected with url " + url, SOURCE_FILE, 343 );
			client.exitRequested = true;
	    }
		else if ( url.startsWith("xpromo:") ) 
		{
			PopUpsBridgeClass.Log(1,  "xpromo: prefix detected with url " + url, SOURCE_FILE, 346 );
			url = url.replace("xpromo:", "");
			manager.openUrlInBrowser(url);
		}
		else if ( url.startsWith("http:") || url.startsWith("https:") )
		{			
			PopUpsBridgeClass.Log(1,  "http: prefix detected with url " + url, SOURCE_FILE, 349 );
			manager.openUrlInBrowser(url);
		}
		else if ( url.startsWith("browser:") )
		{
			urlToRedirect = url.replace("browser:", "");
		}
		else if ( url.startsWith("survey:") )
		{
			url = url.replace("survey:", "") + surveySuffix;
			urlToRedirect = url;
		}
		else
		{
			// unknown prefix - just exit the survey
			client.exitRequested = true;
		}	

		if(urlToRedirect != "")
		{
			PopUpsBridgeClass.Log ( 1, "Redirect url: " + urlToRedirect, SOURCE_FILE, 365 );
			InGameBrowser.showInGameBrowserWithUrl(urlToRedirect);
		}
		
		return true;
    }

	/**
	 * Clears the loaded state, so VisibilityRunner and getViewState treat the page as not loaded.
	 * Then reports E_UNDEFINED to the bridge and hides the popup only if it was showing.
	 */
	private void onLoadError (PopUpsWebViewClient client,  WebView view, int errorCode, String description, String failingUrl)
	{
		client.loadFailed = true;
		pageLoaded = false;
		pageReady = false;
		errorOccured = true;
		PopUpsBridgeClass.Log(3, "failed loading url" + failingUrl, SOURCE_FILE, 377 );
		PopUpsBridgeClass.OnErrorMessage(PopUpsError.E_UNDEFINED.getValue());
		if ( componentVisible )
			hideComponent();
	}
	
	/**
	 * When a load finishes, shows the view only if showing was requested, otherwise keeps it GONE,
	 * and marks the page loaded. VISIBLE is reported to the bridge before that check, so it is
	 * sent even when the view stays hidden. A finish that follows an exit request is ignored.
	 */
	private void onPageLoaded (PopUpsWebViewClient client,  WebView view, String url)
	{
		if ( client.exitRequested)
		{
			return;
		}

		PopUpsBridgeClass.OnViewState( PopUpsManager.ViewState.E_VS_VISIBLE.getValue() );
		PopUpsBridgeClass.Log ( 1, "Page finished loading " + url, SOURCE_FILE, 389 );

		int visibility;
		if(!showRequested)
		{
			PopUpsBridgeClass.Log(2,  "Control not visible", SOURCE_FILE, 394 );

			visibility = View.GONE;
			componentVisible = false;
		}
		else
		{
			PopUpsBridgeClass.Log(1,  "Control visible", SOURCE_FILE, 398 );
			componentVisible = true;

			visibility = View.VISIBLE;
		}
		pageLoaded = true;
		PopUpsBridgeClass.Log(1,  "Setting visibility " + visibility + " expected " + View.VISIBLE, SOURCE_FILE, 404 );
		view.setVisibility(visibility);
		pageReady = true;
		errorOccured = false;
	}

	/**
	 * Each new navigation resets the client's failure and exit flags, so an exit from an earlier
	 * page does not suppress this page's finish.
	 */
	private void onNavigationStarted (PopUpsWebViewClient client,  WebView view, String url, Bitmap favicon)
	{
		PopUpsBridgeClass.Log(1,  "navigating to " + url, SOURCE_FILE, 411 );
		client.loadFailed = false;
		client.exitRequested = false;
		navigating = true;
	}
}
