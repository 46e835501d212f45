/*
 * Loads a whole audio file into memory and splits it into coded frames without decoding them,
 * recording for each frame its byte offset, its size and a level value that the waveform view
 * scales into bar heights. create reads the bytes, then parse chooses a single parser from the
 * leading bytes; each parser appends frames through addFrame in stream order and sets the sample
 * rate, channels and samples per frame that the editor's time conversions depend on. writeFile
 * copies a run of those frames back out byte for byte, putting a WAV or AMR header in front. For
 * AAC taken from an MP4 box it puts a fresh ADTS header before each frame.
 */
package com.telredex.app.pts.ringbell.soundfile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Reads an audio file frame by frame, without decoding it, to give the editor one level value per
 * frame for its waveform, and writes a run of those frames to a new file. The format is told from
 * the file's first bytes, not its name: recordings are MPEG-4/AMR but saved under an ".mp3" name.
 * MP3 frames carry their level (global gain) in the side info, WAV in its samples; AMR and AAC keep
 * it inside the coded data, so there a frame's size stands for its level (silence frames are short).
 */
public class CheapSoundFile {

    /**
     * Called every 64 frames for MP3 and WAV and every 256 for AMR and ADTS; returning false makes
     * the parser fail, so create returns null.
     */
    public interface ProgressListener {
        /** Returns false to stop reading. */
        boolean reportProgress(double fractionComplete);
    }

    private static final String[] EXTENSIONS = {"mp3", "wav", "amr", "3gp", "3gpp", "m4a", "mp4", "aac"};

