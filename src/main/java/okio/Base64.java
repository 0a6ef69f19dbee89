/*
 * Builds the encoding table once, from UTF-8 bytes; ByteString.base64 indexes it with 6-bit values
 * from 0 to 63.
 */
package okio;

public final class Base64 {
    public static final byte[] BASE64;

    static {
        // BASE64 holds the bytes of the standard Base64 alphabet, with + and /.
        BASE64 = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
