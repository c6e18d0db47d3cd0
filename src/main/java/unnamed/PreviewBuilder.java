/*
 * Builds a preview use-case configuration on a mutable option store, adding defaults only where
 * the caller set nothing. The constructor first checks that any target class already set is
 * PreviewTarget. It then writes the preview capture mode and target class, adds a unique name and
 * capture type 2 when missing. Setters write into the same store and return the builder for
 * chaining, and getUseCaseConfig wraps an immutable config built from the store's current options.
 */
package unnamed;

import android.util.Size;

import java.util.UUID;

public final class PreviewBuilder implements UseCaseConfigBuilder, CaptureConfigBuilder {
    public final MutableConfig config;

    public PreviewBuilder() {
        this(MutableConfig.create());
    }

    public PreviewBuilder(MutableConfig config) {
        this.config = config;
        Class oldConfiguredTargetClass = (Class) config.retrieveOption(TargetOptions.TARGET_CLASS, null);

        // A store already aimed at PreviewTarget passes, so a builder can start from a config this
        // class produced.
        if (oldConfiguredTargetClass != null && !oldConfiguredTargetClass.equals(PreviewTarget.class)) {
            LogUtil.log("Invalid target class configuration for ", this, ": ", oldConfiguredTargetClass);
            throw null;
        } else {
            this.config.insertOption(UseCaseConfigOutput.CAPTURE_MODE_OPTION, CaptureMode.PREVIEW);
            this.config.insertOption(TargetOptions.TARGET_CLASS, PreviewTarget.class);
            Object oldConfiguredTargetName = this.config.retrieveOption(TargetOptions.TARGET_NAME, null);

            // A caller-set name is kept; otherwise the canonical class name plus a random UUID
            // makes each default name unique.
            if (oldConfiguredTargetName == null) {
                this.config.insertOption(TargetOptions.TARGET_NAME, PreviewTarget.class.getCanonicalName() + "-" + UUID.randomUUID());
            }

            // -1 serves as the default that marks the capture type as unset, so only a missing
            // value is replaced with 2.
            Integer oldConfiguredCaptureType = (Integer) config.retrieveOption(ImageCaptureOptions.CAPTURE_TYPE, Integer.valueOf(-1));

            if (oldConfiguredCaptureType.intValue() == -1) {
                this.config.insertOption(ImageCaptureOptions.CAPTURE_TYPE, 2);
            }

        }
    }

    @Override
    public final MutableConfig getMutableConfig() {
        return this.config;
    }

    @Override
    public final UseCaseConfigOutput getUseCaseConfig() {
        return new ConfigAdapter(ImmutableConfig.from(this.config));
    }

    @Override
    public final Object setTargetResolution(Size resolution) {
        this.config.insertOption(ImageCaptureOptions.TARGET_RESOLUTION, resolution);
        return this;
    }

    @Override
    public final Object setTargetRotation(int rotation) {
        this.config.insertOption(ImageCaptureOptions.TARGET_ROTATION, Integer.valueOf(rotation));
        // The same rotation is written as both target and output rotation, keeping the two options
        // in step.
        this.config.insertOption(ImageCaptureOptions.OUTPUT_ROTATION, rotation);
        return this;
    }
}
