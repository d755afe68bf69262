package com.bn.tl;

import java.io.FileOutputStream;

import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game under Robolectric, its host here, and writes the menu as the screen shows it to
 * target/screen.png. Run by the README's start command, not by the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends GameHost {
	@Test
	public void launch() throws Exception {
		start();
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			frame(menu()).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
