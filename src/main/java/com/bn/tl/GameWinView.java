/*
 * Draws the level-cleared panel. It shows four numbers from `Constant` statics (score, level,
 * ticket gain and a goal value) and three image buttons. The constructor sizing, the pressed flags
 * and the touch flow are the same as in the game-over panel, with one extra button. On release,
 * each button persists different data on the activity and in `SQLiteUtil` before going home,
 * restarting or starting the next level.
 */
package com.bn.tl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calnenix.shoot.po2nt.R;
import com.wang.catchexce.ScreenUtil;

public class GameWinView extends View {
	Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap[] back = new Bitmap[2];
	/**
	 * Index 0 holds the normal image and index 1 the pressed image.
	 */
	private Bitmap[] next = new Bitmap[2];
	private Bitmap[] again = new Bitmap[2];
	/**
	 * These are set on ACTION_DOWN and read by `onDraw` and ACTION_UP; more than one can be true
	 * only if the hit squares overlap.
	 */
	private boolean isBack = false;
	private boolean isNext = false;
	private boolean isAgain = false;
	Context context;
	float ss;
	float btn_y;
	float btn_x1;
	float btn_x2;
	float btn_x3;
	int btn_width;
	
	private Bitmap shuzi_yellow;
	private Bitmap shuzi_black;
	private Digit digit;
	private Digit digit_score;
	int screen_dp;
	//绘图坐标
	float zi_x;
	float ticket_y;
	float goal_y;
	float score_y;
	float level_y;
	BasketBall_Shot_Activity father;
	public GameWinView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Casting the context ties this view to `BasketBall_Shot_Activity`; any other host throws
		// `ClassCastException`.
		father=(BasketBall_Shot_Activity)context;
		this.context=context;
		p.setTextSize(20);
		//屏幕宽度（dp），按宽度缩放
		screen_dp=ScreenUtil.px2dip(context, Constant.SCREEN_WIDHT);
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
		initBitmap();
		
		int width=ScreenUtil.dip2px(context, screen_dp);  
		int height=(int)(ScreenUtil.dip2px(context, screen_dp)*1.2);
		btn_y=height-1.3f*back[0].getHeight();
		// The three buttons are centred on the quarter marks of the width. For example, a width of
		// 600 gives centres at 150, 300 and 450 before half the bitmap height is subtracted.
		btn_x1=width/4-back[0].getHeight()/2;
		btn_x2=width/4*2-back[0].getHeight()/2;
		btn_x3=width/4*3-back[0].getHeight()/2;
		//赋值绘图位置
		this.zi_x=(int)(width*0.45f);
		this.ticket_y=height*0.61f;
		this.goal_y=height*0.68f;
		this.score_y=height*0.02f;
		this.level_y=height*0.12f;
	}
	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		digit_score.initPosition(zi_x, score_y);
		digit_score.drawSymbol(canvas, Constant.defen+"", p);
		digit.initPosition(zi_x, level_y);
		// The level is shown as `Level+1`, so 0 displays as 1.
		digit.drawSymbol(canvas, (Constant.Level+1)+"", p);
		digit.initPosition(zi_x, ticket_y);
		digit.drawSymbol(canvas, "+"+Constant.getTickets+"", p);
		digit.initPosition(zi_x, goal_y);
		// The goal shown is `target + (Level+1)*5 + 30`; for example, a target of 10 at Level 0
		// gives 10+5+30 = 45.
		digit.drawSymbol(canvas, (Constant.target+(Constant.Level+1)*5+30)+"",p);
		if(isBack){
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
		if(isNext){
			// The pressed images are enlarged by 1.2 and offset up and left by
			// `7*Constant.ratio_width`.
			canvas.drawBitmap(Constant.scaleToFit(next[1], 1.2f, 1.2f),
					btn_x3-7*Constant.ratio_width, btn_y-7*Constant.ratio_width, p);
			
		}else{
			canvas.drawBitmap(next[0], btn_x3, btn_y, p);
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
			//下一关按钮按下
			if (x > btn_x3 && x < btn_x3 + btn_width && y > btn_y && y < btn_y + btn_width) {
				isNext=true;
			}else{
				isNext=false;
			}
			
		    invalidate();
		}
		else if(event.getAction() == MotionEvent.ACTION_UP){
			//返回主页面按钮弹起
			if (isBack && x > btn_x1 && x < btn_x1 + btn_width && y > btn_y && y < btn_y + btn_width) {
				isBack=false;
				father.saveBestScore();
				father.shengyinBoFang(7,0,1);
				//同步score表
				SQLiteUtil.insertGrade(Constant.defen, Constant.shoots, Constant.hits);
				father.saveTickets();
				father.xiaoxichuli.sendEmptyMessage(2);
			}else{
				isBack=false;
			}
			//再来一局按钮弹起
			if (isAgain && x > btn_x2 && x < btn_x2 + btn_width && y > btn_y && y < btn_y+btn_width) {
				isAgain=false;
				father.shengyinBoFang(7,0,1);
				father.saveTickets();
				father.againGame();
			}else{
				isAgain=false;
			}
		    //下一关按钮弹起
			if (isNext && x > btn_x3 && x < btn_x3 + btn_width && y > btn_y && y < btn_y+btn_width) {
				isNext=false;
				father.shengyinBoFang(7,0,1);
				father.saveBestScore();
				father.nextLevelGame();
			}else{
				isNext=false;
			}
		    invalidate();
		}
		else
		{
		    // Move and other actions are passed to `View` without touching the pressed flags.
		    flag = super.onTouchEvent(event);
		}
		return flag;
	}
	
	public void initBitmap(){
		//初始化位图资源
		btn_width=ScreenUtil.dip2px(context, screen_dp/6);
		float scale=btn_width/60f;
		//返回主页面按钮
		back[0] = BitmapFactory.decodeResource(getResources(),R.drawable.back);
		back[0] = Constant.scaleToFit(back[0], scale,scale);
		back[1] = BitmapFactory.decodeResource(getResources(),R.drawable.back_press);
		back[1] = Constant.scaleToFit(back[1], scale,scale);
		//下一关按钮
		next[0] = BitmapFactory.decodeResource(getResources(),R.drawable.next);
		next[0] = Constant.scaleToFit(next[0], scale, scale);
		next[1] = BitmapFactory.decodeResource(getResources(),R.drawable.next_press);
		next[1] = Constant.scaleToFit(next[1], scale, scale);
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
        // The yellow strip is cut into 11 equal-width cells and the black one into 10, so each
        // strip's width must divide into that many glyphs.
        digit = new Digit(shuzi_yellow,null,shuzi_yellow.getWidth()/11,shuzi_yellow.getHeight());
        digit.setNumWidth((int)(shuzi_yellow.getHeight()*0.8));//设置绘图时数字宽度
		digit_score = new Digit(shuzi_black,null,shuzi_black.getWidth()/10,shuzi_black.getHeight());
		// The drawing width for the black digits is derived from the yellow strip's height.
		digit_score.setNumWidth((int)(shuzi_yellow.getHeight()*0.8));//设置绘图时数字宽度
	}

}
