/*
 * Runs the shell's ps command and turns each app process line of its output into a Process with
 * pid, name and state letter. On Android 7 and later it adds -A. A StreamGobbler thread collects
 * the output lines, and they are parsed only after both the process and that thread have finished.
 * Any IOException or interruption gives an empty list, with no partial results.
 */
package com.telredex.app.pts.util.processshell;

import android.os.Build;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Lists the running app processes with the shell's ps. */
public class ProcessManager {

    public static class Process {
        public final int pid;
        public final String name;
        /** ps's state letter: R running, S sleeping, T stopped, Z zombie. */
        public final String state;

        Process(int pid, String name, String state) {
            this.pid = pid;
            this.name = name;
            this.state = state;
        }

        /** "com.app:remote" runs in package "com.app". */
        public String getPackageName() {
            // Without a ':' the whole name is the package; with one, everything before the first
            // ':' is.
            int i = name.indexOf(':');
            return i < 0 ? name : name.substring(0, i);
        }
    }

    /** Processes of app users (u0_a123); ps lines end with "... STATE NAME". */
    public static List<Process> getRunningApps() {
        List<Process> apps = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        try {
            // toybox ps (Android 7+) lists other processes only with -A
            java.lang.Process ps = Runtime.getRuntime().exec(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new String[]{"ps", "-A"} : new String[]{"ps"});
            StreamGobbler out = new StreamGobbler("ps", ps.getInputStream(), lines);
            out.start();
            // Waiting for ps to exit and then joining the gobbler means every line has been
            // collected before parsing starts.
            ps.waitFor();
            out.join();
        } catch (IOException | InterruptedException e) {
            return apps;
        }
        for (String line : lines) {
            String[] t = line.trim().split("\\s+");
            // This skips the header line and every process whose user column is not an app user
            // such as u0_a123, for example root or system, as well as lines whose pid column is
            // not a number.
            if (t.length < 4 || !t[0].matches("u\\d+_a\\d+") || !t[1].matches("\\d+")) continue;
            // The name is taken from the last token and the state from the one before it. For
            // example, "u0_a123 4567 ... S com.app:remote" gives pid 4567, state "S" and name
            // "com.app:remote".
            apps.add(new Process(Integer.parseInt(t[1]), t[t.length - 1], t[t.length - 2]));
        }
        return apps;
    }
}
