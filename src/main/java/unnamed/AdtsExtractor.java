/*
 * Pulls AAC audio out of a raw ADTS stream and feeds it, 2048 bytes at a time, to one
 * AdtsPayloadReader track. sniff looks past any leading ID3 tags for several back-to-back frames.
 * read may first peek ahead to average the frame sizes. It then sends a seek map once and passes
 * each chunk to the payload reader. The header buffer and its bit view share one byte array.
 * Peeked header bytes are therefore read as whole bytes or as bit fields with no copy. init must
 * run before read, because read uses the sink.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class AdtsExtractor implements ContainerExtractor {
    public int averageFrameSize;
    public final ByteReader buffer;
    public final BitReader bitArray;
    public boolean durationScanned;
    public final int flags;
    public final ByteReader headerBuffer;
    public final AdtsPayloadReader reader;
    public long firstFramePosition = -1;
    public boolean outputFormatSent;
    public ExtractorSink output;
    public long timeUs;
    public boolean timestampSet;

    public AdtsExtractor(int flags) {
        // Flag bit 2 forces flag bit 1 on, so asking for a forced duration scan also turns on
        // constant-bitrate seeking.
        this.flags = (flags & 2) != 0 ? flags | 1 : flags;
        this.reader = new AdtsPayloadReader(null, 0, true, "audio/mp4a-latm");
        this.buffer = new ByteReader(2048);
        this.averageFrameSize = -1;
        ByteReader byteReader = new ByteReader(10);
        this.headerBuffer = byteReader;
        byte[] data = byteReader.data;
        // The BitReader wraps the same array as headerBuffer, so bytes peeked into headerBuffer
        // can be read bit by bit at once.
        this.bitArray = new BitReader(data.length, data);
    }

    public AdtsExtractor() {
        this(0);
    }

    /**
     * Peeks past consecutive ID3 tags and returns the byte offset of the first non-ID3 data. The
     * input's peek position is left at that offset. The first offset found is kept as
     * firstFramePosition.
     */
    public final int skipId3Tag(MediaInput extractorInput) throws IOException {
        int offset = 0;
        while (true) {
            ByteReader byteReader = this.headerBuffer;
            extractorInput.peekBytes(0, byteReader.data, 10);
            byteReader.setPosition(0);
            // 4801587 is the "ID3" tag marker.
            if (byteReader.readUnsignedInt24() != 4801587) {
                extractorInput.resetPeekPosition();
                extractorInput.skipPeekBytes(offset);
                if (this.firstFramePosition == -1) {
                    this.firstFramePosition = offset;
                }
                return offset;
            }
            // Skips the version and flag bytes of the tag header so the next four bytes are the
            // synchsafe body size.
            byteReader.skipBytes(3);
            int tagLength = byteReader.readSynchsafeInt();
            // Adds the 10-byte tag header to the body size, so a 500-byte body moves the offset by
            // 510.
            offset += tagLength + 10;
            extractorInput.skipPeekBytes(tagLength);
        }
    }

    @Override
    public final void init(ExtractorSink extractorOutput) {
        this.output = extractorOutput;
        TrackIds trackIds = new TrackIds(0, 1);
        this.reader.createTracks(extractorOutput, trackIds);
        extractorOutput.endTracks();
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.timestampSet = false;
        this.reader.seek();
        this.timeUs = timeUs;
    }

    @Override
    public final boolean sniff(MediaInput extractorInput) throws IOException {
        BufferedMediaInput input = (BufferedMediaInput) extractorInput;
        int startPosition = skipId3Tag(input);
        int position = startPosition;
        int validFrames = 0;
        int totalSize = 0;
        do {
            ByteReader byteReader = this.headerBuffer;
            input.peekFully(byteReader.data, 0, 2, false);
            byteReader.setPosition(0);
            // ADTS sync word check.
            if ((byteReader.readUnsignedShort() & 65526) == 65520) {
                validFrames++;
                // At least four frames in a row and more than 188 bytes in total are needed before
                // the stream is accepted.
                if (validFrames >= 4 && totalSize > 188) {
                    return true;
                }
                // The two sync bytes are already peeked, so these four bytes are header bytes 2 to
                // 5.
                input.peekFully(byteReader.data, 0, 4, false);
                BitReader bits = this.bitArray;
                // Bit 14 of header bytes 2 to 5 is bit 30 of the whole header, where the 13-bit
                // frame length starts.
                bits.setPosition(14);
                int frameSize = bits.readBits(13);
                if (frameSize <= 6) {
                    position++;
                    // Clears the peek and restarts one byte further on, so a false sync only moves
                    // the search forward by one byte.
                    input.peekBufferPosition = 0;
                    input.advancePeekPosition(position, false);
                } else {
                    // Six header bytes have already been peeked, so only the rest of the frame is
                    // skipped to reach the next sync word.
                    input.advancePeekPosition(frameSize - 6, false);
                    totalSize += frameSize;
                    continue;
                }
            } else {
                position++;
                input.peekBufferPosition = 0;
                input.advancePeekPosition(position, false);
            }
            validFrames = 0;
            totalSize = 0;
        } while (position - startPosition < 8192);
        return false;
    }

    @Override
    public final int read(MediaInput extractorInput, SeekPosition positionHolder) throws IOException {
        // Fails at once if init has not set the sink.
        this.output.getClass();
        long length = extractorInput.getLength();
        int flagBits = this.flags;
        // Scans once, either when flag 2 forces it or when flag 1 is set and the input length is
        // known.
        if (((flagBits & 2) != 0 || ((flagBits & 1) != 0 && length != -1)) && !this.durationScanned) {
            this.averageFrameSize = -1;
            extractorInput.resetPeekPosition();
            // ID3 data is skipped only from the very start of the input, since a later position is
            // already past it.
            if (extractorInput.getPosition() == 0) {
                skipId3Tag(extractorInput);
            }
            long totalSize = 0;
            int frameCount = 0;
            ByteReader byteReader = this.headerBuffer;
            BitReader bits = this.bitArray;
            // Scans up to 1000 frames to estimate the average frame size.
            try {
                int frameSize;
                do {
                    if (!extractorInput.peekFully(byteReader.data, 0, 2, true)) {
                        break;
                    }
                    byteReader.setPosition(0);
                    if ((byteReader.readUnsignedShort() & 65526) != 65520) {
                        // A broken sync makes the sample unusable, so the count is cleared and no
                        // average is set.
                        frameCount = 0;
                        break;
                    }
                    if (!extractorInput.peekFully(byteReader.data, 0, 4, true)) {
                        break;
                    }
                    bits.setPosition(14);
                    frameSize = bits.readBits(13);
                    if (frameSize <= 6) {
                        // durationScanned is set before the error is thrown, so a later read does
                        // not scan again.
                        this.durationScanned = true;
                        throw ParseError.createMalformed(null, "Malformed ADTS stream");
                    }
                    totalSize += frameSize;
                    if (++frameCount == 1000) {
                        break;
                    }
                    frameSize -= 6;
                } while (extractorInput.advancePeekPosition(frameSize, true));
            } catch (EOFException e) {
            }
            extractorInput.resetPeekPosition();
            if (frameCount > 0) {
                // For example, frames of 400, 420 and 410 bytes give 1230 / 3 = 410.
                this.averageFrameSize = (int) (totalSize / frameCount);
            } else {
                this.averageFrameSize = -1;
            }
            this.durationScanned = true;
        }
        ByteReader packetBuffer = this.buffer;
        int bytesRead = extractorInput.read(packetBuffer.data, 0, 2048);
        boolean endOfInput = bytesRead == -1;
        boolean formatSent = this.outputFormatSent;
        AdtsPayloadReader payloadReader = this.reader;
        if (!formatSent) {
            boolean constantBitrate = (this.flags & 1) != 0 && this.averageFrameSize > 0;
            // With constant bitrate the seek map waits until the payload reader knows the sample
            // duration, or until the input ends.
            if (!constantBitrate || payloadReader.sampleDurationUs != -9223372036854775807L || endOfInput) {
                if (!constantBitrate || payloadReader.sampleDurationUs == -9223372036854775807L) {
                    this.output.seekMap(new UnseekableMap(-9223372036854775807L));
                } else {
                    // The bitrate is the bits per average frame times one million over the frame
                    // duration: 400 bytes at 21333 us gives 3200000000 / 21333 = 150002 bps.
                    this.output.seekMap(new ConstantRateSeekMap(length, this.firstFramePosition, (int) ((((long) this.averageFrameSize) * 8000000) / payloadReader.sampleDurationUs), this.averageFrameSize, (flagBits & 2) != 0, true));
                }
                this.outputFormatSent = true;
            }
        }
        if (endOfInput) {
            return -1;
        }
        packetBuffer.setPosition(0);
        packetBuffer.setLimit(bytesRead);
        if (!this.timestampSet) {
            // The first chunk after init or seek carries the seek time into the payload reader,
            // and later chunks leave it alone.
            this.reader.timeUs = this.timeUs;
            this.timestampSet = true;
        }
        this.reader.consume(packetBuffer);
        // Returning 0 asks the caller to keep reading.
        return 0;
    }

    @Override
    public final void release() {
    }
}
