package com.bn.tl;

import java.util.HashMap;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.calnenix.shoot.po2nt.R;

/**
 * The game's activity. It fills Constant's screen figures, keeps the player's settings in
 * SharedPreferences, plays the music and the click, and shows the menu, the level chooser, a
 * round, the records and the dialogs as the views ask through xiaoxichuli and the methods below.
 */
public class BasketBall_Shot_Activity extends Activity
{
	public boolean isExit;//退出对话框显示时为 true，菜单只画背景
	public CaiDanView caidanjiemian;//菜单界面
	public Dialog dialog;//当前对话框
	public MediaPlayer beijingyinyue;//背景音乐
	SoundPool soundPool;//音效
	HashMap<Integer,Integer> soundPoolMap=new HashMap<Integer,Integer>();
	SharedPreferences sp;
	
	/**
	 * 2 shows the menu, 3 starts a round at level 0, 9 shows the records, 11 the level chooser.
	 */
	public Handler xiaoxichuli=new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case 2:
					gotoMenu();
					break;
				case 3:
					Constant.Level=0;
					againGame();
					break;
				case 9:
					setContentView(new RecordView(BasketBall_Shot_Activity.this));
					break;
				case 11:
					setContentView(new ChooseView(BasketBall_Shot_Activity.this));
					break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		DisplayMetrics dm=getResources().getDisplayMetrics();
		Constant.SCREEN_WIDHT=dm.widthPixels;
		Constant.SCREEN_HEIGHT=dm.heightPixels;
		Constant.width_scale=Constant.ratio_width=Constant.SCREEN_WIDHT/480f;
		Constant.height_scale=Constant.ratio_height=Constant.SCREEN_HEIGHT/800f;
		
		sp=getSharedPreferences("basketball",MODE_PRIVATE);
		Constant.tickets=sp.getInt("tickets",0);
		Constant.noLockLevel=sp.getInt("noLockLevel",0);
		Constant.best_score=sp.getInt("best_score",0);
		Constant.isBJmiusic=sp.getBoolean("isBJmiusic",true);
		Constant.isCJmiusic=sp.getBoolean("isCJmiusic",true);
		SQLiteUtil.openDatabase(this);
		
		soundPool=new SoundPool.Builder().setMaxStreams(4).build();
		soundPoolMap.put(7,soundPool.load(this,R.raw.button,1));
		if(Constant.isBJmiusic)
		{
			beijingyinyue=MediaPlayer.create(this,R.raw.bjmusic);
			beijingyinyue.setLooping(true);
			beijingyinyue.setVolume(0.2f,0.2f);
			beijingyinyue.start();
		}
		gotoMenu();
	}
	
	void gotoMenu()
	{
		if(dialog!=null)
		{
			dialog.dismiss();
		}
		setContentView(R.layout.main);
		caidanjiemian=findViewById(R.id.CaiDanView);
	}
	
	//开始一局，从零计分
	public void againGame()
	{
		Constant.defen=Constant.shoots=Constant.hits=Constant.getTickets=0;
		if(dialog!=null)
		{
			dialog.dismiss();
		}
		setContentView(new GLGameView(this));
	}
	
	public void nextLevelGame()
	{
		Constant.Level++;
		againGame();
	}
	
	/**
	 * Called by the court when a round's shots are used up: one ticket per basket, and the round
	 * is won when the score reaches the goal that GameWinView shows.
	 */
	public void endGame()
	{
		Constant.getTickets=Constant.hits;
		Constant.tickets+=Constant.getTickets;
		showPanel(Constant.defen>=Constant.target+(Constant.Level+1)*5+30?R.layout.result_win:R.layout.result);
	}
	
	/**
	 * The layout is inflated with the activity's own inflater, so that its view's context is this
	 * activity, as the views' casts expect.
	 */
	void showPanel(int layout)
	{
		dialog=new Dialog(this,R.style.dialog22);
		dialog.setContentView(getLayoutInflater().inflate(layout,null));
		dialog.setCancelable(false);//只由面板自己的按钮关闭
		dialog.show();
	}
	
	public void showBuyDialog()
	{
		showPanel(R.layout.buy);
	}
	
	//音效，音效关闭时不播放
	public void shengyinBoFang(int sound,int loop,float rate)
	{
		if(Constant.isCJmiusic)
		{
			soundPool.play(soundPoolMap.get(sound),1,1,1,loop,rate);
		}
	}
	
	public void savePlayInfo()
	{
		sp.edit().putBoolean("isBJmiusic",Constant.isBJmiusic).putBoolean("isCJmiusic",Constant.isCJmiusic).commit();
	}
	
	public void saveView()
	{
		sp.edit().putInt("noLockLevel",Constant.noLockLevel).commit();
	}
	
	public void saveTickets()
	{
		sp.edit().putInt("tickets",Constant.tickets).commit();
	}
	
	public void saveBestScore()
	{
		Constant.best_score=Math.max(Constant.best_score,Constant.defen);
		sp.edit().putInt("best_score",Constant.best_score).commit();
	}
	
	//退出广告不在此重建：停止音乐并结束
	public void adExit()
	{
		if(beijingyinyue!=null)
		{
			beijingyinyue.stop();
		}
		finish();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		SQLiteUtil.db.close();
	}
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		if(keyCode!=KeyEvent.KEYCODE_BACK)
		{
			return super.onKeyDown(keyCode,event);
		}
		if(findViewById(R.id.CaiDanView)!=null)
		{
			isExit=true;
			caidanjiemian.refresh();
			showPanel(R.layout.exit);
		}
		else
		{
			xiaoxichuli.sendEmptyMessage(2);
		}
		return true;
	}
}
