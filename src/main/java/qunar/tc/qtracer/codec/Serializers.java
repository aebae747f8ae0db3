package qunar.tc.qtracer.codec;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Static helpers that write values to a stream and read them back. Each value is written with its
 * length first, so a read stops at the end of its own value and values can follow one another.
 */
public class Serializers {

    private Serializers() {
    }

    /**
     * One byte a character; meant for ASCII text.
     */
    public static byte[] ascii2byte(String value) {
        return value.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Writes the length, then each character as two bytes, so any text fits.
     */
    public static void writeNonASCIIString(String value, DataOutputStream output) throws IOException {
        output.writeInt(value.length());
        output.writeChars(value);
    }

    public static String readNonASCIIString(DataInputStream input) throws IOException {
        char[] chars = new char[readLength(input)];
        for (int i = 0; i < chars.length; ++i) {
            chars[i] = input.readChar();
        }
        return new String(chars);
    }

    /**
     * Writes the length of the UTF-8 bytes, then the bytes.
     */
    public static void writeUTF8String(String value, DataOutputStream output) throws IOException {
        writeBytes(value.getBytes(StandardCharsets.UTF_8), output);
    }

    public static String readUTF8String(DataInputStream input) throws IOException {
        return new String(readBytes(input), StandardCharsets.UTF_8);
    }

    /**
     * Writes the length, then the bytes as they are.
     */
    public static void writeBytes(byte[] value, DataOutputStream output) throws IOException {
        output.writeInt(value.length);
        output.write(value);
    }

    public static byte[] readBytes(DataInputStream input) throws IOException {
        byte[] value = new byte[readLength(input)];
        input.readFully(value);
        return value;
    }

    private static int readLength(DataInputStream input) throws IOException {
        int length = input.readInt();
        if (length < 0) {
            throw new IOException("invalid length: " + length);
        }
        return length;
    }
}
