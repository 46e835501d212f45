package com.telredex.app.pts.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The encoding of the app's protected files: fonts kept as .tpts (FileManager) and icon pack images (.ic).
 * Every byte is XORed with a repeating key, so one transform both encodes and decodes ("crypt").
 * The code gives no other hint of the format; this is the round trip its callers need.
 */
public class FileCoder {
    /**
     * Must stay the same as when the files were written. Any change makes every stored .tpts and
     * .ic file unreadable.
     */
    private static final byte[] KEY = {(byte) 0x5A, (byte) 0xC3, (byte) 0x17, (byte) 0x8E};

    public static void encrypt(File src, File dst) throws IOException {
        code(src, dst);
    }

    public void decrypt(File src, File dst) throws IOException {
        code(src, dst);
    }

    /** Decodes an encoded image file (e.g. background.ic) to a bitmap; null if it can't be read. */
    public static Bitmap crypt(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            transform(in, out);
            byte[] bytes = out.toByteArray();
            // Yields null when the decoded bytes aren't an image, e.g. a file encoded with a
            // different key.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }

    private static void code(File src, File dst) throws IOException {
        // dst is opened, and so truncated, before src is read, so src and dst must be different
        // files.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            transform(in, out);
        }
    }

    /**
     * pos counts bytes across reads, so the key lines up however read() splits the stream. E.g.
     * byte 8192 uses KEY[8192 % 4] = KEY[0].
     */
    private static void transform(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        long pos = 0;
        for (int n; (n = in.read(buf)) > 0; ) {
            for (int i = 0; i < n; i++, pos++) buf[i] ^= KEY[(int) (pos % KEY.length)];
            out.write(buf, 0, n);
        }
    }
}
