package com.telredex.app.pts.util.processshell;

import android.util.Log;

/** Log of the shell commands' output lines. */
class Debug {
    static void logOutput(String line) {
        // Verbose level under the tag "processshell", one call per output line.
        Log.v("processshell", line);
    }
}
