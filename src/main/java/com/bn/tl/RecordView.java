/*
 * Draws the records screen. The constructor scales the background, sets the text paint and asks
 * SQLiteUtil for as many of the newest grades as there are rows that fit. onDraw then paints the
 * background, a heading row and one row per grade. Positions are 480x800 design figures times
 * Constant's ratios, so the activity must fill those ratios before this view is built.
 */
package com.bn.tl;

import java.util.List;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.calnenix.shoot.po2nt.R;

/**
 * Records: the stored grades, newest first, one row each, as many as fit below the heading.
 */
public class RecordView extends View
{
	Bitmap beijing;//背景
	Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
	float top=120*Constant.ratio_height;//标题行
	float rowHeight=50*Constant.ratio_height;
	List<int[]> grades;
	
	public RecordView(Context context)
	{
		super(context);
		// The background is scaled by the height ratio on both axes, so it keeps its shape.
		beijing=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.recordbg),Constant.height_scale,Constant.height_scale);
		paint.setColor(Color.WHITE);
		paint.setTextSize(28*Constant.ratio_width);
		// Rows that fit under the heading: with an 800-pixel screen and ratio 1, (800-120)/50 =
		// 13.6, cast down to 13.
		grades=SQLiteUtil.queryGrades((int)((Constant.SCREEN_HEIGHT-top)/rowHeight));
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.drawBitmap(beijing,Constant.SCREEN_WIDHT/2f-beijing.getWidth()/2,0,paint);
		drawRow(canvas,top,"SCORE","SHOTS","HITS");
		for(int i=0;i<grades.size();i++)
		{
			int[] g=grades.get(i);
			// The first grade's baseline lies one row below the heading.
			drawRow(canvas,top+rowHeight*(i+1),""+g[0],""+g[1],""+g[2]);
		}
	}
	
	void drawRow(Canvas canvas,float y,String score,String shoots,String hits)
	{
		canvas.drawText(score,60*Constant.ratio_width,y,paint);
		canvas.drawText(shoots,200*Constant.ratio_width,y,paint);
		canvas.drawText(hits,340*Constant.ratio_width,y,paint);
	}
}
