/*
 * Unit checks on the bundled media and camera parts: the varint reader, a compact sample-size
 * reader, AVC configuration parsing, the default extractor list and the bundle pruner. bytes
 * builds a ByteReader from ints, which makes byte-level inputs easy to write. bundle builds a
 * Bundle from a completion key and member keys for the pruner checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bundled media and camera parts: readers, the extractor list and the request pruner. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private static ByteReader bytes(int... values) {
        ByteReader reader = new ByteReader(values.length);
        // Each int is cast to a byte, so 0xFF is stored as -1. The readers have to treat bytes as
        // unsigned for the expected values to come out.
        for (int i = 0; i < values.length; i++) reader.data[i] = (byte) values[i];
        return reader;
    }

    @Test
    public void readersKeepLargeValuesUnsigned() throws Exception {
        // A five-byte varint (marker 0x08) holding 0xFFFFFFFF.
        byte[] varint = {0x08, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        int[] at = {0};
        // at is a one-element array so the lambda can advance the read position. Each call copies
        // the next length bytes and always reports success.
        ByteInput input = (target, offset, length, allowEnd) -> {
            System.arraycopy(varint, at[0], target, offset, length);
            at[0] += length;
            return true;
        };
        // Expected as a long, 4294967295 rather than -1.
        assertEquals(0xFFFFFFFFL, new VarIntReader().readVarInt(input));

        // A compact sample size table with 16-bit entries: a 36864-byte sample.
        AudioBox box = new AudioBox();
        // Fifteen zero bytes, then the field size 16, a sample count of 1 and the entry 0x90 0x00,
        // which read big-endian is 36864. That is above the signed 16-bit maximum, so it also
        // checks unsigned reading.
        box.data = bytes(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16, 0, 0, 0, 1, 0x90, 0x00);
        assertEquals(36864, new SampleReader(box).readSample());
    }

    @Test
    public void avcRecordKeepsTheSpsCrop() throws Exception {
        // Version, profile, compatibility, level, 4-byte lengths, one 2-byte SPS, no PPS.
        AvcConfigData config = AvcConfigData.fromAvcRecord(bytes(1, 66, 0, 30, 0xFF, 0xE1, 0, 2, 0x67, 66, 0));
        // The low two bits of 0xFF give 3, plus 1 makes 4-byte NAL lengths. 0xE1 announces one SPS
        // of 2 bytes, and that SPS gives zero crop on the left and at the top.
        assertEquals(4, config.nalLengthSize);
        assertEquals(0, config.cropLeft);
        assertEquals(0, config.cropTop);
    }

    @Test
    public void extractorsCoverEveryDefaultType() {
        MediaExtractor[] extractors = new ExtractorFactoryImpl().createExtractors();
        assertTrue(extractors.length >= 20);
        // At least 20 extractors, with the FLV extractor first.
        assertTrue(extractors[0] instanceof FlvMediaExtractor);
    }

    private static Bundle bundle(String key, String... members) {
        Bundle bundle = new Bundle();
        bundle.completion = new Bundle.Completion();
        bundle.completion.key = key;
        bundle.members = new ArrayList();
        for (String member : members) bundle.members.add(new Key(member));
        return bundle;
    }

    @Test
    public void bundleIsPrunedOnlyByALaterBundleOfTheSameKeys() {
        Bundle first = bundle("a", "b"), other = bundle("c");
        List items = new ArrayList(List.of(first, other));
        // Runs the prune function on the list in place. The key sets {a, b} and {c} differ, so
        // both bundles stay.
        new PrunerFunction(1, new Pruner(), Pruner.class, "prune", "", 0, 0, 4).invoke(items);
        assertEquals(List.of(first, other), items);

        Bundle again = bundle("b", "a");
        items = new ArrayList(List.of(first, again));
        new PrunerFunction(1, new Pruner(), Pruner.class, "prune", "", 0, 0, 4).invoke(items);
        // again has the same keys as first, only in a different order. The earlier bundle is
        // removed and the later one is kept.
        assertEquals(List.of(again), items);
    }
}
