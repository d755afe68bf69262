/*
 * Draws numbers and short symbol strings from a strip of equal-width glyph cells. A constructor
 * cuts the strip into one bitmap per cell. The draw position comes from initPosition, or is worked
 * out inside drawSymbol when a background bitmap is placed with setbgPositon. Glyphs are then laid
 * left to right, numWidth pixels apart.
 */
package com.bn.tl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Digit {
	int bg_x, bg_y;
	private int position_X, position_Y;
	Bitmap bgimg = null;
	Bitmap imgDigit = null;
	int row = 0;
	int col = 0;
	int cellWidth = 0, cellHeight = 0;
	int numWidth = 0;
	float scale = 1;
	Bitmap[] digit;

	/**
	 * Only the top row of cells (y = 0) is sliced, and col counts whole cells across. A 130-pixel
	 * strip with cellW 10 gives 13 glyphs, indices 0 to 12.
	 */
	public Digit(Bitmap img, Bitmap bgimg, int cellW, int cellH) {
		this.imgDigit = img;
		this.bgimg = bgimg;
		this.cellHeight = cellH;
		this.cellWidth = cellW;
		this.numWidth = this.cellWidth;
		col = img.getWidth() / cellW;
		row = img.getHeight() / cellH;
		digit = new Bitmap[col];

		for (int i = 0; i < col; ++i) {
			digit[i] = Bitmap.createBitmap(imgDigit, i * cellWidth, 0,
					cellWidth, cellHeight, null,true);
		}
	}

	/**
	 * Slices the same source strip again and shares its bitmaps, but not its position or any
	 * spacing set by setNumWidth. It reads imgDigit, so the source must not have had clearRes
	 * called.
	 */
	public Digit(Digit digit) {
		this.imgDigit = digit.imgDigit;
		this.bgimg = digit.bgimg;
		this.cellHeight = digit.cellHeight;
		this.cellWidth = digit.cellWidth;
		this.numWidth = this.cellWidth;
		col = this.imgDigit.getWidth() / cellWidth;
		row = this.imgDigit.getHeight() / cellHeight;
		this.digit = new Bitmap[col];

		for (int i = 0; i < col; ++i) {
			this.digit[i] = Bitmap.createBitmap(this.imgDigit, i * cellWidth, 0,
					cellWidth, cellHeight, null,true);
		}
	}
	public void initPosition(int x, int y) {
		position_X = x;
		position_Y = y;
	}
	public void initPosition(float x, float y) {
		position_X = (int)x;
		position_Y = (int)y;
	}
	public void setbgPositon(int x, int y) {
		this.bg_x = x;
		this.bg_y = y;
	}
	/**
	 * Prints number without leading zeros. For place values 10^8 down to 10, a digit is drawn only
	 * once number reaches that place; the units digit is always drawn. For 305, places 100 and 10
	 * draw 3 and 0 at tip 0 and 1, then 5 goes at tip 2. Only the last nine digits appear, and a
	 * negative number gives a negative index.
	 */
	public void drawNumber(Canvas g, int number, Paint paint) {
		int tip = 0;
		for (int i = 9; i > 0; --i) {
			if (i == 1) {
				int n = number % 10 ;
				g.drawBitmap(digit[n], position_X + numWidth * tip, position_Y, paint);
			} else {
				if (number >= Math.pow(10, i - 1)) {
					int n = number / (int) Math.pow(10, i - 1) % 10;
					g.drawBitmap(digit[n], position_X + numWidth * tip, position_Y, paint);
					tip++;
				}
			}
		}
	}
	/**
	 * When bgimg is set, it is drawn first and the string is centred on it, which overrides
	 * initPosition. The vertical offset uses numWidth, not cellHeight.
	 */
	public void drawSymbol(Canvas canvas,String str,Paint paint){
		int tip = 0;
		if (bgimg != null) {
			canvas.drawBitmap(bgimg, bg_x, bg_y, paint);
			position_X=bg_x+(bgimg.getWidth()/2-numWidth*str.length()/2);
			position_Y=bg_y+(bgimg.getHeight()/2-numWidth/2);
		}
	    int length = str.length();
		for(int i=0;i<length;++i){
			 char c = str.charAt(i);
			 // Digits use cells 0 to 9, ':' uses 11, '%' and '+' both use 10, and '$' uses 12, so
			 // those need at least 13 cells. Any other character draws nothing but still advances
			 // tip, leaving a gap.
			 if(c>='0'&&c<='9'){
				 canvas.drawBitmap(digit[c-'0'], position_X + numWidth * tip, position_Y, paint);
			 }else if(c == ':'){
			    	canvas.drawBitmap(digit[11], position_X + numWidth * tip, position_Y, paint);
			 }else if(c == '%'){
			    	canvas.drawBitmap(digit[10], position_X + numWidth * tip, position_Y, paint);
			 }else if(c == '$'){
			    	canvas.drawBitmap(digit[12], position_X + numWidth * tip, position_Y, paint);
			 }else if(c == '+'){
			    	canvas.drawBitmap(digit[10], position_X + numWidth * tip, position_Y, paint);
			 }
			 tip++;
		}
       
		
	}
	/**
	 * Changes only the spacing between glyphs; each glyph keeps its cell size.
	 */
	public void setNumWidth(int numWidth) {
		this.numWidth = numWidth;
	}
	public int getCellWidth(){
		return this.cellWidth;
	}
	public int getCellHeight(){
		return this.cellHeight;
	}
	/**
	 * 清除资源
	 */
	public void clearRes() {
		imgDigit = null;
	}
}
