/*
 * Wraps a SQLite database with two tables of BrowserItem rows, history and bookmarks, for insert,
 * fetch, update, delete and search. open() must run before any other method because each one uses
 * the database field it sets, and close() releases that database. Rows become BrowserItem objects
 * by reading columns by fixed position, so every query here selects _id, url, title and date in
 * that order. History rows are unique by URL, so saving a visited URL again replaces its old row.
 */
package com.cynorel.android.app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BrowserDbHelper;

/**
 * @description This class represents a wrapper for the history and bookmarks database
 */
public class BrowserItemProvider {
	
	public static final String DATABASE_NAME = "brownload";
	public static final int DATABASE_VERSION = 1;
	public static final String HISTORY_TABLE_NAME = "history_table";
	/**
	 * With ON CONFLICT REPLACE, inserting a URL that is already stored deletes the old row and
	 * inserts a new one. Under AUTOINCREMENT the new row gets a higher _id, so it moves to the top
	 * of the _id-descending history list.
	 */
	public static final String HISTORY_TABLE_CREATE =
			"CREATE TABLE " + HISTORY_TABLE_NAME + 
			" (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT,title TEXT,date INTEGER, UNIQUE(url) ON CONFLICT REPLACE);";
	public static final String BOOKMARKS_TABLE_NAME = "bokmarks_table";
	/**
	 * Bookmarks have no unique constraint, so the same URL can be stored more than once.
	 */
	public static final String BOOKMARKS_TABLE_CREATE =
			"CREATE TABLE " + BOOKMARKS_TABLE_NAME + 
			" (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT,title TEXT,date INTEGER);";
	public static final String DOWNLOADING_FILE_TABLE_NAME = "downloading_file_table_name";
	
	/**
	 * The *_ID positions match the column order that every query here requests.
	 * cursorToBrowserItem and cursorToItemList read by these positions, not by name.
	 */
	public static final String ID_NAME = "_id";
	public static final int ID_ID = 0;
	public static final String URL_NAME = "url";
	public static final int URL_ID = 1;
	public static final String TITLE_NAME = "title";
	public static final int TITLE_ID = 2;
	public static final String DATE_NAME = "date";
	public static final int DATE_ID = 3;
	
	private BrowserDbHelper dbHelper;
	/**
	 * This is null until open() is called, and it is closed by close().
	 */
	private SQLiteDatabase database;
	
	public BrowserItemProvider(Context context) {
		this.dbHelper = new BrowserDbHelper(this, context);
	}
	
	public void open() {
		database = dbHelper.getWritableDatabase();
	}
	
	public void close() {
		database.close();
	}
	
	public SQLiteDatabase getDataBase() {
		return database;
	}
	
	//==----------------- CRUD -----------------==
	
	/**
	 * @return generated id
	 */
	public long addHistoryItem(BrowserItem item) {
		return insertItem(item, HISTORY_TABLE_NAME);
	}
	
	/**
	 * @return generated id
	 */
	public long addBookmarkItem(BrowserItem item) {
		return insertItem(item, BOOKMARKS_TABLE_NAME);
	}
	
