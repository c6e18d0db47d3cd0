package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Stand-in for Media3's BaseAudioProcessor: the input format and the output buffer. */
public abstract class BufferProcessor {
    public AudioFormat inputFormat = AudioFormat.NOT_SET;
    public ByteBuffer outputBuffer = ByteBuffer.allocate(0);

    public final ByteBuffer allocateBuffer(int size) {
        if (outputBuffer.capacity() < size) {
            outputBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            outputBuffer.clear();
        }
        return outputBuffer;
    }

    public abstract void convert(ByteBuffer inputBuffer);

    public abstract AudioFormat resolveFormat(AudioFormat inputAudioFormat) throws UnsupportedFormatException;
}
