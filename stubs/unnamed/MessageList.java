package unnamed;

import java.util.List;

/** Stand-in for protobuf-lite's Internal.ProtobufList: a list that copies with a capacity. */
public interface MessageList extends List {
    MessageList copyWithCapacity(int capacity);
}
