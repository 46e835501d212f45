/*
 * Copies files, takes paths apart by their last "/" or ".", and swaps .ttf font files for
 * encrypted .tpts siblings and back through FileCoder. The path helpers work on plain strings and
 * touch no files. encryptFolder walks a tree and hands each file to encryptFile, which acts only
 * on .ttf names.
 */
package com.telredex.app.pts.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileManager {

    /**
     * Extensions are stored without the dot and compared case-sensitively, so "TTF" does not
     * match.
     */
    public static String EXTENSION_TTF = "ttf";
    public static String EXTENSION_E_TTF = "tpts";

    /**
     * Returns false when the source is missing or a read or write error occurs; the error is
     * printed.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // newPath must contain "/", or getParentPath throws before the try block is reached.
        File newParent = new File(getParentPath(newPath));
        if (newParent.exists() == false) {
            newParent.mkdirs();
        }

        // 기존 파일이 존재하지 않는 경우
        File file = new File(oldPath);
        if (!file.exists()) {
            return false;
        }

        try {
            File f = new File(newPath);
            if (f.exists()) {
                f.delete();
            }
            FileInputStream fs = new FileInputStream(file);
            FileOutputStream os = new FileOutputStream(newPath);

            // The buffer is filled in chunks of up to 1024 bytes until read returns -1. Only
            // readLen bytes are written, because the last chunk is usually short.
            byte[] buf = new byte[1024];
            int readLen = 0;

            while (true) {
                readLen = fs.read(buf, 0, 1024);
                if (readLen == -1) {
                    break;
                }
                os.write(buf, 0, readLen);
            }

            os.close();
            fs.close();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static String getParentPath(String path) {
        // Returns the text before the last "/": "/a/b/c.ttf" gives "/a/b".
        return path.substring(0, path.lastIndexOf("/"));
    }

    public static String getExtension(String path) {
        // "/a/b/c.ttf" gives "ttf". With no dot, lastIndexOf returns -1, so the whole path comes
        // back.
        return path.substring(path.lastIndexOf(".")+1, path.length());
    }

    public static String getFilePath(String path) {
        // "/a/b/c.ttf" gives "/a/b/c"; a path without a dot throws.
        return path.substring(0, path.lastIndexOf("."));
    }

    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf("/")+1, path.length());
    }

    public static String getEncryptFilePath(String path) {
        // Renames only on the string: "/x/font.ttf" becomes "/x/font.tpts", and any other
        // extension is returned unchanged.
        String ext = getExtension(path);
        if (EXTENSION_TTF.equals(ext)) {
            ext = EXTENSION_E_TTF;
            getFileName(new File(path).getName());
            path = getFilePath(path) + "." + ext;
        }

        return path;
    }

    public static boolean encryptFolder(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // Returns false only when the path is missing; true does not mean any file was
            // encrypted.
            return false;
        }

        encryptFolder(file);

        return true;
    }

    public static void encryptFolder(File target) {
        File[] files = target.listFiles();
        // listFiles gives null for a non-directory or an I/O error, and then nothing is done.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if(file.isDirectory()) {
                encryptFolder(file);
            } else {
                encryptFile(file.getAbsolutePath());
            }
        }
    }

    public static void encryptFile(String path) {
        File file = new File(path);

        String ext = getExtension(file.getName());
        if (EXTENSION_TTF.equals(ext)) {
            ext = EXTENSION_E_TTF;
            Log.d("tag", "enc name " + file.getName());
            // The encrypted file goes in the same folder with the same base name: /x/a.ttf becomes
            // /x/a.tpts.
            String encPath = file.getParent() + File.separator + getFilePath(file.getName()) + "." + ext;
            Log.d("tag", "encPath "+ encPath);
            File encFile = new File(encPath);
            try {
                FileCoder.encrypt(file, encFile);
                // The original is deleted only when encrypt returns without throwing; an exception
                // skips this line.
                file.delete();
                if (encFile.exists()) {
                    Log.d("tag", "파일 생성 성공");
                } else {
                    Log.d("tag", "파일 생성 tlfvo");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isEncryptFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        String ext = getExtension(file.getName());
        // True only for an existing file whose name ends in the tpts extension.
        return EXTENSION_E_TTF.equals(ext);
    }

    public static boolean decryptFile(String path) {
        File origin = new File(path);
        String ext = getExtension(path);

        if (EXTENSION_E_TTF.equals(ext)) {
            FileCoder coder = new FileCoder();

            // Builds the sibling .ttf path. Any old copy there is deleted before decrypting, and
            // the .tpts source is kept.
            String decryptPath = origin.getParent()
                                    + File.separator
                                    + getFilePath(origin.getName())
                                    + "."
                                    + EXTENSION_TTF;

            File decFile = new File(decryptPath);

            if (decFile.exists()) {
                decFile.delete();
            }

            try {
                coder.decrypt(origin, decFile);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public static void deleteRecursive(File fileOrDirectory) {
        // Children are deleted first, because File.delete does not remove a directory that still
        // has entries.
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteRecursive(child);
                }
            }
        }

        fileOrDirectory.delete();
    }
}
