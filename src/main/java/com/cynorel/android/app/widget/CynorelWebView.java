/*
 * Adds a long-press context menu to the web view: a link gets download and share entries, and an
 * image or linked image gets download, view and share entries. Each entry is handled by a listener
 * built with this view and the pressed URL.
 */
package com.cynorel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.webkit.WebView;

import com.cynorel.android.app.R;
import com.cynorel.android.app.activity.BrowserActivity;

import unnamed.DownloadLinkMenuListener;
import unnamed.ImageDownloadMenuListener;
import unnamed.ShareImageMenuListener;
import unnamed.ShareLinkMenuListener;
import unnamed.ViewImageMenuListener;

/**
 * The browser's web view: a long press on a link offers download and share, one on an image
 * offers download, view and share of the image link.
 */
public class CynorelWebView extends WebView {

	public CynorelWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The cast holds only when the view was inflated with a BrowserActivity as its context; any
	 * other context throws ClassCastException.
	 */
	public static BrowserActivity getActivity(CynorelWebView webView) {
		return (BrowserActivity) webView.getContext();
	}

	@Override
	protected void onCreateContextMenu(ContextMenu menu) {
		super.onCreateContextMenu(menu);
		HitTestResult result = getHitTestResult();
		String url = result.getExtra();
		// Without a URL there is nothing to act on, so the menu gets no entries from this view.
		if (url == null) {
			return;
		}
		if (result.getType() == HitTestResult.SRC_ANCHOR_TYPE) {
			menu.setHeaderTitle(url);
			menu.add(R.string.download_link).setOnMenuItemClickListener(
					new DownloadLinkMenuListener(this, url));
			menu.add(R.string.share_link).setOnMenuItemClickListener(
					new ShareLinkMenuListener(this, url));
		} else if (result.getType() == HitTestResult.IMAGE_TYPE
				|| result.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
			// For a linked image the extra is the image's source, so all three entries act on the
			// image and not on the link target.
			menu.setHeaderTitle(url);
			menu.add(R.string.download_image).setOnMenuItemClickListener(
					new ImageDownloadMenuListener(this, url));
			menu.add(R.string.view_image).setOnMenuItemClickListener(
					new ViewImageMenuListener(this, url));
			menu.add(R.string.share_image_link).setOnMenuItemClickListener(
					new ShareImageMenuListener(this, url));
		}
	}
}
