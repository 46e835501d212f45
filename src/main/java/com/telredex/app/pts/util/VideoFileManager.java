/*
 * Keeps one shared manager that finds a video folder on external storage and downloads a video URL
 * into it on a background task while a dialog shows the bytes received. The constructor sets up
 * the folder only when storage is mounted. downloadVideo guesses a file name from the URL, skips
 * the network if a file with that name already has the expected size, and otherwise streams the
 * body into the file. The absolute path goes to the caller's Handler as the message object, an I/O
 * failure shows a toast, and a cancelled or otherwise failed run delivers nothing.
 */
package com.telredex.app.pts.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VideoFileManager {
    private static VideoFileManager instance = null;
    /**
     * Stays null if external storage was not mounted when the singleton was built.
     */
    public static File videoDir;

    /**
     * Created lazily on the first call, so the first caller's Context fixes videoDir, and later
     * contexts are ignored.
     */
    public static VideoFileManager getInstance(Context c) {
        if (instance == null) {
            instance = new VideoFileManager(c);
        }

        return instance;
    }

    public static boolean isInitialized = false;


    private VideoFileManager(Context c) {
        String es = Environment.getExternalStorageState();
        if (es.equals(Environment.MEDIA_MOUNTED)) {
            File external_path = Environment.getExternalStorageDirectory();
            videoDir = new File(external_path, "data/" + c.getPackageName() + "/video");
        }
        // The null check covers the unmounted case, where no directory path exists to create.
        if (videoDir != null && ! videoDir.exists() ) {
            videoDir.mkdirs();
        }
    }

    /**
     * fileSize serves three roles: the size that lets an existing file be reused, the progress bar
     * maximum, and the denominator in the progress text.
     */
    public void downloadVideo(Activity activity, String fileURL, long fileSize, Handler doAfterDownload) {
        // The guessed name is passed to execute() as the task's single argument and read back as
        // fileName[0].
        String fileName = URLUtil.guessFileName(fileURL, null, "video/*");
        new AsyncTask<String, Integer, String>() {
            private Dialog mProg;
            // Reset in onPreExecute and set by onCancelled; it is checked before the download
            // starts, after each chunk, and before any result is delivered.
            private boolean mDownloadCancelRequested = false;

            @Override
            protected String doInBackground(String... fileName) {
                if (mDownloadCancelRequested) {
                    return null;
                }

                // Rebuilds the same folder path as the constructor instead of reading videoDir,
                // and does not check whether storage is mounted.
                File external_path = Environment.getExternalStorageDirectory();
                File fileDir = new File(external_path, "data/" + activity.getPackageName() + "/video");

                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                HttpURLConnection urlConnection = null;
                File file = new File(fileDir, fileName[0]);
                // Example: if fileSize is 5000 and an existing file is 5000 bytes, the path
                // returns with no connection; a fileSize of 0 or less always downloads again.
                if (file.exists() && fileSize > 0 && file.length() == fileSize) {
                    return file.getAbsolutePath();
                }
                try {
                    URL url = new URL(fileURL);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setDoInput(true);
                    file.createNewFile();

                    InputStream inputStream = urlConnection.getInputStream();
                    // Opening the stream truncates any earlier partial file of the same name, so
                    // the copy always starts from byte zero.
                    FileOutputStream fos = new FileOutputStream(file);
                    int totalSize = 0;
                    int bufferSize = 1024 * 4;
                    byte[] buffer = new byte[bufferSize];
                    while (true) {
                        int bufferLength = inputStream.read(buffer);
                        if (bufferLength == -1) {
                            break;
                        }
                        fos.write(buffer, 0, bufferLength);
                        totalSize += bufferLength;
                        // Publishes the running byte total, not a percentage, to match the bar's
                        // byte-based maximum.
                        publishProgress(totalSize);

                        // Leaves the partial file on disk and still returns its path, but
                        // onPostExecute discards results once the flag is set.
                        if (mDownloadCancelRequested) {
                            break;
                        }
                    }

                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // This sentinel string is told apart from a real path in onPostExecute; any
                    // other exception returns null, which shows nothing.
                    return "io_error";

                } catch (Exception e) {
                    e.printStackTrace();
                    return null;

                } finally {
                    // Runs on every exit path, including the early returns from both catch blocks.
                    if (urlConnection != null) {
                        try {
                            urlConnection.disconnect();
                        } catch (Exception e) {
                        }

                    }
                }

                return file.getAbsolutePath();
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                mDownloadCancelRequested = true;
                Toast.makeText(activity, R.string.canceled, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (mProg != null) {
                    mProg.dismiss();
                }
                // Only a non-null result from a run that was not cancelled reaches the toast or
                // the handler.
                if (result != null && !mDownloadCancelRequested) {
                    if (result.equals("io_error")) {
                        Toast.makeText(activity, R.string.sdcard_readonly, Toast.LENGTH_SHORT).show();

                    } else {
                        if (doAfterDownload != null) {
                            Message message = doAfterDownload.obtainMessage();
                            message.obj = result;
                            doAfterDownload.sendMessage(message);
                        }
                    }
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mProg = new Dialog(activity);
                mProg.setContentView(R.layout.download_progress);

                ProgressBar progressBar = mProg.findViewById(R.id.progress);
                // The bar counts bytes, so publishProgress totals fill it once they reach
                // fileSize.
                progressBar.setMax((int) fileSize);

                mProg.show();
                mDownloadCancelRequested = false;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                // Example: after two 4096-byte chunks of a 10000-byte file, the bar sits at 8192
                // and the text reads "8192 / 10000".
                ProgressBar progressBar = mProg.findViewById(R.id.progress);
                progressBar.setProgress(values[0]);

                TextView textView = mProg.findViewById(R.id.progress_txt);
                textView.setText(values[0] + " / " + String.valueOf(fileSize));
            }
        }.execute(fileName);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }
}
