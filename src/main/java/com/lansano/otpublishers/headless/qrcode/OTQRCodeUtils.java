package com.lansano.otpublishers.headless.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;

import java.nio.charset.StandardCharsets;

/**
 * QR codes of the TV consent screens: a link (a vendor's privacy notice, its legitimate-interest
 * claim) is drawn as a QR code (model 2, byte mode, error correction level M, the smallest
 * version that holds it) so it can be opened on a phone.
 */
public final class OTQRCodeUtils {
    /** Error correction codewords per block for level M, by version (index 0 unused). */
    private static final int[] ECC_PER_BLOCK = {-1, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24, 28, 28, 26,
            26, 26, 26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28};
    /** Error correction blocks for level M, by version (index 0 unused). */
    private static final int[] BLOCKS = {-1, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16, 17, 17, 18,
            20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49};
    /** The format bits of level M. */
    private static final int LEVEL_BITS = 0;
    /**
     * Four modules of light border on each side; readers need this quiet zone around the code.
     */
    private static final int QUIET_ZONE = 4;
    /**
     * Each module becomes an 8 by 8 pixel square. A version 1 code (21 modules) gives a (21 + 8) ×
     * 8 = 232 pixel square bitmap.
     */
    private static final int MODULE_PIXELS = 8;

    private OTQRCodeUtils() {
    }

