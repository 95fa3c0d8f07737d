// Stand-in for Google Tag Manager v3 (not served by any registry): the values of one container;
// a missing key gives false, "" or 0 as in the real service.
package com.google.tagmanager;

import org.json.JSONObject;

public final class Container {
	private final JSONObject values;

	Container(JSONObject values) {
		this.values = values;
	}

	public boolean getBoolean(String key) {
		return values.optBoolean(key, false);
	}

	public String getString(String key) {
		return values.optString(key, "");
	}

	public long getLong(String key) {
		return values.optLong(key, 0L);
	}
}
