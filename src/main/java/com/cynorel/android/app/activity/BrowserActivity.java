/*
 * Hosts the in-app browser. onCreate opens the Tag Manager container, wires a WebView to chrome,
 * page and download handlers, puts a URL field in the action bar and loads the first page from the
 * launching intent or the start-up preference. Helper classes outside the activity reach its
 * private state through the static get and set methods, each taking the activity as its first
 * argument. A download service is bound in onStart, menu items made in onCreateOptionsMenu are
 * told apart by identity in onMenuItemSelected, and pages picked in the bookmarks and history
 * screens come back through onActivityResult. Banner and interstitial ads depend on container
 * values and on the is_premim preference.
 */
package com.cynorel.android.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.cynorel.android.app.R;
import com.cynorel.android.app.adapter.DownloadingFileAdapter;
import com.cynorel.android.app.data.BrowserItem;
import com.cynorel.android.app.data.BrowserItemProvider;
import com.cynorel.android.app.data.DownloadingFile;
import com.cynorel.android.app.download.DownloadService;
import com.cynorel.android.app.widget.CynorelWebView;
import com.cynorel.android.app.widget.DownloadingImageView;
import com.crashlytics.android.Crashlytics;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.tagmanager.Container;
import com.google.tagmanager.ContainerOpener;
import com.google.tagmanager.TagManager;

import java.net.URLConnection;

import unnamed.BrowserAdListener;
import unnamed.BrowserChromeClient;
import unnamed.BrowserDownloadDoneListener;
import unnamed.BrowserDownloadListener;
import unnamed.BrowserFocusRunnable;
import unnamed.BrowserHideSuggestionsClickListener;
import unnamed.BrowserServiceConnection;
import unnamed.BrowserWebViewClient;
import unnamed.IconSaveTask;
import unnamed.SuggestionClickListener;
import unnamed.UrlEnterKeyListener;
import unnamed.UrlTextWatcher;

public class BrowserActivity extends SlidingBaseActivity {

	/**
	 * AddBookmarkActivity reads this too, so both screens take their settings from one container.
	 */
	public static  final String CONTAINER_ID="GTM-XXXXXX";    
	private EditText        urlEditText;
	private DownloadingImageView thumbnailView;
	/**
	 * Stored and read only through setSuggestionTask and getSuggestionTask; this class itself
	 * neither starts nor cancels it.
	 */
	private AsyncTask                      runningTask;
	private RelativeLayout topAdContainer;
	private LinearLayout topBannerContainer;
	private LinearLayout bottomAdContainer;
	private InterstitialAd    interstitialAd;
	private ViewGroup contentContainer;
	private ListView                downloadList;
	private View                           customView;
	
	private WebChromeClient.CustomViewCallback customViewCallback;
	private ListView                suggestionList;
	private View                    suggestionContainer;
	private Context                     activityContext;
	private SharedPreferences      preferences;
	private CynorelWebView       webView;
	private ProgressBar            progressBar;
	private int                    downloadingDoneCount;
	private boolean                serviceBound;

	// Menu items
	private MenuItem                       stopMenuItem;
	private MenuItem                       reloadMenuItem;
	private MenuItem                       forwardMenuItem;
	private MenuItem                       addBookmarkMenuItem;
	private MenuItem                       bookmarksMenuItem;
	private MenuItem                       historyMenuItem;
	private MenuItem                       downloadMenuItem;
	private MenuItem                       shareMenuItem;
	
	private MenuItem                       settingsMenuItem;
	private MenuItem                       helpMenuItem;
	private MenuItem                       exitMenuItem;
	
	public void upgradeToPro(View v){
		
	}
	
	private final DownloadService.OnDownloadingFileDoneListener downloadDoneListener = new BrowserDownloadDoneListener(
			this);
	private DownloadingFileAdapter         downloadAdapter;
	private boolean                        fullscreen;
	private BrowserItem                    currentBookmark;
	private BrowserItemProvider            bookmarkProvider;
	/**
	 * Read once in onCreate; when true, neither the banner nor the interstitial is created.
	 */
	private boolean isPro;

	private Container container;

