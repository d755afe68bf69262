/*
 * Shows a purchase prompt with two text lines and confirm and back buttons inside the activity's
 * dialog, and handles taps on those buttons. The constructor shrinks the screen's dp width by a
 * factor chosen from its size, loads the button bitmaps scaled to a fifth of that width, then lays
 * out text and buttons in a box s_w wide and 0.6·s_w tall. A press arms a button's flag and
 * redraws it enlarged; a release acts only if that button was armed and the finger is still inside
 * it. Confirm spends the tickets required by ChooseView.view_flag, unlocks one more level and
 * saves; back clears the activity's exit flag, refreshes the menu and closes the dialog.
 */
package com.bn.tl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.calnenix.shoot.po2nt.R;
import com.wang.catchexce.ScreenUtil;

public class BuyView extends View {
	
	public BuyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		father=(BasketBall_Shot_Activity)context;
		screen_dp=ScreenUtil.px2dip(context, Constant.SCREEN_WIDHT);
		// Example: a 900 dp wide screen becomes 540 dp with text at 0.7 of the base size, 600 dp
		// becomes 420 dp at 0.8, and 400 dp becomes 360 dp at full size.
		if(screen_dp>=800)
		{
			screen_dp=(int) (screen_dp*0.6);
			p.setTextSize((26f*Constant.ratio_width)*0.7f);
		}
		else if(screen_dp>=500)
		{
			screen_dp=(int) (screen_dp*0.7);
			p.setTextSize((26f*Constant.ratio_width)*0.8f);
		}
		else 
		{
			screen_dp=(int) (screen_dp*0.9);
			p.setTextSize(26f*Constant.ratio_width);
		}
		// Must run after screen_dp is reduced, because btn_width derives from it, and before
		// yes[0] is read below.
		initBitmap();
		p.setColor(Color.WHITE);
		// Converts the reduced dp width back to pixels; s_h is 60% of s_w, so a 600 px box is 360
		// px tall.
		int s_w=ScreenUtil.dip2px(context, screen_dp);
		int s_h=(int) (s_w*0.6);
		// Button tops sit half a bitmap above three quarters of the box height, and the two lefts
		// centre them on one third and two thirds of the width, using the bitmap height for both
		// offsets.
		btn_y=s_h/4*3-yes[0].getHeight()/2;//按钮y坐标
		btn_x1=s_w/3-yes[0].getHeight()/2;
		btn_x2=s_w/3*2-yes[0].getHeight()/2;
		
		buyStr1=context.getResources().getString(R.string.buy1)+"  "+Constant.needTickets[ChooseView.view_flag];
		buyStr2=context.getResources().getString(R.string.buy2);
		// The first line starts left of centre by an estimate of its width from character count,
		// ratio_width and text size, not by a measured width.
		str_x=s_w/2-(buyStr1.length()*(Constant.ratio_width*p.getTextSize())/6);
		str_y=s_h/3;		
	}
	/**
	 * 画图形
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.drawText(buyStr1, str_x, str_y, p);
		canvas.drawText(buyStr2, str_x, str_y+Constant.ratio_width*p.getTextSize(), p);
		//画确定按钮
		if(isYes)
		{
			// The pressed image is scaled a further 1.2 times and shifted up and left by
			// 7·ratio_width so it grows around roughly the same spot.
			canvas.drawBitmap(Constant.scaleToFit(yes[1], 1.2f, 1.2f), btn_x1-Constant.ratio_width*7, btn_y-Constant.ratio_width*7, p);			 
		}else{
			canvas.drawBitmap(yes[0], btn_x1,btn_y, p);
		}
		
		//画返回按钮
		if(isNo)
		{
			canvas.drawBitmap(Constant.scaleToFit(no[1], 1.2f, 1.2f), btn_x2-Constant.ratio_width*7, btn_y-Constant.ratio_width*7, p);			 
		}else{
			canvas.drawBitmap(no[0], btn_x2,btn_y, p);
		}
		
	}
	/**
	 * 触屏事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float x=event.getX();
		float y=event.getY();
		boolean ret=true;
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{
			//点击确定按钮
			if(x>btn_x1&&x<btn_x1+btn_width&&y>btn_y&&y<btn_y+btn_width)
			{
				isYes=true;
			}else
			{
				isYes=false;
			}
			
			//点击返回按钮
			if(x>btn_x2&&x<btn_x2+btn_width&&y>btn_y&&y<btn_y+btn_width)
			{
				isNo=true;
			}else{
				isNo=false;
			}
			invalidate();	
		}else if(event.getAction()==MotionEvent.ACTION_UP){
			//点击确定按钮
			if(isYes&&x>btn_x1&&x<btn_x1+btn_width&&y>btn_y&&y<btn_y+btn_width)
			{
				isYes=false;
				father.shengyinBoFang(7, 0, 1);
				father.dialog.dismiss();
				
				Constant.tickets-=Constant.needTickets[ChooseView.view_flag];
				Constant.noLockLevel++;
				father.saveView();
				father.saveTickets();
			}else
			{
				isYes=false;
			}
			
			//点击返回按钮
			if(isNo&&x>btn_x2&&x<btn_x2+btn_width&&y>btn_y&&y<btn_y+btn_width)
			{
				isNo=false;	
				father.isExit = false;
				father.caidanjiemian.refresh();				
				father.dialog.dismiss();
				father.shengyinBoFang(7,0,1);	
				
			}else{
				isNo=false;
			}
			invalidate();
		}
		else{
			// Moves, cancels and other actions go to the default View handling and leave both
			// flags as they are.
			ret=super.onTouchEvent(event);			
		}
		return ret;
		
	}
	/**
	 * 加载图片
	 */
	public void initBitmap()
	{
		// One fifth of the reduced dp width, in pixels; the images are scaled as if 75 px wide, so
		// if dip2px gives 144 px the scale is 1.92.
		btn_width=ScreenUtil.dip2px(context, screen_dp/5);
		float scale=btn_width/75f;
		Log.e("---->", "scale:"+scale);
		yes[0]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.yes),scale, scale);
		yes[1]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.yes2),scale, scale);
		no[0]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.no),scale, scale);
		no[1]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.no2),scale, scale);
	}
	
	
	
		
	
	int btn_width;
	String buyStr1;
	String buyStr2;
	float str_x;
	float str_y;
	
	float btn_x1;//第一个按钮的横坐标
	float btn_x2;//第二个按钮的横坐标
	float btn_y;//按钮的纵坐标
	Context context;
	Paint p=new Paint(Paint.ANTI_ALIAS_FLAG);//画笔

	private Bitmap[] yes=new Bitmap[2];
	private Bitmap[] no=new Bitmap[2];
	private boolean isYes=false;
	private boolean isNo=false;
	int screen_dp;
	//游戏的Activity
	BasketBall_Shot_Activity father;
}
