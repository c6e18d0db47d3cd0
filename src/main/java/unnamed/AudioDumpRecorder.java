/*
 * Reaches into the WebRTC audio device module by reflection and records audio diagnostics from it.
 * attach gets the plugin singleton and reads the input and output objects and their AudioRecord
 * and AudioTrack fields. It then registers dynamic proxies as record and playback sample callbacks
 * on adapters taken from the method-call handler; detach removes them and bumps the generation.
 * getAudioStats polls both devices and the shared CallbackStats. startDump opens optional
 * streaming files, onSamples fills the timeline, a mono PCM buffer and, under lock, the pending
 * buffers, a one-second executor flushes those to disk, and drainPlayPcm returns the capture and
 * closes the dump.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.media.audiofx.AudioEffect;
import android.os.Build;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// Hooks the WebRTC record and playback sample callbacks to collect audio
// diagnostics, PCM captures and a per-callback timeline, optionally streamed to files.
public final class AudioDumpRecorder {
  /**
   * Shared instance; the synchronized instance methods lock on it, while all recorder state lives
   * in static fields.
   */
  public static final AudioDumpRecorder INSTANCE = new AudioDumpRecorder();

  // Streaming dump target, set while a dump is open.
  public static String dumpPath;
  /**
   * Raw mono PCM file at path + ".live.pcm", opened by openDump and closed and nulled by
   * closeDump.
   */
  public static FileOutputStream pcmStream;
  /**
   * Timeline file at path + ".live.tl", receiving 32-byte entries of four little-endian longs.
   */
  public static FileOutputStream timelineStream;

  /**
   * Stats for the record direction; detach clears every field, and each getAudioStats call clears
   * callbacks and maxGapNs after reporting them.
   */
  public static final CallbackStats recordState = new CallbackStats();
  public static final CallbackStats playState = new CallbackStats();
  /**
   * Cleared by detach together with recordPcm.
   */
  public static final CaptureState captureState = new CaptureState();

  /**
   * Returned and emptied by drainRecordPcm; detach also empties it.
   */
  public static final ByteArrayOutputStream recordPcm = new ByteArrayOutputStream();
  /**
   * Mono 16-bit copies appended by onSamples until the size reaches MAX_PCM; returned and emptied
   * by drainPlayPcm.
   */
  public static final ByteArrayOutputStream playPcm = new ByteArrayOutputStream();
  public static double durationSec;
  public static long startUs;
  /**
   * Set by startDump and cleared by drainPlayPcm and detach.
   */
  public static volatile boolean capturing;

  // Bumped on every detach; handed to each registered callback handler.
  public static volatile long generation;

  // Four entries per callback: time (us), frames, sample rate, channels.
  public static long[] timelineEntries = new long[16384];
  /**
   * Counts entries, not longs: entry n occupies indices 4n to 4n+3.
   */
  public static int timelineCount;
  /**
   * Wall-clock microseconds minus monotonic microseconds, set by startDump and added to each
   * arrival time so the timeline is in wall-clock time.
   */
  public static long clockOffsetUs;

  /**
   * -1 means not yet known; startDump restores it to -1.
   */
  public static int underruns = -1;
  public static int trackRate;
  public static int trackBufferFrames;

  /**
   * Filled elsewhere; getAudioStats reads it only when non-null.
   */
  public static AudioManager audioManager;
  /**
   * Device objects and their reflected fields, all set by attachDevices and read again on each
   * getAudioStats call.
   */
  public static Object audioInput;
  public static Object audioOutput;
  public static Field audioRecordField;
  public static Field audioTrackField;
  /**
   * Adapters and registered proxies, kept so detach can remove exactly the proxies it added.
   */
  public static Object recordAdapter;
  public static Object playbackAdapter;
  public static Object recordCallback;
  public static Object playbackCallback;

  // Guards dumpPath and the pending buffers flushed by the background executor.
  public static final Object lock = new Object();

  /**
   * Set by attach on failure; null after a successful attach.
   */
  public static volatile String lastError;

  /**
   * Looks up the first public method named removeCallback by name alone, whatever its parameters,
   * and passes the proxy to it. Null adapter or callback makes it a no-op.
   */
  public static final void unregisterCallback(Object adapter, Object callback)
      throws IllegalAccessException, InvocationTargetException {
    if (adapter == null || callback == null) 
      return;

    for (Method method : adapter.getClass().getMethods()) {
      if (NullSafeEquals.areEqual(method.getName(), "removeCallback")) {
        Object[] args = new Object[1]; args[0] = callback; method.invoke(adapter, args);
        break;
      }
    }
  }

  /**
   * Returns null when no class in obj's hierarchy declares the field; obj itself must not be null,
   * since getClass is called on it.
   */
  public static Object getFieldValue(Object obj, String name) throws IllegalAccessException {
    Field field = findField(obj.getClass(), name);
    
    if (field != null) {
      return field.get(obj);
    } else {
      return null;
    }
  }

  /**
   * Walks from type up through its superclasses, so private fields inherited from a parent are
   * found too. The first match is made accessible and returned, and null means no class in the
   * chain declares the name.
   */
  public static Field findField(Class<?> type, String name) {
    Class<?> current = type;
    
    while (current != null) {
      try {
        Field field = current.getDeclaredField(name);
        field.setAccessible(true);
        return field;
      } catch (NoSuchFieldException ignored) {
        current = current.getSuperclass();
      }
    }
    return null;
  }

  /**
   * Builds a java.lang.reflect.Proxy for the interface named by classname and registers it through
   * addCallback, looked up by that exact parameter type. The proxy is returned so detach can
   * remove it later. A null adapter registers nothing and returns null.
   */
  public static Object registerCallback(Object adapter, String classname, final CallbackStats stats, final BoolSupplier showDevices)
      throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, ClassNotFoundException {
    
    if (adapter == null) 
      return null;

    // Captured now, before any later detach can bump it.
    final long bornGeneration = generation;
    Class<?> type = Class.forName(classname);
    ClassLoader loader = type.getClassLoader();

    Class[] interfaces = new Class[1];
    interfaces[0] = type;
    
    InvocationHandler handler = new CallbackInvocationHandler(stats, showDevices, bornGeneration);

    Object callback = Proxy.newProxyInstance(loader, interfaces, handler);
    Method method = adapter.getClass().getMethod("addCallback", type);
    Object[] argsOfAddCallback = new Object[1];
    argsOfAddCallback[0] = callback;
    method.invoke(adapter, argsOfAddCallback);
    return callback;
  }

  /**
   * Builds an insertion-ordered map of record, playback and system audio values, read fresh each
   * call. Booleans are stored as 1 or 0, and any value that cannot be read leaves its key out. It
   * also clears the per-direction callback counts and max gaps, so each poll reports only what
   * happened since the previous one.
   */
  public static LinkedHashMap<String, Object> getAudioStats()
      throws IllegalAccessException {
    
    LinkedHashMap<String, Object> out = new LinkedHashMap<String, Object>();
    
    // Sampled once so both device extrapolations refer to the same instant.
    long nowNs = System.nanoTime();
    AudioTimestamp timestamp = new AudioTimestamp();
    
    Field micField = audioRecordField;
    Object micValue;

    if (micField != null) {
      micValue = micField.get(audioInput);
    } else {
      micValue = null;
    }
    // A missing field, a null value or a value of another type all count as no recorder.
    AudioRecord record = micValue instanceof AudioRecord ? (AudioRecord) micValue : null;

    if (record != null) {
      int rate = record.getSampleRate();
      out.put("recRateHz", rate);
      out.put("recChannels", record.getChannelCount());
      out.put("recSource", record.getAudioSource());
      out.put("recFormat", record.getAudioFormat());
      out.put("recBufferFrames", record.getBufferSizeInFrames());
      // For example, 960 frames at 48000 Hz gives 20 ms.
      out.put("recBufferMs", record.getBufferSizeInFrames() * 1000.0 / rate);
      
      AudioDeviceInfo routedDev = record.getRoutedDevice();
      putInteger(out, "recDevice", routedDev != null ? routedDev.getType() : null);

      // isClientSilenced is only available from Android Q.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        AudioRecordingConfiguration config = record.getActiveRecordingConfiguration();
        putBoolean(out, "recSilenced", config != null ? config.isClientSilenced() : null);
      }

      // The monotonic timebase matches System.nanoTime, and a return of 0 means
      // success. The frame count is extrapolated to now. For example, at 48000 Hz, position 96,000
      // stamped 20 ms ago gives 96,000 + 960 = 96,960.
      if (record.getTimestamp(timestamp, AudioTimestamp.TIMEBASE_MONOTONIC) == 0) {
        double framesRead = timestamp.framePosition + rate * (nowNs - timestamp.nanoTime) / 1e9;
        // Clamped at zero in case the stamp lies slightly after nowNs.
        out.put("recStampAgeMs", Math.max(0.0, (nowNs - timestamp.nanoTime) / 1e6));
        out.put("recCapturedFrames", framesRead);

        // Backlog is only meaningful when the stats belong to this same AudioRecord and timestamps
        // are still trusted. For example, 96,960 captured minus 96,000 read at 48000 Hz gives 960
        // frames, or 20 ms.
        if (recordState.source == record && !recordState.lateArm) {
          out.put("recReadFrames", recordState.frames);
          out.put("recBacklogMs", Math.max(0.0, (framesRead - recordState.frames) * 1000.0 / rate));
        }
      }
    }

    Object input = audioInput;

    if (input != null) {
      // effects, aec and ns are read by name; when one is absent its keys are simply omitted.
      Object effects = getFieldValue(input, "effects");

      if (effects != null) {
        Object aec = getFieldValue(effects, "aec");
        AudioEffect aecValue = (AudioEffect) ((aec instanceof AudioEffect) ? aec : null);

        if (aecValue != null) {
          putBoolean(out, "hwAecEnabled", aecValue.getEnabled());
        }

        Object ns = getFieldValue(effects, "ns");
        AudioEffect nsValue = (AudioEffect) ((ns instanceof AudioEffect) ? ns : null);

        if (nsValue != null) {
          putBoolean(out, "hwNsEnabled", nsValue.getEnabled());
        }

        // Presence is reported separately from enabled state, so a present but disabled effect
        // shows as present 1, enabled 0.
        putBoolean(out, "hwAecPresent", getFieldValue(effects, "aec") != null);
        putBoolean(out, "hwNsPresent", getFieldValue(effects, "ns") != null);
      }
    }

    Field speakerField = audioTrackField;
    Object speakerValue;

    if (speakerField != null) {
      speakerValue = speakerField.get(audioOutput);
    } else {
      speakerValue = null;
    }
    AudioTrack playTrack = speakerValue instanceof AudioTrack ? (AudioTrack) speakerValue : null;

    if (playTrack != null) {
      int rate = playTrack.getSampleRate();

      out.put("playRateHz", rate);
      out.put("playChannels", playTrack.getChannelCount());
      out.put("playBufferFrames", playTrack.getBufferSizeInFrames());
      out.put("playBufferMs", playTrack.getBufferSizeInFrames() * 1000.0 / rate);

      AudioDeviceInfo routedDevice = playTrack.getRoutedDevice();

      putInteger(out, "playDevice", routedDevice != null ? routedDevice.getType() : null);
      out.put("playCapacityFrames", playTrack.getBufferCapacityInFrames());
      out.put("playUnderruns", playTrack.getUnderrunCount());

      // getPerformanceMode needs Android O.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        out.put("playPerfMode", playTrack.getPerformanceMode());
      }

      try {
        // getLatency() is hidden, so it is looked up reflectively
        Object latencyMs = AudioTrack.class.getMethod("getLatency").invoke(playTrack);
        // Any failure, whether the method is absent or the result is not an Integer, is swallowed
        // and the key is omitted.
        out.put("playPlatformLatencyMs", (int) ((Integer) latencyMs));
      } catch (Throwable ignored) {
      }

      // AudioTrack.getTimestamp reports success as a boolean, unlike AudioRecord's int status.
      if (playTrack.getTimestamp(timestamp)) {
        double framesPlayed = timestamp.framePosition + rate * (nowNs - timestamp.nanoTime) / 1e9;
        out.put("playStampAgeMs", Math.max(0.0, (nowNs - timestamp.nanoTime) / 1e6));
        out.put("playPlayedFrames", framesPlayed);

        if (playState.source == playTrack && !playState.lateArm) {
          out.put("playWrittenFrames", playState.frames);
          // Queued time is written minus extrapolated played frames; for example, 50,000 written
          // and 49,040 played at 48000 Hz gives 20 ms.
          out.put("playQueuedMs", Math.max(0.0, (playState.frames - framesPlayed) * 1000.0 / rate));
        }
      }
    }

    Object output = audioOutput;

    if (output != null) {
      Object lowlatency = getFieldValue(output, "useLowLatency");
      // Any non-Boolean value is treated as absent and omits the key.
      Boolean lowLatency = (lowlatency instanceof Boolean) ? (Boolean) lowlatency : null;
    
      putBoolean(out, "playLowLatency", lowLatency);

      Object initialFrames = getFieldValue(output, "initialBufferSizeInFrames");
      Integer initialBufferFrames = (initialFrames instanceof Integer) ? (Integer) initialFrames : null;

      putInteger(out, "playInitialFrames", initialBufferFrames);
    }

    // The two names become key prefixes, giving recCallbacks, playCallbacks and so on.
    for (NamedValue entry : (List<NamedValue>) ListFactory.listOf(new NamedValue[] {
            new NamedValue("rec", recordState), new NamedValue("play", playState)})) {
      
      CallbackStats stats = (CallbackStats) entry.value;

      out.put(entry.name + "Callbacks", stats.callbacks);
      out.put(entry.name + "BlockFrames", stats.blockFrames);
      out.put(entry.name + "MaxGapMs", stats.maxGapNs / 1e6);
      putBoolean(out, entry.name + "LateArm", stats.lateArm);
      // Cleared only after being copied into the map, so the next poll starts a fresh window.
      stats.callbacks = 0;
      stats.maxGapNs = 0;
    }

    AudioManager audioManager = AudioDumpRecorder.audioManager;

    if (audioManager != null) {
      out.put("mode", audioManager.getMode());
      putBoolean(out, "speakerOn", audioManager.isSpeakerphoneOn());
      
      String value = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
      // The property may be missing or not numeric; either way the key is omitted.
      Integer framesPerBuffer = value != null ? IntParser.toIntOrNull(value) : null;
      putInteger(out, "nativeFramesPerBuffer", framesPerBuffer);
      
      value = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
      Integer rate = value != null ? IntParser.toIntOrNull(value) : null;
      putInteger(out, "nativeRateHz", rate);
      
      // getCommunicationDevice needs Android S.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        AudioDeviceInfo dev = audioManager.getCommunicationDevice();
        Integer deviceType = dev != null ? dev.getType() : null;
        
        putInteger(out, "commDevice", deviceType);
      }
    }

    return out;
  }

  // Stores a boolean as 1 or 0; null values are skipped.
  public static final void putBoolean(LinkedHashMap<String, Object> out, String key, Boolean value) {
    if (value != null) {
      out.put(key, value.booleanValue() ? 1 : 0);
    }
  }

  /**
   * Null values are skipped so absent readings leave no key.
   */
  public static final void putInteger(LinkedHashMap<String, Object> out, String key, Integer value) {
    if (value != null) {
      out.put(key, value);
    }
  }

  // Maps the stream position stats.frames to a time in microseconds using the device
  // timestamp; null without a fresh timestamp or when the result is out of range.
  public static Long sampleTimeUs(CallbackStats stats, Object device, long nowNs, int sampleRate) {
    // Once lateArm is set, every call for this stream returns null until detach clears it.
    if (!stats.lateArm) {
      AudioTimestamp timestamp = new AudioTimestamp();
      boolean isRecord = device instanceof AudioRecord;
      boolean hasTimestamp;
      if (isRecord) {
        // For AudioRecord, a status of 0 means the timestamp was filled.
        hasTimestamp = ((AudioRecord) device).getTimestamp(timestamp, AudioTimestamp.TIMEBASE_MONOTONIC) == 0;
      } else if (device instanceof AudioTrack) {
        hasTimestamp = ((AudioTrack) device).getTimestamp(timestamp);
      } else {
        hasTimestamp = false;
      }
      if (hasTimestamp) {
        long stampNs = timestamp.nanoTime;
        // A stamp time of zero or less is treated as no timestamp.
        if (stampNs > 0L) {
          long ageNs = nowNs - stampNs;
          // Accepts stamps from 0 up to 500 ms old; a stamp from the future or an older one yields
          // null.
          if (0L <= ageNs && ageNs < 500000001L) {
            long framePosition = timestamp.framePosition;
            if (framePosition < stats.lastFramePosition) {
              // The frame position went backwards; stop using timestamps for this stream.
              stats.lateArm = true;
              return null;
            }
            // Remembered so the next call can detect a backwards jump.
            stats.lastFramePosition = framePosition;
            // Offsets the stamp time by the distance in frames from the stamped position to
            // stats.frames. For example, a stamp at 10,000,000 us for position 96,000, with
            // stats.frames 97,440 at 48000 Hz, gives 10,000,000 + 1440 * 1e6 / 48000 = 10,030,000
            // us.
            long estimateUs = stampNs / 1000L + (long) ((stats.frames - timestamp.framePosition) * 1E06 / sampleRate);
            long nowUs = nowNs / 1000L;
            // Only estimates within two seconds of now are returned, and for a recorder the
            // estimate may not lie after now.
            if (estimateUs >= nowUs - 2000000L && estimateUs <= 2000000L + nowUs && (!isRecord || estimateUs <= nowUs)) {
              return estimateUs;
            }
          }
        }
      }
    }
    return null;
  }

  // Appends a timeline entry and a mono copy of the samples to the capture.
  public static void onSamples(long arrivalUs, byte[] data, int channels, int sampleRate)
      throws IOException {
    
    // Assumes 16-bit samples, so a stereo block of 3840 bytes gives 960 frames; a trailing partial
    // frame is ignored.
    int frames = data.length / (channels * 2);
    int i = timelineCount * 4;
    
    // Doubles the array when the next four slots do not fit; the initial 16384 longs hold 4096
    // entries.
    if (i + 4 > timelineEntries.length) {
      timelineEntries = Arrays.copyOf(timelineEntries, timelineEntries.length * 2);
    }
    // Stores the arrival time in wall-clock microseconds using the offset set by startDump.
    timelineEntries[i] = arrivalUs + clockOffsetUs;
    timelineEntries[i + 1] = frames;
    timelineEntries[i + 2] = sampleRate;
    timelineEntries[i + 3] = channels;
    timelineCount++;

    // A non-null dumpPath marks an open dump; only then is data also queued for the flush thread.
    boolean dumping = dumpPath != null;

    if (dumping) {
      synchronized (lock) {
        // Writes each of the four values as 8 little-endian bytes, 32 bytes per entry, the layout
        // of the .live.tl file.
        long[] tlvals = {timelineEntries[i], frames, sampleRate, channels};
        
        for (long value : tlvals) {
          for (int k = 0; k < 8; k++) {
            pendingTimeline.write((int) ((value >> (k * 8)) & 0xff));
          }
        }
      }
    }

    // The size is checked before appending, so the buffer can end up larger than MAX_PCM by up to
    // one block.
    if (playPcm.size() < CallbackInvocationHandler.MAX_PCM) {
      byte[] mono;
      if (channels == 1) {
        ArrayBounds.checkCopyRange(frames * 2, data.length);
        mono = Arrays.copyOfRange(data, 0, frames * 2);
      } else {
        mono = new byte[frames * 2];
        // Downmixes by averaging all channels of each frame into one sample.
        for (int j = 0; j < frames; j++) {
          int sum = 0;
          for (int ch = 0; ch < channels; ch++) {
            int p = (j * channels + ch) * 2;
            // Reads a little-endian signed sample: the low byte is masked unsigned and the high
            // byte keeps its sign, so bytes 0x00, 0xFF give -256.
            sum += (data[p] & 0xff) | (data[p + 1] << 8);
          }
          // Integer division truncates toward zero; the average always fits in 16 bits.
          int avg = sum / channels;
          mono[j * 2] = (byte) (avg & 0xff);
          mono[j * 2 + 1] = (byte) ((avg >> 8) & 0xff);
        }
      }
      playPcm.write(mono);
      if (dumping) {
        synchronized (lock) {
          // The same mono bytes are queued for the next flush to the .live.pcm file.
          pendingRecordPcm.write(mono);
        }
      }
    }
  }

  /**
   * Never throws: any exception from attachDevices is stored as its string in lastError. Returns
   * true only when both callbacks were registered.
   */
  public final boolean attach() {
    lastError = null;
    
    boolean attached = false;
    try {
      attached = attachDevices();
    } catch (Throwable t) {
      lastError = t.toString(); 
      attached = false;
    }

    // When attachDevices failed without setting a message, lastError reports which of the two
    // callbacks exist.
    if (!attached && lastError == null) {
      lastError = "callbacks: record=" + (recordCallback != null) + " playback=" + (playbackCallback != null);
    }
    return attached;
  }

  /**
   * Re-reads the device objects and registers fresh proxies each time. If only one of the two
   * registrations succeeds it returns false, but that proxy stays registered until the next
   * detach.
   */
  public final boolean attachDevices()
      throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, ClassNotFoundException, NoSuchFieldException {
    
    // Removes any proxies from an earlier attach and clears the stats before new ones are
    // registered.
    detach();
    
    // Reads the public static sharedSingleton; a null value means the plugin has not been created
    // yet.
    Object plugin = FlutterWebRTCPlugin.class.getField("sharedSingleton").get(null);
    if (plugin == null) {
      lastError = "no FlutterWebRTCPlugin";
      return false;
    }

    Method getAdmMethod = FlutterWebRTCPlugin.class.getMethod("getAudioDeviceModule");
    Object adm = getAdmMethod.invoke(plugin);
    
    if (adm == null) {
      lastError = "no audio device module yet";
      return false;
    }
    // getField only sees public fields and throws NoSuchFieldException when absent, which attach
    // turns into lastError.
    audioInput = adm.getClass().getField("audioInput").get(adm);
    audioOutput = adm.getClass().getField("audioOutput").get(adm);
    audioRecordField = audioInput == null ? null : findField(audioInput.getClass(), "audioRecord");
    audioTrackField = audioOutput == null ? null : findField(audioOutput.getClass(), "audioTrack");
    
    Field micField = audioRecordField;

    Object micValue;

    if (micField != null) {
      micValue = micField.get(audioInput);
    } else {
      micValue = null;
    }
    AudioRecord record = micValue instanceof AudioRecord ? (AudioRecord) micValue : null;

    // Only a recording instance is kept as active.
    recordState.active = record != null && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING ? record : null;

    Field speakerField = audioTrackField;

    Object speakerValue;
    if (speakerField != null) {
      speakerValue = speakerField.get(audioOutput);
    } else {
      speakerValue = null;
    }
    AudioTrack track = speakerValue instanceof AudioTrack ? (AudioTrack) speakerValue : null;

    // As with the recorder, only a track that is currently playing is stored as active.
    playState.active = track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING ? track : null;
    
    // Found through the class hierarchy, so a private field is reachable.
    Object callbackHandler = getFieldValue(plugin, "methodCallHandler");

    if (callbackHandler == null){
      lastError = "no methodCallHandler";
      return false;
    } 

    recordAdapter = getFieldValue(callbackHandler, "recordSamplesReadyCallbackAdapter");
    playbackAdapter = getFieldValue(callbackHandler, "playbackSamplesReadyCallbackAdapter");

    ReadyCallbackFactory recordSide = new ReadyCallbackFactory(3);
    // The interfaces are nested types of JavaAudioDeviceModule, loaded by name at runtime.
    recordCallback = registerCallback(recordAdapter, "org.webrtc.audio.JavaAudioDeviceModule$SamplesReadyCallback",
      recordState, recordSide
    );

    ReadyCallbackFactory playbackSide = new ReadyCallbackFactory(4);
    playbackCallback = registerCallback(playbackAdapter,
      "org.webrtc.audio.JavaAudioDeviceModule$PlaybackSamplesReadyCallback",
      playState, playbackSide
    );

    boolean attached = (recordCallback != null) && (playbackCallback != null);
    return attached;
  }

  /**
   * Bumps the generation, removes both proxies and clears the record capture and both stats
   * objects. It leaves playPcm, the timeline and any open dump to drainPlayPcm. With nothing
   * registered the remove calls return immediately.
   */
  public final synchronized void detach() throws IllegalAccessException, InvocationTargetException {
    // Bumping the generation invalidates handlers registered by a previous attach.
    generation++;
    unregisterCallback(recordAdapter, recordCallback);
    unregisterCallback(playbackAdapter, playbackCallback);
    recordCallback = null;
    playbackCallback = null;
    captureState.reset();
    recordPcm.reset();
    durationSec = 0.0;
    startUs = 0L;
    capturing = false;
    for (CallbackStats stats : (List<CallbackStats>) ListFactory.listOf(new CallbackStats[] {recordState, playState})) {
      stats.source = null;
      stats.frames = 0;
      stats.callbacks = 0;
      stats.lastStamp = 0;
      stats.maxGapNs = 0;
      stats.blockFrames = 0;
      stats.lateArm = false;
      stats.active = null;
    }
  }

  /**
   * Returns a copy of the recorded bytes with the fixed CaptureState.RATE and the start time, then
   * clears all three so the next drain starts empty.
   */
  public final synchronized Map drainRecordPcm() {
    byte[] pcm = recordPcm.toByteArray();
    Map result = 
      MapFactory.mapOf(new NamedValue[] {
        new NamedValue("pcm", pcm), 
        new NamedValue("rate", Integer.valueOf(CaptureState.RATE)), 
        new NamedValue("startUs", Long.valueOf(startUs))});
    recordPcm.reset();
    durationSec = 0.0;
    startUs = 0L;
    return result;
  }

  /**
   * Snapshots the playback capture, then closes the dump with a final flush, stops capturing and
   * clears the buffer and timeline. The timeline copy is trimmed to timelineCount * 4 longs, and
   * truncated is true once the PCM reached MAX_PCM.
   */
  public final synchronized Map drainPlayPcm() {
    
    Map result = 
      MapFactory.mapOf(new NamedValue[] {
        new NamedValue("underruns", Integer.valueOf(underruns)),
        new NamedValue("trackRate", Integer.valueOf(trackRate)),
        new NamedValue("trackBufferFrames", Integer.valueOf(trackBufferFrames)),
        new NamedValue("pcm", playPcm.toByteArray()),
        new NamedValue("timeline", Arrays.copyOf(timelineEntries, timelineCount * 4)),
        new NamedValue("truncated", Boolean.valueOf(playPcm.size() >= CallbackInvocationHandler.MAX_PCM))});
    
    closeDump(false);
    capturing = false;
    playPcm.reset();
    timelineCount = 0;
    return result;
  }

  public final synchronized boolean startDump(String path) {
    playPcm.reset();
    timelineCount = 0;
    underruns = -1;
    trackRate = 0;
    trackBufferFrames = 0;
    // For example, currentTimeMillis 5,000 gives 5,000,000 us and nanoTime 2,000,000,000 gives
    // 2,000,000 us, so the offset is 3,000,000 and a monotonic arrival at 2,100,000 us is stored
    // as 5,100,000.
    clockOffsetUs = ((System.currentTimeMillis() * 1000L) - (System.nanoTime() / 1000L));
    // openDump first closes any dump still open, flushing it.
    openDump(path);
    capturing = true;
    // The dump starts even without a playback callback. The return value reports whether
    // samples can arrive and, when a path is given, whether its files opened.
    return playbackCallback != null && (path == null || path.length() == 0 || dumpPath != null);
  }

  // Flushes the pending buffers to the dump files every second while a dump is open.
  public static ScheduledExecutorService flushExecutor;

  /**
   * Filled by onSamples and emptied by flushPending and closeDump, always while holding lock.
   */
  public static final ByteArrayOutputStream pendingRecordPcm = new ByteArrayOutputStream();
  public static final ByteArrayOutputStream pendingTimeline = new ByteArrayOutputStream();

  /**
   * Takes the pending bytes under lock, then writes and syncs them outside it, so onSamples is not
   * held up by disk I/O. Write or sync errors are ignored.
   */
  public static void flushPending() {
    byte[] rec;
    byte[] tl;
    synchronized (lock) {
      // With no open dump there is nothing to write.
      if (dumpPath == null) 
        return;
      rec = pendingRecordPcm.toByteArray();
      tl = pendingTimeline.toByteArray();
      pendingRecordPcm.reset();
      pendingTimeline.reset();
    }
    try {
      if (rec.length != 0 && pcmStream != null) {
        pcmStream.write(rec);
      }
      if (tl.length != 0 && timelineStream != null) {
        timelineStream.write(tl);
      }
      if (pcmStream != null) {
        // Syncing each tick forces the data to storage.
        pcmStream.getFD().sync();
      }
      if (timelineStream != null) {
        timelineStream.getFD().sync();
      }
    } catch (Throwable ignored) {
    }
  }

  /**
   * A null or empty path only closes any previous dump and opens nothing.
   */
  public static void openDump(String path) {
    closeDump(false);
    if (path == null || path.length() == 0) 
      return;
    
    try {
      File dir = new File(path).getParentFile();
      if (dir != null) {
        dir.mkdirs();
      }
      // Setting dumpPath is what makes onSamples start filling the pending buffers; it is set
      // before the files open so that a failed open deletes what it made.
      dumpPath = path;
      pcmStream = new FileOutputStream(path + ".live.pcm");
      timelineStream = new FileOutputStream(path + ".live.tl");
      // One thread runs flushPending first after one second, then one second after each run
      // finishes.
      final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
      executor.scheduleWithFixedDelay(AudioDumpRecorder::flushPending, 1000L, 1000L, TimeUnit.MILLISECONDS);
      flushExecutor = executor;
    } catch (Throwable error) {
      // Any failure closes with discard, which clears dumpPath and deletes whatever files were
      // created, so startDump reports false.
      closeDump(true);
    }
  }

  /**
   * Stops the flush executor first, waiting up to two seconds, so no scheduled flush runs
   * alongside the final flush and the close. Then it flushes unless discard is set, clears
   * dumpPath under lock so onSamples stops queuing, closes both streams and, when discarding,
   * deletes both files.
   */
  public static void closeDump(boolean discard) {
    ExecutorService executor = flushExecutor;
    flushExecutor = null;
    if (executor != null) executor.shutdown();
    if (executor != null)
      try {
        executor.awaitTermination(2L, TimeUnit.SECONDS);
      } catch (Throwable ignored) {
      }
    if (!discard) flushPending();
    String path;
    synchronized (lock) {
      path = dumpPath;
      dumpPath = null;
      pendingRecordPcm.reset();
      pendingTimeline.reset();
    }
    try {
      if (pcmStream != null) pcmStream.close();
    } catch (Throwable ignored) {
    }
    try {
      if (timelineStream != null) timelineStream.close();
    } catch (Throwable ignored) {
    }
    pcmStream = null;
    timelineStream = null;
    if (discard && path != null) {
      new File(path + ".live.pcm").delete();
      new File(path + ".live.tl").delete();
    }
  }

}
