/*
 * A ContentProvider registered under the authority "media", which is the one MediaStore uses,
 * keeping image rows in memory. insert hands out ids counting from 1, update merges values into an
 * existing row, and openFile maps a row id to a file named by that row's _display_name under
 * Pictures in external storage. query and getType return null, and delete returns 0.
 */
package com.telredex.app.pts.wallpapergif;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * Test stand-in for the device's media store images (Robolectric's own refuses the app's "image/*"
 * type): inserted rows, each written through to a real file under Pictures.
 */
public class DeviceImageStore extends ContentProvider {

  final Map<Long, ContentValues> rows = new LinkedHashMap<>();

  /**
   * Returns the created instance, so a test can read its rows and files afterwards.
   */
  public static DeviceImageStore install() {
    return Robolectric.setupContentProvider(DeviceImageStore.class, "media");
  }

  File file(long id) {
    // An id with no row makes rows.get return null, and getAsString then throws
    // NullPointerException.
    return new File(Environment.getExternalStorageDirectory(), "Pictures/" + rows.get(id).getAsString("_display_name"));
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public synchronized Uri insert(Uri uri, ContentValues values) {
    // Ids are size plus one: the first insert gets 1 and the second gets 2. Rows are never
    // removed, so the ids stay unique.
    long id = rows.size() + 1;
    // A copy, so later changes to the caller's ContentValues do not alter the stored row.
    rows.put(id, new ContentValues(values));
    return ContentUris.withAppendedId(uri, id);
  }

  @Override
  public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
    ContentValues row = rows.get(ContentUris.parseId(uri));
    // An unknown id reports zero rows updated.
    if (row == null) return 0;
    row.putAll(values);
    return 1;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    File f = file(ContentUris.parseId(uri));
    // Creates the Pictures folder on the first open.
    f.getParentFile().mkdirs();
    return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] args) {
    return 0;
  }
}
