/*
 * Shows a horizontally scrolling level chooser with three level cards placed dis_x apart, a ticket
 * count, and a play or buy button under the centred card. Touch input drives all changes: drags
 * move viewBg_x directly, and a release after a drag moves view_flag by one and starts a thread
 * that steps viewBg_x until the chosen card is centred. A tap on the card or button sends message
 * 3 to the activity's handler, shows a toast, or asks the activity for its buy dialog. Each change
 * redraws through onDrawcanvas, which relies on the holder stored by surfaceCreated.
 */
package com.bn.tl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.calnenix.shoot.po2nt.R;

public class ChooseView extends SurfaceView implements SurfaceHolder.Callback{
	/**
	 * Static, so every instance shares the selection; the constructor resets it to
	 * Constant.noLockLevel.
	 */
	public static int view_flag=0;//index of the selected level
	
	Paint paint;
	/**
	 * Set on ACTION_DOWN inside the centred card's area, and needed again on ACTION_UP for a card
	 * tap to count.
	 */
	boolean istoplay=false;//touch the board to play
	/**
	 * isplaybtn and isbuybtn are always set together; onDraw uses one or the other depending on
	 * whether the selected level is locked.
	 */
	boolean isplaybtn=false;
	boolean isbuybtn=false;
	/**
	 * Set once a drag passes the threshold; on ACTION_UP it decides between swipe and tap.
	 */
	boolean ismove=false;
	BasketBall_Shot_Activity activity;
	
	SurfaceHolder holder;
	/**
	 * touch_x is the ACTION_DOWN position, used for the drag threshold and swipe direction.
	 */
	float touch_x;
	/**
	 * Last processed x, so each move adds only the change since the previous event.
	 */
	float move_x;
//============== Variable Declaration ==========================  
	Bitmap beijing;//背景
	Bitmap viewBg;//view背景
	Bitmap[] level_bm=new Bitmap[3];//每关人物
	Bitmap[] levelname_bm=new Bitmap[3];//每关名字
	Bitmap needtick_bm;//购买背景
	Digit numbern;//购买花费多少票
	Digit number;//票数
	
	Bitmap[] play_bm=new Bitmap[2];
	Bitmap[] buy_bm=new Bitmap[2];
	Bitmap lock_bm;//锁
	/**
	 * viewBg_x is the left edge of card 0; card i is drawn at viewBg_x + i*dis_x.
	 */
	float viewBg_x,viewBg_y;
	float dis_x;
	
	/**
	 * initBitmap must run before dis_x and the positions, since they read viewBg's size. Example:
	 * screen width 480, card width 200, view_flag 1 gives dis_x 220 and viewBg_x 240-100-220 =
	 * -80, so card 1 starts at 140 and is centred.
	 */
	public ChooseView(BasketBall_Shot_Activity activity) {
		super(activity);
		this.activity=activity;
		this.getHolder().addCallback(this);
		paint=new Paint();//创建画笔
		paint.setAntiAlias(true);//打开抗锯齿
		initBitmap();
		view_flag=Constant.noLockLevel;
		
		dis_x=viewBg.getWidth()*1.1f;//两个view之间的距离
		Log.e("------>", "dis_x"+dis_x);
		
		viewBg_x=Constant.SCREEN_WIDHT/2-viewBg.getWidth()/2-dis_x*view_flag;
		// Centred vertically, then raised by 50*ratio_height.
		viewBg_y=Constant.SCREEN_HEIGHT/2-viewBg.getHeight()/2-50*Constant.ratio_height;
				
	}

