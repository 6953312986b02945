/*
 * Rebuilds the installer's screen for one state code. It inflates the layout, records the current
 * and previous screen, then a switch sets the message text and either adds each of the three
 * buttons to the active list or hides it. Some states act instead of only drawing: state 10 checks
 * space and moves to another state, and state 21 schedules finishDownload. An exception anywhere
 * in the switch sends the installer to state 21. Otherwise refreshButtons runs and every active
 * button gets the shared buttonClickListener.
 */
package com.solsatra.android.ANMP.GloftZSHM.installer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solsatra.android.ANMP.GloftZSHM.installer.utils.Tracker;
import com.solsatra.android.ANMP.GloftZSHM.utils.GoogleAnalyticsTracker;
import com.solsatra.layout.DataMyProgressBar;

import java.io.File;

/**
 * Runnable task to update the download screen according to the current state.
 */
class ScreenStateUpdater implements Runnable {
	final GameInstaller installer;
	final int layoutId, stateCode;
	final Context context;
	
	ScreenStateUpdater(GameInstaller installer, int layoutId, int stateCode, Context context) {
		this.installer = installer;
		this.layoutId = layoutId;
		this.stateCode = stateCode;
		this.context = context;
	}
	
	@Override
	public void run() {
		try {
			installer.currentLayoutId = layoutId;
			// setContentView replaces the whole view tree, so every findViewById below resolves
			// against the newly inflated layout, and texts and listeners from the last screen are
			// gone.
			installer.setContentView(layoutId);

			// Re-showing the same state leaves previousScreen untouched. Cases 4 and 15 use
			// screenChanged to run their one-off actions only on first entry.
			boolean screenChanged = stateCode != installer.currentScreen;
			if (screenChanged) {
				installer.previousScreen = installer.currentScreen; // remember the previous screen
				installer.currentScreen = stateCode;
			}

			switch (stateCode) {
			// State 0 hides all three buttons. It starts the initial check only when no video is
			// playing and the marker file under sd_folder is absent.
			case 0:
				installer.setButtonVisibility(2131624101, false);
				installer.setButtonVisibility(2131624097, false);
				installer.setButtonVisibility(2131624099, false);

				((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230797, context));
				try {	
					File downloadedFile = new File(GameInstaller.sd_folder + "/d_o_w_n_l_o_a_d_e_d.txt");
					if (!GameInstaller.isPlayVideo && !downloadedFile.exists() ) {
						installer.startInitialCheck();
					}
				} catch (Exception e1) {
					// A failure in the file check is only printed, and the screen still completes.
					e1.printStackTrace();
				}
				
				break;
			case 1:
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				installer.getActiveButtons().add((Button) installer.findViewById(2131624099));
				installer.setButtonVisibility(2131624101, false);

				// Mode 2 gets a single message; any other mode gets two strings joined by a
				// newline.
				if (installer.downloadNetworkMode == 2)
					((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230813, context));
				else
					((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230812, context) + "\n" + installer.getString(2131230811, context));
				
				break;
			case 2: {
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				installer.getActiveButtons().add((Button) installer.findViewById(2131624099));
				installer.setButtonVisibility(2131624101, false);

				TextView message = (TextView)installer.findViewById(2131624094);
				message.setText(installer.getString(2131230848, context));
				// The second setText overrides the first only while validation is in progress.
				if (installer.validationInfo != null && installer.validationInfo.inProgress) {
					message.setText(installer.getString(2131230850, context));
				}
					
				break;
			}
			// State 3 makes all three buttons active with their own labels. Mode 2 then relabels
			// the second button and swaps the message.
			case 3:
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				((Button) installer.findViewById(2131624097)).setText(installer.getString(2131230847, context));
				installer.getActiveButtons().add((Button) installer.findViewById(2131624099));
				((Button) installer.findViewById(2131624099)).setText(installer.getString(2131230796, context));
				installer.getActiveButtons().add((Button) installer.findViewById(2131624101));
				((Button) installer.findViewById(2131624101)).setText(installer.getString(2131230794, context));
				
				if (installer.downloadNetworkMode == 2) {
					((Button) installer.findViewById(2131624099)).setText(installer.getString(2131230859, context));
					((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230820, context));
				} else
					((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230818, context));
				break;
			case 4:
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				((Button) installer.findViewById(2131624097)).setText(installer.getString(2131230840, context));
				installer.setButtonVisibility(2131624099, false);
				installer.setButtonVisibility(2131624101, false);

				// Mode 1, or arriving from state 28, selects the third message. For example, mode
				// 0 coming from screen 28 still shows it.
				if (installer.downloadNetworkMode != 1 && installer.previousScreen != 28) {
					if (installer.downloadNetworkMode == 2)
						((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230805, context));
					else
						((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230804, context));
				} else {
					((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230806, context));
				}
				if (screenChanged) {
					// onMessageScreenShown runs only when entering state 4, not when it is
					// redrawn.
					installer.onMessageScreenShown();
				}
				break;
			case 5: {
				installer.getActiveButtons().add((Button) installer.findViewById(2131624101));
				installer.setButtonVisibility(2131624097, false);
				installer.setButtonVisibility(2131624099, false);

				((ProgressBar) installer.findViewById(2131624105)).setMax((int) (installer.totalDownloadSize / 1024L + 1L));
				// The custom bar uses megabytes the same way: 5,000,000 / 1,048,576 = 4, plus 1
				// gives 5.
				DataMyProgressBar.SetMaxProgress((int) (installer.totalDownloadSize / 1048576L + 1L));
				((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230798, context));

				TextView percentInfo = (TextView) installer.findViewById(2131624107);
				percentInfo.setVisibility(View.INVISIBLE);
				// In mode 1 only the hidden percent view gets text and the case ends. Otherwise
				// connectionType 1 replaces the main message with the required size.
				if (installer.downloadNetworkMode == 1) {
					percentInfo.setText(installer.getString(2131230800, context));
					break;
				}
				if (installer.connectionType == 1) {
					// required size in MB, rounded up
					int requiredMegabytes = (int) ((GameInstaller.m_iRealRequiredSize >> 20) + 1L);
					((TextView) installer.findViewById(2131624094)).setText(installer.formatString(2131230800, null, "" + requiredMegabytes));
					break;
				}
				break;
			}
			// States 7 and 28 share one screen.
			case 7:
			case 28:
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				installer.getActiveButtons().add((Button) installer.findViewById(2131624099));
				installer.setButtonVisibility(2131624101, false);

				((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230814, context));
				break;
			case 8:
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				installer.getActiveButtons().add((Button) installer.findViewById(2131624099));
				installer.setButtonVisibility(2131624101, false);

				((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230807, context));
				break;
			case 9:
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				installer.getActiveButtons().add((Button) installer.findViewById(2131624099));
				installer.setButtonVisibility(2131624101, false);

				((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230808, context));
				installer.setProgressBarVisibility(2131624111, false);
				
				// Each network mode relabels the buttons differently; a mode other than 0, 1 or 2
				// keeps the layout's labels.
				if (installer.downloadNetworkMode == 1) {
					((Button) installer.findViewById(2131624099)).setText(installer.getString(2131230828, context));
					((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230821, context));
				} else if (installer.downloadNetworkMode == 0) {
					((Button) installer.findViewById(2131624099)).setText(installer.getString(2131230858, context));
					((Button) installer.findViewById(2131624097)).setText(installer.getString(2131230860, context));
				} else if (installer.downloadNetworkMode == 2) {
					((Button) installer.findViewById(2131624099)).setText(installer.getString(2131230859, context));
					((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230809, context));
					((Button) installer.findViewById(2131624097)).setText(installer.getString(2131230860, context));
				}
				break;
			// State 10 draws nothing and only decides where to go next. A nonzero connectionType
			// is forced to 1, and without enough space error 245 is recorded. The next state is
			// then 5 when packs are included in the main download, or 12 otherwise.
			case 10:
				if(installer.connectionType != 0)
				{
					installer.connectionType = 1;
					
					if (!installer.hasEnoughSpace()){ 	//no more disk space
						
						GameInstaller.addErrorNumber(245);
						if(installer.packsIncludedInMain())
							installer.changeState(5);
						else
							installer.changeState(12);
						
						// Returning here skips refreshButtons and the listener wiring at the end.
						return;
					}
					
				} else if (installer.hasEnoughSpace())
				{
					// With connectionType 0 and enough space, error 517 is recorded and the
					// installer goes to state 14 instead of downloading.
					installer.connectionType = 1;
					
					GameInstaller.addErrorNumber(517);
					Log.d("Long","333333333333");
					installer.changeState(14);
					return;
				}
				
				// The flag keeps the start-download events to one report per installer, even when
				// state 10 is entered again.
				if (!installer.downloadStartTracked)
				{
					Tracker.downloadStartTracker(installer.downloadNetworkMode, (installer.connectionType == 0));
					GoogleAnalyticsTracker.trackEvent("Start Download",
							installer.downloadNetworkMode == 1 ? "Wifi Only" : "Wifi & 3G",
							(installer.connectionType == 0) ? "3G" : "Wifi", null);
					installer.downloadStartTracked = true;
				}
				
				installer.prepareDataPath(GameInstaller.DATA_PATH);

				// The data path is prepared and the download counter reset before state 12 starts,
				// then the screen for state 5 is requested with its own layout.
				installer.downloadCounter = 0;

				installer.changeState(12);
				installer.showScreen(2130968618, 5);
				
				break;
			// The message comes from installer.gameMessage, with its {GAME_NAME} placeholder
			// replaced by a string resource.
			case 13:
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				((Button) installer.findViewById(2131624097)).setText(installer.getString(2131230840, context));
				installer.setButtonVisibility(2131624101, false);
				installer.setButtonVisibility(2131624099, false);

				((TextView) installer.findViewById(2131624094)).setText(installer.formatString(installer.gameMessage, "{GAME_NAME}", installer.getString(2131230909)));
				break;
			case 15:
				// The unsupported-device tracker fires only on first entry, not on redraws.
				if (screenChanged) {
					Tracker.UnsupportedDeviceTracker();
				}
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				((Button) installer.findViewById(2131624097)).setText(installer.getString(2131230840, context));
				installer.setButtonVisibility(2131624099, false);
				installer.setButtonVisibility(2131624101, false);

				((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230831));
				break;
			case 16:
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				installer.getActiveButtons().add((Button) installer.findViewById(2131624099));
				installer.setButtonVisibility(2131624101, false);

				((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230817, context));
				break;
			case 17:
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				installer.getActiveButtons().add((Button) installer.findViewById(2131624099));
				installer.setButtonVisibility(2131624101, false);

				((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230849, context));
				break;
			case 18: {
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				((Button) installer.findViewById(2131624097)).setText(installer.getString(2131230840, context));
				installer.setButtonVisibility(2131624101, false);
				installer.setButtonVisibility(2131624099, false);

				long total   = installer.requiredDownloadSize;
				long downloaded = installer.downloadedSize;
				
				// A new download shows the full size; otherwise the remainder, e.g. total 800 with
				// 300 downloaded shows 500 with the resume message.
				long toDownload = installer.isNewDownload(0) ? total : total - downloaded;
				int messageId = installer.isNewDownload(0) ? 2131230837 : 2131230836;
				
				((TextView) installer.findViewById(2131624094)).setText(installer.formatString(messageId, null, toDownload+""));
				break;
			}
			case 19:
				installer.setButtonVisibility(2131624101, false);
				installer.setButtonVisibility(2131624097, false);
				installer.setButtonVisibility(2131624099, false);

				((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230852, context));
				break;
			case 20:
				installer.getActiveButtons().add((Button) installer.findViewById(2131624101));
				installer.setButtonVisibility(2131624097, false);
				installer.setButtonVisibility(2131624099, false);

				((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230866, context));
				break;
			case 21: {
				// State 21 marks the download finished and null-checks the static skip and
				// downloading views, which may not exist.
				installer.downloadFinished = true;
				if(null != GameInstaller.mSkip) {
					GameInstaller.mSkip.setVisibility(View.VISIBLE);
				}
				if(null != GameInstaller.mTextDownloading) {
					GameInstaller.mTextDownloading.setVisibility(View.GONE);
				}
				installer.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// This inner try keeps failures in hiding the message from reaching the
						// outer catch, which would request state 21 again.
						try {
							installer.findViewById(2131624094).setVisibility(View.GONE);
							final View progress = installer.findViewById(2131624103);
							if(progress!=null){
								progress.setBackgroundColor(Color.BLACK);
							}
						} catch (Exception e) {
						}
					}
				});
				// The first button joins the active list and so still gets the click listener,
				// although it is hidden right after.
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				final Button button = ((Button) installer.findViewById(2131624097));
				button.setText(installer.getString(2131230840, context));
				button.setVisibility(View.GONE);
				installer.setButtonVisibility(2131624101, false);
				installer.setButtonVisibility(2131624099, false);
				installer.setButtonVisibility(2131624097, false);
				installer.setProgressBarVisibility(2131624111, false);
				// Install method 29 shows a different completion message.
				if(installer.installMethod == 29)
					((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230851, context));
				else
					((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230815, context));
				Runnable task = new Runnable() {
					@Override
					public void run() {
						installer.finishDownload();
					}
				};
				// new Handler() binds to the calling thread's Looper, so finishDownload runs on
				// this thread 1500 ms later, after this screen has been drawn.
				Handler handler = new Handler();
				handler.postDelayed(task, 1500);
				break;
			}
			case 22:
				// For method 41 the bar's maximum becomes mergeTotal + 1, since ProgressUpdater
				// then shows only progressOffset.
				if (installer.installMethod == 41) {
					ProgressBar clParallelMergingProgress = (ProgressBar) installer.findViewById(2131624105);
					clParallelMergingProgress.setMax((int) (installer.mergeTotal + 1));
				}
				