	/**
	 * Reset to 0 when the home item is selected, and otherwise changed only through
	 * setSideMenuState.
	 */
	private int sideMenuState;
	
	/**
	 * Held in a field because unbindService in onDestroy must get the same object that bindService
	 * was given.
	 */
	private ServiceConnection serviceConnection = new BrowserServiceConnection(
			this);

	/**
	 * Static, so every instance shares it; download dereferences it, so it has to be set before
	 * the first download.
	 */
	public static DownloadService downloadService;

	/**
	 * Each of these static accessors reads or writes one private field of the given activity and
	 * does nothing more, with getContentLayout as the only exception.
	 */
	public static InterstitialAd getInterstitialAd(BrowserActivity v){
		return v.interstitialAd;
	}
	public static Context getContext(BrowserActivity v){
		return v.activityContext;
	}
	public static EditText getUrlInput(BrowserActivity v){
		return v.urlEditText;
	}
	public static CynorelWebView getWebView(BrowserActivity v){
		return v.webView;
	}
	public static DownloadingImageView getThumbnailView(BrowserActivity v){
		return v.thumbnailView;
	}
	public static MenuItem getStopItem(BrowserActivity v){
		return v.stopMenuItem;
	}
	public static MenuItem getReloadItem(BrowserActivity v){
		return v.reloadMenuItem;
	}
	public static MenuItem getForwardItem(BrowserActivity v){
		return v.forwardMenuItem;
	}
	public static SharedPreferences getPrefs(BrowserActivity v){
		return v.preferences;
	}
	public static BrowserItem getCurrentItem(BrowserActivity v){
		return v.currentBookmark;
	}
	public static BrowserItemProvider getHistoryDb(BrowserActivity v){
		return v.bookmarkProvider;
	}
	public static void setFullscreen(BrowserActivity v, boolean fullscreen ){
		v .fullscreen = fullscreen;
	}
	public static ListView getDownloadingList(BrowserActivity v){
		return v. downloadList;
	}
	public static void setDownloadingFileAdapter(BrowserActivity v ,DownloadingFileAdapter a){
		v. downloadAdapter = a;
	}
	public static DownloadingFileAdapter getDownloadingFileAdapter(BrowserActivity v){
		return v. downloadAdapter;
	}
	public static int getSideMenuState(BrowserActivity v){
		return v.sideMenuState;
	}
	public static void setSideMenuState(BrowserActivity v, int state){
		 v.sideMenuState = state;
	}public static void setCustomView(BrowserActivity v, View a){
		v.customView = a;
	}
	
	public static View getCustomView(BrowserActivity v){
		return v.customView;
	}
	public static void setCustomViewCallback(BrowserActivity v,WebChromeClient.CustomViewCallback a){
		v.customViewCallback = a;
	}
	public static void setSuggestionTask(BrowserActivity v, AsyncTask t){
		 v.runningTask = t;
	}
	
