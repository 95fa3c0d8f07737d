// Stand-in for the sliding-menu library (not served by any registry): the menu view set by
// setBehindContentView lies over the content, hidden, until toggle() shows it; findViewById also
// finds views in it.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;

public class SlidingFragmentActivity extends SherlockFragmentActivity {
	private View behindView;

	public void setBehindContentView(int layoutResId) {
		setBehindContentView(getLayoutInflater().inflate(layoutResId, null));
	}

	public void setBehindContentView(View view) {
		behindView = view;
		behindView.setVisibility(View.GONE);
		attachBehindView();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		attachBehindView();
	}

	private void attachBehindView() {
		if (behindView == null) {
			return;
		}
		if (behindView.getParent() != null) {
			((ViewGroup) behindView.getParent()).removeView(behindView);
		}
		((ViewGroup) findViewById(android.R.id.content)).addView(behindView);
	}

	public void toggle() {
		behindView.setVisibility(behindView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void showContent() {
		if (behindView != null) {
			behindView.setVisibility(View.GONE);
		}
	}

	@Override
	public View findViewById(int id) {
		View view = super.findViewById(id);
		if (view == null && behindView != null) {
			view = behindView.findViewById(id);
		}
		return view;
	}
}
