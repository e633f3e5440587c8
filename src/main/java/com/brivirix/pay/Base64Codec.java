/*
 * Decodes standard Base64 text into bytes using lookup tables built once in the static
 * initializer. decode compacts out spaces, tabs and line breaks and rejects any length not a
 * multiple of four. It turns every group but the last into three bytes, then handles the last
 * group separately so one or two trailing '=' characters shorten the output. Any invalid
 * character, bad length or nonzero leftover bits in a padded group returns null.
 */
package com.brivirix.pay;

/**
 * Base64解码类
 *
 */
public final class Base64Codec {

    private static byte[] decodeTable = new byte[128];
    private static char[] encodeTable = new char[64];
    private static char padChar = '=';

    static {
        int i;
        // Every slot starts at -1 so that characters outside the alphabet fail isValidChar. The
        // loops below then map 'A'-'Z' to 0-25, 'a'-'z' to 26-51 and '0'-'9' to 52-61.
        for (i = 0; i < 128; ++i) {
            decodeTable[i] = -1;
        }
        for (i = 65; i <= 90; ++i) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (i = 122; i >= 97; --i) {
            decodeTable[i] = (byte) (i - 97 + 26);
        }
        for (i = 57; i >= 48; --i) {
            decodeTable[i] = (byte) (i - 48 + 52);
        }
        decodeTable[43] = 62;
        decodeTable[47] = 63;
        for (i = 0; i <= 25; ++i) {
            encodeTable[i] = (char) (65 + i);
        }
        int j = 0;
        for (i = 26; i <= 51; ++i, ++j) {
            encodeTable[i] = (char) (97 + j);
        }
        j = 0;
        for (i = 52; i <= 61; ++i, ++j) {
            encodeTable[i] = (char) (48 + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    public static byte[] decode(String input) {
        if (input == null) {
            return null;
        }

        char[] in = input.toCharArray();

        // Whitespace is removed in place in the char copy, so the length check counts only
        // significant characters.
        int iLen = stripWhitespace(in);
        if (iLen % 4 != 0) {
            return null;
        }
        int ip = 0;

        int groups = iLen / 4;
        // Empty or whitespace-only input yields an empty array, not null.
        if (groups == 0) {
            return new byte[0];
        }

        int op = 0;

        byte[] out = new byte[groups * 3];
        int i;
        for (i = 0; i < groups - 1; ++i) {
            char i0 = in[(ip++)];
            if (!isValidChar(i0)) {
                return null;
            }

            char i1 = in[(ip++)];
            if (!isValidChar(i1)) {
                return null;
            }

            char i2 = in[(ip++)];
            if (!isValidChar(i2)) {
                return null;
            }

            char i3 = in[(ip++)];
            if (!isValidChar(i3)) {
                return null;
            }

            byte b0 = Base64Codec.decodeTable[i0];
            byte b1 = Base64Codec.decodeTable[i1];
            byte b2 = Base64Codec.decodeTable[i2];
            byte b3 = Base64Codec.decodeTable[i3];

            // Four 6-bit values pack into three bytes. The first byte takes all of b0 and the top
            // 2 bits of b1, the second the low 4 bits of b1 and the top 4 of b2, and the third the
            // low 2 bits of b2 and all of b3.
            out[(op++)] = (byte) ((b0 << 2) | b1 >> 4);
            out[(op++)] = (byte) ((b1 & 0xF) << 4 | b2 >> 2 & 0xF);
            out[(op++)] = (byte) (b2 << 6 | b3);
        }
        char i0 = in[(ip++)];
        if (!isValidChar(i0)) {
            return null;
        }

        char i1 = in[(ip++)];
        if (!isValidChar(i1)) {
            return null;
        }

        byte b0 = Base64Codec.decodeTable[i0];
        byte b1 = Base64Codec.decodeTable[i1];
        i0 = in[ip++];
        i1 = in[ip++];
        if ((isValidChar(i0)) && (isValidChar(i1))) {
            byte b2 = Base64Codec.decodeTable[i0];
            byte b3 = Base64Codec.decodeTable[i1];
            out[(op++)] = (byte) ((b0 << 2) | b1 >> 4);
            out[(op++)] = (byte) ((b1 & 0xF) << 4 | b2 >> 2 & 0xF);
            out[(op++)] = (byte) (b3 | b2 << 6);
            return out;
        }

        if ((isPadChar(i0)) && (isPadChar(i1))) {
            // With two pads only one byte is produced, so the low 4 bits of b1 must be zero;
            // otherwise the input is rejected.
            if ((b1 & 0xF) != 0) {
                return null;
            }

            byte[] tmp = new byte[i * 3 + 1];
            System.arraycopy(out, 0, tmp, 0, i * 3);
            tmp[(op++)] = (byte) ((b0 << 2) | b1 >> 4);
            return tmp;
        }

        // Example "TWE=": b0=19, b1=22, b2=4. Since 4&3 is 0, two bytes result: (19<<2)|(22>>4)=77
        // and (4>>2)|(6<<4)=97.
        if ((!isPadChar(i0)) && (isPadChar(i1))) {
            byte b2 = Base64Codec.decodeTable[i0];
            if ((b2 & 0x3) != 0) {
                return null;
            }

            byte[] tmp = new byte[i * 3 + 2];
            System.arraycopy(out, 0, tmp, 0, i * 3);
            tmp[(op++)] = (byte) ((b0 << 2) | b1 >> 4);
            tmp[(op++)] = (byte) ((b2 >> 2 & 0xF) | (b1 & 0xF) << 4);
            return tmp;
        }

        // A pad followed by a non-pad character, or invalid characters in the last two positions,
        // end here.
        return null;
    }

    private static boolean isValidChar(char c) {
        return (c < 128) && (decodeTable[c] != -1);
    }

    private static boolean isPadChar(char c) {
        return c == padChar;
    }

    private static int stripWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        int p = 0;
        int l = data.length;
        for (int q = 0; q < l; ++q) {
            if (!isWhitespace(data[q])) {
                data[(p++)] = data[q];
            }
        }

        return p;
    }

    private static boolean isWhitespace(char ch) {
        return (ch == ' ') || (ch == '\r') || (ch == '\n') || (ch == '\t');
    }
}
