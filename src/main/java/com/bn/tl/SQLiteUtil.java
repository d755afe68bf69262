/*
 * Keeps grades in a table of the app's SQLite database. openDatabase must run first, because
 * insertGrade and queryGrades use the static handle it sets.
 */
package com.bn.tl;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The grades of won rounds (score, shots, hits) in the app's own SQLite database.
 */
public class SQLiteUtil
{
	static SQLiteDatabase db;
	
	//打开数据库，表不存在时创建
	public static void openDatabase(Context context)
	{
		db=context.openOrCreateDatabase("basketball.db",Context.MODE_PRIVATE,null);
		db.execSQL("create table if not exists grade(id integer primary key autoincrement,score integer,shoots integer,hits integer)");
	}
	
	public static void insertGrade(int score,int shoots,int hits)
	{
		db.execSQL("insert into grade(score,shoots,hits) values(?,?,?)",new Object[]{score,shoots,hits});
	}
	
	//最新的 count 条成绩，每条为 {score,shoots,hits}
	public static List<int[]> queryGrades(int count)
	{
		List<int[]> grades=new ArrayList<int[]>();
		// Autoincrement ids rise with each insert, so sorting by id descending lists the newest
		// first. A count of 0 or an empty table gives an empty list.
		Cursor cursor=db.rawQuery("select score,shoots,hits from grade order by id desc limit ?",new String[]{""+count});
		while(cursor.moveToNext())
		{
			grades.add(new int[]{cursor.getInt(0),cursor.getInt(1),cursor.getInt(2)});
		}
		cursor.close();
		return grades;
	}
}