	public static AsyncTask getSuggestionTask(BrowserActivity v){
		return v.runningTask;
	}
	public static ListView getSuggestionList(BrowserActivity v){
		return v.suggestionList;
	}
	public static View getSuggestionContainer(BrowserActivity v){
		return v.suggestionContainer;
	}
	public static DownloadService.OnDownloadingFileDoneListener  getDownloadDoneListener(BrowserActivity v){
		return v.downloadDoneListener;
	}
	public static Container getSettings(BrowserActivity v){
		return v.container;
	}
	public static ProgressBar getProgressBar(BrowserActivity v){
		return v.progressBar;
	}
	/**
	 * Puts the custom view alone in the content container and hands that over for setContentView,
	 * so the container is first taken out of the layout it may still stand in.
	 */
	public static ViewGroup getContentLayout(BrowserActivity v){
		if (v.contentContainer.getParent() != null) {
			((ViewGroup) v.contentContainer.getParent()).removeView(v.contentContainer);
		}
		// Emptying first keeps an earlier custom view from staying beside the new one. customView
		// must already be set through setCustomView, and addView throws if that view still has
		// another parent.
		v.contentContainer.removeAllViews();
		v.contentContainer.addView(v.customView);
		v.contentContainer.setVisibility(View.VISIBLE);
		return v.contentContainer;
	}
	public static int getDownloadingDoneCount(BrowserActivity v){
		return v.downloadingDoneCount;
	}
	public static void setDownloadingDoneCount(BrowserActivity v, int count){
		v.downloadingDoneCount = count;
	}
	public static void setServiceBound(BrowserActivity v, boolean bound){
		v.serviceBound = bound;
	}
	@Override
	protected void onStart() {
		super.onStart();
		// BIND_AUTO_CREATE creates the service if needed, and the same connection object is
		// released in onDestroy.
		bindService(new Intent(this, DownloadService.class),
				serviceConnection, Context.BIND_AUTO_CREATE);
		EasyTracker.getInstance(this).activityStart(this); 
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {


		// Html.fromHtml turns the font tag into a light grey colour span for the app name.
		getSupportActionBar().setTitle( Html.fromHtml("<font color='#dddddd'>"   +    getString(R.string.app_name) +"</font>"));

		getSupportActionBar().setIcon(R.drawable.ic_launcher);

		// These items are matched by identity in onMenuItemSelected, so they must stay in these
		// fields. SHOW_AS_ACTION_NEVER keeps each one in the overflow menu.
		this.stopMenuItem =  menu.add( R.string.stop);
		this.stopMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		this.reloadMenuItem =  menu.add( R.string.refresh);
		this.reloadMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		this.forwardMenuItem =  menu.add( R.string.forward);
		
		// The enabled state is fixed from the WebView history when the menu is built;
		// getForwardItem lets other code change it afterwards.
		if (this.webView.canGoForward()) {
			this.forwardMenuItem.setEnabled(true).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

		} else {
			this.forwardMenuItem.setEnabled(false).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		 

		}
		this.addBookmarkMenuItem=    menu.add( R.string.add_to_bookmarks );
		this.addBookmarkMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		this.bookmarksMenuItem = menu.add(  R.string.bookmarks );
		this.bookmarksMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		this.historyMenuItem =    menu.add( R.string.history );
		this.historyMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		this.downloadMenuItem =   menu.add (  R.string.download );
		this.downloadMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		this.shareMenuItem =  menu.add( R.string.share );
		this.shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		this.settingsMenuItem=menu.add(R.string.settings);
		this.settingsMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		this.helpMenuItem =menu.add(R.string.help);
		this.helpMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		this.exitMenuItem =    menu.add(  R.string.exit);
		this.exitMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
 
		return true;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Opened before super.onCreate; the banner check below and onResume both read this
		// container.
		container = ContainerOpener.openContainer(
				TagManager.getInstance(this),
				CONTAINER_ID,
				ContainerOpener.OpenType.PREFER_NON_DEFAULT,
				null).get();
		
		super.onCreate(savedInstanceState);
		
		Crashlytics.start(this);  
		
		
		
		
		this.activityContext = this;

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		
		// Defaults to false, so a fresh install shows ads whenever the container allows them.
		this.isPro = preferences.getBoolean("is_premim", false);

		setContentView(R.layout.activity_browser);
		setBehindContentView(R.layout.menu_frame);
		
		this.topAdContainer = (RelativeLayout) findViewById(R.id.top_ad_container);
		

		this.webView = (CynorelWebView) findViewById(R.id.web_view);
		this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		this.topBannerContainer = (LinearLayout) findViewById(R.id.top_banner_container);
		this.bottomAdContainer = (LinearLayout) findViewById(R.id.bottom_ad_container);
		 

		// Emptied and hidden at the end of onCreate; getContentLayout later fills it with the
		// custom view.
		this.contentContainer =     (ViewGroup) findViewById(R.id.content_container);
		suggestionList = (ListView) findViewById(R.id.suggestions_list);
		suggestionContainer =  findViewById(R.id.suggestions_container);
		suggestionContainer
				.setOnClickListener(new BrowserHideSuggestionsClickListener(this));

		// The WebView icon database keeps favicons in a private directory named favicons.
		WebIconDatabase.getInstance().open(
				getDir("favicons", MODE_PRIVATE).getPath());

		// Starts empty. onActivityResult replaces it with a chosen bookmark or history item,
		// download takes its title, and the add-bookmark action passes it on.
		currentBookmark = new BrowserItem();
		bookmarkProvider = new BrowserItemProvider(this.activityContext);

		downloadList  = (ListView) findViewById(R.id.download_list);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setAllowFileAccess(true);
		// Overview mode with a wide viewport lays a page out at its intended width and zooms out
		// to fit the screen.
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setGeolocationEnabled(true);
		// Geolocation permissions are kept in a private directory named geolocation.
		settings.setGeolocationDatabasePath(this.getDir("geolocation",
				MODE_PRIVATE).getPath());
		settings.setPluginState(WebSettings.PluginState.ON);

		webView.setWebChromeClient(new BrowserChromeClient(this));

		// One listener serves both the WebView's download callback and the page client, which
		// receives it in its constructor.
		BrowserDownloadListener downloadListener = new BrowserDownloadListener(
				this);
		webView.setDownloadListener(downloadListener);
		webView.setWebViewClient(new BrowserWebViewClient(this, downloadListener));

		// Inflated without a parent because the action bar hosts it as its custom view further
		// down.
		View navigationView = LayoutInflater.from(this.activityContext).inflate(
				R.layout.navigation_bar, null);
		urlEditText = (EditText) navigationView.findViewById(R.id.url_edit_text);
		// Turns off keyboard word suggestions for the address field.
		urlEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		urlEditText.setHint(R.string.search_or_type_url);
		// The Enter key and text changes in the address field go to their own handlers, and picks
		// from the suggestion list go to SuggestionClickListener.
		urlEditText.setOnKeyListener(new UrlEnterKeyListener(this));
		urlEditText.addTextChangedListener(new UrlTextWatcher(this));

		suggestionList.setOnItemClickListener(new SuggestionClickListener(this));

		urlEditText.setSelectAllOnFocus(true);
		thumbnailView = (DownloadingImageView) navigationView
				.findViewById(R.id.address_bar_image_view);


		
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		
		getSupportActionBar().setCustomView(navigationView);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		// Lets a long press on the WebView open a context menu.
		registerForContextMenu(this.webView);
		
		
		Uri data = getIntent().getData();

		// A URL in the launching intent takes priority over the start-up preference and is tracked
		// as opened from an intent.
		if (data != null) {
			webView.loadUrl(data.toString());
			
			EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
                   "open_from",        // Action
                   "from_intent",     // Label
                   0L   )            // Value

                    .build());
			
			
			
		} else {
			String option = preferences.getString("start_up_page_option", "last_visited");
			// A recreated activity reloads last_url even when the option is home, and an option
			// that is neither value loads nothing. With option home and an empty home_page_url,
			// loadUrlOrSearch gets an empty string and runs a search with an empty query.
			if (option.equals("last_visited") || savedInstanceState != null) {
				String url = preferences.getString("last_url", "");
				// An empty or missing last_url leaves the WebView blank.
				if ((url != null) && (url.length() > 0)) {
					webView.loadUrl(url);
				}
			} else if (option.equals("home")) {
				String url = preferences.getString("home_page_url", "");
				loadUrlOrSearch(url);
			}

		}

