/*
 * Collects settings for a MuxerSession and builds one. The constructor fills defaults: the
 * application context, the default timeout, rotationDegrees -1, new allocator, extractor and codec
 * objects, and the calling thread's looper or else the main one. On API 35 and later it also sets
 * the enable flag and a sample-rate factory. Callers may set formatBuilder, the two MIME type
 * fields and listeners before build(). build() merges the MIME types into a format, checks them
 * against the codec registry and passes the settings to the session.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MuxerFactory
{
    /**
     * Holds the four right-angle rotations 0, 90, 180 and 270; the constructor assigns it as
     * supportedRotations on each instance.
     */
    public static final RegularImmutableList ROTATIONS;

    @NonNull
    public final Context context;
    public final long timeout;
    public final int rotationDegrees;
    @NonNull
    public final RegularImmutableList supportedRotations;
    @NonNull
    public final BufferAllocator bufferAllocator;
    @NonNull
    public final ExtractorFactory extractorFactory;
    @NonNull
    public final ExtractorsFactory extractorsFactory;
    @NonNull
    public final CodecRegistry codecs;
    @NonNull
    public final Looper looper;
    @NonNull
    public final DebugViewSource debugViewSource;
    @NonNull
    public final ClockHandler clockHandler;
    @Nullable
    public FormatBuilder formatBuilder;
    @Nullable
    public String audioMimeType;
    @Nullable
    public String videoMimeType;
    public final java.util.List<VideoTransformer.Listener> listeners = new java.util.ArrayList<>();

    public boolean enableFlag;
    public SampleRateFactory sampleRateFactory;
    public final HandlerWrapper handlerWrapper;

    static
    {
        Object[] rotations = {0, 90, 180, 270};
        // Checks that none of the four entries is null before wrapping them as an immutable list.
        ObjectArrays.checkElementsNotNull(rotations, 4);
        ROTATIONS = ImmutableList.asImmutableList(rotations, 4);
    }

    public MuxerFactory(@NonNull Context context)
    {
        // Keeps the application context rather than the one passed in, so a shorter-lived context
        // is not retained.
        this.context = context.getApplicationContext();
        this.timeout = MuxerSession.DEFAULT_TIMEOUT;
        this.rotationDegrees = -1;
        this.bufferAllocator = new BufferAllocator();
        this.extractorFactory = new ExtractorFactoryBuilder().build();

        ExtractorsSource extractorsContext = new ExtractorsSource(this.context);
        this.extractorsFactory = new ExtractorsFactory(extractorsContext);
        this.codecs = new CodecRegistry();
        Looper looper = Looper.myLooper();
        // Looper.myLooper() is null on a thread without a looper; the main looper is used then.
        this.looper = looper != null ? looper : Looper.getMainLooper();
        this.debugViewSource = DebugViewSource.NONE;
        this.clockHandler = ClockHandler.DEFAULT;
        // Created after the looper is chosen, because it wraps that looper.
        this.handlerWrapper = new HandlerWrapper(this.looper);
        // Below API 35, enableFlag stays false and sampleRateFactory stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
        {
            this.enableFlag = true;
            this.sampleRateFactory = new SampleRateFactory(context, false);
        }
        this.supportedRotations = ROTATIONS;
    }

    @NonNull
    public final MuxerSession build()
    {
        // Starts from the caller's format, or from an empty builder when none was set.
        MuxerFormatBuilder muxerFormatBuilder = formatBuilder == null ? new MuxerFormatBuilder() : formatBuilder.build();
        if (videoMimeType != null)
        {
            // videoMimeType is set as the sample MIME type and audioMimeType as the container MIME
            // type, replacing any values already in the format.
            muxerFormatBuilder.setSampleMimeType(videoMimeType);
        }
        if (audioMimeType != null)
        {
            muxerFormatBuilder.setContainerMimeType(audioMimeType);
        }
        // Replaces the field with the merged format, so the session and any later build() call
        // start from it.
        formatBuilder = muxerFormatBuilder.build();

        String sampleMimeType = formatBuilder.sampleMimeType;
        if (sampleMimeType != null)
        {
            // Derives the track type from the MIME type and throws IllegalArgumentException if the
            // codec registry does not list that MIME type for it.
            int trackType = MimeTypeUtils.getTrackType(sampleMimeType);
            Preconditions.checkArgument(
                    codecs.delegate.supportedMimeTypes(trackType).contains(sampleMimeType),
                    "Unsupported sample MIME type %s",
                    sampleMimeType
            );
        }

        String containerMimeType = formatBuilder.containerMimeType;
        if (containerMimeType != null)
        {
            int trackType = MimeTypeUtils.getTrackType(containerMimeType);
            // The container MIME type goes through the same check, with the same message text.
            Preconditions.checkArgument(
                    codecs.delegate.supportedMimeTypes(trackType).contains(containerMimeType),
                    "Unsupported sample MIME type %s",
                    containerMimeType
            );
        }

        StringBuilder description = new StringBuilder("Muxer.Factory ");
        description.append(codecs);

        return new MuxerSession(
                this.context,
                this.formatBuilder,
                this.supportedRotations,
                this.enableFlag,
                this.timeout,
                this.rotationDegrees,
                this.handlerWrapper,
                this.bufferAllocator,
                this.extractorFactory,
                this.extractorsFactory,
                this.codecs,
                this.looper,
                this.debugViewSource,
                this.clockHandler,
                this.sampleRateFactory,
                this.listeners
        );
    }
}
