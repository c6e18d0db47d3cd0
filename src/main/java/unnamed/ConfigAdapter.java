/*
 * Exposes an ImmutableConfig through several config interfaces; getConfig returns it unchanged and
 * getInputFormat reads the INPUT_FORMAT option through retrieveOption.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ConfigAdapter implements UseCaseConfigOutput, ImageCaptureOptions, ConfigProvider
{
    @NonNull
    public final ImmutableConfig config;

    public ConfigAdapter(@NonNull ImmutableConfig config)
    {
        this.config = config;
    }

    @NonNull
    @Override
    public final OptionsConfig getConfig()
    {
        return config;
    }

    @Override
    public final int getInputFormat()
    {
        // Unboxing to int throws NullPointerException if the option lookup returns null.
        return (Integer) retrieveOption(OptionIds.INPUT_FORMAT);
    }
}