		// A banner appears only for non-premium users, and only when the container flag allows it.
		if (!this.isPro  &&  container.getBoolean("show_browser_banner_ad")  ) {

			AdView adView = new AdView(this);


			adView.setAdSize(AdSize.BANNER);
			
			adView.setAdUnitId("YOUR_BROWSER_BANNER_AD_UNIT_ID");

			String loc = container.getString("browser_banner_ad_location");
			// Only the value top, in any letter case, puts the banner above; null, empty and every
			// other value put it at the bottom.
			if(loc!=null && !"".equals(loc) && loc.equalsIgnoreCase("top")){
				this.topBannerContainer.addView(adView);
			}else{
				this.bottomAdContainer.addView(adView);
			}
			
			AdRequest adRequest = new AdRequest.Builder().build();
			
			
			adView.loadAd(adRequest);
		}

		// Hidden until a custom view is shown, so it takes no space in the normal layout.
		this.contentContainer.removeAllViews();
		this.contentContainer.setVisibility(View.GONE);
		
	 
	}

	@Override
	protected void onResume() {
		super.onResume();
	 

		webView.requestFocus();
 
		// The how-to screen needs both the container flag and the local preference. The preference
		// is turned off right after the first showing, so the screen appears once.
		if (container.getBoolean("show_how_to_use")) {
			if (preferences.getBoolean("show_how_to_use", true)) {
				Intent i = new Intent(this, HowToUse.class);
				startActivity(i);

				SharedPreferences.Editor e = preferences.edit();
				e.putBoolean("show_how_to_use", false);
				e.commit();
			}
		}
		
		// Uses the same timing rule as AddBookmarkActivity and the same last_ad_time key in the
		// default preferences, so an ad loaded on either screen restarts the wait for both;
		// premium users skip both branches. For example, an interval of 300000 with last 100000
		// and now 350000 gives a diff of 250000, so no ad loads and nothing is written.
		long now = System.currentTimeMillis();
		long last = preferences.getLong("last_ad_time", now);
		
		long interval = container.getLong("show_interstitial");
		
		
		long diff = now - last;
        if (!this.isPro && interval > 0 && diff >= interval) {
			this.interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("YOUR_BROWSER_INTERSTITIAL_AD_UNIT_ID");
			interstitialAd.setAdListener(new BrowserAdListener(this));
			AdRequest ad = new AdRequest.Builder().build();
			interstitialAd.loadAd(ad);
			
			SharedPreferences.Editor e =   preferences.edit();

			
			e.putLong("last_ad_time", now);
			e.commit();
			
		}
        else if ( !this.isPro && (diff == 0)) {
			SharedPreferences.Editor e =   preferences.edit();
			e.putLong("last_ad_time", now);
			e.commit();
		}
        
        String option = this.preferences.getString("start_up_page_option", "last_visited");
		// The null default here differs from the empty default used in onCreate: only a last_url
		// that was never saved triggers the focus runnable, posted through the address field 100
		// ms later.
		if (option.equals("last_visited") && (this.preferences.getString("last_url", null) == null)) {
			this.urlEditText.postDelayed(new BrowserFocusRunnable(this), 100L);

		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		Uri data = intent.getData();
		
		

		// Tracked before the null check, with the label null when the intent carries no data.
		EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
                   "open_external",        // Action
                   (data!=null)?data.toString():"null",     // Label
                   0L   )            // Value

                    .build());
		
		if (data != null) {
			

			webView.loadUrl(data.toString());
		
		}

		// showContent runs whether or not the intent carried a URL.
		showContent();
	}

	@Override
	public void onBackPressed() {
		// A back press unwinds in a fixed order: an open suggestion list, then a custom view, then
		// WebView history, and only then the superclass's handling. Clearing the adapter is what
		// marks the list as closed for the next press.
		if (this.suggestionList.getAdapter() != null) {
			this.suggestionList.setAdapter(null);
			this.suggestionContainer.setVisibility(View.GONE);

		} else if (this.customView != null) {

			hideCustomViewM();

		} else if (this.webView.canGoBack()) {
			this.webView.goBack();

		} else {
			super.onBackPressed();
		}
	}

	
	public void hideCustomViewM( ) {
	    // Hide the custom view.
	  
	        if (this.customViewCallback != null) {
	            // Errors from the callback, and from setContentView below, are logged to
	            // Crashlytics and swallowed, so the cleanup after them always runs.
	            try {
	                this.customViewCallback.onCustomViewHidden( );
	            }catch (Exception e){
	            	Crashlytics.logException(e);
	            }

	        }
		    // topAdContainer, found in onCreate, becomes the content view again in place of the
		    // container that getContentLayout supplied.
		    try {
		        // Hide the custom view.
		        setContentView(topAdContainer);
	            
		    }catch (Exception e){
            	Crashlytics.logException(e);
            }
		    
		    // Clean up
		    this.customView = null;
		    
		    // With customView cleared, the next back press goes on to WebView history; the hide is
		    // tracked as back-driven.
		    EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
	                   "custom_view",        // Action
	                   "back_hide_custom_view",     // Label
	                   0L   )            // Value

	                    .build());

		    // Shows the action bar again now that the custom view is gone.
		    this.getSupportActionBar().show();
		 

	}

	@Override
	public boolean onMenuItemSelected(final int featureId,
			final com.actionbarsherlock.view.MenuItem item) {
		boolean result;	
 
		// Items are compared by identity with the fields set in onCreateOptionsMenu, and any item
		// not made there falls to the superclass.
		if (item == this.stopMenuItem) {
			this.webView.stopLoading();
			result = true;
			
		} else if (item == this.reloadMenuItem) {
			this.webView.reload();
			
			result = true;
		} else if (item == this.forwardMenuItem) {
			this.webView.goForward();
			result = true;
		} else if (item == this.bookmarksMenuItem) {

			Intent i = new Intent(this.activityContext, WebPagesActivity.class);

			// Position 0 opens WebPagesActivity on bookmarks with request code 10, and position 1
			// opens it on history with code 11; onActivityResult uses these codes to load the
			// picked item.
			i.putExtra("position", 0);
			startActivityForResult(i, 10);
			
			 
			EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
	                   "action",        // Action
	                   "bookmarks",     // Label
	                   0L   )            // Value
	                    .build());
			
			
			result = true;
		} else if (item == this.historyMenuItem) {
			Intent i = new Intent(this.activityContext, WebPagesActivity.class);

			i.putExtra("position", 1);
			startActivityForResult(i, 11);

			EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
                   "action",        // Action
                   "history",     // Label
                   0L   )            // Value

                    .build());
			
			
			
			result = true;
		} else if (item == this.downloadMenuItem && this.webView.getUrl() != null) {
			String url = this.webView.getUrl();

			String ext = MimeTypeMap.getFileExtensionFromUrl(url);
			if (ext != null) {
				// The extension becomes a MIME type by guessing from a made-up name, so html gives
				// placeholder.html and so text/html. A null extension returns false without
				// tracking.
				String mimetype = URLConnection
						.guessContentTypeFromName("placeholder." + ext);

				download(url, mimetype);
			} else {
				return false;
			}
			EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
					"action",        // Action
					"downloadPage",     // Label
					0L   )            // Value

					.build());

			result = true;
		} else if (item == this.shareMenuItem) {
			  // Shares the URL of the current page through the chooser built by
			  // createShareLinkIntent.
			  BrowserActivity.createShareLinkIntent(this.activityContext, this.webView.getUrl());
			  
			  EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
		                 "action",        // Action
		                 "sharePage",     // Label
		                   0L   )            // Value
		                    .build());
			result = true;
		} 
		else if (item == this.addBookmarkMenuItem) {
		
			Intent i = new Intent(this, AddBookmarkActivity.class);

			// AddBookmarkActivity reads this object back under the same key, item.
			i.putExtra("item", this.currentBookmark);
			startActivity(i);
			
			
			EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
	                 "action",        // Action
	                 "addBookmark",     // Label
	                   0L   )            // Value
	                    .build());
			
			result = true;

		}else if(item == this.settingsMenuItem){

			startActivity(new Intent(this.activityContext,
					SettingsActivity.class));
			EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
	                 "action",        // Action
	                 "settings",     // Label
	                   0L   )            // Value
	                    .build());
			result = true;
		}else if(item == this.helpMenuItem){
			 startActivity(new Intent(this.activityContext, HelpActivity.class));
			  EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
	                 "action",        // Action
	                 "help",     // Label
	                   0L   )            // Value
	                    .build());
			result = true;
		}else if(item == this.exitMenuItem){
			EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
	                 "action",        // Action
	                 "exit",     // Label
	                   0L   )            // Value
	                    .build());
			
			  finish();
			result = true;
		} else
		{
			result = super.onMenuItemSelected(featureId, item);
		}
		return result;
	}

	public static void startIconSave(BrowserActivity activity, Bitmap b,
			String url) {
		// A bitmap is shown and saved only when it is non-null with a positive width and height;
		// anything else shows the ic_dead_bug drawable and saves nothing.
		if ((b != null) && (b.getWidth() > 0) && (b.getHeight() > 0)) {
			activity.thumbnailView.setImageBitmap(b);
			
			IconSaveTask task = new IconSaveTask( activity , url, b);

			task.execute();
		} else {
			activity.thumbnailView.setImageResource(R.drawable.ic_dead_bug);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);  
	} 

	@Override
	protected void onDestroy() {
		// The bindings of every onStart end here, not in onStop, so downloads keep their service
		// while the browser is in the background.
		unbindService(serviceConnection);
		super.onDestroy();
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		 // Home resets sideMenuState to 0 and then falls through, so the superclass still handles
		 // the press.
		 switch (item.getItemId()) {
	      case android.R.id.home:
	    	  sideMenuState = 0;
	     
	      default:
	          break;
	      }

	      return super.onOptionsItemSelected(item);
	  }
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	 
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// An OK result for request code 12 restarts the browser by finishing this instance and
		// starting a new one.
		if (resultCode == android.app.Activity.RESULT_OK && requestCode == 12) {
			finish();

			Intent i = new Intent(this.activityContext, BrowserActivity.class);
			
			startActivity(i);

		} else if ((resultCode == android.app.Activity.RESULT_OK) && (data != null)
				&& (data.getExtras() != null)) {

			// Codes 10 and 11 replace currentBookmark with the returned item and load its URL;
			// reaching here needs an OK result with data and extras.
			if ((requestCode == 11) || (requestCode == 10)) {
				currentBookmark = (BrowserItem) data.getExtras().get(
						"item");
				this.webView.loadUrl(currentBookmark.getUrl()); 
			}
			
			// Any code other than 10 that gets here, 11 or not, is tracked as opened from history.
			if(requestCode == 10){
				 EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
		                 "open_from",        // Action
		                 "bookmarks",     // Label
		                   0L   )            // Value

		                    .build());
			}else{
				 EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
		                 "open_from",        // Action
		                 "history",     // Label
		                   0L   )            // Value

		                    .build());
			}
		}
		
	}

	public void download(String url, String mimeType) {
		// The service builds the entry from the current page title, so downloadService and
		// downloadAdapter must both be set before this runs; index 0 puts the newest download
		// first.
		DownloadingFile downloadingFile = downloadService.download(
				currentBookmark.getTitle(), url, mimeType);

		downloadAdapter.add(0, downloadingFile);
	}

	/**
	 * A static entry point that lets helper classes reach the private loadUrlOrSearch.
	 */
	public static void search(BrowserActivity activity,
			String url) {
		activity.loadUrlOrSearch(url);

	 
	}

	private void loadUrlOrSearch(String url) {
		if (URLUtil.isValidUrl(url)) {
			webView.loadUrl(url);
		} else if (url.contains(".")) {
			webView.loadUrl("http://" + url);
		} else {

			EasyTracker.getInstance(this).send(MapBuilder.createEvent("browser",   // Category
	                 "search",        // Action
	                 url,     // Label
	                   0L   )            // Value

	                    .build());
			webView.loadUrl("http://www.google.com/search?q=" + Uri.encode(url));
		}
	}

	public static void createShareLinkIntent(Context ctx, String webPageUrl) {
	    try {
	        // Shares plain text through a chooser titled share_via, with share_message formatted
	        // from the URL and the app name. Any exception is printed and dropped, so a failed
	        // share leaves only a stack trace.
	        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	        sharingIntent.setType("text/plain");
	        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ctx.getResources().getString(R.string.app_name));
	        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,   ctx.getString(R.string.share_message, webPageUrl, ctx.getString(R.string.app_name)));
	        ctx.startActivity(Intent.createChooser(sharingIntent, ctx.getString(R.string.share_via))); 
	       
	    } catch (Exception e) { 
	        e.printStackTrace();
	    }
	}
	
	public void hideKeyboard(){
		  // Hides the soft keyboard for the window that holds the address field; flag 0 sets no
		  // extra hide conditions.
		  InputMethodManager imm = (InputMethodManager)getSystemService(
			      INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.urlEditText.getWindowToken(), 0);
	}
}
