package unnamed;

import java.net.URI;

/** Stand-in for Media3's UriUtil.resolve: a reference resolved against a base URI. */
public final class UriResolver {
    public static String resolve(String baseUri, String referenceUri) {
        if (baseUri == null || baseUri.isEmpty()) return referenceUri;
        try {
            return URI.create(baseUri).resolve(referenceUri).toString();
        } catch (IllegalArgumentException e) {
            return referenceUri;
        }
    }
}
