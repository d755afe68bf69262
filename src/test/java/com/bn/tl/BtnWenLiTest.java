/*
 * A button that is not pressed draws with the first texture id it was given.
 */
package com.bn.tl;

import static org.junit.Assert.*;

import org.junit.Test;

public class BtnWenLiTest {
	@Test
	public void drawsItsNormalTextureWhileNotPressed() {
		BtnWenLi button = new BtnWenLi(5, 6);
		button.drawSelf();
		assertEquals(5, button.btnWenLi.texId);
	}
}
