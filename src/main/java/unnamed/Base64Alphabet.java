package unnamed;

public abstract class Base64Alphabet
{
  /**
   * Bytes of the 64-character alphabet ending in '+' and '/', indexed by 6-bit value.
   */
  public static final byte[] STANDARD;

  static
  {
    // Reading the shared instance makes its class initialize first
    EncodingDefaults defaults = EncodingDefaults.DEFAULT;
    STANDARD = ByteStrings.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
    ByteStrings.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }
}
