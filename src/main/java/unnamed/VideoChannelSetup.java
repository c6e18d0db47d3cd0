package unnamed;

import java.util.concurrent.ExecutorService;

/** The video channel's worker: the frame extractor's single thread. */
public final class VideoChannelSetup {
    public static final ExecutorService executor = VideoFrameExtractor.executor;

    private VideoChannelSetup() {}
}
