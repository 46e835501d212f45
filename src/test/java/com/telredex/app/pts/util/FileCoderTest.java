/*
 * Round-trips files in a temporary folder through the protected-file format. One test goes through
 * FileManager's folder-wide encrypt and single-file decrypt; the other goes through
 * FileCoder.encrypt and crypt, which returns a Bitmap. Both run under a plain Application, so the
 * app's own Application class is not started.
 */
package com.telredex.app.pts.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** The protected-file format: fonts go .ttf -> .tpts -> .ttf unchanged; an encoded image decodes to a bitmap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileCoderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void fontRoundTripsThroughFileManager() throws Exception {
        byte[] font = new byte[5000];
        // i*31 cut to a byte gives a varied pattern (i = 9 gives 279, stored as 23), so a format
        // that stored the bytes unchanged fails the inequality below.
        for (int i = 0; i < font.length; i++) font[i] = (byte) (i * 31);
        File ttf = new File(tmp.getRoot(), "nanum.ttf");
        Files.write(ttf.toPath(), font);

        FileManager.encryptFolder(tmp.getRoot().getPath());
        // The encoded file's path is derived from the .ttf path rather than found by listing the
        // folder.
        File tpts = new File(FileManager.getEncryptFilePath(ttf.getPath()));
        // encryptFolder replaces the original: the .ttf must be gone.
        assertFalse(ttf.exists());
        assertTrue(FileManager.isEncryptFile(tpts.getPath()));
        assertFalse(java.util.Arrays.equals(font, Files.readAllBytes(tpts.toPath())));

        FileManager.decryptFile(tpts.getPath());
        // Decrypting recreates the .ttf at its original path with identical bytes.
        assertArrayEquals(font, Files.readAllBytes(ttf.toPath()));
    }

    @Test
    public void encodedImageDecodesToItsBitmap() throws Exception {
        Bitmap bm = Bitmap.createBitmap(12, 7, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, png);
        File plain = tmp.newFile("background.png"), ic = new File(tmp.getRoot(), "background.ic");
        Files.write(plain.toPath(), png.toByteArray());
        FileCoder.encrypt(plain, ic);

        Bitmap decoded = FileCoder.crypt(ic);
        // Only the size is compared, since the bitmap is a blank 12 by 7 image.
        assertEquals(12, decoded.getWidth());
        assertEquals(7, decoded.getHeight());
    }
}
