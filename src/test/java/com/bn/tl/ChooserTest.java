/*
 * Drives the level chooser through GameHost. Swipes change the scene index ChooseView.view_flag,
 * taps on a locked scene either warn or open the buy panel, and a tap on an open scene starts a
 * round.
 */
package com.bn.tl;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class ChooserTest extends GameHost {
	static void swipe(ChooseView chooser, float from, float to) {
		touch(chooser, MotionEvent.ACTION_DOWN, from, 300);
		touch(chooser, MotionEvent.ACTION_MOVE, to, 300);
		touch(chooser, MotionEvent.ACTION_UP, to, 300);
	}

	@Test
	public void swipesSelectScenesAndLockedOnesNeedTickets() throws Exception {
		start();
		ChooseView chooser = chooser();
		assertEquals(0, ChooseView.view_flag);
		// A left-to-right swipe on the first scene leaves the index at 0.
		swipe(chooser, 100, 300);
		assertEquals(0, ChooseView.view_flag);
		swipe(chooser, 300, 100);
		swipe(chooser, 300, 100);
		swipe(chooser, 300, 100);
		// Three right-to-left swipes stop at 2, the last scene.
		assertEquals(2, ChooseView.view_flag);
		// Scene 2 needs 40 tickets and none are held, so the tap only shows a toast and opens no
		// dialog.
		tap(chooser, 240, 300);
		assertEquals("You don't have enough tickets! \nPlay more to get it!", ShadowToast.getTextOfLatestToast());
		assertNull(activity.dialog);
		back();
		assertTrue(content() instanceof CaiDanView);
	}

	@Test
	public void buyDialogYesSpendsTicketsAndUnlocksNoKeepsThem() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("basketball", Context.MODE_PRIVATE)
				.edit().putInt("tickets", 25).commit();
		start();
		ChooseView chooser = chooser();
		swipe(chooser, 300, 100);
		tap(chooser, 240, 700);
		BuyView buy = (BuyView) panel();
		// The second button closes the panel and keeps both the 25 tickets and the lock.
		tap(buy, buy.btn_x2 + 1, buy.btn_y + 1);
		assertFalse(activity.dialog.isShowing());
		assertEquals(25, Constant.tickets);
		assertEquals(0, Constant.noLockLevel);

		tap(chooser, 240, 300);
		buy = (BuyView) panel();
		tap(buy, buy.btn_x1 + 1, buy.btn_y + 1);
		assertFalse(activity.dialog.isShowing());
		// The restart reads the stored values back, which shows the purchase was saved: 25-20
		// leaves 5 tickets, and scene 1 is open.
		restart();
		assertEquals(25 - Constant.needTickets[1], Constant.tickets);
		assertEquals(1, Constant.noLockLevel);
	}

	@Test
	@Config(qualifiers = "w480dp-h960dp")
	public void aTapOnTheTopOfTheCentredCardPlaysOnATallerScreen() throws Exception {
		start();
		tap(chooser(), 240, 130);
		assertTrue(content() instanceof GLGameView);
	}
}
