/*
 * Seeds the saved settings, starts the activity, and checks that onCreate reads them into Constant
 * and shows the menu.
 */
package com.bn.tl;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameHost {
	@Test
	public void startShowsTheMenuWithTheSavedSettingsAndMusic() {
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("basketball", Context.MODE_PRIVATE).edit().putInt("tickets", 12)
				.putInt("noLockLevel", 1).putInt("best_score", 44).putBoolean("isCJmiusic", false).commit();
		start();
		assertTrue(content() instanceof CaiDanView);
		assertSame(content(), activity.caidanjiemian);
		assertEquals(480, Constant.SCREEN_WIDHT, 0);
		// On the 480x800 design screen both ratios are 1.
		assertEquals(1, Constant.ratio_height, 0);
		assertEquals(12, Constant.tickets);
		assertEquals(1, Constant.noLockLevel);
		assertEquals(44, Constant.best_score);
		// The music switch was not seeded, so it defaults to on and the background music plays and
		// loops.
		assertTrue(Constant.isBJmiusic);
		assertFalse(Constant.isCJmiusic);
		assertTrue(activity.beijingyinyue.isPlaying());
		assertTrue(activity.beijingyinyue.isLooping());
	}
}
