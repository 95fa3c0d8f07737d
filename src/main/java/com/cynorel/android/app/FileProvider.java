/*
 * Serves files from the app's private files directory to other apps through content URIs. openFile
 * maps the URI path onto that directory, checks that the file exists and stays inside it, and
 * returns a read-only descriptor. getType guesses a MIME type from the URI text, while query,
 * insert, delete and update all throw.
 */
package com.cynorel.android.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;

public class FileProvider extends ContentProvider {
	public static final Uri CONTENT_URI = Uri.parse("content://com.cynorel.android.app/downloads/");

	@Override
	public boolean onCreate() {
		Log.e("FileProvider", "onCreate");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		throw new RuntimeException("Operation not supported");
	}

	@Override
	public String getType(Uri uri) {

		String encodedType = URLConnection.guessContentTypeFromName(uri
				.toString());
		if (encodedType == null) {

			// Only when no type can be guessed from the end of the whole URI string does the
			// optional type query parameter decide; if that is absent too, getType returns null.
			encodedType = uri.getQueryParameter("type");
		}

		return encodedType;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new RuntimeException("Operation not supported");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new RuntimeException("Operation not supported");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		throw new RuntimeException("Operation not supported");
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode)
			throws java.io.FileNotFoundException {

		// The URI path is resolved under the files directory, so a path of /downloads/a.apk
		// becomes downloads/a.apk inside it.
		File f = new File(getContext().getFilesDir(), uri.getPath());

		Log.e("FileProvider", f.getAbsolutePath());

		if (f.exists() && isInsideDirectory(getContext().getFilesDir(), f)) {

			// The mode argument is ignored, so callers get a read-only descriptor whatever they
			// ask for.
			return ParcelFileDescriptor.open(f,
					ParcelFileDescriptor.MODE_READ_ONLY);
		} else {
			throw new FileNotFoundException(uri.getPath());
		}
	}

	// Keeps requested paths containing ".." from leaving the files directory.
	private static boolean isInsideDirectory(File dir, File file) {
		try {
			// The trailing separator makes a sibling directory fail the check: files2/x does not
			// start with files/ even though it starts with files.
			String dirPath = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(dirPath);
		} catch (IOException e) {
			return false;
		}
	}

}
