package unnamed;

import android.graphics.Typeface;

/** Stand-in for androidx emoji2's MetadataRepo. */
public class EmojiMetadata {
    public EmojiMetadata(Typeface typeface, Object metadata) {}
}
