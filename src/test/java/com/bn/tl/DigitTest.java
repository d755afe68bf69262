/*
 * Checks Digit's drawing through a Canvas that records each bitmap and its left edge instead of
 * painting.
 */
package com.bn.tl;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.calnenix.shoot.po2nt.R;

@RunWith(RobolectricTestRunner.class)
public class DigitTest {
	List<Bitmap> drawn = new ArrayList<>();
	List<Float> xs = new ArrayList<>();
	Canvas canvas = new Canvas() {
		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			drawn.add(bitmap);
			xs.add(left);
		}
	};

	@Test
	public void numbersAndSymbolsAreDrawnFromTheirCells() {
		Bitmap strip = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.number1);
		// The strip is cut into 11 cells, each a strip width/11 wide; the plus sign uses cell 10.
		Digit digit = new Digit(strip, null, strip.getWidth() / 11, strip.getHeight());
		assertEquals(11, digit.digit.length);
		digit.setNumWidth(25);
		digit.initPosition(10, 5);
		digit.drawNumber(canvas, 305, null);
		digit.drawSymbol(canvas, "+7", null);
		Bitmap[] d = digit.digit;
		assertArrayEquals(new Bitmap[] {d[3], d[0], d[5], d[10], d[7]}, drawn.toArray());
		// Each call starts at x 10 and steps 25 per character. So 305 draws cells 3, 0, 5 at 10,
		// 35, 60, and "+7" draws cells 10, 7 at 10, 35.
		assertEquals(List.of(10f, 35f, 60f, 10f, 35f), xs);
	}
}
