/*
 * Holds one saved page as an id, URL, title and timestamp. It is Serializable, and the no-argument
 * constructor stamps the current time.
 */
package com.cynorel.android.app.data;

import java.io.Serializable;
import java.util.Date;

public class BrowserItem implements Serializable {
	private long id;
	private String url;
	private String title;
	private Date date;
	
	public BrowserItem() {
		// Defaults the date to creation time. The provider's insert and update call
		// getDate().getTime() and would fail on a null date.
		this.date = new Date();
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	
	
}
