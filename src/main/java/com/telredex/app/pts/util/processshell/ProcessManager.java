package com.telredex.app.pts.util.processshell;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Lists running app processes from /proc, as the shell's ps does. */
public class ProcessManager {

    public static class Process {
        public final int pid;
        public final String name;
        /** The kernel's process state letter: R running, S sleeping, T stopped, Z zombie. */
        public final String state;

        Process(int pid, String name, String state) {
            this.pid = pid;
            this.name = name;
            this.state = state;
        }

        /** "com.app:remote" runs in package "com.app". */
        public String getPackageName() {
            int i = name.indexOf(':');
            return i < 0 ? name : name.substring(0, i);
        }
    }

    /** Processes owned by app uids whose name is a package name. */
    public static List<Process> getRunningApps() {
        List<Process> list = new ArrayList<>();
        File[] dirs = new File("/proc").listFiles();
        if (dirs == null) return list;
        for (File dir : dirs) {
            if (!dir.getName().matches("\\d+")) continue;
            try {
                String name = read(new File(dir, "cmdline")).split("\u0000")[0].trim();
                if (name.isEmpty() || name.startsWith("/") || !name.contains(".")) continue;
                String status = read(new File(dir, "status"));
                int uidAt = status.indexOf("Uid:");
                int uid = Integer.parseInt(status.substring(uidAt + 4).trim().split("\\s+")[0]);
                if (uid < android.os.Process.FIRST_APPLICATION_UID) continue;
                String stat = read(new File(dir, "stat"));
                String state = stat.substring(stat.lastIndexOf(')') + 2).split(" ")[0];
                list.add(new Process(Integer.parseInt(dir.getName()), name, state));
            } catch (Exception ignored) {
                // the process ended while being read, or its files are not readable by this app
            }
        }
        return list;
    }

    private static String read(File f) throws java.io.IOException {
        try (java.io.InputStream in = new java.io.FileInputStream(f)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }
}
