package com.bn.tl;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Figures shared by the views: the screen and its ratios to the 480x800 design, the player's
 * saved settings, and the state of the round being played.
 */
public class Constant
{
	//屏幕尺寸（像素）与相对 480x800 设计尺寸的比例，由 Activity 启动时填入
	public static float SCREEN_WIDHT=480;
	public static float SCREEN_HEIGHT=800;
	public static float ratio_width=1;
	public static float ratio_height=1;
	public static float width_scale=1;
	public static float height_scale=1;
	public static float sXtart=0;
	public static float sYtart=0;
	
	//背景音乐与音效开关
	public static boolean isBJmiusic=true;
	public static boolean isCJmiusic=true;
	
	public static int tickets;//票数
	public static int noLockLevel;//已解锁的最高场景
	public static int[] needTickets={0,20,40};//解锁各场景所需票数
	public static int best_score;//最高分
	
	//当前一局
	public static int Level;//关卡，从 0 起
	public static int target;//过关分数的基数
	public static int defen;//得分
	public static int shoots;//投篮次数
	public static int hits;//命中次数
	public static int getTickets;//本局得到的票数
	
	//按比例缩放位图
	public static Bitmap scaleToFit(Bitmap bm,float width_Ratio,float height_Ratio)
	{
		Matrix m=new Matrix();
		m.postScale(width_Ratio,height_Ratio);
		return Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),m,true);
	}
}
