/*
 * Custom view that draws a download progress bar from bitmaps: a background strip, with a
 * foreground strip on top cropped to the progress fraction. The attribute constructors call init,
 * which decodes images from the static GameInstaller's resources, so setActivity must run first.
 * init also starts ProgressAnimationTask on a Handler every 300 ms; that task swaps the character
 * and loading bitmaps. onDraw uses those two bitmaps only to size and place the bar. The maximum
 * is a static value shared by every instance, while progress belongs to each view.
 */
package com.solsatra.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solsatra.android.ANMP.GloftZSHM.installer.GameInstaller;

import java.util.ArrayList;

public class DataMyProgressBar extends View
{
	/**
	 * Current value; onDraw and ProgressAnimationTask both divide it by the static maxProgress.
	 */
	int progress;

	private Paint fillPaint;
	private Paint clearPaint;

	private final int frameCount = 3;

	private float barWidth;
	private RectF foregroundRect;
	private RectF clipRect;
	private Path clipPath;

	private Bitmap backgroundBitmap;
	Bitmap characterBitmap;
	Bitmap loadingBitmap;
	private Bitmap foregroundBitmap;

	/**
	 * Frames that ProgressAnimationTask cycles through loadingBitmap; the list must not be empty.
	 */
	ArrayList<Bitmap> zombieFrames = null;

	/**
	 * Index 0 is used while loading and index 1 once progress passes 96%, so the list needs at
	 * least two frames.
	 */
	ArrayList<Bitmap> characterFrames = null;
	float progressOffset = 0;
	int frameIndex = 0;
	/**
	 * Set once the final frame has been shown; ProgressAnimationTask unboxes it, so it must never
	 * be null.
	 */
	Boolean finished = false;
	Handler handler;

	/**
	 * Must be positive before progress rises above 0; with 0, the float ratio in onDraw becomes
	 * infinite.
	 */
	static int maxProgress = 0;

	/**
	 * All three max setters write the same static field, so setting the maximum on one bar changes
	 * it for every bar.
	 */
	public static void SetMaxProgress(int maxValue)
	{
		maxProgress = maxValue;
	}

	public void setMax(int maxValue)
	{
		maxProgress = maxValue;
	}

	public void setmMaxValue(int maxValue)
	{
		maxProgress = maxValue;
	}

	public void setmImageBackgroud(Bitmap bitmap)
	{
		backgroundBitmap = bitmap;
	}

	public void setmImageForeground(Bitmap bitmap)
	{
		foregroundBitmap = bitmap;
	}

	public void setmImageProgressLoading(Bitmap bitmap)
	{
		loadingBitmap = bitmap;
	}

	/**
	 * The first frame is shown at once; an empty list throws here.
	 */
	public void setmListImageAnimationZombie(ArrayList<Bitmap> zombiebmp)
	{
		zombieFrames = zombiebmp;
		loadingBitmap = zombiebmp.get(0);
	}

	/**
	 * Index 0 is shown until ProgressAnimationTask switches to index 1 at the end.
	 */
	public void setListImageAnimationCharacter(ArrayList<Bitmap> characterbmp)
	{
		characterFrames = characterbmp;
		characterBitmap = characterbmp.get(0);
	}

	/**
	 * Skips init: nothing is loaded and no animation is scheduled, so the bitmaps that onDraw
	 * reads must come from the setters.
	 */
	public DataMyProgressBar(Context context)
	{
		super(context);
	}

	public DataMyProgressBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	public DataMyProgressBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public void setProgress(int pro)
	{
		this.progress = pro;
		invalidate();
	}

	public void setProgressBarWith(float value)
	{
		this.barWidth = value;
		invalidate();
	}

	/**
	 * Static source of resources for loadImages and ProgressAnimationTask; it must be set before
	 * any attribute constructor runs.
	 */
	public static GameInstaller installer = null;

	public static void setActivity(GameInstaller _installer)
	{
		installer = _installer;
	}

