/*
 * Bound service that owns the app's downloads. On creation it loads stored DownloadingFile records
 * through the provider and starts a CynorelFileAsyncTask for each active record. It keeps a
 * SparseArray from record id to a DownloadEntry that holds the record and its task. download()
 * picks a free file name in the storage folder, stores the record to obtain its id, then starts
 * the task. pause() and resume() look up entries by id to cancel or restart tasks, and they
 * persist the new status. Clients reach the service through LocalBinder and register change and
 * done listeners. Static accessors expose the map, the provider and the listeners.
 */
package com.cynorel.android.app.download;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import android.webkit.MimeTypeMap;

import com.cynorel.android.app.data.DownloadingFile;
import com.cynorel.android.app.data.DownloadingFileProvider;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import unnamed.DownloadCompletionListener;
import unnamed.DownloadEntry;
import unnamed.DownloadProgressListener;
import unnamed.DownloadStartListener;

public class DownloadService extends Service{
	/**
	 * Clients in the same process get the service object directly from this binder's getService.
	 */
	private final IBinder binder = new LocalBinder(this);
		
	/**
	 * Keys are record ids and values are DownloadEntry objects; a record that is not downloading
	 * gets an entry with a null task.
	 */
	private SparseArray tasks;
	private DownloadingFileProvider provider;
	/**
	 * Loaded once in onCreate and returned unchanged by getAllDownloadingFiles.
	 */
	private List<DownloadingFile> downloadingFiles;
	
	private OnDownloadingFileChangeListener changeListener;
	private OnDownloadingFileDoneListener doneListener;

	public static SparseArray getTaskMap(DownloadService downloadService){
		return downloadService.tasks;
	}
	
	public static DownloadingFileProvider getProvider(DownloadService downloadService){
		return downloadService.provider;
	}
	
	public static OnDownloadingFileChangeListener getChangeListener(DownloadService downloadService) {
		return downloadService.changeListener;
	}

