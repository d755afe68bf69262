/*
 * Draws the main menu on a SurfaceView: a centred background, start and record buttons, music and
 * sound toggles, and an app-wall button. When the surface is created, a thread redraws every 22 ms
 * while step and step2 count down, sliding the start and record buttons in from the right edge,
 * the music button in from the left edge and the app-wall button in from the right. Touch handling
 * arms a pressed flag on down, and on up runs the action only for a still-hit armed button, then
 * redraws once. Drawing is shared by the animation thread and the touch handler through doDraw,
 * and every button is hidden while the activity's isExit is set.
 */
package com.bn.tl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.calnenix.shoot.po2nt.R;
import com.ijoysoft.appwall.AppWallConfig;

public class CaiDanView extends SurfaceView implements SurfaceHolder.Callback
{

	SurfaceHolder holder;
	Bitmap beijingtupian;
	Bitmap[] kaishi=new Bitmap[2];
	Bitmap[] sound=new Bitmap[3];
	Bitmap[] music=new Bitmap[3];
	Bitmap[] lishijilu=new Bitmap[2];
	Bitmap[] appWall = new Bitmap[2];
	/**
	 * Resting x of the start and record buttons once step reaches 0.
	 */
	float left1=150*Constant.ratio_width+Constant.sXtart;//移动end
	float left2=Constant.SCREEN_WIDHT/4f;//移动end
	float left3=Constant.SCREEN_WIDHT/2f;//移动start
	
	Paint paint;//画笔
	/**
	 * Animation counters: step moves the start and record buttons, step2 moves the music and
	 * app-wall buttons, and steps is the divisor that turns each into a fraction of the distance.
	 */
	int step=20;
	int step2=20;
	int steps=20;
	float btn_x=0;
	float btn_x2=0;
	float btn_sound_x=Constant.SCREEN_WIDHT;//左中右移动start
	float btn_x3=Constant.SCREEN_WIDHT;//左中右移动start
	float btn_y=620*Constant.ratio_height;//左中右移动end
	float y=335*Constant.ratio_height;//开始游戏
	float y1=435*Constant.ratio_height;//历史记录
	float btnxd=37*Constant.ratio_width;
	boolean isKaishi;//开始游戏
	boolean islishijilu;//历史记录
	boolean isMusic;//背景音乐
	boolean isSound;//音效
	boolean isAppWall;
	//游戏的Activity
	BasketBall_Shot_Activity activity;
	
	public CaiDanView(Context context,AttributeSet set)
	{
		super(context,set);
		activity=(BasketBall_Shot_Activity)context;
		this.getHolder().addCallback(this);		
		paint=new Paint();
		paint.setAntiAlias(true);
		initBitmap();
		// Must follow initBitmap because it reads sound[0]; the music and app-wall buttons end
		// centred on one quarter and three quarters of the width, and the sound button stays
		// centred.
		left2=Constant.SCREEN_WIDHT/4f-sound[0].getWidth()/2;//移动end
		left3=Constant.SCREEN_WIDHT*3f/4f-sound[0].getWidth()/2;//移动start
		btn_sound_x=Constant.SCREEN_WIDHT/2f-sound[0].getWidth()/2;//左中右移动start
	}
	@Override
	public void onDraw(Canvas canvas)
	{
		int xstar=(int)(7*Constant.ratio_width);
		// Slides from the right edge to left1: with step at 20, btn_x equals SCREEN_WIDHT; at 10
		// it is halfway; at 0 it is left1.
		btn_x=left1+(Constant.SCREEN_WIDHT-left1)/steps*step;//开始游戏
		if(canvas!=null)
		{
			super.onDraw(canvas);
			canvas.drawBitmap(beijingtupian,Constant.SCREEN_WIDHT/2f-beijingtupian.getWidth()/2,0,paint);
			
			// While the activity is exiting, only the background is drawn.
			if(!activity.isExit)
			{
			if(isKaishi)//开始游戏
			{
				canvas.drawBitmap(kaishi[1],btn_x-btnxd,y-xstar,paint);				    		   
			}else
			{
				canvas.drawBitmap(kaishi[0],(int)btn_x,y,paint);   
			}
			
			if(islishijilu)//历史记录
			{
				canvas.drawBitmap(lishijilu[1], btn_x+(int)(29*Constant.ratio_width),y1-8*Constant.ratio_height,paint);   
			}else
			{
				canvas.drawBitmap(lishijilu[0],btn_x+(int)(55*Constant.ratio_width),y1,paint);   
			}
			
			// The music button moves from 0 at step2 20 to left2 at step2 0, and the app-wall
			// button below moves from SCREEN_WIDHT to left3 over the same count.
			btn_x2=left2-left2/steps*step2;		
			if(isMusic)//背景音乐
			{
				canvas.drawBitmap(music[1], btn_x2-xstar,btn_y+Constant.sYtart-xstar,paint);				
			}else
			{
				if(Constant.isBJmiusic){
					canvas.drawBitmap(music[0], btn_x2,btn_y+Constant.sYtart,paint);		
				}else{
					canvas.drawBitmap(music[2], btn_x2,btn_y+Constant.sYtart,paint);
				}
			}
		
		    	 //音效
			if(isSound)
			{
				canvas.drawBitmap(sound[1], btn_sound_x-xstar, btn_y+Constant.sYtart-xstar,paint);		
			}else
			{
				if(Constant.isCJmiusic){//游戏音效开启
					canvas.drawBitmap(sound[0],btn_sound_x,btn_y+Constant.sYtart,paint);
				}
				else
				{//关闭
					canvas.drawBitmap(sound[2], btn_sound_x,btn_y+Constant.sYtart,paint);
				}			
			}
			
			//应用墙
			btn_x3=left3+(Constant.SCREEN_WIDHT-left3)/steps*step2;	
			if(isAppWall){
				canvas.drawBitmap(appWall[1], btn_x3-xstar,btn_y+Constant.sYtart-xstar,paint);
			}
			else{
				canvas.drawBitmap(appWall[0], btn_x3,btn_y+Constant.sYtart,paint);
			}			
		  }
		}	
	}
	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		float x=e.getX();
		float y=e.getY();
		
