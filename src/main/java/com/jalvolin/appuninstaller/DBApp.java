package com.jalvolin.appuninstaller;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database. Its table config holds one row, idconfig 1, whose column policy is "true"
 * once the privacy policy has been accepted.
 */
public class DBApp extends SQLiteOpenHelper 
{

	public DBApp(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) 
	{
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		db.execSQL("CREATE TABLE config (idconfig INTEGER PRIMARY KEY, policy TEXT)");
		// Seeds row 1 as not yet accepted, so reads and updates of that row always find it on a
		// fresh database.
		db.execSQL("INSERT INTO config (idconfig, policy) VALUES (1, 'false')");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

}
