/*
 * A ContentProvider registered under the "media" authority that answers the audio URIs with one
 * in-memory SQLite table. Every row is tagged with the volume taken from its URI. query, update,
 * delete and openFile all filter through the same where clause, but only query hides rows whose
 * is_pending is not 0. insert fills in a default file path, title and timestamps. openFile opens
 * the real file at a row's path, so data the app writes through the URI lands on disk. install
 * must be called before the app resolves any media URI.
 */
package com.telredex.app.pts.ringbell;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Test stand-in for the device's media store (Robolectric has none): the audio table the app
 * queries, inserts into and writes through (content://media/{external,internal}/audio/media[/id]),
 * kept in an in-memory SQLite table, with each row's bytes in a real file.
 */
public class DeviceMediaStore extends ContentProvider {

    /**
     * The in-memory database, created in onCreate and kept for the provider's lifetime.
     */
    private SQLiteDatabase db;

    public static DeviceMediaStore install() {
        return Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        // A null path makes an in-memory database, so rows last only as long as this provider.
        db = SQLiteDatabase.create(null);
        // Column names follow the audio media columns the app reads; is_pending and the flag
        // columns default to 0.
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume TEXT, _data TEXT, title TEXT,"
                + " _display_name TEXT, artist TEXT, album TEXT, album_id INTEGER DEFAULT 0, duration INTEGER DEFAULT 0,"
                + " mime_type TEXT, _size INTEGER DEFAULT 0, is_music INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0,"
                + " is_alarm INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0,"
                + " date_added INTEGER, date_modified INTEGER, title_key TEXT)");
        return true;
    }

    /** Adds a sound file as the device's scanner would. */
    public Uri add(File file, String title, String artist, boolean music) {
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", file.getName());
        v.put("title", title);
        v.put("artist", artist);
        // Stored as 1 or 0 in the INTEGER column.
        v.put("is_music", music);
        // Rows added this way always belong to the external volume.
        return insert(Uri.parse("content://media/external/audio/media"), v);
    }

    private static String volume(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    /**
     * Always filters by volume. A fourth segment means an item URI: [external, audio, media, 7]
     * adds _id=7. The caller's selection is ANDed in parentheses so that its OR terms stay inside
     * it.
     */
    private static String where(Uri uri, String selection) {
        String w = "volume='" + volume(uri) + "'";
        if (uri.getPathSegments().size() > 3) w += " AND _id=" + ContentUris.parseId(uri);
        return selection == null || selection.isEmpty() ? w : w + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Pending rows are left out of queries only, just as an unfinished insert stays hidden
        // from readers.
        return db.query("audio", projection, where(uri, selection) + " AND is_pending=0", args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the values so the caller's object is not changed by the fields added below.
        ContentValues v = new ContentValues(values);
        v.put("volume", volume(uri));
        String name = v.getAsString("_display_name");
        if (v.getAsString("_data") == null) {
            // A row with no path gets Music/<display name> under external storage, so openFile has
            // a file to create.
            v.put("_data", new File(Environment.getExternalStorageDirectory(), "Music/" + name).getAbsolutePath());
        }
        if (v.getAsString("title") == null && name != null) {
            // Drops the last extension: "bell.mp3" gives "bell", while "a.b.ogg" gives "a.b".
            v.put("title", name.replaceAll("\\.[^.]*$", ""));
        }
        v.put("title_key", v.getAsString("title"));
        // Both dates are in seconds, not milliseconds.
        long now = System.currentTimeMillis() / 1000;
        v.put("date_added", now);
        v.put("date_modified", now);
        // Returns the row's URI by adding the new id: an insert into .../audio/media that gets id
        // 5 returns .../audio/media/5.
        return ContentUris.withAppendedId(uri, db.insert("audio", null, v));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Uses the same volume and id filter as query, but pending rows can still be updated, for
        // example to clear is_pending.
        return db.update("audio", values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("audio", where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Looks up the row's file path under the same filter but without the pending check, so a
        // row can be written while it is still pending.
        Cursor c = db.query("audio", new String[]{"_data"}, where(uri, null), null, null, null, null);
        try {
            // A URI that matches no row is reported as a missing file.
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File f = new File(c.getString(0));
            // The parent folders are created so that a write mode can create the file.
            f.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
        } finally {
            // The cursor is closed whether the file opens or an exception is thrown.
            c.close();
        }
    }
}
