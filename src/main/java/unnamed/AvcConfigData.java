/*
 * Parses an AVC decoder configuration record into its SPS and PPS parameter sets, each turned into
 * a NAL unit with a start code in front, plus stream properties taken from the first SPS.
 * fromAvcRecord reads the record in order through the reader's position, copies each payload
 * straight out of reader.data, and then passes the first SPS it built to AvcParser.parseSps. Index
 * errors from truncated input come out as MediaParseException.
 */
package unnamed;

import java.util.ArrayList;

public final class AvcConfigData {
    /**
     * All SPS blocks come first and then all PPS blocks, in record order; each holds the NAL
     * payload after the four-byte NalUtils.START_CODE.
     */
    public final ArrayList configBlocks;
    /**
     * Either 1, 2 or 4; the record can't produce another value without throwing.
     */
    public final int nalLengthSize;
    public final int width;
    public final int height;
    public final int cropLeft;
    public final int cropTop;
    public final int bitDepthLuma;
    public final int bitDepthChroma;
    public final int chromaFormat;
    public final int maxRefFrames;
    public final float pixelAspectRatio;
    public final String codecs;


    public AvcConfigData(ArrayList configBlocks, int nalLengthSize, int width, int height, int cropLeft, int cropTop, int bitDepthLuma, int bitDepthChroma, int chromaFormat, int maxRefFrames, float pixelAspectRatio, String codecs) {
        this.configBlocks = configBlocks;
        this.nalLengthSize = nalLengthSize;
        this.width = width;
        this.height = height;
        this.cropLeft = cropLeft;
        this.cropTop = cropTop;
        this.bitDepthLuma = bitDepthLuma;
        this.bitDepthChroma = bitDepthChroma;
        this.chromaFormat = chromaFormat;
        this.maxRefFrames = maxRefFrames;
        this.pixelAspectRatio = pixelAspectRatio;
        this.codecs = codecs;
    }

    /**
     * Expects the reader to sit at the first byte of the record, and leaves it just past the last
     * PPS.
     */
    public static AvcConfigData fromAvcRecord(ByteReader reader) throws MediaParseException {
        try {
            // Skips the four header bytes that come before the byte holding the NAL length size.
            reader.skipBytes(4);
            // The low two bits store the length minus one, so 0..3 map to 1..4 bytes; a byte of
            // 0xFF gives 4.
            int nalLengthSize = 1 + (reader.readUnsignedByte() & 3);
            // A 3-byte length is refused, and this IllegalStateException is not caught below, so
            // it leaves the method as it is rather than as MediaParseException.
            if (nalLengthSize == 3) throw new IllegalStateException();

            // Carve raw SPS/PPS NALs, each prefixed with the start code (Annex-B)
            ArrayList<byte[]> blocks = new ArrayList<>();
            // Only the low five bits count SPS entries; the PPS count below uses the whole byte.
            int numSps = reader.readUnsignedByte() & 0x1F;
            for (int j = 0; j < numSps; ++j) {
                int len = reader.readUnsignedShort();
                // The position is noted before skipping so the payload can then be copied out of
                // reader.data; a 25-byte SPS becomes a 29-byte block.
                int start = reader.position;
                reader.skipBytes(len);
                byte[] nal = new byte[len + 4];
                System.arraycopy(NalUtils.START_CODE, 0, nal, 0, 4);
                System.arraycopy(reader.data, start, nal, 4, len);
                blocks.add(nal);
            }
            int numPps = reader.readUnsignedByte();
            for (int j = 0; j < numPps; ++j) {
                int len = reader.readUnsignedShort();
                int start = reader.position;
                reader.skipBytes(len);
                byte[] nal = new byte[len + 4];
                System.arraycopy(NalUtils.START_CODE, 0, nal, 0, 4);
                System.arraycopy(reader.data, start, nal, 4, len);
                blocks.add(nal);
            }

            // Parse the first SPS for the dimensions, pixel aspect and codec string
            int width = -1, height = -1, cropLeft = -1, cropTop = -1;
            int bitDepthLuma = -1, bitDepthChroma = -1, chromaFormat = -1, maxRefFrames = 16;
            float pixelAspectRatio = 1f;
            String codecs = null;
            // With no SPS, the -1 placeholders, 16 reference frames, an aspect of 1 and a null
            // codecs string are kept.
            if (numSps > 0) {
                byte[] sps = blocks.get(0);
                // Parsing starts at offset 4 to step past the start code and runs to the end of
                // the block.
                AvcSpsInfo s = AvcParser.parseSps(
                        4, blocks.get(0), sps.length);
                width = s.width;
                height = s.height;
                cropLeft = s.cropLeft;
                cropTop = s.cropTop;
                bitDepthLuma = s.bitDepthLuma;
                bitDepthChroma = s.bitDepthChroma;
                chromaFormat = s.chromaFormat;
                maxRefFrames = s.maxRefFrames;
                pixelAspectRatio = s.pixelAspectRatio;
                codecs = NalUtils.codecString(
                        s.profileIdc, s.compatibility, s.levelIdc);
            }

            return new AvcConfigData(blocks, nalLengthSize, width, height, cropLeft, cropTop, bitDepthLuma, bitDepthChroma, chromaFormat, maxRefFrames, pixelAspectRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw MediaParseException.create(e, "Error parsing AVC config");
        }
    }
}
