package com.cynorel.android.app.download;

import android.os.AsyncTask;

/**
 * Base task for a download. Parameters are URL strings, and progress values are percentages or one
 * of the negative codes below, which onProgressUpdate routes to a listener.
 */
public abstract class CynorelAsyncTask extends AsyncTask<String, Integer, Object>{
	/**
	 * The codes are negative so they cannot clash with a 0–100 percentage sent through the same
	 * publishProgress channel.
	 */
	public static final int ONSTART_CODE = -2;
	public static final int ONFAILURE_CODE = -1;
	public static final int ONCANCEL_CODE = -3;
	
	/**
	 * Stays -1 until the length is known.
	 */
	protected long totalLength = -1;
	protected long offset;
	
	protected String httpRequest;
	protected String contentType;
	
	protected Throwable throwable;
	protected CynorelAsyncTask$OnProcessListener onProcessListener;
	protected CynorelAsyncTask$OnProgressListener onProgressListener;
	protected CynorelAsyncTask$OnCancelListener onCancelListener;
	protected CynorelAsyncTask$OnStartListener onStartListener;
	private CynorelAsyncTask$OnPreExecuteListener preExecuteListener;

	public CynorelAsyncTask(CynorelAsyncTask$OnProcessListener onProcessListener) {
		this.onProcessListener = onProcessListener;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(preExecuteListener!=null)
			preExecuteListener.onPreExecuteListener();
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		// Only the first value is read, since each publishProgress call carries a single code or
		// percentage.
		int progress = values[0];
		if(onStartListener!=null && progress==ONSTART_CODE)
			onStartListener.onStart();
		else if(progress==ONFAILURE_CODE)
			onProcessListener.onFailure(throwable);
		else if(progress==ONCANCEL_CODE && onCancelListener!=null)
			onCancelListener.onCancel();
		else if(onProgressListener!=null)
			onProgressListener.onProgress(progress);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if(onCancelListener!=null)
			onCancelListener.onCancel();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		if(result!=null)
			onProcessListener.onSuccess(result);
	}

	public CynorelAsyncTask$OnProcessListener getOnProcessListener() {
		return onProcessListener;
	}
	
	public void setOnProcessListener(CynorelAsyncTask$OnProcessListener onProcessListener) {
		this.onProcessListener = onProcessListener;
	}
	public CynorelAsyncTask$OnProgressListener getOnProgressListener() {
		return onProgressListener;
	}

	public void setOnProgressListener(CynorelAsyncTask$OnProgressListener onProgressListener) {
		this.onProgressListener = onProgressListener;
	}

	public CynorelAsyncTask$OnStartListener getOnStartListener() {
		return onStartListener;
	}

	public void setOnStartListener(CynorelAsyncTask$OnStartListener onStartListener) {
		this.onStartListener = onStartListener;
	}
	
	public CynorelAsyncTask$OnCancelListener getOnCancelListener() {
		return onCancelListener;
	}

	public void setOnCancelListener(CynorelAsyncTask$OnCancelListener onCancelListener) {
		this.onCancelListener = onCancelListener;
	}

	public long getTotalLength() {
		return totalLength;
	}
	/**
	 * Takes an int, so values set here are limited to the int range.
	 */
	public void setTotalLength(int totalLength) {
		this.totalLength = totalLength;
	}
	
	public long getOffset() {
		return offset;
	}
	public void setOffset(long offset) {
		this.offset = offset;
	}
	public String getHttpRequest() {
		return httpRequest;
	}
	public void setHttpRequest(String httpRequest) {
		this.httpRequest = httpRequest;
	}
	public String getContentType() {
		return contentType;
	}
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
}
