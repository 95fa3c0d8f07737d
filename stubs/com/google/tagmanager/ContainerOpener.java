// Stand-in for Google Tag Manager v3 (not served by any registry): opens the default container
// that ships with the app, assets/tagmanager/<container id>.json, as the service does offline.
package com.google.tagmanager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ContainerOpener {
	public enum OpenType {
		PREFER_NON_DEFAULT, PREFER_FRESH
	}

	public interface ContainerFuture {
		Container get();
	}

	private ContainerOpener() {
	}

	public static ContainerFuture openContainer(TagManager tagManager, String containerId,
			OpenType openType, Long timeoutMillis) {
		JSONObject values;
		try {
			InputStream in = tagManager.context.getAssets().open("tagmanager/" + containerId + ".json");
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			values = new JSONObject(bytes.toString("UTF-8"));
		} catch (IOException e) {
			values = new JSONObject();
		} catch (JSONException e) {
			values = new JSONObject();
		}
		final Container container = new Container(values);
		return new ContainerFuture() {
			@Override
			public Container get() {
				return container;
			}
		};
	}
}
