/*
 * Runs as a thread that reads a process stream line by line until it ends, logs each line tagged
 * with the shell name, and passes it to a list or a callback before closing the reader. Each
 * constructor sets only one target, and the list fills on this thread, so its contents are
 * complete only after the thread finishes.
 */
package com.telredex.app.pts.util.processshell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class StreamGobbler extends Thread {
	private String shell = null;
	private BufferedReader reader = null;
	private List<String> writer = null;
	
	private OnLineListener listener = null;
	public interface OnLineListener {
		void onLine(String line);
	}
	
	public StreamGobbler(String shell, InputStream is, OnLineListener listener){
		this.shell = shell;
		this.reader = new BufferedReader(new InputStreamReader(is));
		this.listener = listener;
	}
	
	public StreamGobbler(String shell, InputStream is, List<String> output) {
		this.shell = shell;
		this.reader = new BufferedReader(new InputStreamReader(is));
		this.writer = output;
	}
	
	@Override
	public void run() {
		String line = null;
		try {
			// An IOException ends reading silently, and the reader is still closed afterwards.
			while ((line = this.reader.readLine()) != null) {
				Debug.logOutput(String.format("[%s] %s", shell, line));
	 
				if (this.writer != null)
				 writer.add(line);
				
				if (this.listener != null)
					listener.onLine(line);
			}
		} catch (IOException ex) {
	 
		}
	 
		try {
			this.reader.close();
		} catch (IOException e) {
	 
		}
	 }
}
