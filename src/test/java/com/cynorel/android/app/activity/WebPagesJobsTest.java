/*
 * Checks the bookmarks and history screen and the bookmark editor against a real item provider
 * opened before each test and closed after it. Rows are inserted through the provider, then the
 * screen is opened on list 0 (bookmarks) or list 1 (history) and its rows, options menu and
 * context menu are driven directly. Results are read back from the adapter, the clipboard, started
 * intents and provider cursors. The last two tests check the provider on its own: one history row
 * per URL, and word search with a limit.
 */
package com.cynorel.android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.cynorel.android.app.Host;
import com.cynorel.android.app.R;
import com.cynorel.android.app.data.BrowserItem;
import com.cynorel.android.app.data.BrowserItemProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebPagesJobsTest {

	private BrowserItemProvider provider;

	@Before
	public void setUp() {
		// A fresh provider is opened for every test and closed in tearDown.
		provider = new BrowserItemProvider(RuntimeEnvironment.getApplication());
		provider.open();
	}

	@After
	public void tearDown() {
		provider.close();
	}

	private BrowserItem item(String url, String title) {
		BrowserItem item = new BrowserItem();
		item.setUrl(url);
		item.setTitle(title);
		return item;
	}

	/**
	 * The position extra chooses the list: 0 shows bookmarks and 1 shows history, as the counts in
	 * the tests show. Idling afterward lets the list load.
	 */
	private WebPagesActivity open(int position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPagesActivity.class).putExtra("position", position);
		WebPagesActivity activity = Robolectric.buildActivity(WebPagesActivity.class, intent).setup().get();
		Host.idle();
		return activity;
	}

	private View row(WebPagesActivity activity, int position) {
		ListView list = activity.getListView();
		// A null convert view makes the adapter build a new row each time, so views are never
		// shared between calls.
		return activity.getListAdapter().getView(position, null, list);
	}

	private MenuItem contextItem(WebPagesActivity activity, String title) {
		ContextMenuBuilder menu = new ContextMenuBuilder(activity);
		// The menu is always built for row 0, with position 0 and id 0.
		AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(row(activity, 0), 0, 0);
		menu.setCurrentMenuInfo(info);
		activity.onCreateContextMenu(menu, activity.getListView(), info);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().toString().equals(title)) {
				return menu.getItem(i);
			}
		}
		// A null result lets a test assert that an action is missing from the menu.
		return null;
	}

	private int count(Cursor cursor) {
		int count = cursor.getCount();
		// Closes the cursor after counting, so callers can pass the provider's query straight in.
		cursor.close();
		return count;
	}

	@Test
	public void listsBookmarksOrHistoryAndReturnsTappedRow() {
		provider.addBookmarkItem(item("http://bookmark.example/", "A bookmark"));
		provider.addHistoryItem(item("http://old.example/", "Old"));
		provider.addHistoryItem(item("http://new.example/", "New"));
		WebPagesActivity bookmarks = open(0);
		assertEquals(1, bookmarks.getListAdapter().getCount());
		// Menu item 0, the clear-history action, is hidden on the bookmarks list and shown on
		// history.
		assertFalse(((com.actionbarsherlock.view.MenuItem) Host.menu(bookmarks).getItem(0)).isVisible());
		WebPagesActivity history = open(1);
		assertEquals(2, history.getListAdapter().getCount());
		assertTrue(Host.menu(history).getItem(0).isVisible());
		View first = row(history, 0);
		// History lists the newest visit first, so "New", added last, is row 0.
		assertEquals("New", ((TextView) first.findViewById(R.id.title)).getText().toString());
		assertEquals("http://new.example/", ((TextView) first.findViewById(R.id.url)).getText().toString());
		assertFalse(((TextView) first.findViewById(R.id.date)).getText().toString().isEmpty());
		// The navigation list switches the open screen between bookmarks (0) and history (1) in
		// place, and the adapter count follows.
		history.onNavigationItemSelected(0, 0);
		assertEquals(1, history.getListAdapter().getCount());
		history.onNavigationItemSelected(1, 1);

		// Tapping a row returns it to the caller as a serialized item with RESULT_OK and closes
		// the screen.
		history.getListView().performItemClick(first, 0, 0);
		assertTrue(history.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
		Intent result = shadowOf(history).getResultIntent();
		assertEquals("http://new.example/", ((BrowserItem) result.getSerializableExtra("item")).getUrl());
	}

	@Test
	public void contextMenuRemovesSharesCopiesAndAddsBookmarks() {
		provider.addBookmarkItem(item("http://b.example/", "Bookmark title"));
		provider.addHistoryItem(item("http://h.example/", "History title"));
		WebPagesActivity bookmarks = open(0);
		// Bookmarks offer no add-to-bookmarks action, as the row is already one.
		assertNull(contextItem(bookmarks, bookmarks.getString(R.string.add_to_bookmarks)));
		bookmarks.onContextItemSelected(contextItem(bookmarks, bookmarks.getString(R.string.copy_link_title)));
		ClipboardManager clipboard = (ClipboardManager) bookmarks.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copy-link-title action puts the page title, not the URL, on the clipboard.
		assertEquals("Bookmark title", clipboard.getText().toString());
		bookmarks.onContextItemSelected(contextItem(bookmarks, bookmarks.getString(android.R.string.copyUrl)));
		assertEquals("http://b.example/", clipboard.getText().toString());
		bookmarks.onContextItemSelected(contextItem(bookmarks, bookmarks.getString(R.string.share)));
		Intent share = shadowOf(bookmarks).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// Removing a bookmark empties the list and the bookmark table but leaves the history row.
		bookmarks.onContextItemSelected(contextItem(bookmarks, bookmarks.getString(R.string.remove)));
		assertEquals(0, bookmarks.getListAdapter().getCount());
		assertEquals(0, count(provider.getBookmarksCursor()));
		assertEquals(1, count(provider.getHistoryCursor()));

		WebPagesActivity history = open(1);
		long before = System.currentTimeMillis();
		history.onContextItemSelected(contextItem(history, history.getString(R.string.add_to_bookmarks)));
		Intent add = shadowOf(history).getNextStartedActivity();
		assertEquals(AddBookmarkActivity.class.getName(), add.getComponent().getClassName());
		BrowserItem item = (BrowserItem) add.getSerializableExtra("item");
		assertEquals("http://h.example/", item.getUrl());
		// The item handed to the editor is stamped with the current time, so its date is at least
		// the time taken just before.
		assertTrue(item.getDate().getTime() >= before);
		history.onContextItemSelected(contextItem(history, history.getString(R.string.remove)));
		assertEquals(0, count(provider.getHistoryCursor()));
	}

	@Test
	public void clearHistoryAsksFirst() {
		provider.addHistoryItem(item("http://h.example/", "History"));
		WebPagesActivity history = open(1);
		history.onMenuItemSelected(0, Host.menu(history).getItem(0));
		// The negative answer must leave the history untouched, so clearing only happens after a
		// confirm.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertEquals(1, count(provider.getHistoryCursor()));
		history.onMenuItemSelected(0, Host.menu(history).getItem(0));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals(0, count(provider.getHistoryCursor()));
		// Confirming clears both the stored rows and the list on screen.
		assertEquals(0, history.getListAdapter().getCount());
	}

	@Test
	public void addBookmarkStoresEditsOrCancels() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBookmarkActivity.class)
				.putExtra("item", item("http://page.example/", "Page"));
		// Cancel closes the editor without storing anything.
		AddBookmarkActivity cancelled = Robolectric.buildActivity(AddBookmarkActivity.class, intent).setup().get();
		cancelled.findViewById(R.id.cancel).performClick();
		assertTrue(cancelled.isFinishing());
		assertEquals(0, count(provider.getBookmarksCursor()));

		AddBookmarkActivity activity = Robolectric.buildActivity(AddBookmarkActivity.class, intent).setup().get();
		EditText title = (EditText) activity.findViewById(R.id.add_bookmark_title);
		// The editor is prefilled from the item in the intent.
		assertEquals("Page", title.getText().toString());
		assertEquals("http://page.example/", ((EditText) activity.findViewById(R.id.add_bookmark_url)).getText().toString());
		title.setText("Edited");
		activity.findViewById(R.id.add).performClick();
		// The add is not finished on return, so this polls up to 200 times with 10 ms sleeps,
		// about two seconds, until the screen finishes.
		for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
			Thread.sleep(10);
			Host.idle();
		}
		assertTrue(activity.isFinishing());
		assertEquals("Bookmark is successfully added", ShadowToast.getTextOfLatestToast());
		assertEquals("Edited", ((BrowserItem) provider.getAllBookmarks().get(0)).getTitle());
	}

	@Test
	public void providerKeepsOneHistoryRowPerUrl() {
		long first = provider.addHistoryItem(item("http://a.example/", "A"));
		provider.addHistoryItem(item("http://b.example/", "B"));
		// Adding a URL already in history leaves two rows, not three: the new title comes first
		// and the first row's id no longer finds anything.
		provider.addHistoryItem(item("http://a.example/", "A again"));
		assertEquals(2, provider.getAllHistory().size());
		assertEquals("A again", ((BrowserItem) provider.getAllHistory().get(0)).getTitle());
		assertNull(provider.getHistoryItem((int) first));
	}

	@Test
	public void queryCursorMatchesTitleOrUrlWordsAndLimits() {
		// Empty and null queries return no cursor at all rather than an empty one.
		assertNull(provider.queryCursor(""));
		assertNull(provider.queryCursor(null));
		provider.addHistoryItem(item("http://x.example/1", "ab only"));
		provider.addHistoryItem(item("http://x.example/2", "cdef only"));
		provider.addHistoryItem(item("http://kittens.example/", "Untitled"));
		// "ab cdef" finds one row and "ab cd" two, so which rows match depends on how the query is
		// split into words.
		assertEquals(1, count(provider.queryCursor("ab cdef")));
		assertEquals(2, count(provider.queryCursor("ab cd")));
		// "kittens" appears only in a URL, so the search covers URLs as well as titles.
		assertEquals(1, count(provider.queryCursor("kittens")));
		// A single quote in the query still runs the search and finds one row.
		assertEquals(1, count(provider.queryCursor("cd'ef")));
		for (int i = 0; i < 25; i++) {
			provider.addHistoryItem(item("http://many.example/" + i, "many"));
		}
		// With 25 rows matching "many", only 20 come back.
		assertEquals(20, count(provider.queryCursor("many")));
	}
}
