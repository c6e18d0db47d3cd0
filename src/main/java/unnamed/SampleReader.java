/*
 * Reads 8-bit, 16-bit or packed 4-bit unsigned samples from a ByteReader source and reports a
 * thread count. The constructor in use sets the sample width and the starting nibble state.
 */
package unnamed;

import java.util.Objects;

public final class SampleReader implements SampleSource {

  public final Object source;

  public final int maxThreads;

  public final int bitsPerSample;

  public int nibbleIndex;

  public int currentByte;

  public SampleReader(SampleInput source) {
    Objects.requireNonNull(source);
    this.source = source;
    // At least 4 threads, otherwise two fewer than the processor count: 8 processors give 6, and 4
    // give 4.
    this.maxThreads = Math.max(4, Runtime.getRuntime().availableProcessors() - 2);
    this.bitsPerSample = 4;
    // Starting at -3, the first call takes the odd branch because -3 % 2 is -1 in Java, so it
    // returns the low nibble of currentByte (-1 & 0x0F = 15) before any byte is read.
    this.nibbleIndex = -3;
    this.currentByte = -1;
  }

  public SampleReader(
          int variant,
          int maxThreads,
          int bitsPerSample,
          int nibbleIndex,
          int currentByte,
          byte[] buffer) {

    this.maxThreads = maxThreads;
    this.bitsPerSample = bitsPerSample;
    this.nibbleIndex = nibbleIndex;
    this.currentByte = currentByte;
    this.source = buffer;
  }

  @Override
  public int getLength() {
    return -1;
  }

  @Override
  public int readSample() {
    ByteReader source = (ByteReader) this.source;
    int bitsPerSample = this.bitsPerSample;
    if (bitsPerSample == 8) return source.readUnsignedByte();
    if (bitsPerSample == 16) return source.readUnsignedShort();

    // Two 4-bit samples share a byte, high nibble first.
    int currentByte,
            nibbleIndex = this.nibbleIndex++;
    // Even indices read a new byte and return its high nibble, and the next odd index returns the
    // stored low nibble, so 0xA7 yields 10 then 7.
    if (nibbleIndex % 2 == 0) {
      currentByte = source.readUnsignedByte();
      this.currentByte = currentByte;
      return (currentByte & 0xF0) >> 4;
    } else {
      return this.currentByte & 0x0F;
    }
  }

  @Override
  public int getMaxThreads() {
    return this.maxThreads;
  }

  public SampleReader(AudioBox audio) {
    ByteReader data = audio.data;
    this.source = data;

    // The 12 bytes before the width field are skipped; nibbleIndex and currentByte stay 0 here, so
    // 4-bit reading starts with a fresh byte.
    data.skipBytes(12);

    // Only the low 8 bits of the int become the sample width, e.g. 0x00000110 gives 16.
    this.bitsPerSample = data.readInt() & 0xFF;

    this.maxThreads = data.readInt();
  }

}
