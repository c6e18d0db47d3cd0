package unnamed;

import java.util.regex.Matcher;

/** Stand-in for Kotlin's MatchResult of a found Matcher. */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public MatchGroups getGroups() {
        return new MatchGroups(matcher);
    }
}
