/*
 * Sets the download progress bar from installer state. Install methods 20 and 41 show only
 * progressOffset; any other method shows downloaded kilobytes plus progressOffset.
 */
package com.solsatra.android.ANMP.GloftZSHM.installer;

import android.widget.ProgressBar;

/** 
 * Runnable task used to update the download view according to the current progress
 */
class ProgressUpdater implements Runnable {

    final GameInstaller installer;

    ProgressUpdater(GameInstaller installer)
    {
        this.installer = installer;
    }

    @Override
    public void run() {
        try {
            ProgressBar clDownloadProgress = (ProgressBar)installer.findViewById(2131624105);
            if (clDownloadProgress != null)
            {
                // The KB units match the maximum that ScreenStateUpdater sets for states 5 and 27.
                // For example, 3,145,728 downloaded bytes with offset 0 gives 3072.
                if (installer.installMethod == 20 || installer.installMethod == 41)
                {
                    clDownloadProgress.setProgress(installer.progressOffset);
                }
                else
                    clDownloadProgress.setProgress((int)(installer.downloadedBytes / 1024) + installer.progressOffset);
            }
        } catch(Exception ignore) {}
    }
}
