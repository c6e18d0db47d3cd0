/*
 * Converts integer PCM audio of several widths and byte orders to 32-bit float PCM. resolveFormat
 * chooses the output format: the supported integer encodings map to float at the same rate and
 * channel count, float input gives AudioFormat.NOT_SET, and anything else throws. convert places
 * each sample in the top bits of a 32-bit int. writeFloat then scales that int by 1/2147483647 and
 * writes the float's bits to a buffer sized for four bytes per sample.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmFloatConverter extends BufferProcessor
{
    private static final int ENCODING_PCM_16BIT = 2;
    private static final int ENCODING_PCM_24BIT = 21;
    private static final int ENCODING_PCM_32BIT = 22;
    private static final int ENCODING_PCM_FLOAT = 4;
    private static final int ENCODING_PCM_24BIT_BIG_ENDIAN = 0x50000000;
    private static final int ENCODING_PCM_32BIT_BIG_ENDIAN = 0x60000000;

    /** Scale factor from the maximum integer value to the maximum float value. */
    private static final double FLOAT_NORMALIZATION_FACTOR = 1.0 / 2147483647;

    /** The int value of {@link Float#NaN}. */
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    /** Writes the given 32 bit PCM sample to buffer as a 4 byte float. */
    public static void writeFloat(int pcmSample, ByteBuffer buffer)
    {
        // Integer.MAX_VALUE maps to 1.0f and 0 to 0.0f; Integer.MIN_VALUE gives about
        // -1.0000000005, which the float cast rounds to -1.0f.
        float floatSample = (float) (pcmSample * FLOAT_NORMALIZATION_FACTOR);
        int floatSampleBinaryForm = Float.floatToIntBits(floatSample);
        // The bits of a NaN result are replaced with the bits of 0.0f, so a NaN is never written.
        if (floatSampleBinaryForm == NAN_BITS)
        {
            floatSampleBinaryForm = Float.floatToIntBits(0);
        }
        // putInt writes in the buffer's byte order and moves its position forward by four bytes.
        buffer.putInt(floatSampleBinaryForm);
    }

    @Override
    public final void convert(ByteBuffer inputBuffer)
    {
        // The loops read at absolute indexes from position to limit, so the input position does
        // not move until the whole input has been read.
        int inputOffset = inputBuffer.position();
        int inputLimit = inputBuffer.limit();
        int inputSize = inputLimit - inputOffset;
        ByteBuffer outputBuffer;
        switch (inputFormat.encoding)
        {
            case ENCODING_PCM_16BIT:
                // 16->32 bit float conversion.
                outputBuffer = allocateBuffer(inputSize * 2);
                // The output is twice the input size, because each 2-byte sample becomes 4 bytes.
                for (int i = inputOffset; i < inputLimit; i += 2)
                {
                    // Little-endian 16-bit: the bytes 0x34 and 0x12 become 0x12340000 before
                    // scaling, with the low 16 bits zero.
                    int pcmSample = ((inputBuffer.get(i) & 0xFF) << 16) | ((inputBuffer.get(i + 1) & 0xFF) << 24);
                    writeFloat(pcmSample, outputBuffer);
                }
                break;
            case ENCODING_PCM_24BIT_BIG_ENDIAN:
                // 24 bit big endian->32 bit float conversion.
                outputBuffer = allocateBuffer((inputSize / 3) * 4);
                // The output is (inputSize / 3) * 4, so 6 input bytes hold two samples and produce
                // 8 output bytes.
                for (int i = inputOffset; i < inputLimit; i += 3)
                {
                    // Big-endian 24-bit: the first byte is most significant and lands in bits 24
                    // to 31, and the low 8 bits stay zero.
                    int pcmSample = ((inputBuffer.get(i + 2) & 0xFF) << 8) | ((inputBuffer.get(i + 1) & 0xFF) << 16) | ((inputBuffer.get(i) & 0xFF) << 24);
                    writeFloat(pcmSample, outputBuffer);
                }
                break;
            case ENCODING_PCM_32BIT_BIG_ENDIAN:
                // 32 bit big endian->32 bit float conversion.
                outputBuffer = allocateBuffer(inputSize);
                for (int i = inputOffset; i < inputLimit; i += 4)
                {
                    // Big-endian 32-bit: all four bytes are used with the first one most
                    // significant, so the output is the same size as the input.
                    int pcmSample = (inputBuffer.get(i + 3) & 0xFF) | ((inputBuffer.get(i + 2) & 0xFF) << 8) | ((inputBuffer.get(i + 1) & 0xFF) << 16) | ((inputBuffer.get(i) & 0xFF) << 24);
                    writeFloat(pcmSample, outputBuffer);
                }
                break;
            case ENCODING_PCM_24BIT:
                // 24->32 bit float conversion.
                outputBuffer = allocateBuffer((inputSize / 3) * 4);
                for (int i = inputOffset; i < inputLimit; i += 3)
                {
                    // Little-endian 24-bit: the bytes 0x56, 0x34 and 0x12 give 0x12345600, with
                    // the last byte most significant.
                    int pcmSample = ((inputBuffer.get(i) & 0xFF) << 8) | ((inputBuffer.get(i + 1) & 0xFF) << 16) | ((inputBuffer.get(i + 2) & 0xFF) << 24);
                    writeFloat(pcmSample, outputBuffer);
                }
                break;
            case ENCODING_PCM_32BIT:
                // 32->32 bit float conversion.
                outputBuffer = allocateBuffer(inputSize);
                for (int i = inputOffset; i < inputLimit; i += 4)
                {
                    // Little-endian 32-bit: byte i+3 is most significant, and the int already
                    // spans the full range before scaling.
                    int pcmSample = (inputBuffer.get(i) & 0xFF) | ((inputBuffer.get(i + 1) & 0xFF) << 8) | ((inputBuffer.get(i + 2) & 0xFF) << 16) | ((inputBuffer.get(i + 3) & 0xFF) << 24);
                    writeFloat(pcmSample, outputBuffer);
                }
                break;
            default:
                // Never happens.
                UnexpectedState.fail();
                return;
        }

        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) outputBuffer).flip();
    }

    @Override
    public final AudioFormat resolveFormat(AudioFormat inputAudioFormat) throws UnsupportedFormatException
    {
        int encoding = inputAudioFormat.encoding;
        return switch (encoding)
        {
            // Only the encoding changes; the sample rate and channel count carry over from the
            // input.
            case ENCODING_PCM_24BIT,
                    ENCODING_PCM_24BIT_BIG_ENDIAN,
                    ENCODING_PCM_32BIT,
                    ENCODING_PCM_32BIT_BIG_ENDIAN,
                    ENCODING_PCM_16BIT ->
                    new AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, ENCODING_PCM_FLOAT);
            // Float input returns NOT_SET rather than a float format.
            case ENCODING_PCM_FLOAT ->
                    AudioFormat.NOT_SET;
            // Any encoding outside the six listed throws UnsupportedFormatException.
            default ->
                    throw new UnsupportedFormatException(inputAudioFormat);
        };
    }
}
