/*
 * Describes one download: display name, source URL, type, length, progress, destination directory,
 * a status code and the file name used on disk. Status holds one of the integer constants declared
 * at the top. It implements Parcelable, so writeToParcel fixes the field order that CREATOR must
 * read back.
 */
package com.cynorel.android.app.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cynorel.android.app.R;

import java.io.File;

import unnamed.DownloadingFileParcelCreator;

public class DownloadingFile implements Parcelable {
	/**
	 * The status codes are not contiguous: 3 is unused and DOWNLOADING is 5. Compare against the
	 * named constants, not ranges.
	 */
	public static final int PENDING = 0;
	public static final int PAUSED = 1;
	public static final int COMPLETED = 2;
	public static final int DOWNLOADING = 5;
	public static final int FAILED = 4;
	
	/**
	 * The eight-argument constructor appends this to the id to build the default fileName. For
	 * example, id 12 gives "12_dm".
	 */
	public static final String SUFFIX = "_dm";
	
	private int id;
	private String name;
	private String url;
	private String type;
	private int length;
	private int progress;
	private String parentPath;
	private int status;
	private String fileName;
	
	/**
	 * New objects start as PENDING, and fileName stays null until it is set.
	 */
	public DownloadingFile() {
		super();
		this.status = PENDING;
	}

	
	public DownloadingFile(int id, String name, String url, String type,
			int length, int progress, String parentPath, int status) {
		super();
		this.id = id;
		this.name = name;
		this.url = url;
		this.type = type;
		this.length = length;
		this.progress = progress;
		this.parentPath = parentPath;
		this.status = status;
		// Derives fileName from the id, so it must be rebuilt by hand if the id changes later.
		this.fileName = id + SUFFIX;
	}
	
	/**
	 * Keeps fileName exactly as given. DownloadingFileProvider uses this constructor when
	 * rebuilding objects from stored rows.
	 */
	public DownloadingFile(int id, String name, String url, String type,
			int length, int progress, String parentPath, int status, String fileName) {
		super();
		this.id = id;
		this.name = name;
		this.url = url;
		this.type = type;
		this.length = length;
		this.progress = progress;
		this.parentPath = parentPath;
		this.status = status;
		this.fileName = fileName;
	}

	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getFileName() {
		return fileName;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public int getLength() {
		return length;
	}
	
	public void setLength(int length) {
		this.length = length;
	}
	
	public int getProgress() {
		return progress;
	}
	
	public void setProgress(int progress) {
		this.progress = progress;
	}
	
	public String getParentPath() {
		return parentPath;
	}
	
	public void setParentPath(String parentPath) {
		this.parentPath = parentPath;
	}
	
	public String getFilePath() {
		// Builds the path from the display name, not from fileName. For example, parentPath "dir"
		// and name "a.zip" give "dir/a.zip" with a "/" separator.
		return parentPath + File.separator + name;
	}
	
	public int getStatus() {
		return status;
	}
	
	/**
	 * Maps the status to a localized string. Any value outside the five constants yields an empty
	 * string.
	 */
	public String getStatusName(Context context) {
		String statusName = "";
		if(status == PENDING) statusName = context.getString(R.string.pending);
		else if(status == PAUSED) statusName = context.getString(R.string.paused);
		else if(status == DOWNLOADING) statusName = context.getString(R.string.downloading);
		else if(status == COMPLETED) statusName = context.getString(R.string.status_completed);
		else if(status == FAILED) statusName = context.getString(R.string.failed);
		;return statusName;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	/* Parcelable */
	public static final Parcelable.Creator CREATOR = new DownloadingFileParcelCreator();
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		// Fields are written in this fixed order. CREATOR must read them back in exactly the same
		// order and types, or every later field is misread.
		out.writeInt(id);
		out.writeString(name);
		out.writeString(url);
		out.writeString(type);
		out.writeInt(length);
		out.writeInt(progress);
		out.writeString(parentPath);
		out.writeInt(status);
		out.writeString(fileName);
	}
	
	@Override
	public String toString() {
		// Leaves out fileName.
		return "DownloadingFile [id=" + id + ", name=" + name + ", url=" + url
				+ ", type=" + type + ", length=" + length + ", progress="
				+ progress + ", parentPath=" + parentPath + ", status="
				+ status + "]";
	}
}
