/*
 * Stores download records in a SQLite table, one row per DownloadingFile, and converts between
 * rows and objects. Each method gets the database from the helper on entry and closes it before
 * returning, so no connection stays open between calls and callers need no open or close step.
 * Rows are read by column name, and updates and deletes pick rows by the id column.
 * getAllDownloadingFiles is the one synchronized method.
 */
package com.cynorel.android.app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadDbHelper;

/**
 * @description This class represents a wrapper for the downloading files
 */
public class DownloadingFileProvider {
	public static final String DATABASE_NAME="downloading_file_db";
	/**
	 * This holds the same table name as DOWNLOADING_FILE_TABLE_NAME. The methods here use
	 * DOWNLOADING_FILE.
	 */
	public static final String DOWNLOADING_FILE="downloading_file";
	
	public static final String DOWNLOADING_FILE_TABLE_NAME= "downloading_file";
	
	public static final String ID_NAME = "id";
	/**
	 * The methods here find columns by name with getColumnIndex, not by these positions.
	 */
	public static final int ID_COLUMN = 0;
	public static final String NAME_NAME = "name";
	public static final int NAME_COLUMN = 1;
	public static final String TYPE_NAME = "type";
	public static final int TYPE_COLUMN = 2;
	public static final String URL_NAME = "url";
	public static final int URL_COLUMN = 3;
	public static final String LENGTH_NAME = "length";
	public static final int LENGTH_COLUMN = 4;
	public static final String PROGRESS_NAME = "progress";
	public static final int PROGRESS_COLUMN = 5;
	public static final String PARENT_PATH_NAME = "parent_path";
	public static final int PARENT_PATH_COLUMN = 6;
	public static final String STATUS_NAME = "status";
	public static final int STATUS_COLUMN = 7;
	public static final String FILENAME_NAME = "file_name";
	public static final int FILENAME_COLUMN = 8;

	
	private static int version=1;
	private DownloadDbHelper dbHelper;
	/**
	 * Most methods reassign this on every call and close it before returning. update uses a local
	 * variable instead.
	 */
	private SQLiteDatabase database;
	
	
	public DownloadingFileProvider(Context context){
		this.dbHelper = new DownloadDbHelper(context,DATABASE_NAME, (byte) 0);
	}
	public static int getVersion(){
		return version;
	}
	
	public synchronized List getAllDownloadingFiles(){
		database = dbHelper.getWritableDatabase();
		// Null columns select every column, and rows come back newest id first.
		Cursor cursor=database.query(DOWNLOADING_FILE, null, null, null, null,null, "id DESC");
		
		List files=new ArrayList();
		
		// If reading a row throws, the error is printed and the rows read so far are returned. The
		// cursor and database are still closed below.
		try{
			while (cursor.moveToNext()){
				files.add(new DownloadingFile(
						cursor.getInt(cursor.getColumnIndex(ID_NAME)),
						cursor.getString(cursor.getColumnIndex(NAME_NAME)),
						cursor.getString(cursor.getColumnIndex(URL_NAME)),
						cursor.getString(cursor.getColumnIndex(TYPE_NAME)),
						cursor.getInt(cursor.getColumnIndex(LENGTH_NAME)),
						cursor.getInt(cursor.getColumnIndex(PROGRESS_NAME)),
						cursor.getString(cursor.getColumnIndex(PARENT_PATH_NAME)),
						cursor.getInt(cursor.getColumnIndex(STATUS_NAME)),
						cursor.getString(cursor.getColumnIndex(FILENAME_NAME))
						));
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		cursor.close();
		database.close();
		
		return files;
	}
	
	public DownloadingFile getDownloadingFileById(int id){
		database = dbHelper.getWritableDatabase();
		Cursor cursor=database.rawQuery("SELECT * FROM " + DOWNLOADING_FILE + " WHERE " + ID_NAME + " = " + id,null);
		DownloadingFile file=null;
		
		// Returns null when no row matches. Only the first matching row is read, and the id is set
		// from the argument, not from the row.
		if (cursor!=null && cursor.moveToFirst()){
			file=new DownloadingFile();
			file.setId(id);
			file.setName(cursor.getString(cursor.getColumnIndex(NAME_NAME)));
			file.setType(cursor.getString(cursor.getColumnIndex(TYPE_NAME)));
			file.setLength(cursor.getInt(cursor.getColumnIndex(LENGTH_NAME)));
			file.setUrl(cursor.getString(cursor.getColumnIndex(URL_NAME)));
			file.setProgress(cursor.getInt(cursor.getColumnIndex(PROGRESS_NAME)));
			file.setParentPath(cursor.getString(cursor.getColumnIndex(PARENT_PATH_NAME)));
			file.setStatus(cursor.getInt(cursor.getColumnIndex(STATUS_NAME)));	
			file.setFileName(cursor.getString(cursor.getColumnIndex(FILENAME_NAME)));	
		}
		
		cursor.close();
		database.close();
		
		return file;
	}
	
	public boolean update(DownloadingFile file){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		ContentValues values =new ContentValues();
		values.put(NAME_NAME, file.getName());
		values.put(URL_NAME, file.getUrl());
		values.put(TYPE_NAME,file.getType());
		values.put(LENGTH_NAME, file.getLength());
		values.put(PROGRESS_NAME, file.getProgress());
		values.put(PARENT_PATH_NAME, file.getParentPath());
		values.put(STATUS_NAME, file.getStatus());
		values.put(FILENAME_NAME, file.getFileName());
		
		// Returns true only when exactly one row changed, so a missing id gives false. Every
		// column except id is overwritten from the object.
		boolean success = db.update(DOWNLOADING_FILE,values, ID_NAME+"=" + file.getId(), null) == 1;
		
		db.close();
		
		return success;
	}
	
	/**
	 * Returns the new row id, or -1 on failure, as SQLiteDatabase.insert does. The object's id is
	 * not written into the row, so the row's id comes from the table definition, and the object is
	 * not updated with it.
	 */
	public long putDownloadingFile(DownloadingFile file){
		database = dbHelper.getWritableDatabase();
		
		
		ContentValues values =new ContentValues();
		
		values.put(NAME_NAME, file.getName());
		values.put(URL_NAME, file.getUrl());
		values.put(TYPE_NAME,file.getType());
		values.put(LENGTH_NAME, file.getLength());
		values.put(PROGRESS_NAME, file.getProgress());
		values.put(PARENT_PATH_NAME, file.getParentPath());
		values.put(STATUS_NAME, file.getStatus());
		values.put(FILENAME_NAME, file.getFileName());
		
		long id=database.insert(DOWNLOADING_FILE,null,values);
		
		database.close();
		
		return id;
	}
	
	
	
	public void deleteDownloadingFiles(String search){
		database = dbHelper.getWritableDatabase();
		
		// search is a raw SQL where clause used as given. A null search deletes every row.
		database.delete(DOWNLOADING_FILE,search, null);
		
		database.close();
	}
	
	public void deleteDownloadingFileById(int id){
		// For example, id 7 gives the where clause "id = 7".
		deleteDownloadingFiles(ID_NAME + " = " + id);
	}
	
	public void resetDatabase(){
		database=dbHelper.getWritableDatabase();
		// Drops the table and does not recreate it in this method.
		database.execSQL("DROP TABLE IF EXISTS "+DOWNLOADING_FILE+";");
		database.close();
	}
	
	
}