	/**
	 * Draws each card as portrait, optional lock and ticket-cost panel, frame bitmap, then name,
	 * so the frame is painted over the portrait.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float distance=40*Constant.ratio_height;
		canvas.drawBitmap(beijing, Constant.SCREEN_WIDHT/2-beijing.getWidth()/2, 0, null);				
		canvas.drawBitmap(level_bm[0], viewBg_x+(int)(7*Constant.ratio_height), viewBg_y+distance, null);
		canvas.drawBitmap(viewBg, (int)viewBg_x, viewBg_y, null);
		canvas.drawBitmap(levelname_bm[0],viewBg_x+Constant.ratio_height*10, viewBg_y+Constant.ratio_height*10, null);
		
		float x=viewBg_x+7*Constant.ratio_height+dis_x;
		canvas.drawBitmap(level_bm[1], x, viewBg_y+distance, null);
		// A card is locked only when its index exceeds noLockLevel, so card 0 never shows a lock
		// or price.
		if(Constant.noLockLevel<1){
			canvas.drawBitmap(lock_bm, x, viewBg_y+distance, null);
			canvas.drawBitmap(needtick_bm, viewBg_x+dis_x, viewBg_y+440*Constant.ratio_height, paint);			
			numbern.initPosition(viewBg_x+20*Constant.ratio_height+dis_x, viewBg_y+452*Constant.ratio_height);
			numbern.drawSymbol(canvas, ""+Constant.needTickets[1],paint);
		}

		
		canvas.drawBitmap(viewBg, viewBg_x+dis_x, viewBg_y, null);//背景
		canvas.drawBitmap(levelname_bm[1],viewBg_x+dis_x+Constant.ratio_height*10, viewBg_y+Constant.ratio_height*10, null);
		
		canvas.drawBitmap(level_bm[2], viewBg_x+7*Constant.ratio_height+dis_x+dis_x,viewBg_y+distance, null);	
		
		if(Constant.noLockLevel<2){
			canvas.drawBitmap(lock_bm, viewBg_x+7*Constant.ratio_height+dis_x+dis_x, viewBg_y+distance,null);
			canvas.drawBitmap(needtick_bm, viewBg_x+dis_x+dis_x, viewBg_y+440*Constant.ratio_height, paint);					
			numbern.initPosition(viewBg_x+20*Constant.ratio_height+dis_x+dis_x, viewBg_y+452*Constant.ratio_height);
			numbern.drawSymbol(canvas, ""+Constant.needTickets[2],paint);
		}
		canvas.drawBitmap(viewBg, viewBg_x+dis_x+dis_x, viewBg_y, null);//背景
		canvas.drawBitmap(levelname_bm[2],viewBg_x+dis_x+dis_x+Constant.ratio_height*10, viewBg_y+Constant.ratio_height*10, null);
				
		number.initPosition(30*Constant.width_scale,16*Constant.ratio_height );
	    number.drawSymbol(canvas, ""+Constant.tickets,paint);    	   
		// The buy bitmap's width centres both the buy and play buttons.
		float x_a=Constant.SCREEN_WIDHT/2-buy_bm[0].getWidth()/2;

		
		// A locked selection shows buy, otherwise play; index 1 picks the pressed image.
		if(Constant.noLockLevel<view_flag){
			if(isbuybtn){
				canvas.drawBitmap(buy_bm[1],x_a,viewBg_y+viewBg.getHeight()+60*Constant.ratio_height, paint);	
			}else{
				canvas.drawBitmap(buy_bm[0],x_a,viewBg_y+viewBg.getHeight()+60*Constant.ratio_height, paint);				
			}

		}else{
			
			if(isplaybtn){
				canvas.drawBitmap(play_bm[1],x_a,viewBg_y+viewBg.getHeight()+60*Constant.ratio_height, paint);	
				
			}else{
				canvas.drawBitmap(play_bm[0],x_a,viewBg_y+viewBg.getHeight()+60*Constant.ratio_height, paint);
				
			}
			
		}
	}

	/**
	 * Returning true keeps MOVE and UP events coming after DOWN.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			touch_x=x;
			move_x=x;
			// The card hit-test uses the centred slot, offset by sXtart/sYtart and
			// 500*ratio_height tall, so it always matches whichever card is centred.
			if(x>Constant.sXtart+Constant.SCREEN_WIDHT/2-viewBg.getWidth()/2&&x<Constant.sXtart+Constant.SCREEN_WIDHT/2+viewBg.getWidth()/2
					&&y>Constant.sYtart+viewBg_y&&y<Constant.sYtart+viewBg_y+Constant.ratio_height*500)
					istoplay=true;
			else
				istoplay=false;	
		
			// The button hit-test uses play_bm[0]'s size for both the play and buy buttons.
			if(x>Constant.SCREEN_WIDHT/2-play_bm[0].getWidth()/2&&x<Constant.SCREEN_WIDHT/2+play_bm[0].getWidth()/2
					&&y>(viewBg_y+viewBg.getHeight()+Constant.ratio_height*60)
					&&y<(viewBg_y+viewBg.getHeight()+Constant.ratio_height*60)+play_bm[0].getHeight()){				
				isplaybtn=true;
				isbuybtn=true;
			}else{
				isplaybtn=false;
				isbuybtn=false;
			}			
			onDrawcanvas();
			break;
		case MotionEvent.ACTION_UP:
			if(ismove){
				if(x<touch_x){					
					// A leftward swipe selects the next level; the index stays within 0..2.
					view_flag=Math.min(view_flag+1, 2);					
				}else{					
					view_flag=Math.max(view_flag-1, 0);									
				}					
				// If the cards already sit at the target, no animation thread starts.
				if(viewBg_x!=Constant.SCREEN_WIDHT/2-viewBg.getWidth()/2-dis_x*view_flag){				
					//slide the views until the selected one is centred
					new Thread(){
						public void run() {
							// Steps 30*ratio_height every 20 ms until within 20*ratio_height, then
							// snaps. With ratio 1 and a gap of 100: 70, 40, 10, stop, snap.
							while(Math.abs(Constant.SCREEN_WIDHT/2-viewBg.getWidth()/2-dis_x*view_flag-viewBg_x)>20*Constant.ratio_height){
								if(Constant.SCREEN_WIDHT/2-viewBg.getWidth()/2-dis_x*view_flag-viewBg_x>20*Constant.ratio_height){
									viewBg_x+=30*Constant.ratio_height;
								}else{
									viewBg_x-=30*Constant.ratio_height;
								}
								// Redraws from the animation thread; onDrawcanvas synchronizes on
								// the holder.
								onDrawcanvas();
								try {
									Thread.sleep(20);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
							viewBg_x=Constant.SCREEN_WIDHT/2-viewBg.getWidth()/2-dis_x*view_flag;
						}
					}.start();					
				}
				
				// Clears the drag and pressed states so the next gesture starts fresh.
				ismove=false;
				isplaybtn=false;
				isbuybtn=false;
			}else{
				//触碰中间的选择开始游戏
				if(istoplay&&x>Constant.sXtart+Constant.SCREEN_WIDHT/2-viewBg.getWidth()/2&&x<Constant.sXtart+Constant.SCREEN_WIDHT/2+viewBg.getWidth()/2
						&&y>Constant.sYtart+viewBg_y&&y<Constant.sYtart+viewBg_y+Constant.ratio_height*500){
					istoplay=false;
					// Unlocked (index ≤ noLockLevel) sends message 3; locked with fewer tickets
					// than needTickets[view_flag] shows a toast; otherwise the buy dialog opens.
					if(Constant.noLockLevel>=view_flag){
					activity.xiaoxichuli.sendEmptyMessage(3);
					}
					else if(Constant.tickets<Constant.needTickets[view_flag]){
						Toast.makeText(activity, 
								"You don't have enough tickets! \nPlay more to get it!", Toast.LENGTH_SHORT).show();
					}
					else{
						//show the buy Dialog!;
						activity.showBuyDialog();
					}
				}else{
					istoplay=false;
				}
				//触碰下方的按钮选择开始游戏			
				if(x>Constant.SCREEN_WIDHT/2-play_bm[0].getWidth()/2&&x<Constant.SCREEN_WIDHT/2+play_bm[0].getWidth()/2
						&&y>(viewBg_y+viewBg.getHeight()+Constant.ratio_height*60)
						&&y<(viewBg_y+viewBg.getHeight()+Constant.ratio_height*60)+play_bm[0].getHeight()){
					
					// Releasing over the button makes the same three-way choice as a card tap.
					isplaybtn=false;
					isbuybtn=false;				
					if(Constant.noLockLevel>=view_flag)	{
					activity.xiaoxichuli.sendEmptyMessage(3);
					}
					else if(Constant.tickets<Constant.needTickets[view_flag]){
						Toast.makeText(activity, 
								"You don't have enough tickets! \nPlay more to get it!", Toast.LENGTH_SHORT).show();
					}
					else{
						activity.showBuyDialog();
					}			
				}else{
					isplaybtn=false;
					isbuybtn=false;	
				}
				// Redraws so the released button shows its normal image.
				onDrawcanvas();
			}
			break;
		case MotionEvent.ACTION_MOVE:	
			// The threshold is measured from the DOWN point, so once passed, every later move
			// shifts the cards by its full delta.
			if(Math.abs(x-touch_x)>10*Constant.ratio_height){
				ismove=true;
				float dx=x-move_x;
				viewBg_x+=dx;			
				move_x=x;
				onDrawcanvas();
			}				
			break;			
		}
		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Stores the holder that onDrawcanvas needs, then draws the first frame.
		this.holder=holder;
		onDrawcanvas();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}
	
	/**================初始化游戏内容图片=============*/
	
