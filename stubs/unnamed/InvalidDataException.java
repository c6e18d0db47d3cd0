package unnamed;

import java.io.IOException;

/** Stand-in for protobuf-lite's InvalidProtocolBufferException. */
public class InvalidDataException extends IOException {}
