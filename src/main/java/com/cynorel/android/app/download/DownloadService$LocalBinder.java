package com.cynorel.android.app.download;

import android.os.Binder;

/**
 * Returned by onBind so clients in the same process can call the service directly.
 */
public class DownloadService$LocalBinder extends Binder{
		final DownloadService service;
		
		public DownloadService$LocalBinder(DownloadService service){
			super();
			this.service = service;
		}
		
		public DownloadService getService(){
			return service;
		}
	}
