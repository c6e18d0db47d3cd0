/*
 * Parses each queued subtitle input sample with a SubtitleParser and fills a text output buffer
 * with the parsed subtitle and its timing. The constructor gives the BufferedDecoder base two
 * input and two output buffers, and the create methods supply the concrete buffer types. decode
 * works on one input/output pair and reports a parse failure by returning the exception rather
 * than throwing it.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Decodes subtitle samples with a {@link SubtitleParser}. */
public final class AudioDecoder
    extends BufferedDecoder
    implements SubtitleDecoder {

  public final SubtitleParser decoder;

  public AudioDecoder(SubtitleParser decoder) {

    // The check confirms that all input buffers are available before each one is given a capacity
    // of 1024.
    super(new SubtitleInputBuffer[2], new TextOutputBuffer[2]);
    int inputBufferCount = this.availableInputBufferCount;
    DecoderInputBuffer[] inputBuffers = this.availableInputBuffers;
    Assertions.checkState(inputBufferCount == inputBuffers.length);
    for (DecoderInputBuffer inputBuffer : inputBuffers) {
      inputBuffer.ensureCapacity(1024);
    }
    this.decoder = decoder;
  }

  @Override
  public final void setPosition(long timeUs) {
    // Do nothing
  }

  @Override
  public final DecoderInputBuffer createInputBuffer() {
    return new SubtitleInputBuffer();
  }

  @Override
  public final SubtitleOutputBuffer createOutputBuffer() {
    return new ReleasableOutputBuffer(this);
  }

  @Override
  public final DecoderException createException(Throwable error) {
    return new SubtitleDecoderException("Unexpected decode error", error);
  }

  @Override
  public final DecoderException decode(DecoderInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset) {

    SubtitleInputBuffer input = (SubtitleInputBuffer) inputBuffer;
    TextOutputBuffer output = (TextOutputBuffer) outputBuffer;

    try {
      ByteBuffer inputData = input.data;
      // getClass() throws NullPointerException when the sample has no data, before any parsing
      // starts.
      inputData.getClass();
      // The parser reads the backing array from index 0 up to the buffer's limit, and array()
      // throws if the buffer has no accessible array.
      byte[] inputDataArray = inputData.array();
      int limit = inputData.limit();

      SubtitleParser decoder = this.decoder;
      // A reset request clears parser state before this sample is parsed.
      if (reset) decoder.reset();

      ParsedSubtitle subtitle =
          decoder.parse(/* offset= */ 0, inputDataArray, limit);

      long referenceTimeUs = input.timeUs;
      long eventTimeUs = input.subsampleOffsetUs;
      output.timeUs = referenceTimeUs;
      output.subtitle = subtitle;
      // An input offset of Long.MAX_VALUE falls back to the sample time, e.g. timeUs 5000000 with
      // offset MAX_VALUE gives 5000000.
      output.subsampleOffsetUs = eventTimeUs != Long.MAX_VALUE ? eventTimeUs : referenceTimeUs;
      output.skipped = false;
      // Null means success; a SubtitleDecoderException from the parser is returned, and any other
      // exception propagates.
      return null;
    } catch (SubtitleDecoderException e) {
      return e;
    }
  }

}
