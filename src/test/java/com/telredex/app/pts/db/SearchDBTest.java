/*
 * Exercises SearchDB against Robolectric's SQLite: two keywords are stored, a duplicate insert is
 * refused, one row is deleted by its index, then all rows are cleared.
 */
package com.telredex.app.pts.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The recent-search history: kept once per keyword, listed as the search screens read it, removed one by one or all. */
@RunWith(RobolectricTestRunner.class)
public class SearchDBTest {

    @Test
    public void storesListsAndClears() {
        SearchDB db = new SearchDB(RuntimeEnvironment.getApplication()).open();
        db.insertD("곰돌이");
        db.insertD("벚꽃");
        // Re-inserting an existing keyword returns 0 and adds no row.
        assertEquals(0, db.insertD("곰돌이"));

        List<SearchData> saved = read(db);
        assertEquals(2, saved.size());
        // Rows come back in insertion order, so the first keyword is first.
        assertEquals("곰돌이", saved.get(0).getName());
        assertEquals("벚꽃", saved.get(1).getName());

        // Deletion goes by the index read from column 0, not by name.
        db.deleteDB(saved.get(0).getIndex());
        saved = read(db);
        assertEquals(1, saved.size());
        assertEquals("벚꽃", saved.get(0).getName());

        db.deleteAllDB();
        assertEquals(0, read(db).size());
        db.closeDB();
    }

    /**
     * Reads column 0 as the index and column 1 as the name, then closes the cursor.
     */
    private static List<SearchData> read(SearchDB db) {
        List<SearchData> out = new ArrayList<>();
        Cursor cursor = db.getAllColumns();
        while (cursor.moveToNext()) {
            SearchData data = new SearchData();
            data.setIndex(cursor.getInt(0));
            data.setName(cursor.getString(1));
            out.add(data);
        }
        cursor.close();
        return out;
    }
}
