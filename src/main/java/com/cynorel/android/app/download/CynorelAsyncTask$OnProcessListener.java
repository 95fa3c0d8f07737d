package com.cynorel.android.app.download;

/**
 * onSuccess gets only non-null results, and onFailure gets the task's stored throwable.
 */
public interface CynorelAsyncTask$OnProcessListener {
		void onSuccess(Object result);
		void onFailure(Throwable throwable);
}
