package unnamed;

/** Stand-in for Media3's Util under another name: the same helpers as MediaUtil. */
public final class HandlerUtil extends MediaUtil {
}
