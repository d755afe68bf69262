package com.bn.tl;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Plain stand-in for the game's OpenGL court, which is not rebuilt here. Each tap is a shot, a tap
 * on the upper half is a basket worth 2 points, and after SHOTS shots the activity ends the round.
 */
public class GLGameView extends View
{
	static final int SHOTS=30;
	static final int[] SCENE_COLOURS={0xff7b3f00,0xff1e5631,0xff3d2c6b};
	BasketBall_Shot_Activity activity;
	Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
	
	public GLGameView(BasketBall_Shot_Activity activity)
	{
		super(activity);
		this.activity=activity;
		paint.setColor(Color.WHITE);
		paint.setTextSize(30*Constant.ratio_width);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawColor(SCENE_COLOURS[ChooseView.view_flag]);
		canvas.drawLine(0,Constant.SCREEN_HEIGHT/2,Constant.SCREEN_WIDHT,Constant.SCREEN_HEIGHT/2,paint);
		canvas.drawText("Level "+(Constant.Level+1)+"  Score "+Constant.defen,20*Constant.ratio_width,50*Constant.ratio_height,paint);
		canvas.drawText("Shots left "+(SHOTS-Constant.shoots),20*Constant.ratio_width,100*Constant.ratio_height,paint);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		if(e.getAction()==MotionEvent.ACTION_UP&&Constant.shoots<SHOTS)
		{
			Constant.shoots++;
			if(e.getY()<Constant.SCREEN_HEIGHT/2)
			{
				Constant.hits++;
				Constant.defen+=2;
			}
			invalidate();
			if(Constant.shoots==SHOTS)
			{
				activity.endGame();
			}
		}
		return true;
	}
}
