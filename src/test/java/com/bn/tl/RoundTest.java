/*
 * Plays rounds of 30 shots and checks the lose and win panels' buttons and what a restart keeps.
 */
package com.bn.tl;

import static org.junit.Assert.*;

import org.junit.Test;

public class RoundTest extends GameHost {
	@Test
	public void lostRoundShowsGameOverWhoseAgainReplaysAndBackLeaves() throws Exception {
		start();
		tap(chooser(), 240, 300);
		shoot(10);
		// Each basket earns one ticket, so 10 baskets add 10.
		assertEquals(10, Constant.getTickets);
		assertEquals(10, Constant.tickets);
		GameOverView over = (GameOverView) panel();
		// Again replays with a new court and every round counter back at zero.
		tap(over, over.btn_x2 + 1, over.btn_y + 1);
		assertFalse(activity.dialog.isShowing());
		assertTrue(content() instanceof GLGameView);
		assertEquals(0, Constant.defen + Constant.shoots + Constant.hits + Constant.getTickets);
		shoot(0);
		over = (GameOverView) panel();
		tap(over, over.btn_x1 + 1, over.btn_y + 1);
		assertFalse(activity.dialog.isShowing());
		assertTrue(content() instanceof CaiDanView);
	}

	@Test
	public void wonRoundsShowTheWinPanelFromTheGoalOn() throws Exception {
		start();
		tap(chooser(), 240, 300);
		// At level 0, 18 baskets make 36 points, which is enough to win.
		shoot(18);
		GameWinView win = (GameWinView) panel();
		tap(win, win.btn_x3 + 1, win.btn_y + 1);
		assertEquals(36, Constant.best_score);
		assertEquals(1, Constant.Level);
		assertEquals(0, Constant.defen);
		// At level 1 the goal is 5 points higher, so 38 points lose while 40 win.
		shoot(19);
		assertTrue(panel() instanceof GameOverView);
		GameOverView over = (GameOverView) panel();
		tap(over, over.btn_x2 + 1, over.btn_y + 1);
		shoot(20);
		win = (GameWinView) panel();
		// The second win button replays the same level.
		tap(win, win.btn_x2 + 1, win.btn_y + 1);
		assertEquals(1, Constant.Level);
		assertTrue(content() instanceof GLGameView);
		back();
		assertTrue(content() instanceof CaiDanView);

		restart();
		// The best score stays 36, while the tickets of all three rounds, 18+19+20, are kept.
		assertEquals(36, Constant.best_score);
		assertEquals(18 + 19 + 20, Constant.tickets);
	}
}
