/*
 * A horizontal progress dialog that starts downloading a URL to a local file as soon as it is
 * constructed, before it is even shown. The constructor sets up the dialog and launches the inner
 * Downloader, whose background step does an HTTP GET, resets the maximum to the response size in
 * kilobytes and advances progress per chunk copied. The background step closes the dialog whether
 * the copy succeeds or throws. onPostExecute then runs on the UI thread and notifies the finish
 * listener only if no exception occurred, so a listener set after construction is still seen if it
 * is set before the task completes.
 */
package com.telredex.app.pts.interwork;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class KTMDownloadProgressDialog extends ProgressDialog {
	
	/**
	 * Receives the destination path; called only after a download that raised no exception.
	 */
	public interface OnDownloadFinish {
		public void onDownloadFinish(String filePath);
	}

	/**
	 * Both values are set once by the constructor and then read by Downloader on its background
	 * thread.
	 */
	String mFilePath, mDownloadURL;
	OnDownloadFinish mDownloadFinishListener;
	
	class Downloader extends AsyncTask<Void, Void, Void> {
		int mProgress = 0;
		/**
		 * Starts true and flips to false only in the catch block, so it records whether
		 * doInBackground finished without an exception.
		 */
		boolean mDownloadSucceed = true;
		
		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				URL url = new URL(mDownloadURL);
				
				HttpURLConnection c = (HttpURLConnection) url.openConnection();
				c.setRequestMethod("GET");
				c.setDoOutput(false);
				c.connect();

				int contentLength = c.getContentLength();
				// Progress is counted in kilobytes so the max and progress units match, e.g.
				// 2,560,000 bytes gives a max of 2500.
				setMax(contentLength/1024);

				File file = new File(mFilePath);

				if(!file.exists())
					file.createNewFile();

				FileOutputStream fos = new FileOutputStream(file);
				InputStream is = c.getInputStream();
				
				BufferedInputStream bis = new BufferedInputStream(is);
				BufferedOutputStream bos = new BufferedOutputStream(fos);
				
			    byte[] buf = new byte[1024];
			    int n = 0;
			    int read = 0;
			    
	            // read returns -1 at end of stream, which ends the loop; only n bytes are written
	            // because the last chunk is usually shorter than the buffer.
	            while ((n = bis.read(buf)) > 0) {
	                bos.write(buf, 0, n);
	                
	                read += n;
	                
	                // Only logged, e.g. 512,000 of 2,048,000 bytes logs 25.0.
	                float percent = read/(float)contentLength * 100.0f;
	                Log.d("KTMTEST", "progress " + percent);

	                // Integer division truncates, so the first 1023 bytes still show 0 and 1500
	                // bytes show 1.
	                setProgress(read/1024);
	            }
	            
	            bos.flush();
	            bos.close();
	            bis.close();
				is.close();
				fos.close();
				
				// Closes the dialog on success; on an exception it is closed in the catch block, as
				// it cannot be cancelled by the user.
				KTMDownloadProgressDialog.this.cancel();
				
			} catch (Exception e) {
				mDownloadSucceed = false;
				Log.e("KTMTEST", e.toString());
				KTMDownloadProgressDialog.this.cancel();
			}
			return null;
		}
		
		@Override
        protected void onPostExecute(Void result) {
			// Both conditions must hold: a listener is registered and the download raised no
			// exception.
			if(mDownloadFinishListener != null && mDownloadSucceed)
				mDownloadFinishListener.onDownloadFinish(mFilePath);
            super.onPostExecute(result);
        }
		
        @Override
        protected void onProgressUpdate(Void... values) {
                setProgress(mProgress);
        }

        @Override 
        protected void onCancelled() {
                super.onCancelled();
        }
	}
	
	/**
	 * Building the dialog starts the network work at once; show() only controls visibility.
	 */
	public KTMDownloadProgressDialog(Context ctx, String url, String path) {
		super(ctx);
		
		mDownloadURL = url;
		mFilePath = path;
		
		setTitle("Downloading..");
		setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);	
		// Back and outside touches cannot close it, so it closes only through the cancel calls
		// inside Downloader.
		setCancelable(false);
		// A temporary scale until the background step replaces it with the content length in
		// kilobytes.
		setMax(100);
		setProgress(0);

		new Downloader().execute(null, null, null);
	}
	
	public void setOnDownloadFinishListener(OnDownloadFinish listener) {
		mDownloadFinishListener = listener;
	}
}