				installer.setButtonVisibility(2131624101, false);
				installer.setButtonVisibility(2131624097, false);
				installer.setButtonVisibility(2131624099, false);

				((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230865, context));

				break;
			case 23:
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				((Button) installer.findViewById(2131624097)).setText(installer.getString(2131230840, context));
				installer.getActiveButtons().add((Button) installer.findViewById(2131624099));
				((Button) installer.findViewById(2131624099)).setText(installer.getString(2131230794, context));
				installer.setButtonVisibility(2131624101, false);
				
				if (installer.downloadNetworkMode == 2)
					((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230820, context));
				else
					((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230819, context));

				break;
			// State 27 is like state 5 but sets only the KB maximum, not the megabyte bar, and
			// sets the message straight from a resource id.
			case 27:
				installer.getActiveButtons().add((Button) installer.findViewById(2131624101));
				installer.setButtonVisibility(2131624097, false);
				installer.setButtonVisibility(2131624099, false);

				((ProgressBar) installer.findViewById(2131624105)).setMax((int) (installer.totalDownloadSize / 1024L + 1L));
				((TextView) installer.findViewById(2131624094)).setText(2131230823);
				((TextView) installer.findViewById(2131624107)).setVisibility(View.INVISIBLE);
				break;
			case 29:
				installer.getActiveButtons().add((Button) installer.findViewById(2131624097));
				((Button) installer.findViewById(2131624097)).setText(installer.getString(2131230840, context));
				installer.setButtonVisibility(2131624099, false);
				installer.setButtonVisibility(2131624101, false);

				((TextView) installer.findViewById(2131624094)).setText(installer.getString(2131230838, context));
				break;
			// Any other state only gets its layout and the button refresh below.
			default:
				break;
			}
		} catch (Exception ex) {
			// Any exception while configuring the screen moves the installer to state 21 and skips
			// the listener wiring.
			installer.changeState(21);
			return;
		}
		try {
			// Buttons are refreshed first, then every active button, including ones added on
			// earlier screens if the list was kept, gets the shared click listener; failures here
			// are ignored.
			installer.refreshButtons();
			for (Button button : installer.getActiveButtons()) {
				button.setOnClickListener(installer.buttonClickListener);
			}
		} catch (Exception ignore) {			
		}
	}
}