    /**
     * Kilobits per second indexed by the header's 4-bit bitrate field; parseMp3 rejects the 0 and
     * 15 slots before indexing.
     */
    private static final int[] MP3_KBPS_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    private static final int[] MP3_KBPS_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};
    /**
     * Indexed first by the 2-bit version field (0 MPEG-2.5, 2 MPEG-2, 3 MPEG-1), then by the rate
     * field; parseMp3 never uses the null row because it rejects version 1.
     */
    private static final int[][] MP3_RATES = {{11025, 12000, 8000}, null, {22050, 24000, 16000}, {44100, 48000, 32000}};
    /** AMR-NB frame size in bytes (with its header byte) by frame type. */
    private static final int[] AMR_SIZES = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};
    /**
     * Indexed by the 4-bit sampling-frequency index shared by ADTS headers and
     * AudioSpecificConfig.
     */
    private static final int[] AAC_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000, 7350, 0, 0, 0};
    private static final byte[] AMR_MAGIC = "#!AMR\n".getBytes();

    /**
     * The whole file; every recorded frame offset points into this array, and writeFile copies
     * from it.
     */
    private final byte[] mData;
    private String mFiletype;
    private int mSampleRate;
    private int mChannels;
    private int mSamplesPerFrame;
    private int mNumFrames;
    /**
     * Parallel arrays of which only the first mNumFrames entries hold frames; addFrame doubles all
     * three together when full.
     */
    private int[] mOffsets = new int[256];
    private int[] mSizes = new int[256];
    private int[] mGains = new int[256];
    /** WAV: bytes per sample frame and bits per sample. */
    private int mBlockAlign;
    private int mBits;
    /** AAC from an MP4 box: the values an ADTS header needs. */
    private int mAacObjectType;
    private int mAacRateIndex;
    /**
     * Set for AAC read from an MP4 box, whose samples carry no headers, so writeFile adds an ADTS
     * header to each one.
     */
    private boolean mRawAac;
    private ProgressListener mListener;

    private CheapSoundFile(byte[] data, ProgressListener listener) {
        mData = data;
        mListener = listener;
    }

    public static String[] getSupportedExtensions() {
        return EXTENSIONS.clone();
    }

    /**
     * Returns null when the file holds no format read here, or when the listener stopped the
     * reading.
     */
    public static CheapSoundFile create(String fileName, ProgressListener listener) throws IOException {
        File f = new File(fileName);
        if (!f.exists()) {
            throw new java.io.FileNotFoundException(fileName);
        }
        InputStream in = new FileInputStream(f);
        CheapSoundFile sf;
        try {
            sf = new CheapSoundFile(readAll(in), listener);
        } finally {
            in.close();
        }
        return sf.parse() ? sf : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        int n;
        // read returns -1 at end of stream, and the > 0 test ends the loop on that as well as on
        // 0.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private boolean parse() {
        byte[] b = mData;
        boolean ok;
        // Each format is tried by its leading bytes, and MP3 goes last because it has no fixed
        // signature: its parser scans forward to the first frame sync.
        if (b.length >= 12 && tag(b, 0, "RIFF") && tag(b, 8, "WAVE")) {
            ok = parseWav();
        } else if (b.length >= 8 && tag(b, 4, "ftyp")) {
            ok = parseMp4();
        } else if (b.length >= 6 && Arrays.equals(Arrays.copyOf(b, 6), AMR_MAGIC)) {
            ok = parseAmrFrames(6, b.length);
        } else if (b.length >= 7 && (b[0] & 0xff) == 0xff && (b[1] & 0xf6) == 0xf0) {
            ok = parseAdts();
        } else {
            ok = parseMp3();
        }
        // A file where no frame was found counts as unreadable, so create returns null.
        return ok && mNumFrames > 0;
    }

    private boolean progress(int pos) {
        return mListener == null || mListener.reportProgress((double) pos / Math.max(1, mData.length));
    }

    private void addFrame(int offset, int size, int gain) {
        if (mNumFrames == mOffsets.length) {
            int n = mNumFrames * 2;
            mOffsets = Arrays.copyOf(mOffsets, n);
            mSizes = Arrays.copyOf(mSizes, n);
            mGains = Arrays.copyOf(mGains, n);
        }
        mOffsets[mNumFrames] = offset;
        mSizes[mNumFrames] = size;
        mGains[mNumFrames] = gain;
        mNumFrames++;
    }

    // ---- MP3 ----

    private boolean parseMp3() {
        byte[] b = mData;
        int pos = 0;
        if (b.length >= 10 && tag(b, 0, "ID3")) {
            // The ID3v2 tag size is four 7-bit groups (syncsafe) counted after the 10-byte tag
            // header.
            pos = 10 + (((b[6] & 0x7f) << 21) | ((b[7] & 0x7f) << 14) | ((b[8] & 0x7f) << 7) | (b[9] & 0x7f));
        }
        while (pos + 4 <= b.length) {
            int h = int32(b, pos);
            int version = (h >> 19) & 3;
            int layer = (h >> 17) & 3;
            int rateIdx = (h >> 12) & 15;
            int srIdx = (h >> 10) & 3;
            // Requires the 11-bit sync, rejects the reserved version, takes only Layer III and
            // skips free-format or invalid bitrates and the reserved rate.
            if ((h & 0xffe00000) != 0xffe00000 || version == 1 || layer != 1
                    || rateIdx == 0 || rateIdx == 15 || srIdx == 3) {
                // Moves on by one byte so a damaged stretch or a false sync is skipped until a
                // real header follows.
                pos++;
                continue;
            }
            int kbps = (version == 3 ? MP3_KBPS_V1 : MP3_KBPS_V2)[rateIdx];
            int rate = MP3_RATES[version][srIdx];
            int spf = version == 3 ? 1152 : 576;
            // Example: MPEG-1 at 128 kbps and 44100 Hz gives 144 * 128000 / 44100 = 417 bytes,
            // plus 1 when the padding bit is set.
            int len = (spf / 8) * kbps * 1000 / rate + ((h >> 9) & 1);
            // A frame cut off by the end of the file is dropped.
            if (pos + len > b.length) {
                break;
            }
            int channels = ((h >> 6) & 3) == 3 ? 1 : 2;
            // Stream parameters come from the first frame found; later frames do not change them.
            if (mNumFrames == 0) {
                mFiletype = "mp3";
                mSampleRate = rate;
                mChannels = channels;
                mSamplesPerFrame = spf;
            }
            // Side info follows the header (and its CRC); each granule/channel holds a global gain.
            BitReader r = new BitReader(b, pos + 4 + (((h >> 16) & 1) == 0 ? 2 : 0));
            int granules;
            int rest;
            if (version == 3) {
                // MPEG-1 side info begins with 9 bits of main_data_begin, 5 (mono) or 3 private
                // bits and 4 scfsi bits per channel. Each granule per channel is 59 bits with
                // global_gain after the first 21, hence 30 bits to skip after it; MPEG-2 uses 8
                // bits, 1 or 2 private bits and 63-bit blocks.
                r.skip(9 + (channels == 1 ? 5 : 3) + 4 * channels);
                granules = 2;
                rest = 59 - 29;
            } else {
                r.skip(8 + (channels == 1 ? 1 : 2));
                granules = 1;
                rest = 63 - 29;
            }
            int gain = 0;
            for (int g = 0; g < granules; g++) {
                for (int c = 0; c < channels; c++) {
                    r.skip(21);
                    // The frame's level is the largest global_gain over all its granules and
                    // channels.
                    gain = Math.max(gain, r.read(8));
                    r.skip(rest);
                }
            }
            addFrame(pos, len, gain);
            pos += len;
            if ((mNumFrames & 63) == 0 && !progress(pos)) {
                return false;
            }
        }
        return true;
    }

    // ---- WAV ----

    private boolean parseWav() {
        byte[] b = mData;
        int pos = 12;
        int format = 0;
        while (pos + 8 <= b.length) {
            // RIFF chunk sizes are little-endian and exclude the 8-byte chunk header.
            int size = le32(b, pos + 4);
            if (tag(b, pos, "fmt ")) {
                format = le16(b, pos + 8);
                mChannels = le16(b, pos + 10);
                mSampleRate = le32(b, pos + 12);
                mBlockAlign = le16(b, pos + 20);
                mBits = le16(b, pos + 22);
            } else if (tag(b, pos, "data")) {
                // Only uncompressed PCM of 8 or 16 bits is accepted, and the fmt chunk has to come
                // before data.
                if (format != 1 || (mBits != 8 && mBits != 16) || mBlockAlign <= 0) {
                    return false;
                }
                mFiletype = "wav";
                mSamplesPerFrame = 1024;
                int end = Math.min(b.length, pos + 8 + size);
                // Example: 16-bit stereo has block align 4, so each level frame covers 4096 bytes;
                // the last frame takes whatever is left.
                int frameBytes = mSamplesPerFrame * mBlockAlign;
                for (int off = pos + 8; off < end; off += frameBytes) {
                    int len = Math.min(frameBytes, end - off);
                    addFrame(off, len, wavPeak(off, len));
                    if ((mNumFrames & 63) == 0 && !progress(off)) {
                        return false;
                    }
                }
                return true;
            }
            // RIFF pads odd-sized chunks with one byte, so the next chunk starts at an even
            // distance.
            pos += 8 + size + (size & 1);
        }
        return false;
    }

    private int wavPeak(int off, int len) {
        int peak = 0;
        int step = mBits / 8;
        for (int i = off; i + step <= off + len; i += step) {
            // 16-bit samples are divided by 256 and 8-bit ones are centred on 128, so both give
            // peaks in about 0..128; every channel's sample is checked.
            int v = mBits == 16 ? (short) le16(mData, i) / 256 : (mData[i] & 0xff) - 128;
            peak = Math.max(peak, Math.abs(v));
        }
        return peak;
    }

    // ---- AMR-NB ----

    private boolean parseAmrFrames(int from, int to) {
        if (mFiletype == null) {
            mFiletype = "amr";
            mSampleRate = 8000;
            mChannels = 1;
            mSamplesPerFrame = 160;
        }
        int pos = from;
        while (pos < to) {
            // The frame type sits in bits 3..6 of each frame's header byte and fixes the frame's
            // length.
            int size = AMR_SIZES[(mData[pos] >> 3) & 15];
            if (pos + size > to) {
                break;
            }
            // Size stands in for level here: larger types carry higher bitrates and silence frames
            // are short.
            addFrame(pos, size, size);
            pos += size;
            if ((mNumFrames & 255) == 0 && !progress(pos)) {
                return false;
            }
        }
        return true;
    }

    // ---- AAC in ADTS ----

    private boolean parseAdts() {
        byte[] b = mData;
        int pos = 0;
        while (pos + 7 <= b.length && (b[pos] & 0xff) == 0xff && (b[pos + 1] & 0xf6) == 0xf0) {
            // A 13-bit length spread over bytes 3 to 5, counting the 7-byte header; shorter values
            // mean a broken header.
            int len = ((b[pos + 3] & 3) << 11) | ((b[pos + 4] & 0xff) << 3) | ((b[pos + 5] & 0xff) >> 5);
            if (len < 7 || pos + len > b.length) {
                break;
            }
            if (mNumFrames == 0) {
                mFiletype = "aac";
                mSampleRate = AAC_RATES[(b[pos + 2] >> 2) & 15];
                // The 3-bit channel configuration is split between the last bit of byte 2 and the
                // top two bits of byte 3.
                mChannels = ((b[pos + 2] & 1) << 2) | ((b[pos + 3] & 0xff) >> 6);
                mSamplesPerFrame = 1024;
            }
            addFrame(pos, len, len);
            pos += len;
            if ((mNumFrames & 255) == 0 && !progress(pos)) {
                return false;
            }
        }
        return true;
    }

    // ---- MPEG-4 / 3GP (AMR-NB or AAC track) ----

    private boolean parseMp4() {
        Mp4Track t = new Mp4Track();
        walkBoxes(0, mData.length, t);
        // All three sample tables and a sample entry from the chosen sound track are needed to
        // locate the frames.
        if (t.sampleSizes == null || t.chunkOffsets == null || t.stsc == null || t.entry == null) {
            return false;
        }
        boolean amr = "samr".equals(t.entry);
        if (!amr && !"mp4a".equals(t.entry)) {
            return false;
        }
        if (!amr) {
            mFiletype = "aac";
            mRawAac = true;
            mSamplesPerFrame = 1024;
            mAacObjectType = t.aacObjectType;
            mAacRateIndex = t.aacRateIndex;
            mSampleRate = AAC_RATES[t.aacRateIndex];
            mChannels = t.channels;
        }
        int sample = 0;
        int run = 0;
        // Samples are laid out chunk by chunk: each chunk's offset starts a run of adjacent
        // samples, as many as the stsc run covering that chunk allows.
        for (int chunk = 0; chunk < t.chunkOffsets.length && sample < t.sampleSizes.length; chunk++) {
            // stsc runs are 1-based chunk numbers: a run holds until the next one's first chunk.
            while (run + 1 < t.stsc.length / 2 && t.stsc[(run + 1) * 2] <= chunk + 1) {
                run++;
            }
            int offset = (int) t.chunkOffsets[chunk];
            for (int i = 0; i < t.stsc[run * 2 + 1] && sample < t.sampleSizes.length; i++, sample++) {
                int size = t.sampleSizes[sample];
                if (offset < 0 || offset + size > mData.length) {
                    return false;
                }
                if (amr) {
                    // A 3GP sample may hold several AMR frames, each with its own header byte.
                    if (!parseAmrFrames(offset, offset + size)) {
                        return false;
                    }
                } else {
                    addFrame(offset, size, size);
                }
                offset += size;
            }
        }
        return true;
    }

    private static class Mp4Track {
        boolean sound;
        boolean done;
        String entry;
        int channels;
        int aacObjectType = 2;
        int aacRateIndex = 4;
        int[] sampleSizes;
        int[] stsc;
        long[] chunkOffsets;
    }

    /**
     * Walks sibling boxes between start and end, going down into container boxes and filling t
     * from the first sound track's tables; it stops at the first malformed size.
     */
    private void walkBoxes(int start, int end, Mp4Track t) {
        int pos = start;
        while (pos + 8 <= end && !t.done) {
            long size = int32(mData, pos) & 0xffffffffL;
            int header = 8;
            // A size of 1 means a 64-bit size follows the type, making the header 16 bytes; a size
            // of 0 means the box runs to the end of its parent.
            if (size == 1 && pos + 16 <= end) {
                size = ((long) int32(mData, pos + 8) << 32) | (int32(mData, pos + 12) & 0xffffffffL);
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            // A box smaller than its header or running past its parent ends the walk at this
            // level.
            if (size < header || pos + size > end) {
                return;
            }
            String type = new String(mData, pos + 4, 4);
            int body = pos + header;
            int boxEnd = (int) (pos + size);
            if ("moov".equals(type) || "mdia".equals(type) || "minf".equals(type) || "stbl".equals(type)) {
                walkBoxes(body, boxEnd, t);
            } else if ("trak".equals(type)) {
                // Clears the previous track's tables so a non-sound track read earlier can't mix
                // with this one.
                t.sound = false;
                t.sampleSizes = null;
                t.stsc = null;
                t.chunkOffsets = null;
                t.entry = null;
                walkBoxes(body, boxEnd, t);
                // The first sound track is the one read.
                t.done = t.sound && t.entry != null;
            } else if ("hdlr".equals(type)) {
                // The handler type follows 4 bytes of version and flags and 4 pre-defined bytes.
                t.sound = tag(mData, body + 8, "soun");
            } else if ("stsd".equals(type) && t.sound) {
                // Skips version, flags and entry count to the first sample entry; its type is at
                // +4 and the channel count at +24, after the reserved and data-reference fields.
                int e = body + 8;
                t.entry = new String(mData, e + 4, 4);
                t.channels = int16(mData, e + 24);
                if ("mp4a".equals(t.entry)) {
                    // The audio sample entry's fixed fields end 36 bytes in, and the child boxes,
                    // including esds, fill the rest of the entry.
                    readEsds(e + 36, e + (int32(mData, e)), t);
                }
            } else if ("stsz".equals(type) && t.sound) {
                // A nonzero fixed size applies to every sample; only when it is 0 is a table of
                // per-sample sizes read.
                int fixed = int32(mData, body + 4);
                int count = int32(mData, body + 8);
                t.sampleSizes = new int[count];
                for (int i = 0; i < count; i++) {
                    t.sampleSizes[i] = fixed != 0 ? fixed : int32(mData, body + 12 + 4 * i);
                }
            } else if ("stsc".equals(type) && t.sound) {
                // Each 12-byte entry holds first chunk, samples per chunk and description index;
                // only the first two are kept, in pairs.
                int count = int32(mData, body + 4);
                t.stsc = new int[count * 2];
                for (int i = 0; i < count; i++) {
                    t.stsc[i * 2] = int32(mData, body + 8 + 12 * i);
                    t.stsc[i * 2 + 1] = int32(mData, body + 12 + 12 * i);
                }
            } else if (("stco".equals(type) || "co64".equals(type)) && t.sound) {
                int count = int32(mData, body + 4);
                boolean wide = "co64".equals(type);
                t.chunkOffsets = new long[count];
                for (int i = 0; i < count; i++) {
                    t.chunkOffsets[i] = wide
                            ? ((long) int32(mData, body + 8 + 8 * i) << 32) | (int32(mData, body + 12 + 8 * i) & 0xffffffffL)
                            : int32(mData, body + 8 + 4 * i) & 0xffffffffL;
                }
            }
            pos = boxEnd;
        }
    }

    /** Finds the AudioSpecificConfig in the esds box that follows an mp4a entry. */
    private void readEsds(int start, int end, Mp4Track t) {
        int pos = start;
        while (pos + 8 <= end) {
            int size = int32(mData, pos);
            if (size < 8) {
                return;
            }
            if (tag(mData, pos + 4, "esds")) {
                // Descriptors start after the 8-byte box header and 4 bytes of version and flags.
                readDescriptors(pos + 12, Math.min(pos + size, mData.length), t);
                return;
            }
            pos += size;
        }
    }

    /** ES (tag 3) holds DecoderConfig (tag 4), which holds the decoder-specific info (tag 5). */
    private void readDescriptors(int pos, int end, Mp4Track t) {
        while (pos + 2 <= end) {
            int tag = mData[pos++] & 0xff;
            int len = 0;
            // The length is up to four 7-bit groups, each byte with its top bit set saying another
            // byte follows.
            for (int i = 0; i < 4 && pos < end; i++) {
                int v = mData[pos++] & 0xff;
                len = (len << 7) | (v & 0x7f);
                if ((v & 0x80) == 0) {
                    break;
                }
            }
            if (tag == 3) {
                // After the 2-byte ES_ID, the flags byte tells which optional fields come next:
                // the dependency ID, a URL with its length byte, and the OCR ID, before the nested
                // descriptors.
                int flags = mData[pos + 2] & 0xff;
                int p = pos + 3 + ((flags & 0x80) != 0 ? 2 : 0) + ((flags & 0x20) != 0 ? 2 : 0);
                if ((flags & 0x40) != 0) {
                    p += 1 + (mData[p] & 0xff);
                }
                readDescriptors(p, Math.min(end, pos + len), t);
                return;
            } else if (tag == 4) {
                // Skips the 13 fixed bytes of DecoderConfig (object type, stream type, buffer
                // size, max and average bitrate) to reach its nested descriptors.
                readDescriptors(pos + 13, Math.min(end, pos + len), t);
                return;
            } else if (tag == 5 && len >= 2) {
                // AudioSpecificConfig starts with a 5-bit object type, a 4-bit rate index and a
                // 4-bit channel configuration.
                int v = int16(mData, pos);
                t.aacObjectType = v >> 11;
                t.aacRateIndex = (v >> 7) & 15;
                t.channels = (v >> 3) & 15;
                return;
            }
            pos += len;
        }
    }

    // ---- results ----

    public int getNumFrames() {
        return mNumFrames;
    }

    public int getSamplesPerFrame() {
        return mSamplesPerFrame;
    }

    public int[] getFrameGains() {
        // A copy trimmed to the frames found, without the spare capacity.
        return Arrays.copyOf(mGains, mNumFrames);
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getChannels() {
        return mChannels;
    }

    /** The extension of what writeFile produces: mp3, wav, amr or aac. */
    public String getFiletype() {
        return mFiletype;
    }

    public int getAvgBitrateKbps() {
        long bytes = 0;
        for (int i = 0; i < mNumFrames; i++) {
            bytes += mSizes[i];
        }
        // Example: AMR 12.2 frames of 32 bytes at 160 samples and 8000 Hz last 0.02 s each, so 32
        // * 8 / 0.02 / 1000 gives 12.8, cast to 12.
        double seconds = (double) mNumFrames * mSamplesPerFrame / mSampleRate;
        return seconds > 0 ? (int) (bytes * 8 / seconds / 1000) : 0;
    }

    /** Writes frames startFrame .. startFrame + numFrames - 1 to outputFile. */
    public void writeFile(File outputFile, int startFrame, int numFrames) throws IOException {
        // Both ends are clamped to the frames found. Example: startFrame -5 and numFrames 10 over
        // 100 frames copies frames 0 to 4.
        int from = Math.max(0, Math.min(startFrame, mNumFrames));
        int to = Math.max(from, Math.min(mNumFrames, startFrame + numFrames));
        OutputStream out = new FileOutputStream(outputFile);
        try {
            if ("wav".equals(mFiletype)) {
                int size = 0;
                for (int i = from; i < to; i++) {
                    size += mSizes[i];
                }
                // The WAV header needs the data size in advance, so the chosen frames' sizes are
                // summed first.
                out.write(wavHeader(size));
            } else if ("amr".equals(mFiletype)) {
                out.write(AMR_MAGIC);
            }
            byte[] adts = new byte[7];
            for (int i = from; i < to; i++) {
                if (mRawAac) {
                    // The ADTS length field counts the 7-byte header as well as the raw frame.
                    writeAdtsHeader(adts, mSizes[i] + 7);
                    out.write(adts);
                }
                out.write(mData, mOffsets[i], mSizes[i]);
            }
        } finally {
            out.close();
        }
    }

    private byte[] wavHeader(int dataSize) {
        byte[] h = new byte[44];
        System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
        putLe(h, 4, 36 + dataSize, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
        putLe(h, 16, 16, 4);
        putLe(h, 20, 1, 2);
        putLe(h, 22, mChannels, 2);
        putLe(h, 24, mSampleRate, 4);
        // The byte rate field is samples per second times the bytes per sample frame.
        putLe(h, 28, mSampleRate * mBlockAlign, 4);
        putLe(h, 32, mBlockAlign, 2);
        putLe(h, 34, mBits, 2);
        System.arraycopy("data".getBytes(), 0, h, 36, 4);
        putLe(h, 40, dataSize, 4);
        return h;
    }

    private void writeAdtsHeader(byte[] h, int len) {
        h[0] = (byte) 0xff;
        h[1] = (byte) 0xf1;
        // ADTS stores the profile as the object type minus 1; the rate index and channel
        // configuration are copied from the MP4 track.
        h[2] = (byte) (((mAacObjectType - 1) << 6) | (mAacRateIndex << 2) | (mChannels >> 2));
        h[3] = (byte) (((mChannels & 3) << 6) | (len >> 11));
        h[4] = (byte) (len >> 3);
        // The rest of byte 5 and the top of byte 6 set the 11-bit buffer fullness to all ones; the
        // low two bits say there is one raw data block.
        h[5] = (byte) (((len & 7) << 5) | 0x1f);
        h[6] = (byte) 0xfc;
    }

    // ---- byte helpers ----

    private static boolean tag(byte[] b, int pos, String s) {
        // Compares bytes with characters one to one, which works for the ASCII tags used here; a
        // range past the array counts as no match.
        if (pos < 0 || pos + s.length() > b.length) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (b[pos + i] != s.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static int int32(byte[] b, int p) {
        // Out-of-range reads give 0, so a box or frame table that runs past the end reads as empty
        // rather than throwing.
        if (p < 0 || p + 4 > b.length) {
            return 0;
        }
        return ((b[p] & 0xff) << 24) | ((b[p + 1] & 0xff) << 16) | ((b[p + 2] & 0xff) << 8) | (b[p + 3] & 0xff);
    }

    private static int int16(byte[] b, int p) {
        return p + 2 > b.length ? 0 : ((b[p] & 0xff) << 8) | (b[p + 1] & 0xff);
    }

    private static int le32(byte[] b, int p) {
        return p + 4 > b.length ? 0 : (b[p] & 0xff) | ((b[p + 1] & 0xff) << 8) | ((b[p + 2] & 0xff) << 16) | ((b[p + 3] & 0xff) << 24);
    }

    private static int le16(byte[] b, int p) {
        return p + 2 > b.length ? 0 : (b[p] & 0xff) | ((b[p + 1] & 0xff) << 8);
    }

    /**
     * Writes the low n bytes of v, least significant first.
     */
    private static void putLe(byte[] b, int p, int v, int n) {
        for (int i = 0; i < n; i++) {
            b[p + i] = (byte) (v >> (8 * i));
        }
    }

    /**
     * Reads bits most significant first from a bit position; skip only moves the position, and
     * bits past the array read as 0.
     */
    private static class BitReader {
        private final byte[] b;
        private int bit;

        BitReader(byte[] b, int offset) {
            this.b = b;
            this.bit = offset * 8;
        }

        void skip(int n) {
            bit += n;
        }

        int read(int n) {
            int v = 0;
            for (int i = 0; i < n; i++, bit++) {
                int byteIdx = bit >> 3;
                int x = byteIdx < b.length ? (b[byteIdx] >> (7 - (bit & 7))) & 1 : 0;
                v = (v << 1) | x;
            }
            return v;
        }
    }
}
