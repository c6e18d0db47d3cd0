/*
 * Does two jobs that share the offset field: getRotatedSize reads it as a rotation offset when
 * swapping a capture resolution, and append advances it as the write position while collecting
 * byte ranges into a growing array.
 */
package unnamed;

import android.util.Size;

import java.io.Serializable;
import java.util.Arrays;

public final class FrameBuffer {

    public static final byte[] NAL_START_CODE = {0, 0, 1};

    // Serves as the rotation offset in getRotatedSize and as the write position in append.
    public int offset;
    public int lensFacing;
    public boolean isEnabled;
    public Serializable buffer;

    public Size getRotatedSize(ImageCaptureOptions options) {
        int targetRotation = options.getInt(0);
        Size size = (Size) options.get(ImageCaptureOptions.RESOLUTION, null);

        int facing = this.lensFacing;
        int rotationOffset = this.offset;
        if (size != null) {
            // The target rotation in degrees is composed with the offset, flagged when lensFacing
            // is 1; a result of 90 or 270 swaps the sides, so 1920x1080 becomes 1080x1920.
            int displayRotation = RotationUtils.compose(RotationUtils.toDegrees(targetRotation), rotationOffset, 1 == facing);
            if (displayRotation == 90 || displayRotation == 270) {
                return new Size(size.getHeight(), size.getWidth());
            }
        }
        return size;
    }

    public void append(int start, byte[] data, int end) {
        if (!isEnabled) {
            return;
        }
        int length = end - start;
        byte[] current = (byte[]) this.buffer;
        // end is exclusive; when space runs out the array doubles past the needed size, so offset
        // 10 plus length 6 on a 12-byte buffer grows it to 32.
        if (current.length < offset + length) {
            this.buffer = Arrays.copyOf(current, (offset + length) * 2);
        }
        System.arraycopy(data, start, (byte[]) this.buffer, offset, length);
        offset += length;
    }
}
