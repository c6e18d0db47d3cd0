package unnamed;

import java.util.concurrent.Future;

/** Stand-in for CameraX's take-picture request state. */
public class RequestState {
    public boolean done;
    public ExecutorHolder processor;
    public Future<?> captureFuture;

    public void finishRequest() {
        done = true;
    }
}
