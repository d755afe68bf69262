/*
 * Presses the menu's buttons at their design positions. It checks what each button opens, how the
 * music and sound switches act and are saved, and how the exit dialog behaves.
 */
package com.bn.tl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import com.calnenix.shoot.po2nt.R;

public class MenuTest extends GameHost {
	@Test
	public void buttonsOpenTheChooserTheRecordsAndTheAppWall() throws Exception {
		start();
		tap(menu(), 200, 380);
		assertTrue(content() instanceof ChooseView);
		assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.button));
		back();
		tap(menu(), 200, 470);
		assertTrue(content() instanceof RecordView);
		back();
		tap(menu(), 340, 660);
		assertEquals("No app wall in this build", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void musicAndSoundSwitchesActAndSurviveARestart() throws Exception {
		start();
		CaiDanView menu = menu();
		tap(menu, 100, 660);
		assertFalse(Constant.isBJmiusic);
		// Switching the music off releases the player, so it is null rather than paused; the next
		// tap creates one that plays.
		assertNull(activity.beijingyinyue);
		tap(menu, 100, 660);
		assertTrue(activity.beijingyinyue.isPlaying());
		tap(menu, 100, 660);
		ShadowSoundPool sounds = shadowOf(activity.soundPool);
		tap(menu, 220, 660);
		sounds.clearPlayed();
		tap(menu, 200, 380);
		// With the sound switch off, the Play tap plays no click.
		assertFalse(sounds.wasResourcePlayed(R.raw.button));

		restart();
		assertFalse(Constant.isBJmiusic);
		assertFalse(Constant.isCJmiusic);
		assertNull(activity.beijingyinyue);
	}

	@Test
	public void backShowsTheExitDialogWhoseNoStaysAndYesLeaves() throws Exception {
		start();
		menu();
		back();
		// The exit dialog is not cancelable, so pressing back on it leaves it showing.
		activity.dialog.onBackPressed();
		idle();
		assertTrue(activity.dialog.isShowing());
		assertTrue(activity.isExit);
		ExitView exit = (ExitView) panel();
		// No closes the dialog and clears isExit.
		tap(exit, exit.btn_x2 + 1, exit.btn_y + 1);
		assertFalse(activity.isExit);
		assertFalse(activity.dialog.isShowing());

		back();
		Constant.isCJmiusic = false;
		exit = (ExitView) panel();
		tap(exit, exit.btn_x1 + 1, exit.btn_y + 1);
		assertTrue(activity.isFinishing());
		assertFalse(activity.beijingyinyue.isPlaying());
		// The Yes path stores the switches, so the sound switch turned off just before it is still
		// off after a restart.
		restart();
		assertFalse(Constant.isCJmiusic);
	}
}
