package com.cynorel.android.app.download;

/**
 * Held by DownloadService; helpers read it through getDoneListener.
 */
public interface DownloadService$OnDownloadingFileDoneListener {
		void onDownloadingFileDone();
}
