/*
 * Builds a looping AnimationDrawable from the non-null frames, starts it at once, and wires three
 * buttons: cancel closes, one saves each frame as its own PNG, and one encodes all frames into one
 * animated GIF. Both save paths first shrink frames with fit so neither side exceeds SAVE_SIZE,
 * and both write under a fresh name stamped with the current time inside picturesDir. The nested
 * GifWriter works on an open stream: its constructor writes the header, palette and loop block,
 * addFrame is called once per frame, then finish writes the trailer, while closing the stream
 * stays with the caller. Any IOException ends in an error log and a toast.
 */
package com.telredex.app.asset_studio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.Window;
import android.widget.ImageView;

import com.telredex.app.asset_studio.ALog;
import com.telredex.app.asset_studio.util.customui.CustomToast;
import com.telredex.app.pts.a.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays an animated sticker's frames in a loop, and saves them to the app's pictures folder either
 * as separate PNG frames or as one animated GIF. Shows itself when built.
 */
public class DialogAnistickerPlay extends Dialog {

    /**
     * Each frame is held for 200 ms in the player, and the GIF gets the same pace as 200 / 10 = 20
     * hundredths of a second.
     */
    private static final int FRAME_MS = 200;
    // Saved frames are fitted into this many pixels a side, the size of a chat sticker.
    private static final int SAVE_SIZE = 360;

    private final Activity mActivity;
    private final Bitmap[] mFrames;
    /**
     * Kept in a field so the dismiss listener can stop the loop the constructor started.
     */
    private AnimationDrawable mAnimation;

    public DialogAnistickerPlay(Activity activity, Bitmap[] frames) {
        super(activity);
        mActivity = activity;
        mFrames = frames;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sticker_play);
        // The window's default background is replaced with a transparent one, so only the layout's
        // own drawing is visible.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mAnimation = new AnimationDrawable();
        mAnimation.setOneShot(false);
        for (Bitmap frame : frames) {
            // Null slots are skipped, so the player can have fewer frames than the array holds.
            if (frame != null) mAnimation.addFrame(new BitmapDrawable(activity.getResources(), frame), FRAME_MS);
        }
        ImageView player = findViewById(R.id.img_dialog_sticker_play);
        player.setImageDrawable(mAnimation);
        mAnimation.start();

