/*
 * Animation tick for DataMyProgressBar. While progress is at most 96% of the shared maximum, it
 * moves to the next zombie frame, redraws, and reposts itself 300 ms later on the bar's handler.
 * Past 96%, it shows a final loading image and the second character frame, marks the bar finished,
 * and stops reposting.
 */
package com.solsatra.layout;

import android.graphics.BitmapFactory;

class ProgressAnimationTask implements Runnable
{
    final DataMyProgressBar progressBar;

    ProgressAnimationTask(DataMyProgressBar bar)
    {
        super();
        progressBar = bar;
    }

    @Override
    public void run()
    {
        if (!progressBar.finished) {
            if ((float) progressBar.progress / DataMyProgressBar.maxProgress > 0.96f) {
                progressBar.loadingBitmap = BitmapFactory.decodeResource(
                        DataMyProgressBar.installer.getResources(),
                        2130837748);
                progressBar.characterBitmap = progressBar.characterFrames.get(1);
                progressBar.finished = true;
            } else {
                progressBar.frameIndex++;
                // Wraps after the last frame; with three frames the index goes 1, 2, 0, 1.
                if (progressBar.frameIndex > progressBar.zombieFrames.size() - 1) {
                    progressBar.frameIndex = 0;
                }

                progressBar.loadingBitmap = progressBar.zombieFrames.get(progressBar.frameIndex);
                progressBar.invalidate();
                progressBar.handler.postDelayed(progressBar.animator, 300);
            }
        }
    }
}
