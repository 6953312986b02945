/*
 * Prints what the popup bridge reports after a Robolectric setup of MainActivity: the Engine's
 * recorded lines, the code returned by showing the page, and the view state read afterwards.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs MainActivity and shows one popup as the game does. The plain
 * test run skips this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame
{
	@Test
	public void start()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		// A system property named url picks the page to show; when it is unset, the example page
		// is used.
		String url = System.getProperty("url", "https://example.com/popup.html");
		PopUpsBridgeClass.InitPopUps();
		PopUpsBridgeClass.SetPopUpsViewSize(20, 40, 300, 200);
		int code = PopUpsBridgeClass.ShowPopUpsView(url);
		for (String line : Engine.lines())
		{
			System.out.println("Engine: " + line);
		}
		System.out.println("ShowPopUpsView(" + url + ") returned " + code);
		System.out.println("PopUpsViewState() returned " + PopUpsBridgeClass.PopUpsViewState());
	}
}
