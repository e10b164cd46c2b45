// Stand-in for the page, cover and banner images of the app's own backend (that backend can't be
// had here): makes a PNG of one solid colour with a number drawn in the middle in black or white,
// whichever stands out more. Written with the JDK alone (a two-colour palette image, zlib from
// java.util.zip), so it needs no fonts or desktop classes.
package mangaserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class PlaceholderPng {
    /** The digits 0-9 as 5x7 dot patterns, one row of five bits a line. */
    private static final int[][] DIGITS = {
            {0x0E, 0x11, 0x13, 0x15, 0x19, 0x11, 0x0E},
            {0x04, 0x0C, 0x04, 0x04, 0x04, 0x04, 0x0E},
            {0x0E, 0x11, 0x01, 0x02, 0x04, 0x08, 0x1F},
            {0x1F, 0x02, 0x04, 0x02, 0x01, 0x11, 0x0E},
            {0x02, 0x06, 0x0A, 0x12, 0x1F, 0x02, 0x02},
            {0x1F, 0x10, 0x1E, 0x01, 0x01, 0x11, 0x0E},
            {0x06, 0x08, 0x10, 0x1E, 0x11, 0x11, 0x0E},
            {0x1F, 0x01, 0x02, 0x04, 0x08, 0x08, 0x08},
            {0x0E, 0x11, 0x11, 0x0E, 0x11, 0x11, 0x0E},
            {0x0E, 0x11, 0x11, 0x0F, 0x01, 0x02, 0x0C},
    };

    private PlaceholderPng() {
    }

    /**
     * A width x height PNG filled with rgb (0xRRGGBB) showing number (none when negative), the
     * digits about a fifth of the shorter side high.
     */
    static byte[] make(int width, int height, int rgb, long number) {
        int ink = luminance(rgb) > 140 ? 0x000000 : 0xFFFFFF;
        String digits = number < 0 ? "" : Long.toString(number);
        int scale = Math.max(1, Math.min(width, height) / 5 / 7);
        int textWidth = digits.isEmpty() ? 0 : (digits.length() * 6 - 1) * scale;
        int textHeight = 7 * scale;
        int left = (width - textWidth) / 2;
        int top = (height - textHeight) / 2;
        int rowBytes = (width + 7) / 8;
        byte[] raw = new byte[(rowBytes + 1) * height];
        for (int y = top; y < top + textHeight && y < height; y++) {
            if (y < 0) {
                continue;
            }
            int dotRow = (y - top) / scale;
            int offset = y * (rowBytes + 1) + 1;
            for (int d = 0; d < digits.length(); d++) {
                int pattern = DIGITS[digits.charAt(d) - '0'][dotRow];
                for (int col = 0; col < 5; col++) {
                    if ((pattern & (0x10 >> col)) == 0) {
                        continue;
                    }
                    int x0 = left + (d * 6 + col) * scale;
                    for (int x = Math.max(0, x0); x < x0 + scale && x < width; x++) {
                        raw[offset + x / 8] |= (byte) (0x80 >> (x % 8));
                    }
                }
            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, width);
            writeInt(header, height);
            header.write(new byte[]{1, 3, 0, 0, 0});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "PLTE", new byte[]{
                    (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb,
                    (byte) (ink >> 16), (byte) (ink >> 8), (byte) ink});
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (DeflaterOutputStream zip = new DeflaterOutputStream(packed)) {
                zip.write(raw);
            }
            chunk(png, "IDAT", packed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 0xRRGGBB from "RRGGBB" or "#RRGGBB"; grey when the text is no colour. */
    static int parseColour(String hex) {
        if (hex == null) {
            return 0x888888;
        }
        String s = hex.startsWith("#") ? hex.substring(1) : hex;
        try {
            return s.length() == 6 ? Integer.parseInt(s, 16) : 0x888888;
        } catch (NumberFormatException e) {
            return 0x888888;
        }
    }

    private static int luminance(int rgb) {
        return (299 * ((rgb >> 16) & 0xFF) + 587 * ((rgb >> 8) & 0xFF) + 114 * (rgb & 0xFF)) / 1000;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
