/*
 * Robolectric tests that drive the pop-up WebView through PopUpsBridgeClass and PopUpsManager
 * inside the game's RelativeLayout. They check sizes, states, link handling, script calls and
 * engine lines. The WebView never loads pages here, so the tests fire the WebViewClient and
 * WebChromeClient callbacks by hand to move it into the loaded, error and console states. Pop-ups
 * are destroyed after each test because the manager is reached through a static instance.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.solsatra.ingamebrowser.InGameBrowser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PopUpsTest
{
	private static final String URL = "https://example.com/popup.html";

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private RelativeLayout layout;

	@Before
	public void startGame()
	{
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The game layout is the only view MainActivity set as content, so it is child 0 of the
		// content frame.
		layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@After
	public void destroyPopUps()
	{
		// Without this, a pop-up held by the GetInstance manager would remain for the next test.
		PopUpsBridgeClass.DestroyPopUps();
	}

	private WebView showPopUp()
	{
		// Init, then size, then show: ShowPopUpsView returns 0 only after both earlier steps.
		assertTrue(PopUpsBridgeClass.InitPopUps());
		PopUpsBridgeClass.SetPopUpsViewSize(20, 40, 300, 200);
		assertEquals(0, PopUpsBridgeClass.ShowPopUpsView(URL));
		return PopUpsManager.GetInstance().getViewComponent().webView;
	}

	private WebView showLoadedPopUp()
	{
		WebView webView = showPopUp();
		// Shadow WebViews record URLs without loading them, so onPageFinished is called by hand to
		// mark the page loaded.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, URL);
		return webView;
	}

	private static void runPosted()
	{
		// Runs the work that the pop-up code posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showFailsWithoutInitOrSize()
	{
		// Without InitPopUps, show returns 6 and reports error 6; after init but with no size, it
		// returns -1.
		assertEquals(6, PopUpsBridgeClass.ShowPopUpsView(URL));
		assertTrue(Engine.lines().contains("nativeOnErrorMessage(6)"));
		assertTrue(PopUpsBridgeClass.InitPopUps());
		assertEquals(-1, PopUpsBridgeClass.ShowPopUpsView(URL));
	}

	@Test
	public void showPlacesSizedWebViewInGameLayoutAndResizes()
	{
		WebView webView = showPopUp();
		// The WebView sits in a container added to the game layout: the position comes from the
		// container's padding, the size from the WebView's own params.
		ViewGroup container = (ViewGroup) webView.getParent();
		assertSame(layout, container.getParent());
		assertEquals(20, container.getPaddingLeft());
		assertEquals(40, container.getPaddingTop());
		assertEquals(300, webView.getLayoutParams().width);
		assertEquals(200, webView.getLayoutParams().height);
		assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

		// Resizing keeps the same WebView under the game layout without adding a second container,
		// so the child count stays 1.
		PopUpsBridgeClass.SetPopUpsViewSize(5, 8, 120, 90);
		container = (ViewGroup) webView.getParent();
		assertSame(layout, container.getParent());
		assertEquals(1, layout.getChildCount());
		assertEquals(5, container.getPaddingLeft());
		assertEquals(8, container.getPaddingTop());
		assertEquals(120, webView.getLayoutParams().width);
		assertEquals(90, webView.getLayoutParams().height);
	}

	@Test
	public void stateFollowsShowLoadAndLoadError()
	{
		// State is -1 before any pop-up, and 2 once shown, while the view stays GONE until the
		// page finishes.
		assertEquals(-1, PopUpsBridgeClass.PopUpsViewState());
		WebView webView = showPopUp();
		assertEquals(View.GONE, webView.getVisibility());
		assertEquals(2, PopUpsBridgeClass.PopUpsViewState());

		// A finished page reports state 2 to the engine, makes the view visible and sets
		// IsPopupShow.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, URL);
		assertTrue(Engine.lines().contains("nativeOnViewState(2)"));
		assertEquals(View.VISIBLE, webView.getVisibility());
		assertTrue(PopUpsManager.IsPopupShow());

		// A load error reports error -1 and state 1 and hides the pop-up.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", URL);
		assertTrue(Engine.lines().contains("nativeOnErrorMessage(-1)"));
		assertTrue(Engine.lines().contains("nativeOnViewState(1)"));
		assertEquals(1, PopUpsBridgeClass.PopUpsViewState());
		assertFalse(PopUpsManager.IsPopupShow());
	}

	@Test
	public void hideReportsInvisible()
	{
		showLoadedPopUp();
		// Hiding reports state 1, clears IsPopupShow and makes the WebView GONE.
		PopUpsBridgeClass.HidePopUpsView();
		assertTrue(Engine.lines().contains("nativeOnViewState(1)"));
		assertEquals(1, PopUpsBridgeClass.PopUpsViewState());
		assertFalse(PopUpsManager.IsPopupShow());
		assertEquals(View.GONE, PopUpsManager.GetInstance().getViewComponent().webView.getVisibility());
	}

	@Test
	public void backKeyClosesShownPopUp()
	{
		WebView webView = showLoadedPopUp();
		// The back press is consumed, so the activity keeps running. The exit work is posted,
		// hence runPosted before checking the exit tracking, the controller event with code 16 and
		// value 0 written to six decimals, and state 1.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		runPosted();
		assertTrue(Engine.lines().contains("nativeOnAssetTracking(exit:)"));
		assertEquals("javascript:onControllerEvent(16, 0.000000)", shadowOf(webView).getLastLoadedUrl());
		assertTrue(Engine.lines().contains("nativeOnViewState(1)"));
		assertFalse(PopUpsManager.IsPopupShow());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backKeyWithoutPopUpFinishesActivity()
	{
		// The activity finishes on the back key's up event, so both the down and the up event are
		// sent.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	private void tapLink(WebView webView, String url)
	{
		// Returning true keeps the WebView from navigating; every link is reported for asset
		// tracking with its full text and hides the pop-up.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
		assertTrue(Engine.lines().contains("nativeOnAssetTracking(" + url + ")"));
		assertTrue(Engine.lines().contains("nativeOnViewState(1)"));
		assertFalse(PopUpsManager.IsPopupShow());
	}

	@Test
	public void linksThatOpenNothingOnlyHide()
	{
		// Each pass shows a fresh pop-up because tapLink hides the last one; both the activity and
		// the application are checked because links can start activities from either.
		for (String url : new String[] { "goto:level2", "exit:", "market:other" })
		{
			tapLink(showLoadedPopUp(), url);
			assertNull(shadowOf(activity).getNextStartedActivity());
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
	}

	@Test
	public void xpromoAndHttpLinksOpenViewIntent()
	{
		// The xpromo prefix is dropped and the rest is opened with ACTION_VIEW from the activity;
		// a plain http link is opened unchanged.
		tapLink(showLoadedPopUp(), "xpromo:https://store.example.com/game");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://store.example.com/game", intent.getDataString());

		tapLink(showLoadedPopUp(), "http://example.com/news");
		assertEquals("http://example.com/news", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void browserAndSurveyLinksOpenInGameBrowser()
	{
		// Browser links start InGameBrowser from the application context; building that activity
		// from the intent shows its WebView loading the address after the prefix.
		tapLink(showLoadedPopUp(), "browser:https://example.com/help");
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(InGameBrowser.class.getName(), intent.getComponent().getClassName());
		InGameBrowser browser = Robolectric.buildActivity(InGameBrowser.class, intent).setup().get();
		WebView page = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://example.com/help", shadowOf(page).getLastLoadedUrl());

		WebView webView = showLoadedPopUp();
		// The survey string is appended to the address after the survey prefix, so the extra ends
		// with ?user=7.
		PopUpsBridgeClass.SetDataSurvey("?user=7");
		tapLink(webView, "survey:https://example.com/survey");
		intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("https://example.com/survey?user=7", intent.getStringExtra("url"));
	}

	@Test
	public void scriptsRunInPageAndResultsReachEngine()
	{
		WebView webView = showLoadedPopUp();
		// Scripts run through a javascript: URL posted to the main thread, hence runPosted before
		// the check.
		PopUpsBridgeClass.CallJavascript("start()");
		runPosted();
		assertEquals("javascript:start()", shadowOf(webView).getLastLoadedUrl());

		// Controller events are written as a call with the value to six decimals: 0.5 becomes
		// 0.500000.
		PopUpsBridgeClass.OnControllerEvent(3, 0.5);
		runPosted();
		assertEquals("javascript:onControllerEvent(3, 0.500000)", shadowOf(webView).getLastLoadedUrl());

		// Evaluated scripts go through evaluateJavascript with the javascript: prefix; the
		// callback's result reaches the engine together with the request id, here 120 and 42.
		PopUpsBridgeClass.EvaluateJavascript("score()", 42);
		runPosted();
		assertEquals("javascript:score()", shadowOf(webView).getLastEvaluatedJavascript());
		shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("120");
		assertTrue(Engine.lines().contains("nativeOnJavaScriptEvaluation(120, 42)"));
	}

	@Test
	public void backgroundColourAndConsoleMessages()
	{
		WebView webView = showLoadedPopUp();
		// The arguments are alpha, red, green and blue, in the order Color.argb takes them.
		PopUpsBridgeClass.SetBackgroundColor(255, 10, 20, 30);
		assertEquals(Color.argb(255, 10, 20, 30), shadowOf(webView).getBackgroundColor());

		// The engine line carries the message, its line number and PopUpsViewComponent.SOURCE_FILE
		// rather than the page's own source name, along with the two numbers in the expected line.
		shadowOf(webView).getWebChromeClient().onConsoleMessage(
				new ConsoleMessage("ready", "popup.js", 12, ConsoleMessage.MessageLevel.LOG));
		assertTrue(Engine.lines().contains(
				"nativeLog(1, ready -- From line 12, " + PopUpsViewComponent.SOURCE_FILE + ", 256)"));
	}

	@Test
	public void destroyRemovesViewAndClearsManager()
	{
		WebView webView = showLoadedPopUp();
		// A loading dialog is shown first so that the test can check that destroy also dismisses
		// it.
		PopUpsManager.GetInstance().loadPage("Loading", true);
		runPosted();
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertTrue(spinner.getWindow().getDecorView().isAttachedToWindow());
		// Destroy is expected to empty the game layout, destroy the WebView, clear the view
		// component, reset the state to -1 and detach the dialog.
		PopUpsBridgeClass.DestroyPopUps();
		runPosted();
		assertEquals(0, layout.getChildCount());
		assertTrue(shadowOf(webView).wasDestroyCalled());
		assertNull(PopUpsManager.GetInstance().getViewComponent());
		assertEquals(-1, PopUpsBridgeClass.PopUpsViewState());
		assertFalse(spinner.getWindow().getDecorView().isAttachedToWindow());
	}

	@Test
	public void callsWithoutPopUpsDoNothing()
	{
		// Init without a show, then destroy: none of these calls may throw, the state stays -1,
		// and the rotation after DestroyPopUps is not reported to the engine.
		assertTrue(PopUpsBridgeClass.InitPopUps());
		PopUpsBridgeClass.SetBackgroundColor(255, 10, 20, 30);
		PopUpsBridgeClass.DestroyPopUps();
		PopUpsBridgeClass.HidePopUpsView();
		PopUpsBridgeClass.OnControllerEvent(3, 0.5);
		PopUpsBridgeClass.SetBackgroundColor(255, 10, 20, 30);
		PopUpsBridgeClass.SetDataSurvey("?user=7");
		Configuration config = new Configuration(activity.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(config);
		assertFalse(Engine.lines().contains("nativeOnScreenSizeChanged(2)"));
		assertEquals(-1, PopUpsBridgeClass.PopUpsViewState());
	}

	@Test
	public void rotationReachesEngine()
	{
		// On a fresh start, a landscape rotation reaches the engine through
		// MainActivity.onConfigurationChanged.
		Configuration config = new Configuration(activity.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(config);
		assertTrue(Engine.lines().contains("nativeOnScreenSizeChanged(2)"));
	}
}
