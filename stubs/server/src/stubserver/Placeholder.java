// Backend stand-in (tests and the start command only): the plain placeholder images it serves.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Solid-colour PNGs. A file name carries its look: "_rrggbb" picks the colour (else one is derived
 * from the name), "_WxH" the size (else 240x240), e.g. theme/bg_1001_thumb_ff9ec4.png.
 */
public final class Placeholder {
    private static final Pattern COLOUR = Pattern.compile("_([0-9a-fA-F]{6})(?=[_.]|$)");
    private static final Pattern SIZE = Pattern.compile("_(\\d{1,4})x(\\d{1,4})(?=[_.]|$)");

    private Placeholder() {
    }

    public static byte[] forName(String name) {
        Matcher c = COLOUR.matcher(name);
        int rgb;
        if (c.find()) {
            rgb = Integer.parseInt(c.group(1), 16);
        } else { // a light colour from the name, so different files look different
            int h = name.hashCode();
            rgb = ((0x80 + (h & 0x7f)) << 16) | ((0x80 + ((h >> 8) & 0x7f)) << 8) | (0x80 + ((h >> 16) & 0x7f));
        }
        int w = 240, hgt = 240;
        Matcher s = SIZE.matcher(name);
        if (s.find()) {
            w = Math.max(1, Math.min(1440, Integer.parseInt(s.group(1))));
            hgt = Math.max(1, Math.min(2560, Integer.parseInt(s.group(2))));
        }
        return png(w, hgt, rgb);
    }

    /** A w x h PNG of one RGB colour. */
    public static byte[] png(int w, int h, int rgb) {
        return png(w, h, rgb, null);
    }

    /** A w x h PNG of one RGB colour with a transparent window {x, y, width, height} (none when null). */
    public static byte[] png(int w, int h, int rgb, int[] window) {
        int px = window == null ? 3 : 4;
        byte[] raw = new byte[h * (1 + w * px)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
                if (px == 4) {
                    boolean in = x >= window[0] && y >= window[1] && x < window[0] + window[2] && y < window[1] + window[3];
                    raw[i++] = (byte) (in ? 0 : 0xff);
                }
            }
        }
        Deflater d = new Deflater(9);
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) (px == 4 ? 6 : 2)).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