		switch (e.getAction()) 
		{
			case MotionEvent.ACTION_DOWN:
				
				// The start and record hit boxes have fixed scaled sizes, start at 0.8·btn_x and
				// are offset by sYtart vertically, so they follow the sliding button, not the
				// bitmap bounds.
				if(x>btn_x*0.8f&&x<btn_x*0.8f+320*Constant.ratio_width&&y>345*Constant.ratio_height+Constant.sYtart&&y<345*Constant.ratio_height+Constant.sYtart+82*Constant.ratio_height)
				{
					isKaishi=true;  					
				}
				else
				{
					isKaishi=false;
				}
				
				if(x>btn_x*0.8f&&x<btn_x*0.8f+280*Constant.ratio_width&&y>y1+Constant.sYtart&&y<y1+Constant.sYtart+82*Constant.ratio_height)
				{
					islishijilu=true;  					
				}
				else
				{
					islishijilu=false;   
				}
				// The three bottom buttons share one 87-unit square hit box per button at btn_y
				// plus sYtart.
				if(x>btn_x2&&x<btn_x2+87*Constant.ratio_width&&y>btn_y+Constant.sYtart&&y<btn_y+Constant.sYtart+87*Constant.ratio_height)
				{
					isMusic=true;  					
				}else
				{
					isMusic=false;
				}
				if(x>btn_sound_x&&x<btn_sound_x+87*Constant.ratio_width&&y>btn_y+Constant.sYtart&&y<btn_y+Constant.sYtart+87*Constant.ratio_height)
				{
					isSound=true;  					
				}else
				{
					isSound=false;
				}
				if(x>btn_x3&&x<btn_x3+87*Constant.ratio_width&&y>btn_y+Constant.sYtart&&y<btn_y+Constant.sYtart+87*Constant.ratio_height)
				{
					isAppWall=true;  					
				}else
				{
					isAppWall=false;
				}
				doDraw();
				break;
			case MotionEvent.ACTION_UP:	
				
				
				// Fires only when the down already armed the start button and the release is still
				// inside its box.
				if(isKaishi&&x>btn_x*0.8f&&x<btn_x*0.8f+320*Constant.ratio_width&&y>345*Constant.ratio_height+Constant.sYtart&&y<345*Constant.ratio_height+Constant.sYtart+82*Constant.ratio_height)
				{
					isKaishi=false;  					
					// Sends code 11 to the activity's handler for start and code 9 below for the
					// record screen, each with the same click sound.
					activity.xiaoxichuli.sendEmptyMessage(11);
					activity.shengyinBoFang(7,0,1);
				}
				else
				{
					isKaishi=false;
				}
				
				if(islishijilu&&x>btn_x*0.8f&&x<btn_x*0.8f+280*Constant.ratio_width&&y>y1+Constant.sYtart&&y<y1+Constant.sYtart+82*Constant.ratio_height)
				{
					islishijilu=false;  					
					activity.xiaoxichuli.sendEmptyMessage(9);
					activity.shengyinBoFang(7,0,1);
				}
				else
				{
					islishijilu=false;   
				}
				
				if(isMusic)
				{
					if(x>btn_x2&&x<btn_x2+87*Constant.ratio_width&&y>btn_y+Constant.sYtart&&y<btn_y+Constant.sYtart+87*Constant.ratio_height)//背景音乐
					{
						isMusic=false;  					
						// Turning music off stops, releases and drops the player; turning it on creates
						// a looping player at 0.2 volume if none exists and starts it.
						Constant.isBJmiusic=!Constant.isBJmiusic;
						if(!Constant.isBJmiusic){
							activity.beijingyinyue.stop();
							activity.beijingyinyue.release();
							activity.beijingyinyue=null;
						}else{
							if(activity.beijingyinyue==null){
								activity.beijingyinyue = MediaPlayer.create(activity, R.raw.bjmusic);
								activity.beijingyinyue.setLooping(true);
								activity.beijingyinyue.setVolume(0.2f, 0.2f);
								activity.beijingyinyue.start();
							}
						}
						// Saves the new music setting, whichever way it was toggled.
						activity.savePlayInfo();
						activity.shengyinBoFang(7,0,1);
					}
					else
					{
						isMusic=false;
					}
					
				}
				
				
				if(isSound)
				{
					if(x>btn_sound_x&&x<btn_sound_x+87*Constant.ratio_width&&y>btn_y+Constant.sYtart&&y<btn_y+Constant.sYtart+87*Constant.ratio_height)//音效
					{
						isSound=false;						
						// Only the flag flips here; it decides which sound bitmap is drawn and is
						// saved with the other play settings.
						Constant.isCJmiusic=!Constant.isCJmiusic;
						activity.savePlayInfo();
						activity.shengyinBoFang(7,0,1);
					}
					else
					{
						isSound=false;
					}
				}
				if(isAppWall){
					if(x>btn_x3&&x<btn_x3+87*Constant.ratio_width&&y>btn_y+Constant.sYtart&&y<btn_y+Constant.sYtart+87*Constant.ratio_height){
						isAppWall = false;
						AppWallConfig.IntentActivity(getContext());
						activity.shengyinBoFang(7, 0, 1);
					}
					else{
						isAppWall = false;
					}
				}
				doDraw();
				break;
		}
		// Every touch is consumed, including moves, which change nothing.
		return true;
	}
	public void doDraw()
	{
		// Uses the holder stored in surfaceCreated; lockCanvas can return null, which onDraw
		// skips, and the canvas is posted only when one was locked.
		Canvas canvas=holder.lockCanvas();
		try
		{
			synchronized(holder)
			{
				onDraw(canvas);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(canvas!=null)
			{
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		this.holder=holder;
		
		// Starts the slide-in animation each time the surface is created.
		MyThread zpt=new MyThread();
		zpt.start();
		
	}
	
	/**
	 * After the first animation, step and step2 are already 0, so the new thread sleeps, draws one
	 * frame and stops.
	 */
	public void refresh()
	{
		
		MyThread zpt=new MyThread();
		zpt.start();
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}
	
	/**
	 * Redraws at about 22 ms intervals until step2 has counted down, then ends by itself.
	 */
	public class MyThread extends Thread
	{
		@Override
		public void run()
		{
			super.run();
			boolean flag=true;
			while(flag)
			{
				try
				{
					Thread.sleep(22);
				}
				catch(InterruptedException e)
				{		
				}
				doDraw();
				
				// step falls by 2 per frame, so the start and record buttons arrive after 10
				// frames, twice as fast as the bottom buttons.
				if(step>0)
				{
					step-=2;					
				}
				else
				{
					step=0;
				}
				
				// Trace from 20: frames draw with step2 at 20 down to 1, then a frame at 0, after
				// which the loop ends, giving 21 frames in all.
				if(step2>0)
				{
					step2--;
				}
				else
				{
					flag=false;
				}
			}
		}
	}
	
	//初始化位图资源方法
	public void initBitmap()
	{	
		// The background is scaled evenly by height_scale and drawn centred horizontally, so its
		// sides may extend past or fall short of the screen edges.
		beijingtupian=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.background),Constant.height_scale,Constant.height_scale);
		kaishi[0]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.play),Constant.ratio_width,Constant.ratio_height);
		kaishi[1]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.play),Constant.ratio_width*1.2f,Constant.ratio_height*1.2f);
	    
		lishijilu[0]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(),R.drawable.record),Constant.ratio_width,Constant.ratio_height);
		lishijilu[1]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(),R.drawable.record),Constant.ratio_width*1.2f,Constant.ratio_height*1.2f);
	    
		// Toggle and app-wall images use 1.2 times the screen ratios, and their pressed forms 1.44
		// times, matching the pressed start and record forms' extra 1.2.
		sound[0]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(),R.drawable.sound_on),Constant.ratio_width*1.2f,Constant.ratio_height*1.2f);
		sound[1]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(),R.drawable.sound_press),Constant.ratio_width*1.2f*1.2f,Constant.ratio_height*1.2f*1.2f);
		sound[2]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(),R.drawable.sound_off),Constant.ratio_width*1.2f,Constant.ratio_height*1.2f);
	    
		music[0]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(),R.drawable.beijingyinyu_on),Constant.ratio_width*1.2f,Constant.ratio_height*1.2f);
		music[1]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(),R.drawable.beijingyinyu_press),Constant.ratio_width*1.2f*1.2f,Constant.ratio_height*1.2f*1.2f);
		music[2]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(),R.drawable.beijingyinyu_off),Constant.ratio_width*1.2f,Constant.ratio_height*1.2f);
		
		appWall[0] = Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.gift), Constant.ratio_width*1.2f, Constant.ratio_height*1.2f);
		appWall[1] = Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.gift2), Constant.ratio_width*1.2f*1.2f, Constant.ratio_height*1.2f*1.2f);
	}
}
