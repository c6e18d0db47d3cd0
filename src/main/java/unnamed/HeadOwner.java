package unnamed;

import java.util.Objects;

/** The stored head owner: the account and session that may show heads, and its change revision. */
public final class HeadOwner {
    public long revision;
    public String accountId;
    public String ownerSession;

    public HeadOwner(long revision, String accountId, String ownerSession) {
        this.revision = revision;
        this.accountId = accountId;
        this.ownerSession = ownerSession;
    }

    /**
     * Takes the new owner when no session is expected or the expected one is the current one.
     * True when the owner changed; each change bumps the revision.
     */
    public boolean update(String accountId, String ownerSession, String expectedOwnerSession) {
        if (expectedOwnerSession != null && !expectedOwnerSession.equals(this.ownerSession)) return false;
        if (Objects.equals(accountId, this.accountId) && Objects.equals(ownerSession, this.ownerSession)) return false;
        this.accountId = accountId;
        this.ownerSession = ownerSession;
        revision++;
        return true;
    }

    /** The owner's session when it belongs to this account, otherwise null. */
    public HeadSession sessionFor(String accountId) {
        return accountId != null && accountId.equals(this.accountId) && ownerSession != null
                ? new HeadSession(accountId, ownerSession, revision) : null;
    }
}
