/*
 * Keeps per-id message display state in an insertion-ordered map and converts it to and from
 * java.util.Properties text. The constructor rebuilds one MessageState for each id that has an
 * "<id>.revision" key. serialize writes every state back under the same key scheme, so its output
 * can be fed to the constructor. requestMessage offers or re-requests a message and returns a
 * HeadKey stamped with the current revision, or null when it refuses. markDisplayed blocks the
 * state and bumps its revision, and matches checks a HeadKey against the state, so any revision
 * bump in between invalidates keys handed out earlier.
 */
package unnamed;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public final class MessageStateStore {
    /**
     * Maps each id string to its MessageState. requestMessage and markDisplayed change both the
     * map and the states in place.
     */
    public final LinkedHashMap states = new LinkedHashMap();

    public MessageStateStore() {
        this("");
    }

    public MessageStateStore(String text) {
        try {
            Properties properties = new Properties();
            // Empty text skips loading and leaves the store empty. A read failure from load is
            // rethrown unchecked by the catch below.
            if (text.length() > 0) {
                properties.load(new StringReader(text));
            }
            Set propertyNames = properties.stringPropertyNames();
            // This getClass call, and those below, only forces a NullPointerException when the
            // value is null; the result is unused.
            propertyNames.getClass();
            ArrayList revisionKeys = new ArrayList();
            for (Object property : propertyNames) {
                String name = (String) property;
                name.getClass();
                // Only ids that carry a revision entry are loaded, so an id written without one is
                // skipped entirely.
                if (name.endsWith(".revision")) {
                    revisionKeys.add(property);
                }
            }
            int size = revisionKeys.size();
            int i = 0;
            while (i < size) {
                Object element = revisionKeys.get(i);
                i++;
                String revisionKey = (String) element;
                revisionKey.getClass();
                // Strips the suffix to get the id, so "inbox.revision" gives "inbox". That id then
                // prefixes every other property of the state.
                String key = StringUtils.removeSuffix(revisionKey, ".revision");
                LinkedHashMap states = this.states;
                // The bare id key holds the message id, and any missing property reads as the
                // empty string.
                String messageId = properties.getProperty(key + "", "");
                messageId.getClass();
                String timeText = getPropertyValue(properties, key, "time");
                timeText.getClass();
                Long time = IntParser.parseLong(timeText);
                // When IntParser.parseLong returns null, the time defaults to 0; dismissedTime and
                // revision follow the same rule.
                long messageTime = time != null ? time.longValue() : 0L;
                String dismissedId = getPropertyValue(properties, key, "dismissedId");
                dismissedId.getClass();
                String dismissedTimeText = getPropertyValue(properties, key, "dismissedTime");
                dismissedTimeText.getClass();
                Long dismissedTimeValue = IntParser.parseLong(dismissedTimeText);
                long dismissedTime = dismissedTimeValue != null ? dismissedTimeValue.longValue() : 0L;
                // Boolean.parseBoolean is true only for "true" in any letter case, so a missing
                // flag reads as false.
                boolean blocked = Boolean.parseBoolean(getPropertyValue(properties, key, "blocked"));
                boolean pinned = Boolean.parseBoolean(getPropertyValue(properties, key, "pinned"));
                String revisionText = getPropertyValue(properties, key, "revision");
                revisionText.getClass();
                Long revisionValue = IntParser.parseLong(revisionText);
                long revision = revisionValue != null ? revisionValue.longValue() : 0L;
                String seenCountText = getPropertyValue(properties, key, "seenCount");
                seenCountText.getClass();
                Integer seenCount = IntParser.parseInt(seenCountText);
                // Reads one seen.<index> entry for each index in the range from 0 up to seenCount.
                // These match the seen.0, seen.1 keys that serialize writes. A null count falls
                // back to 0.
                IndexRange range = Ranges.until(0, seenCount != null ? seenCount.intValue() : 0);
                List<String> seenList = new ArrayList<>(CollectionConverter.sizeOrDefault(range));
                Iterator it = range.iterator();
                while (((IndexRangeIterator) it).hasMore) {
                    seenList.add(getPropertyValue(properties, key, "seen." + ((IntValueIterator) it).nextInt()));
                }
                List<String> seenCopy = CollectionUtil.copyToList(seenList);
                // The LinkedHashSet drops duplicate ids and keeps first-seen order.
                LinkedHashSet seenIds = new LinkedHashSet();
                CollectionUtil.addAllTo(seenCopy, seenIds);
                String issuedText = getPropertyValue(properties, key, "issued");
                issuedText.getClass();
                ArrayList issuedList = new ArrayList();
                // Issued revisions are stored as a comma-separated list, and parts for which
                // IntParser returns null are dropped.
                for (String part : StringUtils.split(issuedText, new String[]{","})) {
                    Long issued = IntParser.parseLong(part);
                    if (issued != null) {
                        issuedList.add(issued);
                    }
                }
                List<Long> issuedCopy = CollectionUtil.copyToList(issuedList);
                LinkedHashSet issuedRevisions = new LinkedHashSet();
                CollectionUtil.addAllTo(issuedCopy, issuedRevisions);
                states.put(key, new MessageState(messageId, messageTime, dismissedId, dismissedTime, blocked, pinned, revision, seenIds, issuedRevisions));
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the constructor as the original throwable.
            throw sneakyThrow(thrown);
        }
    }

    public static final String getPropertyValue(Properties properties, String key, String suffix) {
        // Builds the key "<id>.<suffix>", so id inbox with suffix time reads inbox.time. An absent
        // key yields the empty string.
        return properties.getProperty(key + "." + suffix, "");
    }

    /**
     * Moves the id's current message into the dismissed slot and blocks the state. The revision
     * bump invalidates any HeadKey issued before. Always returns true.
     */
    public static boolean markDisplayed(MessageStateStore store, String id, String messageId, long time) {
        LinkedHashMap states = store.states;
        Object state = states.get(id);
        if (state == null) {
            state = new MessageState(0);
            states.put(id, state);
        }
        MessageState messageState = (MessageState) state;
        // When no message is recorded yet, the given one is adopted, with the larger of the stored
        // and given times.
        if (messageState.messageId.length() == 0) {
            messageState.messageId = messageId;
            messageState.messageTime = Math.max(messageState.messageTime, time);
        }
        // Dismisses the current message only when it is not older than the last dismissal.
        // Example: a fresh state given m1 at time 50 ends with messageId and dismissedId m1, both
        // times 50, blocked true and revision 1.
        if (messageState.messageTime >= messageState.dismissedTime) {
            String currentId = messageState.messageId;
            currentId.getClass();
            messageState.dismissedId = currentId;
            messageState.dismissedTime = messageState.messageTime;
        }
        messageState.blocked = true;
        messageState.revision += 1L;
        return true;
    }

    public final boolean matches(HeadKey headKey) {
        MessageState messageState = (MessageState) this.states.get(headKey.id);
        // A key matches only while three things hold: its id still has a state, the revision
        // equals the one stamped in the key, and the state is unblocked or the key was forced.
        return (messageState == null || messageState.revision != headKey.revision || (messageState.blocked && !headKey.forced)) ? false : true;
    }

    public final String serialize() {
        try {
            Properties properties = new Properties();
            for (Object element : this.states.entrySet()) {
                Map.Entry entry = (Map.Entry) element;
                String key = (String) entry.getKey();
                MessageState messageState = (MessageState) entry.getValue();
                String messageId = messageState.messageId;
                Set<String> seenIds = messageState.seenIds;
                // The bare id key holds the message id, matching the constructor's key + ""
                // lookup.
                properties.put(key + "", messageId);
                properties.put(key + ".time", String.valueOf(messageState.messageTime));
                properties.put(key + ".dismissedId", messageState.dismissedId);
                properties.put(key + ".dismissedTime", String.valueOf(messageState.dismissedTime));
                properties.put(key + ".blocked", String.valueOf(messageState.blocked));
                properties.put(key + ".pinned", String.valueOf(messageState.pinned));
                properties.put(key + ".revision", String.valueOf(messageState.revision));
                // Joins issued revisions with commas, the separator the constructor splits on.
                properties.put(key + ".issued", CollectionUtil.join(messageState.issuedRevisions, ",", null, null, null, 62));
                properties.put(key + ".seenCount", String.valueOf(seenIds.size()));
                int i = 0;
                for (String seenId : seenIds) {
                    int next = i + 1;
                    // Guards against the int counter wrapping negative, which can happen only
                    // after more than Integer.MAX_VALUE seen ids.
                    if (i < 0) {
                        ListFactory.indexOverflow();
                        throw null;
                    }
                    // Numbers seen ids from 0 in set iteration order, so reloading restores that
                    // order.
                    properties.put(key + ".seen." + i, seenId);
                    i = next;
                }
            }
            StringWriter stringWriter = new StringWriter();
            // Properties keeps no insertion order, so the stored lines need not follow the map's
            // order.
            properties.store(stringWriter, null);
            String string = stringWriter.toString();
            string.getClass();
            TextLineSequence lines = new TextLineSequence(string, 1);
            LineFunction lineFunction = new LineFunction(7);
            FilteringSequence sequence = new FilteringSequence(2, lines, lineFunction);
            StringBuilder sb = new StringBuilder();
            sb.append((CharSequence) "");
            // Joins the remaining lines with newlines.
            SequenceIterator iterator = new SequenceIterator(sequence);
            int count = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextCount = count + 1;
                // A newline goes before every line except the first, so the result has no trailing
                // newline.
                if (nextCount > 1) {
                    sb.append((CharSequence) "\n");
                }
                StringAppender.appendValue(sb, next, null);
                count = nextCount;
            }
            sb.append((CharSequence) "");
            return sb.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * An unknown id gets an empty state, so every call leaves an entry in the map, even one that
     * returns null.
     */
    public final HeadKey requestMessage(String id, String messageId, long time, boolean offer, boolean force) {
        LinkedHashMap states = this.states;
        Object state = states.get(id);
        if (state == null) {
            state = new MessageState(0);
            states.put(id, state);
        }
        MessageState messageState = (MessageState) state;
        Set<String> seenIds = messageState.seenIds;
        // An offer becomes the current message only if all of these hold: its id is non-empty,
        // never seen, and differs from both the current and dismissed ids, and its time is
        // strictly later than both stored times. Acceptance also unblocks the state.
        if (offer && messageId.length() > 0 && !seenIds.contains(messageId) && !messageId.equals(messageState.messageId) && !messageId.equals(messageState.dismissedId) && time > Math.max(messageState.messageTime, messageState.dismissedTime)) {
            seenIds.add(messageId);
            // Caps the seen history at 128 ids by repeatedly removing the element
            // CollectionUtil.first picks.
            while (seenIds.size() > 128) {
                seenIds.remove(CollectionUtil.first(seenIds));
            }
            messageState.messageId = messageId;
            messageState.messageTime = time;
            messageState.blocked = false;
            messageState.revision += 1L;
        }
        if (force) {
            // Forcing bumps the revision even after an accepted offer, so one forced offer adds 2.
            messageState.revision += 1L;
        }
        // Without force, the call is refused in three cases: the state is blocked, an offered id
        // did not become current, or a positive time is older than the current message. A time of
        // 0 skips that last check. Example on a fresh state: offering a at time 10 returns
        // revision 1, and repeating it returns revision 1 again. Offering b at time 5 then returns
        // null.
        if ((messageState.blocked && !force) || ((!force && offer && !messageId.equals(messageState.messageId)) || (!force && time > 0 && time < messageState.messageTime))) {
            return null;
        }
        // A forced key carries forced=true, so matches accepts it even if the state is later
        // blocked.
        return new HeadKey(messageState.revision, id, force);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable state for one id. The two sets are held by reference and changed in place by the
     * store.
     */
    public static final class MessageState {
        public String dismissedId;
        public boolean pinned;
        public final Set<Long> issuedRevisions;
        public final Set<String> seenIds;
        public long dismissedTime;
        public long revision;
        public String messageId;
        public long messageTime;
        public boolean blocked;

        public MessageState() {
            this(0);
        }

        /**
         * The int argument is unused. Both sets start as empty LinkedHashSets, and both strings
         * start empty.
         */
        public MessageState(int ignored) {
            this("", 0L, "", 0L, false, false, 0L, new LinkedHashSet<>(), new LinkedHashSet<>());
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MessageState)) {
                return false;
            }
            MessageState messageState = (MessageState) obj;
            // Compares all nine fields, with the sets compared by set equality, consistent with
            // hashCode below.
            return NullSafeEquals.areEqual(this.messageId, messageState.messageId) && this.messageTime == messageState.messageTime && NullSafeEquals.areEqual(this.dismissedId, messageState.dismissedId) && this.dismissedTime == messageState.dismissedTime && this.blocked == messageState.blocked && this.pinned == messageState.pinned && this.revision == messageState.revision && NullSafeEquals.areEqual(this.seenIds, messageState.seenIds) && NullSafeEquals.areEqual(this.issuedRevisions, messageState.issuedRevisions);
        }

        @Override
        public int hashCode() {
            int hash = this.messageId.hashCode() * 31;
            int withDismissedId = ErrorFactory.combine((Long.hashCode(this.messageTime) + hash) * 31, 31, this.dismissedId);
            int withFlags = ConfigUtils.combine(ConfigUtils.combine((Long.hashCode(this.dismissedTime) + withDismissedId) * 31, 31, this.blocked), 31, this.pinned);
            int withRevision = (Long.hashCode(this.revision) + withFlags) * 31;
            int withSeen = (this.seenIds.hashCode() + withRevision) * 31;
            return this.issuedRevisions.hashCode() + withSeen;
        }

        @Override
        public String toString() {
            return "State(messageId=" + this.messageId + ", messageTime=" + this.messageTime + ", dismissedId=" + this.dismissedId + ", dismissedTime=" + this.dismissedTime + ", blocked=" + this.blocked + ", pinned=" + this.pinned + ", revision=" + this.revision + ", seenIds=" + this.seenIds + ", issuedRevisions=" + this.issuedRevisions + ")";
        }

        public MessageState(String messageId, long messageTime, String dismissedId, long dismissedTime, boolean blocked, boolean pinned, long revision, Set<String> seenIds, Set<Long> issuedRevisions) {
            this.messageId = messageId;
            this.messageTime = messageTime;
            this.dismissedId = dismissedId;
            this.dismissedTime = dismissedTime;
            this.blocked = blocked;
            this.pinned = pinned;
            this.revision = revision;
            this.seenIds = seenIds;
            this.issuedRevisions = issuedRevisions;
        }
    }
}
