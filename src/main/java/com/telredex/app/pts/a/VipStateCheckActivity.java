/*
 * Activity with no UI that writes the VIP service state to a text file in external storage and
 * then closes itself. A background thread deletes any old file, asks VipHelper whether it is
 * service time, writes t for yes or rrrr for no, waits until the file exists and then finishes the
 * activity on the UI thread.
 */
package com.telredex.app.pts.a;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;

import com.telredex.packet.pts.VipHelper;

import java.io.File;
import java.io.FileOutputStream;

public class VipStateCheckActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntent();
        new Thread(new Runnable() {

            @Override
            public void run() {
                try{
                    boolean waiting = true;
                    // Deleting the file first means no earlier state is left behind if the new
                    // write fails.
                    String path = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/iconnect/state.txt";
                    File f = new File(path);
                    if (f.exists()) {
                        f.delete();
                    }

                    // VipHelper decides from this activity's context; true selects the
                    // one-character marker, false the four-character one.
                    boolean isServiceTime = VipHelper.isVipServiceTime(VipStateCheckActivity.this);
                    if (isServiceTime) {
                        try {
                            File file = new File(path);
                            FileOutputStream fos;
                            fos = new FileOutputStream(file);
                            String bufferString = "t";
                            fos.write(bufferString.getBytes());
                            fos.close();
                        } catch (Exception e) {
                            // On a failed write finish is queued and the wait loop below is
                            // skipped.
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
                    else {
                        try {
                            File file = new File(path);
                            FileOutputStream fos;
                            fos = new FileOutputStream(file);
                            String bufferString = "rrrr";
                            fos.write(bufferString.getBytes());
                            fos.close();
                        } catch (Exception e) {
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

                    // wait until the state file exists
                    while (waiting) {
                        // The file was just written, so the first pass normally sees it: waiting
                        // turns false, the thread still sleeps 200 ms, and the loop exits, which
                        // puts finish about 200 ms after the write.
                        f = new File(path);
                        if (f.exists()) {
                            waiting = false;
                        }
                        Thread.sleep(200);
                    }

                    // finish is queued to the UI thread from this worker thread.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            finish();
                        }
                    });


                }catch (Exception e){

                }
            }
        }).start();

        // Called after the worker has started but still inside onCreate and with no content view
        // set, which is when window features may still be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
