package unnamed;

/** Kotlin's listOf(element) under the name ChatHeadActivity uses; the same as ListUtil. */
public final class ChatHeadArgs extends ListUtil {
}
