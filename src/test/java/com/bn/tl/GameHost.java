package com.bn.tl;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Does the host's part around the game on the 480x800 design screen: starts the activity, knows
 * its media, creates surfaces, draws frames, and hands on touches and keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public abstract class GameHost {
	ActivityController<BasketBall_Shot_Activity> controller;
	BasketBall_Shot_Activity activity;

	@Before
	public void knowMedia() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	void start() {
		controller = Robolectric.buildActivity(BasketBall_Shot_Activity.class).setup();
		activity = controller.get();
	}

	void restart() {
		controller.pause().stop().destroy();
		start();
	}

	/** The menu with its surface created, its slide-in finished and a frame drawn. */
	CaiDanView menu() throws InterruptedException {
		CaiDanView menu = activity.caidanjiemian;
		surface(menu);
		while (menu.step2 > 0) {
			Thread.sleep(10);
		}
		Thread.sleep(50);
		frame(menu);
		return menu;
	}

	/** Menu, Play, then the level chooser with its surface created. */
	ChooseView chooser() throws InterruptedException {
		tap(menu(), 200, 380 * Constant.ratio_height);
		ChooseView chooser = (ChooseView) content();
		surface(chooser);
		return chooser;
	}

	/** Shoots a whole round: the first baskets taps on the upper half, the rest below it. */
	void shoot(int baskets) {
		View court = content();
		for (int i = 0; i < GLGameView.SHOTS; i++) {
			tap(court, 240, i < baskets ? 100 : 700);
		}
	}

	static void surface(SurfaceView view) {
		for (SurfaceHolder.Callback cb : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(view.getHolder());
		}
	}

	static Bitmap frame(CaiDanView view) {
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		view.onDraw(new Canvas(screen));
		return screen;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		idle();
	}

	static void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	View content() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	View panel() {
		return ((ViewGroup) activity.dialog.findViewById(android.R.id.content)).getChildAt(0);
	}
}