	/**
	 * Stores the date as milliseconds since the epoch. SQLiteDatabase.insert returns -1 on failure
	 * instead of throwing.
	 */
	private long insertItem(BrowserItem item, String tableName) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(URL_NAME, item.getUrl());
		contentValues.put(TITLE_NAME, item.getTitle());
		contentValues.put(DATE_NAME, item.getDate().getTime());
		return database.insert(tableName, null, contentValues);
	}
	public BrowserItem getHistoryItem(int id) {
		return queryItemById(id, HISTORY_TABLE_NAME);
	}
	
	public BrowserItem getBookmarkItem(int id) {
		return queryItemById(id, BOOKMARKS_TABLE_NAME);
	}
	
	private BrowserItem queryItemById(int id, String tableName) {
		// Returns null when no row has this id, through cursorToBrowserItem.
		Cursor cursor = database.query(tableName, new String[] {
								ID_NAME, URL_NAME, TITLE_NAME, DATE_NAME},
								ID_NAME + " = " + id, null, null, null, null);
		return cursorToBrowserItem(cursor);
	}
	
	/**
	 * Returns null when the cursor has no rows. Otherwise it reads only the first row. Either way
	 * it closes the cursor.
	 */
	public BrowserItem cursorToBrowserItem(Cursor cursor) {
		if(cursor.getCount() == 0) { cursor.close(); return null; }
		
		cursor.moveToFirst();
		BrowserItem item = new BrowserItem();
		item.setId(cursor.getLong(ID_ID));
		item.setUrl(cursor.getString(URL_ID));
		item.setTitle(cursor.getString(TITLE_ID));
		item.setDate(new Date(cursor.getLong(DATE_ID)));
		
		cursor.close();
		
		return item;
	}
	
	/**
	 * Returns an empty list, never null, when there are no rows. Otherwise it builds one item per
	 * row in the cursor's order, and in both cases it closes the cursor.
	 */
	private static List cursorToItemList(Cursor cursor) {
		if(cursor.getCount() == 0) { cursor.close(); return new ArrayList(); }
		ArrayList items = new ArrayList();
		cursor.moveToFirst();
		// A do-while is used because moveToFirst has already placed the cursor on a row, and the
		// count check guarantees one exists.
		do {
			BrowserItem item = new BrowserItem();
			item.setId(cursor.getLong(ID_ID));
			item.setUrl(cursor.getString(URL_ID));
			item.setTitle(cursor.getString(TITLE_ID));
			item.setDate(new Date(cursor.getLong(DATE_ID)));
			items.add(item);
		} while(cursor.moveToNext());
		
		cursor.close();
		
		return items;
	}
	/**
	 * @return number of updated rows
	 */
	public int updateHistoryItem(BrowserItem item) {
		return updateItem(item, HISTORY_TABLE_NAME);
	}
	
	public int updateBookmarkItem(BrowserItem item) {
		return updateItem(item, BOOKMARKS_TABLE_NAME);
	}
	
	private int updateItem(BrowserItem item, String tableName) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(URL_NAME, item.getUrl());
		contentValues.put(TITLE_NAME, item.getTitle());
		contentValues.put(DATE_NAME, item.getDate().getTime());
		// Matches only on the item's id. The count is 0 when that id is absent and at most 1
		// otherwise, since _id is the primary key.
		return database.update(tableName, contentValues,
				ID_NAME + " = " + item.getId(), null);
	}
	
	public int deleteHistoryItem(int id) {
		return database.delete(HISTORY_TABLE_NAME,
				ID_NAME + " = " + id, null);
	}
	
	public int deleteAllHistoryItems() {
		// A null where clause matches every row in the history table.
		return database.delete(HISTORY_TABLE_NAME,
					null, null);
	}
	
	public int deleteBookmarkItem(int id) {
		return database.delete(BOOKMARKS_TABLE_NAME,
				ID_NAME + " = " + id, null);
	}

	//==------------- QUERY -------------==
	
	public List getAllHistory() {
		return cursorToItemList(getHistoryCursor());
	}
	
	public Cursor getHistoryCursor() {
		// Returns an open cursor, newest _id first, and the caller must close it. getAllHistory
		// closes it through cursorToItemList.
		return database.query(HISTORY_TABLE_NAME, new String[] {
							ID_NAME, URL_NAME, TITLE_NAME, DATE_NAME},
							null, null, null, null, ID_NAME + " DESC" );
	}
	
	public List getAllBookmarks() {
		return cursorToItemList(getBookmarksCursor());
	}
	// search for url and title with occurencies of input string
	public Cursor queryCursor(String input) {
		// Null or empty input returns null rather than a cursor, so callers must check before
		// using the result.
		if(input == null || input.length() == 0) return null;
		// at first, delete quotes
		input = input.replace("'", "");
		// then, split the input
		String[] split = input.trim().split(" ");
		// A word becomes an extra search term only if it is longer than mid. mid is a third of the
		// whole input's length, capped at 2. Example: for "go maps" (7 characters), mid is min(2,
		// 2) = 2, so "go" is skipped and "maps" is added.
		int mid = Math.min(2, input.length() / 3);
		List<String> args = new ArrayList<String>();
		// The whole input is always matched against title and URL. Each qualifying word adds
		// another OR pair, and all values are bound as arguments.
		String where = TITLE_NAME + " LIKE ?  OR " + URL_NAME + " LIKE ? ";
		args.add("%" + input + "%");
		args.add("%" + input + "%");
		for(int i = 0; i < split.length; ++i) if(split[i].length() > mid) {
			where += " OR " + TITLE_NAME + " LIKE ?  OR " + URL_NAME + " LIKE ? ";
			args.add("%" + split[i] + "%");
			args.add("%" + split[i] + "%");
		}
		// Returns at most 20 history rows, newest _id first. The caller owns the cursor and must
		// close it.
		return database.query(HISTORY_TABLE_NAME, new String[] {
				ID_NAME, URL_NAME, TITLE_NAME, DATE_NAME},
				where, args.toArray(new String[args.size()]), null, null, ID_NAME + " DESC", "20" );
	}
	
	public Cursor getBookmarksCursor() {
		// The caller must close this cursor. getAllBookmarks closes it through cursorToItemList.
		return database.query(BOOKMARKS_TABLE_NAME, new String[] {
				ID_NAME, URL_NAME, TITLE_NAME, DATE_NAME},
				null, null, null, null, ID_NAME + " DESC" );
	}
}
