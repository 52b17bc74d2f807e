package com.longtailvideo.jwplayer.provider;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Small media files for the tests, written into a folder: a PCM WAV tone, ADTS audio segments and
 * HLS media playlists over them, and MPEG-TS segments of H.264 frames for HLS video variants.
 */
final class TestMedia {
    private TestMedia() {
    }

    /** A mono 16-bit 8 kHz tone of the given length; returns its file URL. */
    static String wav(File dir, int ms) throws IOException {
        int rate = 8000;
        int samples = rate * ms / 1000;
        File file = new File(dir, "tone" + ms + ".wav");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                out.writeShort(Short.reverseBytes((short) (Math.sin(i / 10.0) * 8000)));
            }
        }
        return Uri.fromFile(file).toString();
    }

    /** One second of ADTS frames (AAC LC, 16 kHz, mono) with an ID3 TXXX frame after the first. */
    static void adtsSegment(File file, String id3Text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < 16; i++) {
            int length = 7 + 8;
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, (byte) 0x60, (byte) (0x40 | (length >> 11)),
                    (byte) ((length >> 3) & 0xFF), (byte) (((length & 7) << 5) | 0x1F), (byte) 0xFC});
            out.write(new byte[8]);
            if (i == 0 && id3Text != null) {
                out.write(id3(id3Text));
            }
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(out.toByteArray());
        }
    }

    private static byte[] id3(String text) throws IOException {
        byte[] value = ("\u0000" + text).getBytes(StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write("TXXX".getBytes(StandardCharsets.ISO_8859_1));
        frame.write(syncSafe(value.length + 1));
        frame.write(new byte[]{0, 0, 3});
        frame.write(value);
        byte[] frames = frame.toByteArray();
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        tag.write(new byte[]{'I', 'D', '3', 4, 0, 0});
        tag.write(syncSafe(frames.length));
        tag.write(frames);
        return tag.toByteArray();
    }

    private static byte[] syncSafe(int size) {
        return new byte[]{(byte) ((size >> 21) & 0x7F), (byte) ((size >> 14) & 0x7F), (byte) ((size >> 7) & 0x7F), (byte) (size & 0x7F)};
    }

    /** A multivariant HLS playlist: one audio-only variant and English and French audio renditions. */
    static String hlsTwoLanguages(File dir) throws IOException {
        hls(dir, "en", 3, false, null);
        hls(dir, "fr", 3, false, null);
        String playlist = "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"English\",LANGUAGE=\"en\",DEFAULT=YES,AUTOSELECT=YES,URI=\"en.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"French\",LANGUAGE=\"fr\",AUTOSELECT=YES,URI=\"fr.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=64000,CODECS=\"mp4a.40.2\",AUDIO=\"aud\"\n"
                + "en.m3u8\n";
        File file = new File(dir, "main.m3u8");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(playlist.getBytes(StandardCharsets.UTF_8));
        }
        return Uri.fromFile(file).toString();
    }

    /**
     * An HLS media playlist of one-second ADTS segments (the same file each time), with the extra
     * tag lines placed before the segment of their index; live without an end tag.
     */
    static String hls(File dir, String name, int segments, boolean live, String id3Text, String... tagsBefore)
            throws IOException {
        adtsSegment(new File(dir, name + ".aac"), id3Text);
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < segments; i++) {
            for (String tag : tagsBefore) {
                if (tag.startsWith(i + "|")) {
                    playlist.append(tag.substring(tag.indexOf('|') + 1)).append('\n');
                }
            }
            playlist.append("#EXTINF:1.0,\n").append(name).append(".aac\n");
        }
        if (!live) {
            playlist.append("#EXT-X-ENDLIST\n");
        }
        File file = new File(dir, name + ".m3u8");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(playlist.toString().getBytes(StandardCharsets.UTF_8));
        }
        return Uri.fromFile(file).toString();
    }

    /** A multivariant HLS playlist of two H.264 variants, 64x48 at 200 kbps and 128x96 at 400 kbps, of one-second segments. */
    static String hlsTwoVideoQualities(File dir, int segments) throws IOException {
        StringBuilder main = new StringBuilder("#EXTM3U\n");
        for (int width : new int[]{64, 128}) {
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:1\n");
            for (int i = 0; i < segments; i++) {
                tsSegment(new File(dir, width + "_" + i + ".ts"), width, width * 3 / 4, i);
                playlist.append("#EXTINF:1.0,\n").append(width).append('_').append(i).append(".ts\n");
            }
            write(new File(dir, width + ".m3u8"), playlist.append("#EXT-X-ENDLIST\n").toString());
            main.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(width * 3125).append(",RESOLUTION=").append(width)
                    .append('x').append(width * 3 / 4).append(",CODECS=\"avc1.42c01e\"\n").append(width).append(".m3u8\n");
        }
        File file = new File(dir, "video.m3u8");
        write(file, main.toString());
        return Uri.fromFile(file).toString();
    }

    private static void write(File file, String text) throws IOException {
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One second of MPEG-TS: a PAT, a PMT with one H.264 stream, and five IDR frames with an SPS of the size and a PPS. */
    private static void tsSegment(File file, int width, int height, int second) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        packets(out, 0, 0, section(0, 0, 1, 0xC1, 0, 0, 0, 1, 0xF0, 0));
        packets(out, 0x1000, 0, section(2, 0, 1, 0xC1, 0, 0, 0xE1, 0, 0xF0, 0, 0x1B, 0xE1, 0, 0xF0, 0));
        int counter = 0;
        for (int frame = 0; frame < 5; frame++) {
            long pts = 90000L * (second + 1) + 18000 * frame;
            ByteArrayOutputStream pes = new ByteArrayOutputStream();
            pes.write(new byte[]{0, 0, 1, (byte) 0xE0, 0, 0, (byte) 0x80, (byte) 0x80, 5,
                    (byte) (0x21 | (pts >> 29) & 0x0E), (byte) (pts >> 22), (byte) (1 | (pts >> 14) & 0xFE),
                    (byte) (pts >> 7), (byte) (1 | (pts << 1) & 0xFE)});
            pes.write(nal(0x09, "000"));
            pes.write(nal(0x67, "01000010" + "11000000" + "00011110" + "1" + "1" + ue(2) + ue(1) + "0"
                    + ue(width / 16 - 1) + ue(height / 16 - 1) + "1" + "1" + "0" + "0"));
            pes.write(nal(0x68, "1" + "1" + "0" + "0" + "1" + "1" + "1" + "0" + "00" + "1" + "1" + "1" + "000"));
            pes.write(nal(0x65, "1" + ue(7) + "1" + "0000" + ue(frame) + "00" + "1"));
            counter = packets(out, 0x100, counter, pes.toByteArray());
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(out.toByteArray());
        }
    }

    /** A PSI section behind a pointer field, with its MPEG-2 CRC. */
    private static byte[] section(int tableId, int... fields) {
        byte[] section = new byte[fields.length + 8];
        section[1] = (byte) tableId;
        section[2] = (byte) 0xB0;
        section[3] = (byte) (fields.length + 4);
        for (int i = 0; i < fields.length; i++) {
            section[4 + i] = (byte) fields[i];
        }
        int crc = -1;
        for (int i = 1; i < section.length - 4; i++) {
            crc ^= (section[i] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
            }
        }
        for (int i = 0; i < 4; i++) {
            section[section.length - 4 + i] = (byte) (crc >> (24 - 8 * i));
        }
        return section;
    }

    /** Writes the payload as 188-byte packets of the PID, the last stuffed; returns the next continuity counter. */
    private static int packets(ByteArrayOutputStream out, int pid, int counter, byte[] payload) {
        for (int position = 0; position < payload.length; counter++) {
            int length = Math.min(184, payload.length - position);
            int stuffing = 184 - length;
            out.write(0x47);
            out.write((position == 0 ? 0x40 : 0) | pid >> 8);
            out.write(pid);
            out.write((stuffing > 0 ? 0x30 : 0x10) | counter & 15);
            if (stuffing > 0) {
                out.write(stuffing - 1);
                for (int i = 1; i < stuffing; i++) {
                    out.write(i == 1 ? 0 : 0xFF);
                }
            }
            out.write(payload, position, length);
            position += length;
        }
        return counter;
    }

    /** An H.264 NAL unit with a start code: the header byte, then the bits, the stop bit and emulation prevention. */
    private static byte[] nal(int header, String bits) {
        StringBuilder rbsp = new StringBuilder(bits).append('1');
        while (rbsp.length() % 8 != 0) {
            rbsp.append('0');
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0, 0, 0, 1, (byte) header}, 0, 5);
        int zeros = 0;
        for (int i = 0; i < rbsp.length(); i += 8) {
            int value = Integer.parseInt(rbsp.substring(i, i + 8), 2);
            if (zeros >= 2 && value <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(value);
            zeros = value == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /** Exp-Golomb code of an unsigned value. */
    private static String ue(int value) {
        String bits = Integer.toBinaryString(value + 1);
        return "0".repeat(bits.length() - 1) + bits;
    }
}
