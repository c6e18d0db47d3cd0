package unnamed;

/** Stand-in for Flutter's Dart executor: holds the engine's binary messenger. */
public final class EngineExecutor {
    public final EngineMessenger messenger;

    public EngineExecutor(EngineMessenger messenger) {
        this.messenger = messenger;
    }

    public EngineMessenger getBinaryMessenger() {
        return messenger;
    }
}
