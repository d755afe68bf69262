/*
 * Shows that won rounds are stored as grades, that they outlast a restart, and that they are
 * listed newest first.
 */
package com.bn.tl;

import static org.junit.Assert.*;

import org.junit.Test;

public class RecordsTest extends GameHost {
	/**
	 * Plays one round from the chooser's centre card with the given number of baskets, then leaves
	 * through the win panel's first button.
	 */
	void winAndGoBack(int baskets) throws Exception {
		tap(chooser(), 240, 300);
		shoot(baskets);
		GameWinView win = (GameWinView) panel();
		tap(win, win.btn_x1 + 1, win.btn_y + 1);
	}

	@Test
	public void recordsListStoredGradesNewestFirst() throws Exception {
		start();
		tap(menu(), 200, 470);
		assertTrue(((RecordView) content()).grades.isEmpty());
		back();
		winAndGoBack(18);
		winAndGoBack(20);
		assertEquals(40, Constant.best_score);
		restart();
		tap(menu(), 200, 470);
		RecordView records = (RecordView) content();
		assertEquals(2, records.grades.size());
		// 20 baskets give 40 points and 18 give 36, each in 30 shots; the later round is listed
		// first.
		assertArrayEquals(new int[] {40, 30, 20}, records.grades.get(0));
		assertArrayEquals(new int[] {36, 30, 18}, records.grades.get(1));
		back();
		assertTrue(content() instanceof CaiDanView);
	}
}
