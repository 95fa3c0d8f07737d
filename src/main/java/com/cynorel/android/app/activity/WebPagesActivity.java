/*
 * Shows a list of saved pages that switches between bookmarks and browsing history through the
 * action bar's drop-down list. Each choice reaches onNavigationItemSelected, which swaps in a
 * PagesAdapter over a fresh provider cursor and records the shown list in mode. Tapping a row
 * returns that page to the caller as a BrowserItem and finishes. A long press opens a context menu
 * whose actions read the same cursor columns (0 id, 1 url, 2 title, 3 time) and act on the list
 * picked by mode. onResume may load an interstitial ad, gated by a Tag Manager value and a stored
 * timestamp, and most actions are reported as analytics events.
 */
package com.cynorel.android.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.text.format.DateUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.cynorel.android.app.R;
import com.cynorel.android.app.data.BrowserItem;
import com.cynorel.android.app.data.BrowserItemProvider;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.tagmanager.Container;
import com.google.tagmanager.ContainerOpener;
import com.google.tagmanager.TagManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import unnamed.ClearHistoryListener;
import unnamed.HistoryAdListener;
import unnamed.SearchKeyListener;

public class WebPagesActivity extends CopyOfCopyOfLockActivity implements
		ActionBar.OnNavigationListener {

	/**
	 * Opened in onCreate; onResume reads the ad interval from it, so it must be set before the
	 * first onResume.
	 */
	private Container container;
	/**
	 * The action bar's themed context, used for the spinner adapter, the provider, the clear
	 * dialog and sharing.
	 */
	private Context context;
	/**
	 * Opened and closed around each query or delete; the cursors it returns stay with the adapter
	 * after close.
	 */
	private BrowserItemProvider provider;
	/**
	 * 0 while bookmarks are shown and 1 while history is shown; set only in
	 * onNavigationItemSelected and read by the context menu to choose the delete target and
	 * whether to offer bookmarking.
	 */
	private int mode;
	/**
	 * Items from the latest context menu, matched by identity in onContextItemSelected;
	 * addBookmarkMenuItem is assigned only when mode is 1.
	 */
	private MenuItem deleteMenuItem, shareMenuItem, addBookmarkMenuItem,
			copyUrlMenuItem, copyTitleMenuItem;
	/**
	 * Null until the options menu is built, which is why navigation checks it before toggling
	 * visibility.
	 */
	private com.actionbarsherlock.view.MenuItem clearItem;
	/**
	 * Created in onResume only when an ad is due; otherwise it stays null.
	 */
	private InterstitialAd interstitialAd;


	/**
	 * Hides the title, inflates a search field with a key listener, and adds the always-shown
	 * clear item. A "position" extra in the starting intent selects that navigation entry, which
	 * runs onNavigationItemSelected, so the screen can open on bookmarks (0) or history (1).
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getSupportActionBar().setDisplayShowTitleEnabled(false);

		AutoCompleteTextView searchView = (AutoCompleteTextView) LayoutInflater
				.from(this).inflate(R.layout.aaa_autocompletetextview, null);
		searchView.requestFocus();
		searchView.setOnKeyListener(new SearchKeyListener(this, searchView));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		clearItem = menu.add(R.string.clear);
		clearItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		Intent intent = getIntent();
		if (intent.getExtras() != null
				&& intent.getExtras().containsKey("position")) {
			int position = intent.getExtras().getInt("position");
			getSupportActionBar().setSelectedNavigationItem(position);
		}

		return true;
	}

	/**
	 * The clear item asks for confirmation and runs ClearHistoryListener on OK; Home acts as Back;
	 * anything else goes to the superclass.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId,
			com.actionbarsherlock.view.MenuItem item) {
		boolean handled = true;

		if (item == clearItem) {
			new AlertDialog.Builder(context)
					.setMessage(R.string.clear_browsing_history_)
					.setPositiveButton(android.R.string.ok,
							new ClearHistoryListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
		} else if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else {
			handled = super.onMenuItemSelected(featureId, item);
		}

		return handled;
	}

	/**
	 * Waits for the Tag Manager container with get() before super.onCreate, then sets up the list
	 * layout, the spinner of R.array.pages with this activity as its listener, the provider and
	 * the long-press menu on the list.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		container = ContainerOpener.openContainer(
		        TagManager.getInstance(this),            // TagManager instance.
		        "GTM-XXXXXX",                           // Tag Manager Container ID.
		        ContainerOpener.OpenType.PREFER_NON_DEFAULT,   // Prefer not to get the default container.
		        null
		).get();
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.aa_listview);

		context = getSupportActionBar().getThemedContext();
		ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(
				context, R.array.pages, R.layout.sherlock_spinner_item);
		list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
		getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		// From here on, each spinner choice calls onNavigationItemSelected with its position.
		getSupportActionBar().setListNavigationCallbacks(list, this);
		provider = new BrowserItemProvider(context);
		registerForContextMenu(getListView());
	}

	/**
	 * Static accessors that expose the private context, provider and ad to code holding a
	 * WebPagesActivity.
	 */
	public static Context getActivityContext(WebPagesActivity webPagesActivity) {
		return webPagesActivity.context;
	}

	public static BrowserItemProvider getItemProvider(
			WebPagesActivity webPagesActivity) {
		return webPagesActivity.provider;
	}
	/**
	 * Returns null when onResume did not create an ad.
	 */
	public static InterstitialAd getInterstitialAd(
			WebPagesActivity webPagesActivity) {
		return webPagesActivity.interstitialAd;
	}

	/**
	 * A null cursor makes CursorAdapter close the cursor it holds before the activity goes away.
	 */
	@Override
	protected void onDestroy() {
		if (getListAdapter() != null)
			((PagesAdapter) getListAdapter()).changeCursor(null);
		super.onDestroy();

		
	}

	/**
	 * Loads an interstitial for non-premium users at most once per show_interstitial milliseconds.
	 * Example: stored time 1000, now 3601000, delta 3600000 gives elapsed 3600000, which is not
	 * less than delta, so an ad loads and now is stored.
	 */
	@Override
	protected void onResume() {

		super.onResume();
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		long currentTime = System.currentTimeMillis();

		// Defaulting to now makes elapsed time 0 when nothing is stored yet.
		long lastDate = prefs.getLong("last_ad_time",
				currentTime);

		// Zero or negative turns the ad off.
		long delta = container.getLong("show_interstitial");

		boolean atPremium = prefs
				.getBoolean("is_premim", false);

		if (!atPremium && delta > 0 && (currentTime - lastDate) >= delta) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			interstitialAd.setAdListener(new HistoryAdListener(this));
			AdRequest interstitialRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(interstitialRequest);

			// The time is saved when the ad is requested, so the next interval counts from the
			// request.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("last_ad_time", currentTime);

			editor.commit();
		} else if (!atPremium && currentTime - lastDate == 0) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("last_ad_time", currentTime);
			editor.commit();
		}
	}

	/**
	 * Rebuilt on each long press; add to bookmarks is offered only in history mode.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		deleteMenuItem = menu.add(R.string.remove);
		shareMenuItem = menu.add(R.string.share);
		 if (mode == 1) {

		addBookmarkMenuItem = menu
				.add(R.string.add_to_bookmarks);
		}

		copyUrlMenuItem = menu.add(android.R.string.copyUrl);
		copyTitleMenuItem = menu.add(R.string.copy_link_title);

	}

	/**
	 * Builds a BrowserItem from the tapped row (url column 1, title 2, time in ms 3) and hands it
	 * back as the "item" extra with RESULT_OK before closing.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		SQLiteCursor cursor = (SQLiteCursor) getListAdapter()
				.getItem(position);
		BrowserItem browserItem = new BrowserItem();
		browserItem.setTitle(cursor.getString(2));
		browserItem.setUrl(cursor.getString(1));
		browserItem.setDate(new Date(cursor.getLong(3)));

		Intent intent = new Intent();
		intent.putExtra("item", browserItem);
		setResult(RESULT_OK, intent);

		finish();
	}

	/**
	 * Declines, with false, menus whose info is not an AdapterContextMenuInfo; otherwise turns the
	 * long-pressed row into a BrowserItem with its id from column 0 and runs the matching action.
	 * Returns true past the cast even when no item matches.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info;

		try {
			info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		} catch (ClassCastException e) {
			e.printStackTrace();
			return false;
		}

		SQLiteCursor cursor = (SQLiteCursor) getListAdapter().getItem(
				info.position);
		BrowserItem browserItem = new BrowserItem();
		browserItem.setTitle(cursor.getString(2));
		browserItem.setUrl(cursor.getString(1));
		browserItem.setDate(new Date(cursor.getLong(3)));
		browserItem.setId(cursor.getInt(0));

		// Bookmarking stamps the item with the current time instead of the row's time before
		// opening AddBookmarkActivity.
		if (item == addBookmarkMenuItem) {
			browserItem.setDate(new Date());

			Intent intent = new Intent(this, AddBookmarkActivity.class);
			intent.putExtra("item", browserItem);
			startActivity(intent);

			EasyTracker
					.getInstance(this)
					.send(MapBuilder.createEvent("web_pages", "action",
							"addToBookmarksMenuItem", 0L).build());
		} else if (item == deleteMenuItem) {
			PagesAdapter adapter = (PagesAdapter) getListAdapter();

			// Deletes from the table matching mode and swaps in a requeried cursor so the row
			// disappears; changeCursor closes the old cursor.
			provider.open();
			if (mode == 0) {
				provider.deleteBookmarkItem((int) browserItem.getId());
				adapter.changeCursor(provider.getBookmarksCursor());
			} else {
				provider.deleteHistoryItem((int) browserItem.getId());
				adapter.changeCursor(provider.getHistoryCursor());
			}
			provider.close();

			EasyTracker
					.getInstance(this)
					.send(MapBuilder.createEvent("web_pages", "action",
							"deleteMenuItem", 0L).build());
		} else if (item == copyUrlMenuItem) {
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(browserItem.getUrl());

			EasyTracker
					.getInstance(this)
					.send(MapBuilder.createEvent("web_pages", "action",
							"copyUrlMenuItem", 0L).build());
		} else if (item == copyTitleMenuItem) {
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(browserItem.getTitle());
		} else if (item == shareMenuItem) {
			BrowserActivity.createShareLinkIntent(context,
					browserItem.getUrl());

			EasyTracker.getInstance(this)
					.send(MapBuilder.createEvent("web_pages", "action",
							"share", 0L).build());
		}

		return true;
	}

	/**
	 * Position 0 shows bookmarks, sets mode 0 and hides the clear item; position 1 shows history,
	 * sets mode 1 and shows it. Any other position only drops the old cursor. The provider closes
	 * right after each query while the returned cursor stays with the new adapter.
	 */
	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// changeCursor closes the cursor of the list shown before.
		if (getListAdapter() != null)
			((PagesAdapter) getListAdapter()).changeCursor(null);
		if (itemPosition == 0) {
			provider.open();
			setListAdapter(new PagesAdapter(this, provider.getBookmarksCursor()));
			provider.close();

			mode = 0;

			// Null when this runs before the options menu exists.
			if (clearItem != null) {
				clearItem.setVisible(false);
			}

			EasyTracker
					.getInstance(this)
					.send(MapBuilder.createEvent("web_pages", "navigation",
							"bookmarks", 0L).build());
		} else if (itemPosition == 1) {
			provider.open();
			setListAdapter(new PagesAdapter(this, provider.getHistoryCursor()));
			provider.close();

			mode = 1;

			if (clearItem != null) {
				clearItem.setVisible(true);
			}

			EasyTracker
					.getInstance(this)
					.send(MapBuilder.createEvent("web_pages", "navigation",
							"history", 0L).build());
		}

		return true;
	}

	/**
	 * Analytics start and stop calls bracket the screen's visible time.
	 */
	@Override
	public void onStart() {
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	  }

	@Override
	public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	  }

	/**
	 * Binds bookmark or history rows: title from column 2, url from 1, relative time from 3, and a
	 * thumbnail loaded from an image file named after the url's host in the app's private myicons
	 * directory.
	 */
	public static class PagesAdapter extends CursorAdapter {

		LayoutInflater inflater;
		private Activity activity;
		/**
		 * When false the date view is hidden; the two-argument constructor passes true.
		 */
		private boolean showDates;

		public PagesAdapter(Activity activity, Cursor c, boolean showDates) {
			super(activity, c);
			inflater = LayoutInflater.from(activity);

			this.activity = activity;
			this.showDates = showDates;
		}

		public PagesAdapter(Activity activity, Cursor c) {
			this(activity, c, true);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			TextView titleView = (TextView) view.findViewById(R.id.title);
			TextView urlView = (TextView) view.findViewById(R.id.url);
			TextView dateView = (TextView) view.findViewById(R.id.date);
			
			// GONE is never reset, which holds because showDates is fixed for the adapter's life.
			if (!showDates) {
				dateView.setVisibility(View.GONE);
			}

			ImageView thumbnailView = (ImageView) view.findViewById(R.id.thumbnail);
			String url = cursor.getString(1);

			// Setting the link icon first means a malformed url leaves that icon rather than a
			// recycled row's image.
			thumbnailView.setImageResource(R.drawable.ic_file_link);

			try {
				File cacheDir = activity.getDir("myicons", Context.MODE_PRIVATE);
				String fileName = cacheDir.getAbsolutePath() + "/"
						+ new URL(url).getHost().replace("/", "").replace(":", "");
				Picasso.with(activity).load(new File(fileName))
						.into(thumbnailView);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			titleView.setMaxLines(2);
			urlView.setSingleLine();

			titleView.setText(cursor.getString(2));
			urlView.setText(url);
			// Column 3 holds epoch milliseconds, shown relative to now, such as "5 minutes ago".
			dateView.setText(DateUtils.getRelativeTimeSpanString(cursor.getLong(3)));		
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			return inflater.inflate(R.layout.aa_listview_item, parent, false);
		}

	}
}