        findViewById(R.id.btn_dialog_sticker_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_dialog_sticker_save_local).setOnClickListener(v -> saveFrames());
        findViewById(R.id.btn_dialog_sticker_gif).setOnClickListener(v -> saveGif());
        // Stops the endless loop once the dialog goes away, however it is dismissed.
        setOnDismissListener(d -> mAnimation.stop());
        show();
    }

    private File picturesDir() {
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files folder is used instead.
        if (dir == null) dir = new File(mActivity.getFilesDir(), "pictures");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    private void saveFrames() {
        // A new folder for each save, named by the current time in milliseconds, so repeated saves
        // do not overwrite each other.
        File dir = new File(picturesDir(), "anisticker_" + System.currentTimeMillis());
        dir.mkdirs();
        int n = 0;
        try {
            for (Bitmap frame : mFrames) {
                if (frame == null) continue;
                // The counter moves only for non-null frames, so files are numbered frame_1,
                // frame_2 and so on with no gaps even when the array has holes, and the toast
                // reports that count.
                n++;
                try (OutputStream out = new FileOutputStream(new File(dir, "frame_" + n + ".png"))) {
                    fit(frame).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            CustomToast.showToastMessage(mActivity, n + "개 프레임을 저장했습니다");
        } catch (IOException e) {
            ALog.e("save frames failed : " + e);
            CustomToast.showToastMessage(mActivity, "저장하지 못했습니다");
        }
    }

    private void saveGif() {
        File file = new File(picturesDir(), "anisticker_" + System.currentTimeMillis() + ".gif");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap first = null;
            // The first non-null frame, once fitted, fixes the GIF canvas size for every later
            // frame.
            for (Bitmap f : mFrames) if (f != null) { first = fit(f); break; }
            // With no usable frame nothing is encoded and no toast is shown.
            if (first == null) return;
            GifWriter gif = new GifWriter(out, first.getWidth(), first.getHeight());
            for (Bitmap frame : mFrames) {
                // Later frames are scaled straight to the first frame's size, so a frame with a
                // different aspect ratio is stretched, because GifWriter reads exactly width ×
                // height pixels from each frame.
                if (frame != null) gif.addFrame(fitTo(frame, first.getWidth(), first.getHeight()), FRAME_MS / 10);
            }
            // finish only writes the trailer and flushes; the try-with-resources closes the file.
            gif.finish();
            CustomToast.showToastMessage(mActivity, "GIF를 저장했습니다");
        } catch (IOException e) {
            ALog.e("save gif failed : " + e);
            CustomToast.showToastMessage(mActivity, "저장하지 못했습니다");
        }
    }

    private static Bitmap fit(Bitmap b) {
        // The scale is capped at 1, so small frames are never enlarged: 720×540 gives 360 / 720 =
        // 0.5 and 360×270, while 300×200 keeps scale 1 and comes back unchanged.
        float scale = Math.min(1f, (float) SAVE_SIZE / Math.max(b.getWidth(), b.getHeight()));
        // Math.max(1, ...) keeps a very thin frame from rounding to a zero side, which
        // createBitmap would reject.
        return fitTo(b, Math.max(1, Math.round(b.getWidth() * scale)), Math.max(1, Math.round(b.getHeight() * scale)));
    }

    private static Bitmap fitTo(Bitmap b, int w, int h) {
        // Already the right size: the same bitmap is returned, not a copy.
        if (b.getWidth() == w && b.getHeight() == h) return b;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The scaled bitmap is drawn into a fresh ARGB_8888 bitmap, so the result has an alpha
        // channel whatever the source's config.
        new Canvas(out).drawBitmap(Bitmap.createScaledBitmap(b, w, h, true), 0, 0, null);
        return out;
    }

    /**
     * A looping GIF89a writer. Colours are mapped onto the 216-colour web palette; index 0 stands
     * for transparency, which stickers need around the drawing.
     */
    static final class GifWriter {
        private final OutputStream out;
        private final int width, height;

        /**
         * Writes everything before the first frame: the signature, the logical screen size low
         * byte first, the flags, background index 0 and aspect 0, the 768-byte colour table and
         * the loop extension.
         */
        GifWriter(OutputStream out, int width, int height) throws IOException {
            this.out = out;
            this.width = width;
            this.height = height;
            out.write("GIF89a".getBytes("US-ASCII"));
            short16(width);
            short16(height);
            out.write(0xF7); // global table of 256 colours
            out.write(0);
            out.write(0);
            for (int i = 0; i < 256; i++) {
                // Index i holds web colour c = i - 1, with each channel digit from 0 to 5 times
                // 51: i = 1 is black (0,0,0), i = 216 gives c = 215 and digits 5,5,5, which is
                // white, and indices 217 to 255 are unused and written as black.
                int c = i - 1;
                if (i == 0 || c >= 216) {
                    out.write(0); out.write(0); out.write(0);
                } else {
                    out.write(c / 36 * 51); out.write(c / 6 % 6 * 51); out.write(c % 6 * 51);
                }
            }
            // Loop forever.
            out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            // Application sub-block: length 3, id 1, then a two-byte loop count of 0 and the block
            // terminator.
            out.write(new byte[]{3, 1, 0, 0, 0});
        }

        /**
         * Writes one frame as a control extension with the delay in hundredths of a second, then a
         * full-canvas image descriptor, then the quantised pixels through lzw. The frame must be
         * at least width × height, because getPixels reads that whole area.
         */
        void addFrame(Bitmap frame, int delayCs) throws IOException {
            // Graphic control: restore to background after each frame, index 0 transparent.
            out.write(new byte[]{0x21, (byte) 0xF9, 4, 0x09});
            short16(delayCs);
            // Transparent colour index 0, then the extension's terminator; 0x2C on the next line
            // opens the image descriptor.
            out.write(0);
            out.write(0);
            out.write(0x2C);
            short16(0);
            short16(0);
            short16(width);
            short16(height);
            // A packed field of 0 means no local colour table and no interlacing, so the global
            // web palette applies.
            out.write(0);
            int[] argb = new int[width * height];
            frame.getPixels(argb, 0, width, 0, 0, width, height);
            byte[] pixels = new byte[argb.length];
            for (int i = 0; i < argb.length; i++) {
                int c = argb[i];
                // Pixels less than half opaque become index 0, and the rest are drawn fully
                // opaque, since GIF has no partial alpha.
                if (Color.alpha(c) < 128) {
                    pixels[i] = 0;
                } else {
                    // Each channel is rounded to the nearest of six steps; red 200 gives (1000 +
                    // 127) / 255 = 4.
                    int r = (Color.red(c) * 5 + 127) / 255, g = (Color.green(c) * 5 + 127) / 255, b = (Color.blue(c) * 5 + 127) / 255;
                    // Index = 1 + r·36 + g·6 + b, matching the palette's c = i - 1 layout: (200,
                    // 0, 255) gives digits 4, 0, 5 and index 150, whose palette entry is (204, 0,
                    // 255).
                    pixels[i] = (byte) (1 + r * 36 + g * 6 + b);
                }
            }
            lzw(pixels);
        }

        void finish() throws IOException {
            // GIF trailer byte. The stream is flushed but left open for its owner to close.
            out.write(0x3B);
            out.flush();
        }

        /**
         * 16-bit values go low byte first, so 360 is written as 0x68 and then 0x01.
         */
        private void short16(int v) throws IOException {
            out.write(v & 0xFF);
            out.write((v >> 8) & 0xFF);
        }

        // LZW with 8-bit minimum code size, written in sub-blocks of up to 255 bytes.
        private void lzw(byte[] pixels) throws IOException {
            // Codes 256 and 257 are the clear and end codes for 8-bit data, so new table entries
            // start at 258 and codes begin 9 bits wide.
            final int clear = 256, end = 257;
            // Codes are packed into a buffer first because each sub-block must be preceded by its
            // length.
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            int[] bits = {0, 0}; // pending bits, count
            // Maps a prefix code and the next byte, packed as prefix << 8 | k, to that string's
            // code; prefix stays below 4096, so the key fits in an int.
            Map<Integer, Integer> table = new HashMap<>();
            int next = 258, size = 9;
            // The minimum code size byte that opens the image data.
            out.write(8);
            // A clear code first, so the reader starts from an empty table.
            emit(data, bits, clear, size);
            // An empty pixel array leaves prefix at -1, so only the clear and end codes are
            // written.
            int prefix = pixels.length == 0 ? -1 : pixels[0] & 0xFF;
            for (int i = 1; i < pixels.length; i++) {
                int k = pixels[i] & 0xFF;
                Integer code = table.get((prefix << 8) | k);
                // Known string: extend it and keep reading without emitting anything.
                if (code != null) {
                    prefix = code;
                    continue;
                }
                emit(data, bits, prefix, size);
                // While the 12-bit table has room, the new string is added; once entry 512 is
                // added, next is 513, which is greater than 512, so codes widen to 10 bits.
                if (next < 4096) {
                    table.put((prefix << 8) | k, next++);
                    if (next > (1 << size) && size < 12) size++;
                } else {
                    emit(data, bits, clear, size);
                    table.clear();
                    next = 258;
                    size = 9;
                }
                // The unmatched byte starts the next string.
                prefix = k;
            }
            // Emits the last pending string.
            if (prefix >= 0) emit(data, bits, prefix, size);
            // The reader widens its codes one entry later than the writer adds them.
            if (size < 12 && next >= (1 << size)) size++;
            emit(data, bits, end, size);
            // Leftover bits, with zeros above them, go out as one final byte.
            if (bits[1] > 0) data.write(bits[0] & 0xFF);
            byte[] bytes = data.toByteArray();
            // Splits the data into sub-blocks of at most 255 bytes, each led by its length, so 600
            // bytes become blocks of 255, 255 and 90.
            for (int off = 0; off < bytes.length; off += 255) {
                int len = Math.min(255, bytes.length - off);
                out.write(len);
                out.write(bytes, off, len);
            }
            // A zero-length block ends the image data.
            out.write(0);
        }

        /**
         * Appends a code of the given size least significant bit first, where bits[0] holds the
         * bits not yet written and bits[1] their count. The clear code 256 at 9 bits writes byte
         * 0x00 and leaves 1 pending bit set.
         */
        private static void emit(ByteArrayOutputStream data, int[] bits, int code, int size) {
            bits[0] |= code << bits[1];
            bits[1] += size;
            while (bits[1] >= 8) {
                data.write(bits[0] & 0xFF);
                bits[0] >>>= 8;
                bits[1] -= 8;
            }
        }
    }
}
