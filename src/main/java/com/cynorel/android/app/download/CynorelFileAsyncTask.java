package com.cynorel.android.app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Task to get a file from Internet
 * 
 */
public class CynorelFileAsyncTask extends CynorelAsyncTask{
	protected File file;
	
	public CynorelFileAsyncTask(File file, OnProcessListener onProcessListener) {
		super(onProcessListener);
		this.file = file;
	}

	public CynorelFileAsyncTask(String path,
			OnProcessListener onProcessListener) throws IOException {
		super(onProcessListener);
		this.file = new File(path);
		if(!this.file.exists())
			this.file.createNewFile();
	}

	/**
	 * Downloads params[0] into file. It resumes by appending when the file already holds bytes.
	 * Returns file, or null after a failure so that only onFailure reports it.
	 */
	protected File doInBackground(String... params) {
		URL url;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			//Http request preparation
			httpRequest = params[0];
			url = new URL(httpRequest);
			// The current file length becomes the resume offset. For example, 4096 bytes on disk
			// sends "Range: bytes=4096-".
			offset = file.length();
			URLConnection urlConnection = url.openConnection();
			if(offset>0)
				urlConnection.setRequestProperty("Range", "bytes=" + offset+"-");
			urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 4.2; Nexus 4 Build/JVP15Q) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19");
			String acceptRanges = urlConnection.getHeaderField( "Accept-Ranges");
			// A missing Accept-Ranges header keeps the offset. Any value other than "bytes", or an
			// HTTP answer other than 206 Partial Content, restarts from zero.
			if(!(acceptRanges!=null?acceptRanges.equals("bytes"):true)
					|| (urlConnection instanceof HttpURLConnection && ((HttpURLConnection)urlConnection).getResponseCode() != HttpURLConnection.HTTP_PARTIAL))
				offset = 0;
			
			//Stream preparation
			in = urlConnection.getInputStream();
			int totalLength = urlConnection.getContentLength();
			//Update content type header
			contentType = urlConnection.getContentType();
			// Content length covers only the remaining bytes, so the offset is added back. For
			// example, 4096 + 6144 = 10240. An unknown length (-1) stays -1.
			this.totalLength = totalLength < 0 ? -1 : totalLength + offset;
			//Notify onStartListener
			publishProgress(ONSTART_CODE);
			// Append mode is used only when resuming, so a restart truncates earlier bytes.
			if(offset==0)
				out = new FileOutputStream(file);
			else
				out = new FileOutputStream(file, true);
			
			//Read from the stream and write to the file
			byte[] buffer = new byte[1024];
			int bytesRead = 0;
			while((bytesRead = in.read(buffer, 0, buffer.length))>=0 ){
				if(isCancelled())
					break;
				out.write(buffer, 0, bytesRead);
				offset = offset + bytesRead;
				//Notify onProgressListener while the length is known
				if(this.totalLength > 0)
					publishProgress((int)(offset*100/this.totalLength));
			}
			
			//Notify onCancelListener
			if(isCancelled())
				publishProgress(ONCANCEL_CODE);
			
			//return the file
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			//Set the failure throwable
			throwable = e;
			//Notify onProcessListener of the failure
			publishProgress(ONFAILURE_CODE);
		} finally{
			try {
				if(out!=null){
					out.flush();
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if(in!=null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public File getFile() {
		return file;
	}
}
