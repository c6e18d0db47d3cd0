package unnamed;

/** Stand-in for androidx emoji2's MetadataRepoLoaderCallback. */
public interface MetadataLoadCallback {
    void onLoaded(EmojiMetadata metadata);

    void onFailed(Throwable error);
}