    /**
     * Shows the QR code of url in target, drawn in foregroundColor on backgroundColor (colour
     * texts; black on transparent when empty or invalid). A link too long for a QR code leaves
     * the view empty.
     */
    public static void showQrCode(String url, Context context, String backgroundColor, String foregroundColor, ImageView target) {
        // url must not be null, or getBytes in encode throws NullPointerException.
        boolean[][] modules = encode(url);
        if (modules == null) {
            target.setImageDrawable(null);
            return;
        }
        int dark = CommonUtils.parseColorOrDefault(Color.BLACK, foregroundColor);
        int light = CommonUtils.parseColorOrDefault(Color.TRANSPARENT, backgroundColor);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), toBitmap(modules, dark, light));
        // Scaling must not blur the module edges, or phones read the code less well.
        drawable.setFilterBitmap(false);
        target.setImageDrawable(drawable);
    }

    /** The modules of the QR code of text (true for dark), or null when it does not fit. */
    public static boolean[][] encode(String text) {
        // Length is counted in UTF-8 bytes, not characters.
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        int version = 1;
        // The bits needed are 4 for the mode, a length field (8 bits below version 10, 16 from
        // there) and 8 per byte. The first version whose data codewords hold them is used. Version
        // 1 holds 16 codewords, so 14 bytes fit (4 + 8 + 112 = 124 ≤ 128) but 15 do not.
        while (version <= 40 && dataCapacity(version) * 8 < 4 + (version < 10 ? 8 : 16) + data.length * 8) {
            version++;
        }
        if (version > 40) {
            return null;
        }
        byte[] codewords = addErrorCorrection(version, encodeData(version, data));
        // Version 1 is 21 modules on a side and each version adds 4, so version 40 is 177.
        int size = version * 4 + 17;
        boolean[][] modules = new boolean[size][size];
        // function marks the fixed patterns and the format and version areas, which data placement
        // and masks must never change.
        boolean[][] function = new boolean[size][size];
        drawFunctionPatterns(version, modules, function);
        placeData(codewords, modules, function);
        int bestMask = 0;
        int bestPenalty = Integer.MAX_VALUE;
        // All eight masks are scored on the same data, and the lowest penalty wins. Ties keep the
        // lower mask number.
        for (int mask = 0; mask < 8; mask++) {
            applyMask(mask, modules, function);
            drawFormatBits(mask, modules, function);
            int penalty = penalty(modules);
            if (penalty < bestPenalty) {
                bestPenalty = penalty;
                bestMask = mask;
            }
            // Masking twice restores the data, so each mask is tried on the same modules.
            applyMask(mask, modules, function);
        }
        // The loop left the modules unmasked, so the chosen mask and its format bits are applied
        // once more.
        applyMask(bestMask, modules, function);
        drawFormatBits(bestMask, modules, function);
        return modules;
    }

    /** The modules drawn with MODULE_PIXELS pixels each and a quiet zone of four modules. */
    public static Bitmap toBitmap(boolean[][] modules, int dark, int light) {
        // modules must be square; only its row count sets the size.
        int size = modules.length;
        int pixels = (size + 2 * QUIET_ZONE) * MODULE_PIXELS;
        int[] colors = new int[pixels * pixels];
        for (int y = 0; y < pixels; y++) {
            int moduleY = y / MODULE_PIXELS - QUIET_ZONE;
            for (int x = 0; x < pixels; x++) {
                int moduleX = x / MODULE_PIXELS - QUIET_ZONE;
                // Everything outside the modules is the quiet zone, drawn in the light colour.
                boolean isDark = moduleX >= 0 && moduleY >= 0 && moduleX < size && moduleY < size && modules[moduleY][moduleX];
                colors[y * pixels + x] = isDark ? dark : light;
            }
        }
        return Bitmap.createBitmap(colors, pixels, pixels, Bitmap.Config.ARGB_8888);
    }

    /** The modules of a version that carry codewords: all but the function patterns. */
    private static int rawDataModules(int version) {
        // For version 2: (32 + 128) × 2 + 64 = 384, less 25 for the alignment pattern, gives 359
        // modules. That is 44 codewords plus 7 leftover bits.
        int result = (16 * version + 128) * version + 64;
        if (version >= 2) {
            int alignments = version / 7 + 2;
            result -= (25 * alignments - 10) * alignments - 55;
            if (version >= 7) {
                // From version 7 on, the two 18-module version areas take 36 more.
                result -= 36;
            }
        }
        return result;
    }

    /** The data codewords of a version at level M. */
    private static int dataCapacity(int version) {
        // For version 1: 208 / 8 = 26 codewords, less 10 for error correction, leaves 16 for data.
        return rawDataModules(version) / 8 - ECC_PER_BLOCK[version] * BLOCKS[version];
    }

    /** Mode, length, the bytes, terminator and padding, as data codewords. */
    private static byte[] encodeData(int version, byte[] data) {
        int capacity = dataCapacity(version);
        BitBuffer bits = new BitBuffer(capacity * 8);
        // 0100 marks byte mode.
        bits.append(0x4, 4);
        bits.append(data.length, version < 10 ? 8 : 16);
        for (byte b : data) {
            bits.append(b & 0xFF, 8);
        }
        // Up to four zero bits end the data, fewer when the capacity is nearly full.
        bits.append(0, Math.min(4, capacity * 8 - bits.length));
        bits.append(0, (8 - bits.length % 8) % 8);
        // The padding alternates 0xEC and 0x11, since XOR with 0xEC ^ 0x11 turns each into the
        // other.
        for (int pad = 0xEC; bits.length < capacity * 8; pad ^= 0xEC ^ 0x11) {
            bits.append(pad, 8);
        }
        return bits.toBytes();
    }

    /** Splits the data into blocks, adds each block's Reed-Solomon codewords and interleaves. */
    private static byte[] addErrorCorrection(int version, byte[] data) {
        int blocks = BLOCKS[version];
        int eccLength = ECC_PER_BLOCK[version];
        int rawCodewords = rawDataModules(version) / 8;
        // Blocks are rawCodewords / blocks codewords long, and the last rawCodewords % blocks of
        // them are one longer. Version 13 splits 532 codewords into 8 blocks of 59 (37 data) and
        // one of 60 (38 data).
        int shortBlocks = blocks - rawCodewords % blocks;
        int shortBlockLength = rawCodewords / blocks;
        byte[] divisor = reedSolomonDivisor(eccLength);
        byte[][] blockData = new byte[blocks][];
        byte[][] blockEcc = new byte[blocks][];
        int offset = 0;
        for (int i = 0; i < blocks; i++) {
            // Every block has the same error correction length, so a long block's extra codeword
            // is data.
            int dataLength = shortBlockLength - eccLength + (i < shortBlocks ? 0 : 1);
            blockData[i] = new byte[dataLength];
            System.arraycopy(data, offset, blockData[i], 0, dataLength);
            offset += dataLength;
            blockEcc[i] = reedSolomonRemainder(blockData[i], divisor);
        }
        byte[] result = new byte[rawCodewords];
        int index = 0;
        // Data codewords first, column by column across the blocks (long blocks have one more),
        // then the error correction codewords the same way.
        for (int column = 0; column <= shortBlockLength - eccLength; column++) {
            for (int i = 0; i < blocks; i++) {
                if (column < blockData[i].length) {
                    result[index++] = blockData[i][column];
                }
            }
        }
        for (int column = 0; column < eccLength; column++) {
            for (int i = 0; i < blocks; i++) {
                result[index++] = blockEcc[i][column];
            }
        }
        return result;
    }

    /** The generator polynomial of the given degree, highest coefficient first (the leading 1 left out). */
    private static byte[] reedSolomonDivisor(int degree) {
        byte[] result = new byte[degree];
        // This starts as the polynomial 1, and each round multiplies in (x − 2^i) for i from 0 to
        // degree − 1.
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) multiply(result[j] & 0xFF, root);
                if (j + 1 < degree) {
                    result[j] ^= result[j + 1];
                }
            }
            root = multiply(root, 0x02);
        }
        return result;
    }

    private static byte[] reedSolomonRemainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            // This is long division: the leading term is shifted out, and the divisor, scaled by
            // it, is XORed into the rest. What remains is the remainder of data times x^degree.
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] ^= (byte) multiply(divisor[i] & 0xFF, factor);
            }
        }
        return result;
    }

    /** Product in GF(2^8) modulo x^8 + x^4 + x^3 + x^2 + 1. */
    private static int multiply(int x, int y) {
        // x and y must lie in 0..255, and the result then does too. A carry past bit 7 is folded
        // back with XOR 0x11D.
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private static void drawFunctionPatterns(int version, boolean[][] modules, boolean[][] function) {
        int size = modules.length;
        // The timing patterns span all of row 6 and column 6. The finders drawn next overwrite
        // them where they cross, so this order matters.
        for (int i = 0; i < size; i++) {
            set(6, i, i % 2 == 0, modules, function);
            set(i, 6, i % 2 == 0, modules, function);
        }
        // Finder centres sit 3 modules in from the top-left, top-right and bottom-left corners.
        drawFinder(3, 3, modules, function);
        drawFinder(size - 4, 3, modules, function);
        drawFinder(3, size - 4, modules, function);
        int[] positions = alignmentPositions(version);
        int count = positions.length;
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < count; j++) {
                // The three corners hold finder patterns instead.
                if ((i == 0 && j == 0) || (i == 0 && j == count - 1) || (i == count - 1 && j == 0)) {
                    continue;
                }
                // The centre and the outer ring (Chebyshev distance 0 or 2) are dark, and the ring
                // at distance 1 is light.
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        set(positions[i] + dx, positions[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1, modules, function);
                    }
                }
            }
        }
        // Reserve the format areas now; their bits are drawn with each mask.
        drawFormatBits(0, modules, function);
        if (version >= 7) {
            // Twelve check bits are appended to the six version bits: the remainder of the version
            // times x^12 divided by 0x1F25.
            int remainder = version;
            for (int i = 0; i < 12; i++) {
                remainder = (remainder << 1) ^ ((remainder >>> 11) * 0x1F25);
            }
            int bits = version << 12 | remainder;
            for (int i = 0; i < 18; i++) {
                boolean bit = ((bits >>> i) & 1) != 0;
                // The 18 bits fill a block 3 wide and 6 long beside the top-right finder, mirrored
                // across the diagonal beside the bottom-left one.
                int a = size - 11 + i % 3;
                int b = i / 3;
                set(a, b, bit, modules, function);
                set(b, a, bit, modules, function);
            }
        }
    }

    private static void drawFinder(int centerX, int centerY, boolean[][] modules, boolean[][] function) {
        int size = modules.length;
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                // Distance 4 is the light separator and 2 the light ring; 0, 1 and 3 are dark. The
                // bounds check clips the separator at the code's edges.
                int distance = Math.max(Math.abs(dx), Math.abs(dy));
                int x = centerX + dx;
                int y = centerY + dy;
                if (x >= 0 && x < size && y >= 0 && y < size) {
                    set(x, y, distance != 2 && distance != 4, modules, function);
                }
            }
        }
    }

    /** The row and column centres of the alignment patterns of a version. */
    private static int[] alignmentPositions(int version) {
        if (version == 1) {
            return new int[0];
        }
        int count = version / 7 + 2;
        // Positions step back by an even amount from the last one, size − 7; version 32 uses a
        // step of 26 instead of the formula. For version 7: count 3, step (28 + 6 + 1) / 4 × 2 =
        // 16, giving positions 6, 22 and 38.
        int step = version == 32 ? 26 : (version * 4 + count * 2 + 1) / (count * 2 - 2) * 2;
        int[] result = new int[count];
        result[0] = 6;
        for (int i = count - 1, position = version * 4 + 10; i >= 1; i--, position -= step) {
            result[i] = position;
        }
        return result;
    }

    private static void drawFormatBits(int mask, boolean[][] modules, boolean[][] function) {
        int size = modules.length;
        // Five data bits, two for the level and three for the mask, get ten check bits. All 15
        // bits are then XORed with 0x5412.
        int data = LEVEL_BITS << 3 | mask;
        int remainder = data;
        for (int i = 0; i < 10; i++) {
            remainder = (remainder << 1) ^ ((remainder >>> 9) * 0x537);
        }
        int bits = (data << 10 | remainder) ^ 0x5412;
        // Each bit is drawn twice: once around the top-left finder, and once split between the
        // top-right and bottom-left. Row and column 6 are skipped for timing.
        for (int i = 0; i <= 5; i++) {
            set(8, i, bit(bits, i), modules, function);
        }
        set(8, 7, bit(bits, 6), modules, function);
        set(8, 8, bit(bits, 7), modules, function);
        set(7, 8, bit(bits, 8), modules, function);
        for (int i = 9; i < 15; i++) {
            set(14 - i, 8, bit(bits, i), modules, function);
        }
        for (int i = 0; i < 8; i++) {
            set(size - 1 - i, 8, bit(bits, i), modules, function);
        }
        for (int i = 8; i < 15; i++) {
            set(8, size - 15 + i, bit(bits, i), modules, function);
        }
        set(8, size - 8, true, modules, function);
    }

    private static boolean bit(int bits, int index) {
        return ((bits >>> index) & 1) != 0;
    }

    private static void set(int x, int y, boolean dark, boolean[][] modules, boolean[][] function) {
        modules[y][x] = dark;
        function[y][x] = true;
    }

    /** Places the codewords in the zigzag of two-module columns, right to left. */
    private static void placeData(byte[] codewords, boolean[][] modules, boolean[][] function) {
        int size = modules.length;
        int index = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                // The vertical timing pattern takes this column.
                right = 5;
            }
            // Direction alternates with each column pair, starting upward at the right edge.
            boolean upward = ((right + 1) & 2) == 0;
            for (int step = 0; step < size; step++) {
                int y = upward ? size - 1 - step : step;
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    // Only non-function modules take data. Modules left after the last codeword
                    // stay light, and masking flips them like data.
                    if (!function[y][x] && index < codewords.length * 8) {
                        // Each codeword is placed most significant bit first.
                        modules[y][x] = ((codewords[index >>> 3] >>> (7 - (index & 7))) & 1) != 0;
                        index++;
                    }
                }
            }
        }
    }

    private static void applyMask(int mask, boolean[][] modules, boolean[][] function) {
        int size = modules.length;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean invert;
                switch (mask) {
                    case 0: invert = (x + y) % 2 == 0; break;
                    case 1: invert = y % 2 == 0; break;
                    case 2: invert = x % 3 == 0; break;
                    case 3: invert = (x + y) % 3 == 0; break;
                    case 4: invert = (x / 3 + y / 2) % 2 == 0; break;
                    case 5: invert = x * y % 2 + x * y % 3 == 0; break;
                    case 6: invert = (x * y % 2 + x * y % 3) % 2 == 0; break;
                    default: invert = ((x + y) % 2 + x * y % 3) % 2 == 0; break;
                }
                // Function modules are never inverted, which is why applying the same mask twice
                // returns the data unchanged.
                if (invert && !function[y][x]) {
                    modules[y][x] = !modules[y][x];
                }
            }
        }
    }

    /** The penalty of the standard's four rules; the mask with the lowest is used. */
    private static int penalty(boolean[][] modules) {
        int size = modules.length;
        int result = 0;
        int dark = 0;
        for (int a = 0; a < size; a++) {
            int rowRun = 1;
            int columnRun = 1;
            for (int b = 0; b < size; b++) {
                if (modules[a][b]) {
                    dark++;
                }
                if (b > 0) {
                    rowRun = modules[a][b] == modules[a][b - 1] ? rowRun + 1 : 1;
                    columnRun = modules[b][a] == modules[b - 1][a] ? columnRun + 1 : 1;
                    // A run of one colour costs 3 at length 5 and 1 more for each extra module, so
                    // a run of 7 costs 5.
                    result += rowRun == 5 ? 3 : rowRun > 5 ? 1 : 0;
                    result += columnRun == 5 ? 3 : columnRun > 5 ? 1 : 0;
                }
                // Every 2 by 2 square of one colour costs 3, and overlapping squares count
                // separately.
                if (a > 0 && b > 0 && modules[a][b] == modules[a - 1][b] && modules[a][b] == modules[a][b - 1]
                        && modules[a][b] == modules[a - 1][b - 1]) {
                    result += 3;
                }
                if (b + 10 < size) {
                    // Each finder-like pattern in a row or column costs 40.
                    result += 40 * (finderLike(modules, a, b, true) + finderLike(modules, a, b, false));
                }
            }
        }
        int total = size * size;
        // The dark share's distance from 50% is counted in 5% steps, rounded up, less one, times
        // 10. With 250 of 441 modules dark: (590 + 440) / 441 = 2, so 2 × 10 − 10 = 10.
        result += (Math.abs(dark * 20 - total * 10) + total - 1) / total * 10 - 10;
        return result;
    }

    /**
     * 1 when the eleven modules from b in row (or column) a read dark-light-dark-dark-dark-light-
     * dark with four light modules before or after, 0 otherwise.
     */
    private static int finderLike(boolean[][] modules, int a, int b, boolean row) {
        boolean[] line = new boolean[11];
        for (int i = 0; i < 11; i++) {
            line[i] = row ? modules[a][b + i] : modules[b + i][a];
        }
        // Both orientations count: a light border then the pattern, or the pattern then a light
        // border.
        boolean core = line[4] && !line[5] && line[6] && line[7] && line[8] && !line[9] && line[10];
        boolean lightBefore = !line[0] && !line[1] && !line[2] && !line[3];
        boolean coreFirst = line[0] && !line[1] && line[2] && line[3] && line[4] && !line[5] && line[6];
        boolean lightAfter = !line[7] && !line[8] && !line[9] && !line[10];
        return (core && lightBefore) || (coreFirst && lightAfter) ? 1 : 0;
    }

    /** Bits appended most significant first. */
    private static final class BitBuffer {
        /**
         * The size is fixed from the capacity, so appending past it throws
         * ArrayIndexOutOfBoundsException. Callers must stay within capacityBits rounded up to
         * whole bytes.
         */
        final byte[] bytes;
        int length;

        BitBuffer(int capacityBits) {
            bytes = new byte[(capacityBits + 7) / 8];
        }

        void append(int value, int count) {
            for (int i = count - 1; i >= 0; i--) {
                if (((value >>> i) & 1) != 0) {
                    // Bits fill each byte from its high end.
                    bytes[length >>> 3] |= (byte) (0x80 >>> (length & 7));
                }
                length++;
            }
        }

        byte[] toBytes() {
            // Returns the backing array itself, not a copy.
            return bytes;
        }
    }
}
