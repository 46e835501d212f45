/*
 * Writes a marker file under external storage that records whether VipHelper reports VIP service
 * time, then closes the activity. A background thread deletes any old file, writes "t" if the
 * check passes or "rrrr" if not, waits until the file exists, and then finishes the activity on
 * the UI thread.
 */
package com.telredex.app.pts.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import com.telredex.packet.pts.VipHelper;

import java.io.File;
import java.io.FileOutputStream;

public class VipStateCheckActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getIntent();
		
		// File I/O and sleeping happen off the main thread, so every finish() call is posted back
		// with runOnUiThread.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try{
					int check =0;
					final String sFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() 
							+ "/iconnect/state.txt";

					File f = new File(sFilePath);
					// Deleting first keeps a file left by an earlier run from satisfying the wait
					// loop below.
					if(f.exists()){
						f.delete();
					}
					
					if(VipHelper.isVipServiceTime(VipStateCheckActivity.this)){
						
						try{
							File file = new File(sFilePath);
							FileOutputStream fileOutPutStream = new FileOutputStream(file);
							fileOutPutStream.write("t".getBytes());
							fileOutPutStream.close();
						}catch(Exception e){
							e.printStackTrace();
							// If the write fails, the activity still closes but skips the wait
							// loop.
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									finish();
								}
							});
							return;
						}
						
					} else {
						
						try{
							File file = new File(sFilePath);
							FileOutputStream fileOutPutStream = new FileOutputStream(file);
							fileOutPutStream.write("rrrr".getBytes());
							fileOutPutStream.close();
						}catch(Exception e){
							e.printStackTrace();
							
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									finish();
								}
							});
							return;
						}
					}
					
					// wait until the state file is present
					while(check == 0){
						if(new File(sFilePath).exists()){
							check = 1;
						}
						// The file is checked every 200 ms; after a successful write it normally
						// exists on the first pass, so the loop ends after one sleep.
						Thread.sleep(200);
					}
					
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							finish();
						}
					});
				}catch(Exception e){
				}
			}
		}).start();
	}
}
