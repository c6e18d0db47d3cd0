package unnamed;

import java.util.AbstractList;

/** Stand-in for protobuf-lite's AbstractProtobufList: whether the list may be changed. */
public abstract class BaseMessageList extends AbstractList implements MessageList {
    public boolean mutable = true;
}
