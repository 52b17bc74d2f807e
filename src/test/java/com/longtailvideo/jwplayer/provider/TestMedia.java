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
 * HLS media playlists over them.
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
}
