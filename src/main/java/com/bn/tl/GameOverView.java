/*
 * Draws the game-over panel: a score, a ticket gain and a best score read from `Constant` statics,
 * plus two image buttons. The constructor picks a scale bracket from the screen width, loads and
 * scales the bitmaps through `initBitmap`, then derives every drawing and hit-test coordinate.
 * `onTouchEvent` sets the pressed flags that `onDraw` reads to pick normal or enlarged pressed
 * images. A release on a button calls back into the hosting `BasketBall_Shot_Activity`.
 */
package com.bn.tl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.calnenix.shoot.po2nt.R;
import com.wang.catchexce.ScreenUtil;

public class GameOverView extends View {

	Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	/**
	 * Index 0 holds the normal image and index 1 the pressed image, as `onDraw` selects them.
	 */
	private Bitmap[] back = new Bitmap[2];
	private Bitmap[] again = new Bitmap[2];
	/**
	 * Set on ACTION_DOWN; read by `onDraw` and required on ACTION_UP before a button fires.
	 */
	private boolean isBack = false;
	private boolean isAgain = false;
	
	private Bitmap shuzi_yellow;
	private Bitmap shuzi_black;
	private Digit digit;
	private Digit digit_score;
	Context context;
	float ss;
	float btn_y;
	float btn_x1;
	float btn_x2;
	int btn_width;
	//分数绘图坐标
	float score_x;
	float score_y;
	//得到的游戏币
	float ticket_x;
	float ticket_y;
	//最高成绩
	float record_x;
	float record_y;
	
	int screen_dp;
	BasketBall_Shot_Activity father;
	public GameOverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		// The hosting context must be a `BasketBall_Shot_Activity`, otherwise this cast throws
		// `ClassCastException`.
		father=(BasketBall_Shot_Activity)this.context;
		p.setTextSize(20);
		//屏幕宽度（dp），按宽度缩放
		screen_dp=ScreenUtil.px2dip(context, Constant.SCREEN_WIDHT);
		// Wider screens get a smaller fraction; for example, 600 dp falls in the middle bracket
		// and gives 420 dp with `ss` 0.7.
		if(screen_dp>=800){
			screen_dp=(int)(screen_dp*0.6);
			ss=0.6f;
		}else if(screen_dp>=500){
			screen_dp=(int)(screen_dp*0.7);	
			ss=0.7f;
		}else{
			screen_dp=(int)(screen_dp*0.9);
			ss=0.9f;
		}
		// This must run before the layout below, which reads `back[0]`, and after `screen_dp` is
		// set, which `initBitmap` uses.
		initBitmap();
		
		int width=ScreenUtil.dip2px(context, screen_dp);  
		// The panel is taken as 1.2 times as tall as it is wide; for example, a width of 600 px
		// gives a height of 720 px.
		int height=(int)(ScreenUtil.dip2px(context, screen_dp)*1.2);
		btn_y=height-1.3f*back[0].getHeight();
		// `width/3` is integer division, and subtracting half the bitmap height centres the button
		// on the one-third mark.
		btn_x1=width/3-back[0].getHeight()/2;
		btn_x2=width/3*2-back[0].getHeight()/2;
		
