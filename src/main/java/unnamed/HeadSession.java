package unnamed;

import java.util.Objects;

/** The owner session an account's heads were shown under, with the owner revision of that time. */
public final class HeadSession {
    public final String accountId;
    public final String ownerSession;
    public final long revision;
    /** The same owner revision, under the name the plugin reads. */
    public final long ownerRevision;

    public HeadSession(String accountId, String ownerSession, long revision) {
        this.accountId = accountId;
        this.ownerSession = ownerSession;
        this.revision = revision;
        this.ownerRevision = revision;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HeadSession s && accountId.equals(s.accountId)
                && Objects.equals(ownerSession, s.ownerSession) && revision == s.revision;
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountId, ownerSession, revision);
    }
}
