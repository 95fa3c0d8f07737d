/*
 * Base AsyncTask that holds download state (total length, offset, request URL, content type,
 * failure) and passes lifecycle events to optional listeners on the UI thread. A subclass's
 * doInBackground calls publishProgress with either a 0–100 percentage or one of the negative
 * codes, and onProgressUpdate turns each code into the matching start, failure or cancel callback.
 * A non-null result from doInBackground goes to the required OnProcessListener in onPostExecute.
 * Listeners are set through the setters and read only by the UI-thread callbacks.
 */
package com.cynorel.android.app.download;

import android.os.AsyncTask;

public abstract class CynorelAsyncTask extends AsyncTask<String, Integer, Object>{
	/**
	 * Negative sentinel values cannot be mistaken for percentages, so the background thread can
	 * signal lifecycle events through the same publishProgress channel.
	 */
	public static final int ONSTART_CODE = -2;
	public static final int ONFAILURE_CODE = -1;
	public static final int ONCANCEL_CODE = -3;
	
	/**
	 * -1 means the length is unknown, and progress percentages cannot be computed until a subclass
	 * sets a positive value.
	 */
	protected long totalLength = -1;
	/**
	 * Number of bytes already held for the download; subclasses advance it as they write.
	 */
	protected long offset;
	
	protected String httpRequest;
	protected String contentType;
	
	/**
	 * A subclass sets this before publishing ONFAILURE_CODE so that onProgressUpdate can hand it
	 * to onFailure.
	 */
	protected Throwable throwable;
	protected OnProcessListener onProcessListener;
	protected OnProgressListener onProgressListener;
	protected OnCancelListener onCancelListener;
	protected OnStartListener onStartListener;
	private OnPreExecuteListener preExecuteListener;

	public CynorelAsyncTask(OnProcessListener onProcessListener) {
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
		// Only the first value is read. A code whose listener is missing falls through to
		// onProgress: with no start listener but a progress listener, ONSTART_CODE arrives as
		// onProgress(-2). ONFAILURE_CODE needs no check because the process listener comes from
		// the constructor.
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
		// After cancel() Android calls this in place of onPostExecute, so a cancelled task never
		// reaches onSuccess.
		super.onCancelled();
		if(onCancelListener!=null)
			onCancelListener.onCancel();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// Subclasses return null after a failure. That failure has already been reported through
		// ONFAILURE_CODE, so it produces no second callback.
		if(result!=null)
			onProcessListener.onSuccess(result);
	}

	public OnProcessListener getOnProcessListener() {
		return onProcessListener;
	}
	
	public void setOnProcessListener(OnProcessListener onProcessListener) {
		this.onProcessListener = onProcessListener;
	}
	public OnProgressListener getOnProgressListener() {
		return onProgressListener;
	}

	public void setOnProgressListener(OnProgressListener onProgressListener) {
		this.onProgressListener = onProgressListener;
	}

	public OnStartListener getOnStartListener() {
		return onStartListener;
	}

	public void setOnStartListener(OnStartListener onStartListener) {
		this.onStartListener = onStartListener;
	}
	
	public OnCancelListener getOnCancelListener() {
		return onCancelListener;
	}

	public void setOnCancelListener(OnCancelListener onCancelListener) {
		this.onCancelListener = onCancelListener;
	}

	public long getTotalLength() {
		return totalLength;
	}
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

	public interface OnCancelListener {
		void onCancel();
	}

	/**
	 * Invoked on the UI thread from CynorelAsyncTask.onPreExecute.
	 */
	public interface OnPreExecuteListener {
		/**
		 * Called before the task starts
		 */
		void onPreExecuteListener();
	}

	public interface OnProcessListener {
		void onSuccess(Object result);
		void onFailure(Throwable throwable);
	}

	public interface OnProgressListener {
		/**
		 * Progress value is between 0 and 100
		 */
		void onProgress(int progress);
	}

	public interface OnStartListener {
		/**
		 * Called before download started and after onPreExecute
		 */
		void onStart();
	}
}