		//分数绘图坐标
		score_x=(int)(width*0.45);
		score_y=height*0.02f;
		//得到的游戏币
		ticket_x=(int)(width*0.45);
		ticket_y=height*0.67f;
		//最高成绩
		record_x=(int)(width*0.45);
		record_y=height*0.58f;
	}
	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		digit_score.initPosition(score_x, score_y);
		digit_score.drawSymbol(canvas, Constant.defen+"", p);
		digit.initPosition(ticket_x, ticket_y);
		digit.drawSymbol(canvas, "+"+Constant.getTickets+"", p);
		digit.initPosition(record_x, record_y);
		digit.drawSymbol(canvas, Constant.best_score+"", p);
		if(isBack){
			// The pressed image is drawn at 1.2 times its size and shifted up and left by
			// `7*Constant.ratio_width`, so it grows around the normal position.
			canvas.drawBitmap(Constant.scaleToFit(back[1], 1.2f, 1.2f),
					btn_x1-7*Constant.ratio_width, btn_y-7*Constant.ratio_width, p);
			
		}else{
			canvas.drawBitmap(back[0], btn_x1, btn_y, p);
		}
		if(isAgain){
			canvas.drawBitmap(Constant.scaleToFit(again[1], 1.2f, 1.2f),
					btn_x2-7*Constant.ratio_width, btn_y-7*Constant.ratio_width, p);
			
		}else{
			canvas.drawBitmap(again[0], btn_x2, btn_y, p);
		}
		
	}
	public boolean onTouchEvent(MotionEvent event){
		boolean flag = true;
		float x = event.getX();
		float y = event.getY();
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			//返回主页面按钮按下
			if (x > btn_x1 && x < btn_x1 + btn_width && y > btn_y && y < btn_y + btn_width) {
				isBack=true;
			}else{
				isBack=false;
			}
			//再来一局按钮按下
			if (x > btn_x2 && x < btn_x2 + btn_width && y > btn_y && y < btn_y + btn_width) {
				isAgain=true;
			}else{
				isAgain=false;
			}
			
		    invalidate();
		}
		else if(event.getAction() == MotionEvent.ACTION_UP){
			//返回主页面按钮弹起
			if (isBack && x > btn_x1 && x < btn_x1 + btn_width && y > btn_y && y < btn_y + btn_width) {
				isBack=false;
				father.shengyinBoFang(7,0,1);
				father.xiaoxichuli.sendEmptyMessage(2);
			}else{
				isBack=false;
			}
			//再来一局按钮弹起
			if (isAgain && x > btn_x2 && x < btn_x2 + btn_width && y > btn_y && y < btn_y + btn_width) {
				isAgain=false;
				father.shengyinBoFang(7,0,1);
				father.againGame();
			}else{
				isAgain=false;
			}
			
		    invalidate();
		}
		else
		{
			// Move and other actions go to `View`; the flags stay as they are until the next down
			// or up.
			flag = super.onTouchEvent(event);
		}
		return flag;
	}
	
	public void initBitmap(){
		//初始化位图资源
		btn_width=ScreenUtil.dip2px(context, screen_dp/6);
		float scale=btn_width/60f;
		Log.e("---->", "scale:"+scale);
		//返回主页面按钮
		back[0] = BitmapFactory.decodeResource(getResources(),R.drawable.back);
		back[0] = Constant.scaleToFit(back[0], scale,scale);
		back[1] = BitmapFactory.decodeResource(getResources(),R.drawable.back_press);
		back[1] = Constant.scaleToFit(back[1], scale,scale);
		//再来一局按钮
		again[0] = BitmapFactory.decodeResource(getResources(),R.drawable.cancel);
		again[0] = Constant.scaleToFit(again[0], scale, scale);
		again[1] = BitmapFactory.decodeResource(getResources(),R.drawable.cancelpress);
		again[1] = Constant.scaleToFit(again[1], scale, scale);
		//初始化数字对象
		scale=Constant.ratio_width*ss;
		//绘图数字
		shuzi_yellow = BitmapFactory.decodeResource(getResources(), R.drawable.number1);
		shuzi_yellow = Constant.scaleToFit(shuzi_yellow, scale, scale);
		shuzi_black = BitmapFactory.decodeResource(getResources(), R.drawable.number_black);
		shuzi_black = Constant.scaleToFit(shuzi_black, scale, scale);
		// The yellow strip is split into 11 equal cells and the black one into 10, and each digit
		// is drawn 0.8 times the strip height wide.
		digit = new Digit(shuzi_yellow,null,shuzi_yellow.getWidth()/11,shuzi_yellow.getHeight());
		digit.setNumWidth((int)(shuzi_yellow.getHeight()*0.8));//设置绘图时数字宽度
		digit_score = new Digit(shuzi_black,null,shuzi_black.getWidth()/10,shuzi_black.getHeight());
		digit_score.setNumWidth((int)(shuzi_black.getHeight()*0.8));//设置绘图时数字宽度
	}

}
