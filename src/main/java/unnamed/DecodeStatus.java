/*
 * Outcome of a decode: unknown, success, or a conversion error.
 */
package unnamed;

public enum DecodeStatus {
   UNKNOWN,
   SUCCESS,
   ERROR_CONVERSION;
}