	/**
	 * Decodes the background, the foreground, three zombie frames and two character frames, then
	 * forces software rendering for this view.
	 */
	public void loadImages()
	{
		setmImageBackgroud(BitmapFactory.decodeResource(installer.getResources(), 2130837707));
		setmImageForeground(BitmapFactory.decodeResource(installer.getResources(), 2130837708));
		ArrayList<Bitmap> zombieBitmaps = new ArrayList<Bitmap>();
		zombieBitmaps.add(BitmapFactory.decodeResource(installer.getResources(), 2130837747));
		zombieBitmaps.add(BitmapFactory.decodeResource(installer.getResources(), 2130837746));
		zombieBitmaps.add(BitmapFactory.decodeResource(installer.getResources(), 2130837745));
		setmListImageAnimationZombie(zombieBitmaps);
		ArrayList<Bitmap> characterBitmaps = new ArrayList<Bitmap>();
		characterBitmaps.add(BitmapFactory.decodeResource(installer.getResources(), 2130837587));
		characterBitmaps.add(BitmapFactory.decodeResource(installer.getResources(), 2130837588));
		setListImageAnimationCharacter(characterBitmaps);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * loadImages runs first, so installer must already be set. The first animation tick is posted
	 * 300 ms later on a Handler bound to the Looper of the constructing thread.
	 */
	private void init()
	{
		loadImages();
		progress = 0;
		barWidth = 20;
		foregroundRect = new RectF();
		clipRect = new RectF();
		clipPath = new Path();

		fillPaint = new Paint();
		fillPaint.setColor(Color.GREEN);
		fillPaint.setAntiAlias(true);

		clearPaint = new Paint();
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		clearPaint.setAlpha(0);
		clearPaint.setAntiAlias(true);
		frameIndex = 0;
		handler = new Handler();
		handler.postDelayed(animator, 300);
	}

	/**
	 * Field initializers run before the constructor body, so animator already exists when init
	 * posts it.
	 */
	Runnable animator = new ProgressAnimationTask(this);

	/**
	 * Scales uniformly until the width matches; for example 200x50 scaled to width 100 uses ratio
	 * 0.5 and gives 100x25.
	 */
	private Bitmap scaleToWidth(Bitmap original, int width)
	{
		float ratio = (float) width / original.getWidth();
		int newWidth = (int) (original.getWidth() * ratio);
		int newHeight = (int) (original.getHeight() * ratio);
		return Bitmap.createScaledBitmap(original, newWidth, newHeight, false);
	}

	/**
	 * Scales uniformly until the height matches; for example 40x80 scaled to height 40 uses ratio
	 * 0.5 and gives 20x40.
	 */
	private Bitmap scaleToHeight(Bitmap original, int height)
	{
		float ratio = (float) height / original.getHeight();
		int newWidth = (int) (original.getWidth() * ratio);
		int newHeight = (int) (original.getHeight() * ratio);
		return Bitmap.createScaledBitmap(original, newWidth, newHeight, false);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		int w = getWidth();
		int h = getHeight();

		Bitmap character = scaleToHeight(characterBitmap, h);
		Bitmap loading = scaleToHeight(loadingBitmap, h / 2);

		// The bar gets what is left after three character widths and one loading width. For
		// example, width 800 with character 60 and loading 40 gives 800 - 120 - 40 - 60 = 580,
		// which must stay positive.
		int barAreaWidth = w - character.getWidth() * 2 - loading.getWidth() - character.getWidth();

		Bitmap background = scaleToWidth(backgroundBitmap, barAreaWidth);
		Bitmap foreground = scaleToWidth(foregroundBitmap, barAreaWidth);

		// For example, progress 50 of max 200 on a 580-wide bar gives 145. A truncated width of 0
		// or less becomes 1, because createBitmap rejects a zero width. progress must not exceed
		// max, or the crop would be wider than the foreground.
		float rawBarWidth = (float) progress / maxProgress * background.getWidth();
		float actualBarWidth = (int) (rawBarWidth) <= 0 ? 1 : (int) rawBarWidth;

		// The bar starts after one loading width and one character width, and its bottom edge sits
		// on the view's bottom edge.
		int loadingX = loading.getWidth();
		int barLeft = loadingX + character.getWidth();
		int barTop = h - background.getHeight();

		canvas.drawBitmap(background, barLeft, barTop, null);
		// Cropping the foreground from its left edge shows only the completed part over the
		// background.
		Bitmap clippedFg = Bitmap.createBitmap(foreground, 0, 0, (int) actualBarWidth, foreground.getHeight());
		canvas.drawBitmap(clippedFg, barLeft, barTop, null);

		// Invalidating inside onDraw schedules another draw, so the view redraws continuously and
		// rescales every bitmap on each frame.
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		// The layout params are overwritten with the full offered size. super.onMeasure runs last,
		// so its own setMeasuredDimension call sets the final measured size.
		setMeasuredDimension(width / 2, height);

		ViewGroup.LayoutParams lp = this.getLayoutParams();
		lp.width = width;
		lp.height = height;
		this.setLayoutParams(lp);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
