/*
 * Implements three unrelated callbacks over the same four fields, so the constructor's arguments
 * must match the role the instance is used in. As a method call handler it runs one video export
 * at a time into the cache directory. ObjectRef holders share the running transformer, the output
 * file and the waiting result with later progress and cancel calls, and frame extraction is handed
 * to a background executor. As a failure listener it cleans up a pending operation and reports the
 * message. As a track factory it caps video size to the viewport before wrapping each group.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as video track factory, task failure listener or video preparation method call handler;
 * what the four fields hold depends on the role in use.
 */
public final class VideoExportChannelHandler
        implements TrackInfoFactory, FailureListener, MethodCallHandler {

    @Override
    public void onFailure(Exception exception) {
        // In this role state is the PendingOperation, cancelState an AtomicBoolean, fileState an
        // ObjectRef and context a ResultHandle, and all of them go to cleanUp before the error
        // callback runs.
        PendingOperation operation = (PendingOperation) this.state;
        PendingOperation.cleanUp(
                (AtomicBoolean) this.cancelState, (ObjectRef) this.fileState, (ResultHandle) this.context);
        ErrorCallback onComplete = operation.onError;
        String message = exception.getLocalizedMessage();
        // A null localized message falls back to toString(), so the callback always receives
        // non-null text.
        onComplete.invoke(message == null ? exception.toString() : message);
    }

    @Override
    public void onMethodCall(MethodCall call, FlutterResult rawResult) {
        // These three holders are shared by every call on this instance: the running transformer,
        // the output file, and the compress call's result that is still waiting for an outcome.
        ObjectRef transformer = (ObjectRef) this.state;
        ObjectRef output = (ObjectRef) this.cancelState;
        ObjectRef pendingResult = (ObjectRef) this.fileState;
        Context context = (Context) this.context;
        switch (call.method) {
            case "compress" -> {
                // Only one export may run at a time, so a compress call made while the transformer
                // slot is filled is refused with busy.
                if (transformer.element != null) {
                    ((ChannelResult) rawResult).error("busy", "Another video is being prepared.", null);
                    return;
                }
                String sourcePath = (String) call.argument("path");
                // A missing argument, a directory or a nonexistent path is refused before any
                // shared state changes.
                if (sourcePath == null || !new File(sourcePath).isFile()) {
                    ((ChannelResult) rawResult).error("missing", "The video is unavailable.", null);
                    return;
                }
                // Each export gets a fresh file name, built from a random UUID, in the cache
                // directory.
                File targetFile = new File(context.getCacheDir(), "video-" + UUID.randomUUID() + ".mp4");
                // The file and the result are stored before the export starts, so cancel can
                // delete the file and fail the waiting result, and the catch below can clear them.
                output.element = targetFile;
                pendingResult.element = rawResult;
                try {
                    Uri sourceUri = Uri.fromFile(new File(sourcePath));
                    MediaItemBuilder itemBuilder = new MediaItemBuilder();
                    itemBuilder.uri = sourceUri;
                    MediaItem mediaItem = itemBuilder.build();
                    EditedItemBuilder editedBuilder = new EditedItemBuilder();
                    editedBuilder.mediaItem = mediaItem;
                    LocalConfiguration localConfiguration = mediaItem.localConfiguration;
                    // Without a local configuration the fixed literal is used; otherwise
                    // durationMs is converted to microseconds.
                    editedBuilder.durationUs =
                            localConfiguration == null
                                    ? -9223372036854775807L
                                    : MediaUtil.msToUs(localConfiguration.durationMs);
                    editedBuilder.frameRate = MediaItem.UNSET;
                    editedBuilder.effects = Effects.EMPTY;
                    editedBuilder.config = ItemConfig.DEFAULT;
                    EmptyList audioProcessors = EmptyList.INSTANCE;
                    // Scale the video to a height of 720 pixels.
                    List videoEffects = ListUtils.listOf(new Presentation(-1, 720));
                    editedBuilder.effects = new Effects(audioProcessors, videoEffects);
                    EditedItem editedItem = new EditedItem(editedBuilder);
                    SequenceBuilder sequenceBuilder = new SequenceBuilder(new EditedItem[]{editedItem});
                    ItemSequence sequence = new ItemSequence(sequenceBuilder);
                    ItemSequence[] otherSequences = new ItemSequence[0];
                    Composition compositionBuilder = new Composition(sequence, otherSequences);
                    compositionBuilder.mode = 2;
                    Composition composition = compositionBuilder.build();

                    MuxerFactory muxerFactory = new MuxerFactory(context);
                    String videoMimeType = MimeTypeUtil.normalize("video/avc");
                    // Each normalized MIME type is checked as video or audio; a failed check
                    // throws, and the catch reports it as an export error.
                    Assertions.checkArgument(
                            MimeTypeUtil.isVideo(videoMimeType), "Not a video MIME type: %s", videoMimeType);
                    muxerFactory.videoMimeType = videoMimeType;
                    String audioMimeType = MimeTypeUtil.normalize("audio/mp4a-latm");
                    Assertions.checkArgument(
                            MimeTypeUtil.isAudio(audioMimeType), "Not an audio MIME type: %s", audioMimeType);
                    muxerFactory.audioMimeType = audioMimeType;

                    // The listener is given the transformer holder, the pending result and the
                    // target file, and it is added before build().
                    ExportListener exportListener =
                            new ExportListener(transformer, pendingResult, targetFile);
                    muxerFactory.listeners.add(exportListener);
                    VideoTransformer videoTransformer = muxerFactory.build();
                    // The transformer is stored before start, so progress and cancel calls can
                    // reach it while the export runs.
                    transformer.element = videoTransformer;
                    videoTransformer.start(composition, targetFile.getAbsolutePath());
                } catch (Exception error) {
                    // Any failure while building or starting cancels a transformer that was
                    // already stored, deletes the target file and drops the waiting result. It
                    // then answers this call with export and the error message.
                    VideoTransformer videoTransformer = (VideoTransformer) transformer.element;
                    if (videoTransformer != null) videoTransformer.cancel();
                    transformer.element = null;
                    targetFile.delete();
                    pendingResult.element = null;
                    ((ChannelResult) rawResult).error("export", error.getMessage(), null);
                }
            }
            case "progress" -> {
                ProgressHolder progressHolder = new ProgressHolder();
                VideoTransformer videoTransformer = (VideoTransformer) transformer.element;
                // When getProgress returns 2 the percentage is divided by 100, e.g. 45 becomes
                // 0.45; any other return, or no running export, answers null.
                Double progress =
                        videoTransformer != null && videoTransformer.getProgress(progressHolder) == 2
                                ? Double.valueOf(progressHolder.progress / 100.0)
                                : null;
                ((ChannelResult) rawResult).success(progress);
            }
            case "cancel" -> {
                // A running export is stopped, its output file deleted and the waiting compress
                // result failed with cancelled; the cancel call itself is answered with success
                // even when nothing runs.
                VideoTransformer videoTransformer = (VideoTransformer) transformer.element;
                if (videoTransformer != null) videoTransformer.cancel();
                transformer.element = null;
                File outputFile = (File) output.element;
                if (outputFile != null) outputFile.delete();
                FlutterResult pending = (FlutterResult) pendingResult.element;
                if (pending != null) {
                    pending.error("cancelled", "Video preparation cancelled.", null);
                }
                pendingResult.element = null;
                ((ChannelResult) rawResult).success(null);
            }
            case "frame" -> {
                String path = (String) call.argument("source");
                Number positionValue = (Number) call.argument("positionMs");
                // A missing position defaults to 0 ms and missing headers to an empty map; any
                // Number is accepted and truncated by longValue, e.g. 1500.7 gives 1500.
                long positionMs = positionValue != null ? positionValue.longValue() : 0L;
                Map headers = (Map) call.argument("headers");
                if (headers == null) {
                    headers = EmptyMap.INSTANCE;
                }
                // Blank or missing sources and negative positions are refused here, and the shared
                // export state is left alone.
                if (path == null || StringUtils.isBlank(path) || positionMs < 0L) {
                    ((ChannelResult) rawResult).error("frame", "The video frame is unavailable.", null);
                    return;
                }
                // Extraction runs on the shared executor instead of the calling thread, and the
                // task receives the result it has to answer.
                VideoFrameExtractor.executor.execute(
                        new FrameExtractionTask(path, headers, context, positionMs, (ChannelResult) rawResult));
            }
            // Unknown method names are reported as not implemented.
            default -> ((ChannelResult) rawResult).notImplemented();
        }
    }

    public final Object state;

    public final Serializable cancelState;

    public final Serializable fileState;

    public final Object context;

    /**
     * Arguments are stored as given; their types are checked only by the casts in whichever
     * callback runs.
     */
    public VideoExportChannelHandler(
            Object state, Serializable cancelState, Serializable fileState, Object context) {

        this.state = state;
        this.cancelState = cancelState;
        this.fileState = fileState;
        this.context = context;
    }

    @Override
    public ImmutableItemList selectTracks(
            int rendererIndex, TrackGroup groups, int[] formatSupport) {

        // In this role state holds the selector parameters, cancelState the chosen language,
        // fileState an int array indexed by rendererIndex, and context an optional viewport Point.
        SelectorParameters parameters = (SelectorParameters) this.state;
        String selectedLanguage = (String) this.cancelState;
        int[] tunnelingAvc = (int[]) this.fileState;
        Point viewportSize = (Point) this.context;

        int tunnelingAudioSessionId = tunnelingAvc[rendererIndex];
        // A non-null Point replaces the viewport size taken from the parameters.
        int maxVideoWidth = viewportSize != null ? viewportSize.x : parameters.viewportWidth;
        int maxVideoHeight = viewportSize != null ? viewportSize.y : parameters.viewportHeight;
        boolean exceedVideoConstraintsIfNecessary = parameters.viewportOrientationMayChange;
        int maximumVideoPixels = Integer.MAX_VALUE;
        // If either side is unbounded no pixel cap is computed, and every group counts as within
        // constraints.
        if (maxVideoWidth != Integer.MAX_VALUE && maxVideoHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < groups.length; i++) {
                TrackFormat format = groups.formats[i];
                // Formats with an unknown or non-positive size cannot set the cap.
                if (format.width <= 0 || format.height <= 0) {
                    continue;
                }
                int maxWidth;
                int maxHeight;
                // Swap the viewport sides when the orientations differ and may change.
                if (exceedVideoConstraintsIfNecessary
                        && (format.width > format.height) != (maxVideoWidth > maxVideoHeight)) {
                    maxWidth = maxVideoHeight;
                    maxHeight = maxVideoWidth;
                } else {
                    maxWidth = maxVideoWidth;
                    maxHeight = maxVideoHeight;
                }
                Point maxPoint;
                // Finds the largest box with the format's aspect ratio that fits the viewport: for
                // 1920x1080 in 1280x720, 1920*720 equals 1080*1280, so the width is fitted and the
                // box is 1280 by ceil(1080*1280/1920) = 720.
                if (format.width * maxHeight >= format.height * maxWidth) {
                    maxPoint = new Point(maxWidth, MediaUtil.ceilDivide(format.height * maxWidth, format.width));
                } else {
                    maxPoint = new Point(MediaUtil.ceilDivide(format.width * maxHeight, format.height), maxHeight);
                }
                float minWidthFactor = 0.98f;
                int width = format.width;
                int height = format.height;
                int pixels = width * height;
                // A format that fills at least 98% of that box on both sides is a candidate, and
                // the smallest candidate's pixel count becomes the cap; e.g. 1920x1080 (2073600)
                // and 1280x720 (921600) both pass against 1254x705, so the cap is 921600.
                if (width >= (int) (maxPoint.x * minWidthFactor)
                        && height >= (int) (maxPoint.y * minWidthFactor)
                        && pixels < maximumVideoPixels) {
                    maximumVideoPixels = pixels;
                }
            }
        }

        ItemIterator emptyIterator = ItemLists.EMPTY_ITERATOR;
        ItemListBuilder trackSelections = new ItemListBuilder();
        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            int pixelCount = groups.formats[groupIndex].getPixelCount();
            // With a cap in place, a group qualifies only if its pixel count is known (not -1) and
            // at most the cap; with a cap of 921600, 1280x720 passes and 1920x1080 does not.
            boolean isWithinConstraints =
                    maximumVideoPixels == Integer.MAX_VALUE
                            || (pixelCount != -1 && pixelCount <= maximumVideoPixels);

            // Every group gets an entry, in group order, carrying its support level, the language,
            // the tunneling session id and whether it is within constraints.
            trackSelections.add(
                    new VideoTrackInfo(
                            rendererIndex,
                            groups,
                            groupIndex,
                            parameters,
                            formatSupport[groupIndex],
                            selectedLanguage,
                            tunnelingAudioSessionId,
                            isWithinConstraints));
        }
        return trackSelections.build();
    }
}
