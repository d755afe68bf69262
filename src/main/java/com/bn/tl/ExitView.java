/*
 * Shows an exit confirmation panel with a text prompt and two image buttons, and sends button taps
 * back to the hosting BasketBall_Shot_Activity. The constructor sizes everything from the screen
 * width in dp, shrunk by a factor that depends on the width band, then loads the button bitmaps
 * and works out the layout. Touch-down marks a button pressed and redraws it enlarged. Touch-up
 * runs that button's action only when the release lands on the same button that was pressed.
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

public class ExitView extends View{
	Context context;
	Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
	BasketBall_Shot_Activity father;
	private Bitmap[] yes = new Bitmap[2];
	private Bitmap[] no = new Bitmap[2];
	private boolean isYes = false;
	private boolean isNo  = false;
	int btn_width;
	float btn_y,btn_x1,btn_x2;
	String exitStr;
	float str_x,str_y;
	int screen_dp;
	public ExitView(Context context, AttributeSet set) {
		super(context, set);
		this.context = context;
		// The context is cast to the activity, so this view can only be created inside
		// BasketBall_Shot_Activity.
		father = (BasketBall_Shot_Activity)context;
		screen_dp = ScreenUtil.px2dip(context, Constant.SCREEN_WIDHT);
		// Wider screens keep a smaller fraction. For example, 600 dp falls in the middle band,
		// becomes 420 dp, and text is drawn at 0.8 of the base size.
		if(screen_dp>=800){
			screen_dp = (int) (screen_dp*0.6);
			p.setTextSize(Constant.ratio_width * 26.0F * 0.7F);
		}else if (screen_dp>=500) {
			screen_dp = (int) (screen_dp*0.7);
			p.setTextSize(Constant.ratio_width * 26.0F * 0.8F);
		}else{
			screen_dp = (int) (screen_dp*0.9);
			p.setTextSize(Constant.ratio_width * 26.0F);
		}
		// Must follow the screen_dp scaling, because button size comes from it, and must precede
		// the layout lines that read yes[0].
		initBitmap();
		p.setColor(Color.WHITE);
		int width = ScreenUtil.dip2px(context, screen_dp);
		int height = (int) (width*0.6);
		// Buttons sit at two thirds of the panel height and at one third and two thirds of its
		// width, each pulled back by half a button. The integer divisions truncate.
		btn_y = height/3*2-yes[0].getHeight()/2;
		btn_x1 = width/3-yes[0].getHeight()/2;
		btn_x2 = width/3*2-yes[0].getHeight()/2;
		exitStr =context.getResources().getString(R.string.exit);   
		// Roughly centres the prompt from its character count rather than a measured text width.
		str_x = width/2-exitStr.length()*Constant.ratio_width*p.getTextSize()/6;
		str_y = height/3;
		
		
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas); 
		canvas.drawText(exitStr, str_x, str_y, p);
		if (isYes) {
			// The pressed image is enlarged 1.2x and shifted up and left by 7 scaled pixels, so it
			// grows around its resting spot.
			canvas.drawBitmap(Constant.scaleToFit(yes[1], 1.2f, 1.2f), btn_x1-7*Constant.ratio_width, btn_y-7*Constant.ratio_width, p);
		} else {
			canvas.drawBitmap(yes[0], btn_x1, btn_y, p);
		}
		if (isNo) {
			canvas.drawBitmap(Constant.scaleToFit(no[1], 1.2f, 1.2f), btn_x2-7*Constant.ratio_width, btn_y-7*Constant.ratio_width, p);
		} else {
			canvas.drawBitmap(no[0], btn_x2, btn_y, p);
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		boolean flag =true;
		float mx =e.getX();
		float my =e.getY();
		// Hit tests use open bounds over a btn_width square. Returning true for ACTION_DOWN keeps
		// the following ACTION_UP coming to this view.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			if (mx > btn_x1 && mx < btn_x1 + btn_width && my >btn_y && my < btn_y + btn_width) {
				isYes =true;
			} else {
				isYes = false;
			}
			if (mx > btn_x2 && mx < btn_x2 + btn_width && my > btn_y && my < btn_y + btn_width) {
				isNo =true;
			} else {
				isNo = false;
			}
			invalidate();
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			// Because isYes is required, a press that started elsewhere and ends here does
			// nothing.
			if (isYes && mx > btn_x1 && mx < btn_x1 + btn_width && my >btn_y && my < btn_y + btn_width) {
				father.savePlayInfo();
				isYes = false;
				father.shengyinBoFang(7, 0, 1);
				father.adExit();
			} else {
				isYes = false;
			}
			if (isNo && mx > btn_x2 && mx < btn_x2 + btn_width && my >btn_y && my < btn_y + btn_width) {
				isNo =false;
				father.isExit = false;
				father.caidanjiemian.refresh();
				father.dialog.dismiss();
				father.shengyinBoFang(7, 0, 1);
			} else {
				isNo = false;
			}
			invalidate();
		}else {
			// Moves and other actions go to View and leave the pressed flags unchanged.
			flag = super.onTouchEvent(e);
		}
		return flag;
	}
	public void initBitmap(){
		// scale maps a 75-pixel base to btn_width; with btn_width 150, every button bitmap is
		// doubled.
		btn_width = ScreenUtil.dip2px(context,screen_dp/5);
		float scale= btn_width/75.0f;
		Log.e("---->", "scale:"+scale);
		yes[0] = Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.yes),scale,scale);
		yes[1] = Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.yes2),scale,scale);
		no[0] =  Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.no),scale,scale);
		no[1] =  Constant.scaleToFit(BitmapFactory.decodeResource(this.getResources(), R.drawable.no2), scale, scale);
	}

}
