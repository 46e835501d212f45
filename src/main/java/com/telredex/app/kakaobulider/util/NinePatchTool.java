package com.telredex.app.kakaobulider.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/**
 * Nine-patch support for the theme's raw .9.png files, which keep their markers as a 1px border
 * (they are not compiled by aapt): black pixels on the top and left edges mark the stretchable
 * parts, on the bottom and right edges the content area. The chunk built from them is the one
 * NinePatch and NinePatchDrawable expect.
 */
public class NinePatchTool {

    // Res_png_9patch: 4 bytes of counts, 7 ints (two offsets, four paddings, one offset).
    private static final int HEADER = 32;
    /**
     * Every region is marked NO_COLOR, so none of them is drawn as a single solid colour.
     */
    private static final int NO_COLOR = 0x00000001;

    /** The chunk, in this device's byte order, for a raw nine-patch bitmap (border included). */
    public static byte[] readChunk(Bitmap raw) {
        return chunk(raw, 1f, ByteOrder.nativeOrder());
    }

    /**
     * Decodes a raw .9.png, drops its border, scales it, and decodes it once more with the chunk
     * attached, so the result's getNinePatchChunk() describes the scaled image.
     */
    public static Bitmap decodeFromStream(InputStream in, float scale) {
        Bitmap raw = BitmapFactory.decodeStream(in);
        // An image under 3px on a side has no room for a border plus content. It is returned as
        // decoded, with no chunk, and null stays null.
        if (raw == null || raw.getWidth() < 3 || raw.getHeight() < 3) return raw;
        // Drops the 1px marker border on all four sides.
        Bitmap content = Bitmap.createBitmap(raw, 1, 1, raw.getWidth() - 2, raw.getHeight() - 2);
        // The minimum of 1 keeps a small scale from asking for a zero-size bitmap. Example: 40x20
        // content at 0.5 gives 20x10.
        int w = Math.max(1, Math.round(content.getWidth() * scale));
        int h = Math.max(1, Math.round(content.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(content, w, h, true);

        // In a PNG file the chunk ("npTc") is stored big-endian; the decoder converts it.
        byte[] chunk = chunk(raw, scale, ByteOrder.BIG_ENDIAN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect.
        scaled.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] withChunk = insertAfterHeader(png.toByteArray(), "npTc", chunk);
        Bitmap decoded = BitmapFactory.decodeByteArray(withChunk, 0, withChunk.length);
        // If the PNG with the chunk won't decode, the scaled image is returned without a chunk.
        return decoded != null ? decoded : scaled;
    }

    /** Copies the chunk's content padding into padding; all zero without a chunk. */
    public static void readPaddingFromChunk(byte[] chunk, Rect padding) {
        // Fewer than 32 bytes can't hold the padding fields.
        if (chunk == null || chunk.length < HEADER) {
            padding.set(0, 0, 0, 0);
            return;
        }
        // The paddings start at byte 12: four count bytes, then two offset ints. This matches what
        // chunk() writes.
        ByteBuffer b = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
        padding.left = b.getInt(12);
        padding.right = b.getInt(16);
        padding.top = b.getInt(20);
        padding.bottom = b.getInt(24);
    }

    private static boolean isMarker(int color) {
        // Only opaque black is a marker. Any other colour, including translucent black, is not.
        return color == 0xFF000000;
    }

    // Start/end pairs of marked runs along one border line, in content coordinates, scaled.
    private static List<Integer> runs(int[] line, float scale) {
        List<Integer> divs = new ArrayList<>();
        int start = -1;
        // The first and last pixels are corners and are skipped. Subtracting 1 turns border
        // indexes into content coordinates.
        for (int i = 1; i < line.length - 1; i++) {
            boolean marked = isMarker(line[i]);
            // Example: a 10px line marked at 3 to 5 gives the pair (2, 6) at scale 1. Pairs are
            // start-inclusive and end-exclusive.
            if (marked && start < 0) start = i - 1;
            if (!marked && start >= 0) {
                divs.add(Math.round(start * scale));
                divs.add(Math.round((i - 1) * scale));
                start = -1;
            }
        }
        // A run that reaches the last content pixel ends at the content width.
        if (start >= 0) {
            divs.add(Math.round(start * scale));
            divs.add(Math.round((line.length - 2) * scale));
        }
        return divs;
    }

    private static byte[] chunk(Bitmap raw, float scale, ByteOrder order) {
        int w = raw.getWidth(), h = raw.getHeight();
        int[] top = new int[w], bottom = new int[w], left = new int[h], right = new int[h];
        // The left and right columns use stride 1, so each row gives one pixel.
        raw.getPixels(top, 0, w, 0, 0, w, 1);
        raw.getPixels(bottom, 0, w, 0, h - 1, w, 1);
        raw.getPixels(left, 0, 1, 0, 0, 1, h);
        raw.getPixels(right, 0, 1, w - 1, 0, 1, h);

        List<Integer> xDivs = runs(top, scale);
        List<Integer> yDivs = runs(left, scale);
        // This rounds the same way as the scaled bitmap's size, so padRight and padBottom are
        // measured from the same edge.
        int contentW = Math.round((w - 2) * scale), contentH = Math.round((h - 2) * scale);
        // Without content markers the whole image holds content.
        List<Integer> padX = runs(bottom, scale);
        List<Integer> padY = runs(right, scale);
        // Only the first and last content marks count. Example: content 40 wide with a bottom run
        // (10, 30) gives 10 left and 10 right.
        int padLeft = padX.isEmpty() ? 0 : padX.get(0);
        int padRight = padX.isEmpty() ? 0 : contentW - padX.get(padX.size() - 1);
        int padTop = padY.isEmpty() ? 0 : padY.get(0);
        int padBottom = padY.isEmpty() ? 0 : contentH - padY.get(padY.size() - 1);

        // Regions form a grid between the divs. Example: one stretch run on each axis gives 2
        // xDivs, 2 yDivs and 9 colours.
        int colors = (xDivs.size() + 1) * (yDivs.size() + 1);
        ByteBuffer b = ByteBuffer.allocate(HEADER + 4 * (xDivs.size() + yDivs.size() + colors)).order(order);
        // wasDeserialized is 0, followed by the three counts, each a single byte.
        b.put((byte) 0);
        b.put((byte) xDivs.size());
        b.put((byte) yDivs.size());
        b.put((byte) colors);
        b.putInt(0);
        b.putInt(0);
        b.putInt(padLeft);
        b.putInt(padRight);
        b.putInt(padTop);
        b.putInt(padBottom);
        b.putInt(0);
        for (int x : xDivs) b.putInt(x);
        for (int y : yDivs) b.putInt(y);
        for (int i = 0; i < colors; i++) b.putInt(NO_COLOR);
        return b.array();
    }

    // PNG: 8-byte signature, then IHDR (4 length + 4 type + 13 data + 4 CRC).
    private static byte[] insertAfterHeader(byte[] png, String type, byte[] data) {
        // 33 = 8-byte signature + 25-byte IHDR. The new chunk goes straight after IHDR, ahead of
        // the image data.
        int at = 8 + 25;
        // Bytes too short to hold IHDR are returned unchanged, without the chunk.
        if (png.length < at) return png;
        ByteBuffer c = ByteBuffer.allocate(12 + data.length).order(ByteOrder.BIG_ENDIAN);
        c.putInt(data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        c.put(typeBytes);
        c.put(data);
        CRC32 crc = new CRC32();
        // The PNG CRC covers the type and data, not the length field.
        crc.update(typeBytes);
        crc.update(data);
        // The cast keeps the low 32 bits, which is the whole unsigned CRC.
        c.putInt((int) crc.getValue());
        byte[] out = new byte[png.length + c.capacity()];
        System.arraycopy(png, 0, out, 0, at);
        System.arraycopy(c.array(), 0, out, at, c.capacity());
        System.arraycopy(png, at, out, at + c.capacity(), png.length - at);
        return out;
    }
}
