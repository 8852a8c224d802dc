/*
 * Decodes a MaxiCode symbol from an image that contains only the symbol. b finds the bounding box
 * of set pixels and samples a 33-row by 30-column grid, shifting odd rows by half a cell. It then
 * repacks the samples into 144 six-bit codewords using the S7.a_2.a position table. The shared
 * decoder processes those codewords, and the low four bits of codeword 0 select mode 2 to 5. The
 * text is built from the decoded bytes, with a postcode, country and service prefix in modes 2 and
 * 3, and the mode is stored as the result's error correction level.
 */
package app.maxicode;

import E7.b_2;
import E7.d_2;
import E7.e_2;
import E7.i_2;
import E7.k;
import E7.m_2;
import E7.n_2;
import E7.o_2;

import S7.c_2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.EnumMap;

/**
 * Decodes MaxiCode 2D barcodes. Only pure barcode images are supported.
 */
public final class MaxiCodeReader implements k {
    /**
     * The result never reports located points, so one empty array is shared by every result.
     */
    public static final o_2[] NO_POINTS = new o_2[0];

    /**
     * One decoder is created per reader and reused by each call to b, so calls on one reader share
     * it.
     */
    public final c_2 decoder = new c_2();

    @Override
    public final void a() {}

    @Override
    public final m_2 b(b_2 image, EnumMap hints) throws i_2, E7.c_2, e_2 {
        // Without the PURE_BARCODE key in the hints nothing is read, and a null hints map is
        // handled the same way.
        if (hints == null || !hints.containsKey(d_2.PURE_BARCODE)) {
            throw i_2.c;
        }
        L7.b_2 bits = image.a();
        int minX = bits.a;
        int minY = bits.b;
        int maxX = -1;
        int maxY = -1;

        // Calculate bounding box from matrix
        for (int y = 0; y < bits.b; ++y) {
            for (int x = 0; x < bits.c; ++x) {
                // Each row of d holds c 32-bit words, and bit k of word x is pixel column x*32+k,
                // with the lowest bit on the left.
                int theBits = bits.d[y * bits.c + x];
                if (theBits != 0) {
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                    // The scan for the lowest set bit ends because theBits is non-zero. For
                    // example, theBits = 8 only becomes non-zero after the shift at sftBit = 3, so
                    // that word's leftmost pixel is column x*32+3.
                    int leftX = x << 5;
                    if (leftX < minX) {
                        int sftBit = 0;
                        while ((theBits << (31 - sftBit)) == 0) {
                            sftBit++;
                        }
                        if ((leftX + sftBit) < minX) {
                            minX = leftX + sftBit;
                        }
                    }
                    // The scan for the highest set bit counts down from 31 until the unsigned
                    // shift leaves a non-zero value, which gives the word's rightmost pixel.
                    int rightX = x * 32 + 31;
                    if (rightX > maxX) {
                        int sftBit = 31;
                        while ((theBits >>> sftBit) == 0) {
                            sftBit--;
                        }
                        if ((leftX + sftBit) > maxX) {
                            maxX = leftX + sftBit;
                        }
                    }
                }
            }
        }

        // minX and minY start at a and b, and both maxima start at -1. If no bit is set the maxima
        // stay below the minima, ret is null and the call throws.
        int[] ret = (maxX < minX || maxY < minY) ? null : new int[]{minX, minY, maxX - minX + 1, maxY - minY + 1};
        if (ret == null) {
            throw i_2.c;
        }

        int left = ret[0];
        int top = ret[1];
        int width = ret[2];
        int height = ret[3];

        // Read MaxiCode bits
        int[] rawBits = new int[33];
        for (int y = 0; y < 33; y++) {
            // Each of the 33 rows is read at its vertical centre. With height = 66, row 0 samples
            // top + 1 and row 1 samples top + 3.
            int dm = (y * height + height / 2) / 33;
            int y1 = top + dm;
            for (int x = 0; x < 30; x++) {
                // Odd rows are shifted right by half a cell. With width = 60, column 0 samples
                // left + 1 on even rows and left + 2 on odd rows.
                int horizontalCellCorrection = (y & 0x0001) * width / 2;
                int dm2 = horizontalCellCorrection + width / 2 + x * width;
                int x1 = dm2 / 30 + left;
                if (bits.c(x1, y1)) {
                    // x stays below 30, so x / 32 is 0 and each grid row fits in one int, with bit
                    // x holding column x.
                    rawBits[y + x / 32] |= (1 << (x & 0x0000_001f));
                }
            }
        }

        // Repack bits as bytes
        byte[] codewords = new byte[144];
        for (int y = 0; y < 33; y++) {
            // A table entry gives a bit's position in the 864-bit codeword stream, and a negative
            // entry marks a grid cell that carries no data.
            int[] bitnrRow = S7.a_2.a[y];
            for (int x = 0; x < 30; x++) {
                int bitnr = bitnrRow[x];
                if (bitnr >= 0) {
                    int field = rawBits[y + (x / 32)];
                    if (((field >>> (x & 0x0000_001f)) & 0x0000_0001) != 0) {
                        // Codewords are six bits with the most significant bit first. For example,
                        // bitnr 13 sets bit 4 (value 16) of codeword 2.
                        codewords[bitnr / 6] |= (byte) (1 << (5 - (bitnr % 6)));
                    }
                }
            }
        }

        // The decoder runs over the first codewords before the mode is read, so the mode is taken
        // from processed data.
        decoder.a(codewords, 0, 10, 10, 0);

        // Only modes 2 to 5 are accepted; any other value in the low four bits throws a format
        // exception.
        int mode = codewords[0] & 0x0000_000f;
        byte[] decodedBytes;
        switch (mode) {
            case 2:
            case 3:
            case 4:
                // Both layouts start at codeword 20 and cover the rest of the 144 codewords,
                // because 84+40 and 68+56 both equal 124. The two calls pass 1 and 2 as their last
                // argument.
                decoder.a(codewords, 20, 84, 40, 1);
                decoder.a(codewords, 20, 84, 40, 2);
                decodedBytes = new byte[94];
                break;
            case 5:
                decoder.a(codewords, 20, 68, 56, 1);
                decoder.a(codewords, 20, 68, 56, 2);
                decodedBytes = new byte[78];
                break;
            default:
                throw e_2.a();
        }

        // decodedBytes holds codewords 0 to 9 followed by the codewords from 20 onward. This gives
        // 10+84 = 94 bytes in modes 2 to 4 and 10+68 = 78 bytes in mode 5.
        System.arraycopy(codewords, 0, decodedBytes, 0, 10);
        System.arraycopy(codewords, 20, decodedBytes, 10, decodedBytes.length - 10);

        StringBuilder result = new StringBuilder(144);

        String postcode;
        switch (mode) {
            case 2:
            case 3:
                if (mode == 2) {
                    // The postcode number and its length are read from fixed bit positions inside
                    // decodedBytes through S7.b_2.a, each list naming the bits in order.
                    int postcodeNum = S7.b_2.a(decodedBytes,
                            new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17,
                            18, 7, 8, 9, 10, 11, 12, 1, 2});
                    // The postcode is zero-padded to a length read from the message. A length
                    // above 10 is a format error.
                    int postcodeLen = S7.b_2.a(decodedBytes, new byte[]{39, 40, 41, 42, 31, 32});
                    if (postcodeLen > 10) {
                        throw e_2.a();
                    }
                    // The pattern has postcodeLen zeros, so the number is left-padded to that
                    // length. For example, length 5 and number 123 give "00123".
                    NumberFormat df = new DecimalFormat("0000000000".substring(0, postcodeLen));
                    postcode = df.format(postcodeNum);
                } else {
                    String[] alphabets = S7.b_2.a;
                    StringBuilder buf = new StringBuilder(6);
                    // Mode 3 builds the postcode from six 6-bit values, each used as an index into
                    // the first alphabet string.
                    buf.append(alphabets[0].charAt(S7.b_2.a(decodedBytes, new byte[]{39, 40, 41, 42, 31, 32})));
                    buf.append(alphabets[0].charAt(S7.b_2.a(decodedBytes, new byte[]{33, 34, 35, 36, 25, 26})));
                    buf.append(alphabets[0].charAt(S7.b_2.a(decodedBytes, new byte[]{27, 28, 29, 30, 19, 20})));
                    buf.append(alphabets[0].charAt(S7.b_2.a(decodedBytes, new byte[]{21, 22, 23, 24, 13, 14})));
                    buf.append(alphabets[0].charAt(S7.b_2.a(decodedBytes, new byte[]{15, 16, 17, 18, 7, 8})));
                    buf.append(alphabets[0].charAt(S7.b_2.a(decodedBytes, new byte[]{9, 10, 11, 12, 1, 2})));
                    postcode = buf.toString();
                }
                DecimalFormat threeDigits = new DecimalFormat("000");
                // Country and service are 10-bit values, always printed with at least three
                // digits.
                String country = threeDigits.format(S7.b_2.a(decodedBytes, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
                String service = threeDigits.format(S7.b_2.a(decodedBytes, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
                result.append(S7.b_2.b(decodedBytes, 10, 84));
                if (result.toString().startsWith("[)>\u001e01\u001d")) {
                    result.insert(9, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
                } else {
                    result.insert(0, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
                }
                break;
            case 4:
                // Starting at 1 skips the mode codeword, and 93 and 77 reach the end of the 94-
                // and 78-byte arrays.
                result.append(S7.b_2.b(decodedBytes, 1, 93));
                break;
            case 5:
                result.append(S7.b_2.b(decodedBytes, 1, 77));
                break;
        }

        String ar = result.toString();
        String ecLevel = String.valueOf(mode);
        // The mode digit, 2 to 5, is attached as the error correction level metadata.
        m_2 r = new m_2(ar, decodedBytes, NO_POINTS, E7.a_2.MAXICODE);
        if (ecLevel != null) {
            r.a(n_2.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return r;
    }
}
