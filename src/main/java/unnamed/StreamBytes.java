/*
 * Reads an InputStream fully into one byte array. toByteArray fills a queue of growing chunks, and
 * assembleBytes joins them into an array of the exact total length, capped at 2147483639 bytes
 * (Integer.MAX_VALUE minus 8).
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;

public abstract class StreamBytes {
   static {
      new StreamBytesInit();
   }


   /**
    * totalLength must equal the bytes actually filled, taken from the front of the chunks in
    * order. The first chunk is returned as is when its length matches; for example, a 128-byte
    * stream fills the first 128-byte chunk exactly.
    */
   public static byte[] assembleBytes(ArrayDeque chunks, int totalLength) {
      if (chunks.isEmpty()) {
         return new byte[0];
      } else {
         byte[] first = (byte[])chunks.remove();
         if (first.length == totalLength) {
            return first;
         } else {
            int remaining = totalLength - first.length;
            byte[] result = Arrays.copyOf(first, totalLength);

            while(remaining > 0) {
               byte[] chunk = (byte[])chunks.remove();
               int count = Math.min(remaining, chunk.length);
               int offset = totalLength - remaining;
               System.arraycopy(chunk, 0, result, offset, count);
               remaining -= count;
            }

            return result;
         }
      }
   }

   public static byte[] toByteArray(InputStream in) throws IOException {
      Objects.requireNonNull(in);
      ArrayDeque chunks = new ArrayDeque(20);
      // Integer.highestOneBit(0) is 0, so the first chunk is 128 bytes.
      int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
      int totalRead = 0;

      while(totalRead < 2147483639) {
         int chunkSize = Math.min(bufferSize, 2147483639 - totalRead);
         byte[] chunk = new byte[chunkSize];
         chunks.add(chunk);
         int filled = 0;

         while(true) {
            int read;
            while(filled < chunkSize && (read = in.read(chunk, filled, chunkSize - filled)) != -1) {
               filled += read;
               totalRead += read;
            }

            // A chunk that is not full means the stream ended. For example, 300 bytes fill a
            // 128-byte chunk and then 172 bytes of a 512-byte chunk; assembleBytes copies both
            // into a 300-byte array. An empty stream yields an empty array.
            if (filled != chunkSize) {
               return assembleBytes(chunks, totalRead);
            }

            // grow the next chunk, faster while chunks are small
            bufferSize = IntBounds.clamp((long)bufferSize * (bufferSize < 4096 ? 4 : 2));
            break;
         }
      }

      // Reaching the cap with data still unread throws instead of truncating.
      if (in.read() != -1) {
         throw new OutOfMemoryError("input is too large to fit in a byte array");
      } else {
         return assembleBytes(chunks, 2147483639);
      }
   }
}