	public void initBitmap(){		
		// Images are scaled by the screen ratios; names and the ticket panel get an extra 1.1
		// factor.
		beijing=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.choosebg), Constant.ratio_width, Constant.ratio_height);
		//电影片黑色背景框
		viewBg=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.viewbg), Constant.ratio_width, Constant.ratio_height);
		//人物背景级别
		level_bm[0]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.view1), Constant.ratio_width, Constant.ratio_height);
		level_bm[1]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.view2), Constant.ratio_width, Constant.ratio_height);
		level_bm[2]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.view3), Constant.ratio_width, Constant.ratio_height);
		//游戏名称
		levelname_bm[0]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.arcade), Constant.ratio_width*1.1f, Constant.ratio_height*1.1f);
		levelname_bm[1]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.easter), Constant.ratio_width*1.1f, Constant.ratio_height*1.1f);
		levelname_bm[2]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.graffiti), Constant.ratio_width*1.1f, Constant.ratio_height*1.1f);
		//needTickets背景黑图
		needtick_bm=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.needtickbg), Constant.ratio_width*1.1f, Constant.ratio_height*1.1f);	
		//票数数字图片
		Bitmap num=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.ticket_num), Constant.ratio_width, Constant.ratio_height);
		Bitmap num1=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.ttnumber), Constant.ratio_width, Constant.ratio_height);
		// Each Digit gets one tenth of its strip's width as its frame width; numbern then
		// overrides its number width with one eleventh of its strip.
		number=new Digit(num,null,num.getWidth()/10,num.getHeight());
		numbern=new Digit(num1,null,num1.getWidth()/10,num1.getHeight());
		numbern.setNumWidth(num1.getWidth()/11);
	
		//Play Buy button图片
		play_bm[0]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.playbtn1), Constant.ratio_width, Constant.ratio_height);
		buy_bm[0]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.buybtn1), Constant.ratio_width, Constant.ratio_height);
		//按下buy和play的图片
		play_bm[1]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.playbtn2), Constant.ratio_width, Constant.ratio_height);
		buy_bm[1]=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.buybtn2), Constant.ratio_width, Constant.ratio_height);
		//锁图片
		lock_bm=Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.lock), Constant.ratio_width, Constant.ratio_height);
		
		
	}
	
	public void onDrawcanvas() {
		// If lockCanvas returns null, onDraw throws inside the try, the exception is printed, and
		// nothing is posted.
		Canvas canvas = holder.lockCanvas();
		try {
			// Locking the holder keeps draws from the touch thread and the animation thread from
			// overlapping.
			synchronized(holder) {
				onDraw(canvas);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}finally {
			if(canvas != null) {
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
