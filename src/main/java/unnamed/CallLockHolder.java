package unnamed;

/** CallAudioManager's locks (wifiLock, wakeLock) under the name the diagnostics read them by. */
public abstract class CallLockHolder extends CallAudioManager {
}
