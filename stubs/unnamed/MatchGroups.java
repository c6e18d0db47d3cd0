package unnamed;

import java.util.regex.Matcher;

/** Stand-in for Kotlin's MatchGroupCollection: a group's text, null when it did not take part. */
public final class MatchGroups {
    public final Matcher matcher;

    public MatchGroups(Matcher matcher) {
        this.matcher = matcher;
    }

    public Object get(int index) {
        return matcher.group(index);
    }
}