	public static OnDownloadingFileDoneListener getDoneListener(DownloadService downloadService) {
		return downloadService.doneListener;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		provider = new DownloadingFileProvider(getApplicationContext());
		tasks = new SparseArray();
		downloadingFiles = provider.getAllDownloadingFiles();
		// DOWNLOADING entries start first, then PENDING entries. Every other status gets an entry
		// without a task, so the map covers all stored files.
		for (DownloadingFile res : downloadingFiles) {
			if(res.getStatus()==DownloadingFile.DOWNLOADING){
				startDownload(res, new File(res.getFilePath()));
			}
		}
		for (DownloadingFile res : downloadingFiles) {
			if(res.getStatus()==DownloadingFile.PENDING){
				startDownload(res, new File(res.getFilePath()));
			}
		}
		for (DownloadingFile res : downloadingFiles) {
			if(res.getStatus()!=DownloadingFile.PENDING && res.getStatus()!=DownloadingFile.DOWNLOADING){
				tasks.put(res.getId(), new DownloadEntry(this, res, null));
			}
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@SuppressLint("NewApi")
	private DownloadingFile startDownload(DownloadingFile resource, File outfile) {
		
		// The completion listener goes to the constructor because the task calls it without a null
		// check; the start and progress listeners are optional.
		CynorelFileAsyncTask task = new CynorelFileAsyncTask(outfile, new DownloadCompletionListener(this, resource));
		task.setOnStartListener(new DownloadStartListener(this, resource, task));
		task.setOnProgressListener(new DownloadProgressListener(this, resource));
		
		String url = resource.getUrl();
		// From Honeycomb on, execute() runs tasks one at a time, so the thread pool executor is
		// needed to let several downloads proceed together.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
			task.execute(url);
		}
		else{
			task.executeOnExecutor(CynorelFileAsyncTask.THREAD_POOL_EXECUTOR, url);
		}
		
		// put replaces any earlier entry for the same id, which is how resume swaps in its new
		// task.
		tasks.put(resource.getId(), new DownloadEntry(this, resource, task));
		return resource;
	}

	public DownloadingFile download(String fileName, String url, String type){
		String extension = null;
		if(fileName == null || fileName.trim().length()==0){
			Uri uri = Uri.parse(url);
			fileName = uri.getLastPathSegment();
		}
		if(fileName==null){
			try {
				fileName = new URL(url).getHost();
			} catch (MalformedURLException e) {
				fileName = "Unknown";
				e.printStackTrace();
			}
		}
		// A name with path separators, as a decoded "..%2Fx" segment gives, stays inside the folder.
		fileName = fileName.replace(File.separatorChar, '_');
		// Splits at the last dot, so "report.tar.gz" becomes name "report.tar" with extension
		// "gz". An index of 0 keeps ".profile" whole with no extension.
		int indexOfPoint = fileName.lastIndexOf('.');
		if(indexOfPoint > 0){
			extension = fileName.substring(indexOfPoint+1);
			fileName = fileName.substring(0, indexOfPoint);
		}
		String parentPath = getStorageFile(getApplicationContext()).getAbsolutePath();
		
		if(extension == null){
			if(type != null && type.equals("image/*")){
				extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(URLConnection.guessContentTypeFromName(url));
			}else if(type != null){
				extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
			}
		}
		
		String finalFileName = fileName;
		if(extension!=null && extension.length()>0)
			finalFileName = finalFileName + "." + extension;
		//Construct the full file path
		String filePath = parentPath + File.separator + finalFileName;
		
		DownloadingFile downloadingFile = new DownloadingFile();
		downloadingFile.setUrl(url);
		downloadingFile.setFileName(url);
		downloadingFile.setParentPath(parentPath);
		downloadingFile.setName(finalFileName);
		downloadingFile.setType(type);
		// The record is stored before a free name is known because its provider id keys the task
		// map; the name is updated once a free path exists.
		int id = (int)provider.putDownloadingFile(downloadingFile);
		downloadingFile.setId(id);
		
		File outfile = new File(filePath);
		
		try {
			int i = 1;
			// The number goes before the extension: if report.pdf exists, report-1.pdf is tried,
			// then report-2.pdf, and so on.
			while(outfile.exists()){
				finalFileName = fileName + "-" + i++;
				if(extension!=null && extension.length()>0)
					finalFileName = finalFileName + "." + extension;
				filePath = parentPath + File.separator + finalFileName;
				outfile = new File(filePath);
			}
			outfile.createNewFile();
			downloadingFile.setName(finalFileName);
			provider.update(downloadingFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// startDownload returns the same object, so the caller gets the record whose id matches
		// the map key.
		downloadingFile = startDownload(downloadingFile, outfile);
		
		return downloadingFile;
	}

	/**
	 * Sets PAUSED, notifies, cancels the task and persists. changeListener and an entry for id
	 * must exist.
	 */
	public void pause(int id){
		DownloadEntry entry = (DownloadEntry)tasks.get(id);
		entry.downloadingFile.setStatus(DownloadingFile.PAUSED);
		changeListener.onDownloadingFileChange();
		// Passing true interrupts the worker thread, and the task's read loop also checks
		// isCancelled before each write.
		entry.task.cancel(true);
		provider.update(entry.downloadingFile);
	}
	
	/**
	 * Sets PENDING, persists it and starts a fresh task that resumes from the file's current
	 * length.
	 */
	public void resume(int id){
		DownloadEntry entry = (DownloadEntry)tasks.get(id);
		entry.downloadingFile.setStatus(DownloadingFile.PENDING);
		changeListener.onDownloadingFileChange();
		provider.update(entry.downloadingFile);
		// The new task sends a Range request starting at the file's length, so bytes written
		// before the pause are kept when the server answers 206.
		startDownload(entry.downloadingFile, new File(entry.downloadingFile.getFilePath()));
	}
	
	public void delete(DownloadingFile downloadingFile){
		provider.deleteDownloadingFileById(downloadingFile.getId());
	}
	
	public List getAllDownloadingFiles(){
		return downloadingFiles;
	}

	public void setOnDownloadingFileChangeListener(OnDownloadingFileChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	public OnDownloadingFileDoneListener getOnDownloadingFileDoneListener() {
		return doneListener;
	}

	public void setOnDownloadingFileDoneListener(OnDownloadingFileDoneListener done) {
		this.doneListener = done;
	}

	public static File getStorageFile(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Values other than the default "sd_card" go straight to the app's private files
		// directory.
		String storageOptionValue = prefs.getString("storage_option", "sd_card");
		
		File downloadFolder = null;
		if(storageOptionValue.equals("sd_card")){
			File sdCard = Environment.getExternalStorageDirectory();
			// A null external storage directory falls back to the same private downloads folder.
			if(sdCard!=null){
				downloadFolder = new File(sdCard, "Cynorel");
				if(!downloadFolder.exists())
					downloadFolder.mkdir();
			}else{
				downloadFolder = new File(context.getFilesDir(), "downloads");
				if(!downloadFolder.exists())
					downloadFolder.mkdir();
			}
		}else{
			downloadFolder = new File(context.getFilesDir(), "downloads");
			if(!downloadFolder.exists())
				downloadFolder.mkdir();
		}
		return downloadFolder;
	}

	public static class LocalBinder extends Binder{
		final DownloadService service;
		
		public LocalBinder(DownloadService service){
			super();
			this.service = service;
		}
		
		public DownloadService getService(){
			return service;
		}
	}

	public interface OnDownloadingFileChangeListener {
		void onDownloadingFileChange();
	}

	public interface OnDownloadingFileDoneListener {
		void onDownloadingFileDone();
	}
}
