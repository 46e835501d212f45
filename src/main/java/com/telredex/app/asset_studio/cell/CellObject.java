package com.telredex.app.asset_studio.cell;

import com.google.gson.JsonObject;

/**
 * One cell of a CellAdapter: its view type (CellAdapter.CELL_*) and the server object it shows,
 * null for a placeholder cell.
 */
public class CellObject {

    private final int type;
    private final JsonObject jsonObject;

    /**
     * Both values are kept as given; the JsonObject is shared with the caller, not copied.
     */
    public CellObject(int type, JsonObject jsonObject) {
        this.type = type;
        this.jsonObject = jsonObject;
    }

    public int getType() {
        return type;
    }

    public JsonObject getJsonObject() {
        return jsonObject;
    }
}
