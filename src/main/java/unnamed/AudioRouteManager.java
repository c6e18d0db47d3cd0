/*
 * Picks and reports the output a call's audio plays through (speaker, Bluetooth, wired or USB
 * headset, hearing aid or earpiece) for calls keyed by string ids. When a telecom connection
 * exists for the call, routes are read and set through its CallAudioState; otherwise the code uses
 * AudioManager communication devices on Android 12 (S) and later, or the speakerphone flag below
 * that. setAudioRoute applies a request, then waitForRouteChange polls on the main handler and
 * answers the Flutter result once the change is seen or two seconds pass. updateAudioRoute reacts
 * to route changes by steering toward a headset, reapplying the speaker, or just reporting through
 * notifyRouteChanged. All state is static and shared by every call id, and releaseAudioRoute
 * clears the parts that point at one call.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telecom.CallAudioState;
import android.telecom.Connection;

import com.hiennv.flutter_callkit_incoming.CallkitConnection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class AudioRouteManager {
    /**
     * Runs the 50 ms re-checks of waitForRouteChange on the main looper, so every poll happens on
     * the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Telecom route in use before the speaker was requested through a connection; it is tried
     * first when the speaker is turned off, and set back to null whenever a different call id is
     * routed.
     */
    public static Integer savedRoute = null;
    /**
     * AudioManager device id in use before the speaker was requested on the S+ path; it is matched
     * by id when the speaker is turned off, and reset with savedRoute.
     */
    public static Integer savedCommunicationDeviceId = null;
    /**
     * Call whose saved route and device id are held; a request for another id discards both.
     */
    public static String currentCallId = null;
    /**
     * Last call and speaker choice passed to setAudioRoute; speaker counts as wanted only when the
     * call id matches and the flag is TRUE, so a null flag means not wanted.
     */
    public static String activeCallId = null;
    public static Boolean activeSpeakerRequested = null;
    /**
     * Call with an automatic route change under way; updateAudioRoute ignores events for it, and
     * setAudioRoute treats a request for it as automatic, leaving speakerLocked and retryCount
     * alone.
     */
    public static String pendingCallId = null;
    /**
     * Last call id and speaker state sent to the channel; notifyRouteChanged sends only when
     * either one differs.
     */
    public static String routeCallId = null;
    public static Boolean routeSpeakerOn = null;
    /**
     * Whether the last route seen by updateAudioRoute was a headset-like type; a change from true
     * to false refills retryCount.
     */
    public static boolean previousRouteWasPreferred = false;
    /**
     * Set to the speaker choice of each explicit request; while true, updateAudioRoute neither
     * steers toward a headset nor treats a headset as available.
     */
    public static boolean speakerLocked = false;
    public static ChannelSink eventChannel = null;
    public static AudioManager audioManager;

    /**
     * Output types treated as headset-like: a call already on one of these is left there, and
     * their presence makes hasHeadsetRoute true.
     */
    public static final Set preferredDeviceTypes = ByteFormatter.setOf(new Integer[] {
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
            AudioDeviceInfo.TYPE_BLE_HEADSET,
            AudioDeviceInfo.TYPE_WIRED_HEADSET,
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
            AudioDeviceInfo.TYPE_USB_HEADSET,
            AudioDeviceInfo.TYPE_HEARING_AID
    });
    /**
     * Calls for which this class changed AudioManager state; releaseAudioRoute resets the
     * AudioManager only for ids it removes from here.
     */
    public static final LinkedHashSet routedCallIds = new LinkedHashSet();
    /**
     * Calls marked through markRouteRetry; for these, updateAudioRoute reapplies the speaker only
     * while retryCount allows it, and for all other calls it has no limit.
     */
    public static final LinkedHashSet retainedCallIds = new LinkedHashSet();
    /**
     * Calls whose route the system owns: updateAudioRoute only reports them, and setAudioRoute
     * skips the connection branch and uses AudioManager devices.
     */
    public static final LinkedHashSet systemRouteCallIds = new LinkedHashSet();
    /**
     * Speaker reapplications left for retained calls; updateAudioRoute uses it up, and several
     * paths refill it to 1.
     */
    public static int retryCount = 1;

    /**
     * Runs when a call's route changes. It either reports the route, moves the call to a headset,
     * or reapplies the speaker, and it sets pendingCallId before each automatic change so the
     * events that change causes are skipped until the id is cleared.
     */
    public static void updateAudioRoute(Context context, String callId) {
        boolean preferredRoute;
        boolean forceSpeaker;
        Integer currentType;
        if (systemRouteCallIds.contains(callId)) {
            notifyRouteChanged(context, callId);
        } else {
            if (Intrinsics.areEqual(pendingCallId, callId)) {
                return;
            }
            // The current type is read once and reused by every check below, so all of them see
            // the same route.
            currentType = getCurrentRouteType(context, callId);
            boolean headsetAvailable = hasHeadsetRoute(context, callId);
            preferredRoute = CollectionUtil.contains(preferredDeviceTypes, currentType);
            // A move off a headset (for example Bluetooth SCO to earpiece) refills the retry
            // budget, so speaker can be reapplied once more after the headset drops.
            if (previousRouteWasPreferred && !preferredRoute) {
                retryCount = 1;
            }
            previousRouteWasPreferred = preferredRoute;
            if (!speakerLocked) {
                forceSpeaker = Intrinsics.areEqual(activeCallId, callId) && Intrinsics.areEqual(activeSpeakerRequested, Boolean.TRUE);
                preferredRoute = CollectionUtil.contains(preferredDeviceTypes, currentType);
                // Equal to: speaker wanted, headset available, and not already on a headset type.
                // Only in that case does control move to switchToPreferredRoute; otherwise it
                // falls through.
                if (!(!forceSpeaker || !headsetAvailable || preferredRoute)) {
                    pendingCallId = callId;
                    switchToPreferredRoute(context, callId, new FrameCallback(context, callId));
                    return;
                }
            }
            // When a headset is available and the speaker choice isn't locked, the speaker is
            // never reapplied.
            boolean preferHeadset = headsetAvailable && !speakerLocked;
            boolean shouldForceSpeaker = Intrinsics.areEqual(activeCallId, callId) && Intrinsics.areEqual(activeSpeakerRequested, Boolean.TRUE);
            boolean routeKnown = currentType != null;
            boolean preferredDevice = CollectionUtil.contains(preferredDeviceTypes, currentType);
            boolean onSpeaker = currentType != null && currentType == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER;
            // Reapplies the speaker only when speaker is wanted, the route is known, and the route
            // is neither a headset type nor the speaker. Thanks to short-circuit evaluation,
            // retryCount is decremented only for retained calls that reach that test. With
            // retryCount 1, the first check passes and leaves 0; the next fails and leaves -1, so
            // only the event after that gets reported.
            boolean shouldRetry = shouldForceSpeaker && routeKnown && !preferredDevice && !onSpeaker && !preferHeadset && (!retainedCallIds.contains(callId) || retryCount-- > 0);
            if (shouldRetry) {
                pendingCallId = callId;
                setAudioRoute(context, callId, true, new FrameCallback(context, callId));
            } else {
                notifyRouteChanged(context, callId);
            }
        }
    }

    /**
     * Reads the speaker state and sends one "audioRouteChanged" event with room and speaker,
     * skipping it when the call and state match the last ones sent.
     */
    public static void notifyRouteChanged(Context context, String callId) {
        Boolean speakerOn;
        speakerOn = isSpeakerOn(context, callId);
        // Example: a second event for the same call with the speaker still on sends nothing;
        // switching the speaker off, or a different call id, sends again.
        if (!Intrinsics.areEqual(routeCallId, callId) || !Intrinsics.areEqual(routeSpeakerOn, speakerOn)) {
            routeCallId = callId;
            routeSpeakerOn = speakerOn;
            // The stored pair is updated even when no channel is set, so the same state is not
            // sent later once a channel appears.
            ChannelSink sink = CallActionState.channel;
            if (sink != null) {
                sink.send("audioRouteChanged", MapFactory.mapOf(new NamedValue("room", callId), new NamedValue("speaker", speakerOn)), null);
            }
        }
    }

    /**
     * Checks whether the current route fits the wish. With a headset available and no speaker
     * lock, it must be a headset type; if speaker is wanted, it must be the speaker; otherwise any
     * route fits.
     */
    public static boolean isRouteCompatible(Context context, String callId) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Integer communicationType = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AudioDeviceInfo communicationDevice = audioManager.getCommunicationDevice();
            if (communicationDevice != null) {
                communicationType = communicationDevice.getType();
            }
        }
        Integer currentType = getCurrentRouteType(context, callId);
        Set speakerDeviceTypes = HashUtils.setOf(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
        boolean speakerRequested = Intrinsics.areEqual(activeCallId, callId) && Intrinsics.areEqual(activeSpeakerRequested, Boolean.TRUE);
        boolean preferHeadset = !speakerLocked && hasHeadsetRoute(context, callId);
        // On S+, a set communication device must also be of the matching kind; below S, or when
        // none is set, only the type from getCurrentRouteType counts.
        boolean onPreferredDevice = CollectionUtil.contains(preferredDeviceTypes, currentType) && ((communicationType == null) || preferredDeviceTypes.contains(communicationType));
        boolean onSpeakerDevice = CollectionUtil.contains(speakerDeviceTypes, currentType) && ((communicationType == null) || speakerDeviceTypes.contains(communicationType));
        if (preferHeadset) {
            return onPreferredDevice;
        } else if (speakerRequested) {
            return onSpeakerDevice;
        } else {
            return true;
        }
    }

    /**
     * Moves a call toward a headset, first through the telecom connection, then through
     * AudioManager. callback.onComplete runs on every path, including when nothing fits and when
     * an exception is caught.
     */
    public static void switchToPreferredRoute(Context context, String callId, FrameCallback callback) {
        try {
            Connection connection = CallkitConnection.Companion.find(callId);
            Integer telecomRouteCode = null;
            if (connection != null) {
                CallAudioState state = connection.getCallAudioState();
                // A connection without audio state gives mask 0, so no telecom route is chosen and
                // the AudioManager path is taken.
                int supportedMask = (state != null) ? state.getSupportedRouteMask() : 0;
                Iterable routeCodes = ListsKt.listOf(new Integer[] {
                        CallAudioState.ROUTE_BLUETOOTH,
                        CallAudioState.ROUTE_WIRED_HEADSET
                });
                Iterator iterator = routeCodes.iterator();
                // Takes the first of Bluetooth, then wired headset, that the mask supports; for
                // example, a mask with Bluetooth and earpiece picks Bluetooth.
                do {
                    if (iterator.hasNext()) {
                        int routeCode = ((Number) iterator.next()).intValue();
                        if ((supportedMask & routeCode) != 0) {
                            telecomRouteCode = routeCode;
                            break;
                        }
                    } else {
                        telecomRouteCode = null;
                        break;
                    }
                } while (true);
                if (telecomRouteCode != null) {
                    connection.setAudioRoute(telecomRouteCode);
                    callback.onComplete();
                    return;
                }
            }

            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            AudioDeviceInfo newRoute = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Iterable availableDevice = manager.getAvailableCommunicationDevices();

                for (Object obj : availableDevice) {
                    AudioDeviceInfo deviceInfo = (AudioDeviceInfo) obj;
                    // The first available device whose type is headset-like wins; the order
                    // follows the list AudioManager returns.
                    if (preferredDeviceTypes.contains(deviceInfo.getType())) {
                        newRoute = deviceInfo;
                        break;
                    }
                }

                if (newRoute == null) {
                    callback.onComplete();
                    return;
                }

                // The call is recorded before the device changes, so releaseAudioRoute clears the
                // device later.
                routedCallIds.add(callId);
                manager.setCommunicationDevice(newRoute);
            } else {
                routedCallIds.add(callId);
                // Below S there is no device selection; turning the speakerphone off is the only
                // step taken.
                manager.setSpeakerphoneOn(false);
            }

            callback.onComplete();
        } catch (Exception err) {
            err.getMessage();

            callback.onComplete();
        }
    }

    /**
     * Gives the current route as an AudioDeviceInfo type. The connection's CallAudioState route is
     * used first. Without one, it falls back to the speakerphone flag below S, or to the
     * communication device on S+.
     */
    public static Integer getCurrentRouteType(Context context, String callId) {
        Connection connection = CallkitConnection.Companion.find(callId);
        Integer route = null;
        if (connection != null) {
            CallAudioState audioState = connection.getCallAudioState();
            if (audioState != null) {
                route = audioState.getRoute();
            }
        }

        if (route != null) {
            // Only these four telecom routes map to a type; any other route value falls out of the
            // switch and returns null.
            switch (route) {
                case CallAudioState.ROUTE_EARPIECE:
                    return AudioDeviceInfo.TYPE_BUILTIN_EARPIECE;
                case CallAudioState.ROUTE_BLUETOOTH:
                    return AudioDeviceInfo.TYPE_BLUETOOTH_SCO;
                case CallAudioState.ROUTE_WIRED_HEADSET:
                    return AudioDeviceInfo.TYPE_WIRED_HEADSET;
                case CallAudioState.ROUTE_SPEAKER:
                    return AudioDeviceInfo.TYPE_BUILTIN_SPEAKER;
            }
        } else {
            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Below S, the speaker flag decides: off is taken as earpiece, even if a headset is
            // plugged in.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                if (manager.isSpeakerphoneOn()) {
                    return AudioDeviceInfo.TYPE_BUILTIN_SPEAKER;
                } else {
                    return AudioDeviceInfo.TYPE_BUILTIN_EARPIECE;
                }
            }

            AudioDeviceInfo device = manager.getCommunicationDevice();
            if (device != null) {
                return device.getType();
            }
        }

        return null;
    }

    /**
     * Applies an explicit or automatic speaker request and answers flutterResult through
     * waitForRouteChange, or with an "audio_route" error if any step throws.
     */
    public static void setAudioRoute(Context context, String callId, boolean wantSpeaker, FlutterResult flutterResult) {
        BoolSupplier switched;

        try {
            activeCallId = callId;
            activeSpeakerRequested = wantSpeaker;
            // A request for a call other than the pending one is treated as a user choice: it
            // locks the speaker setting to that choice and refills retryCount.
            if (!Intrinsics.areEqual(pendingCallId, callId)) {
                speakerLocked = wantSpeaker;
                retryCount = 1;
            }
            // Saved routes belong to one call, so a new call id drops them rather than restoring
            // another call's output.
            if (!Intrinsics.areEqual(currentCallId, callId)) {
                currentCallId = callId;
                savedRoute = null;
                savedCommunicationDeviceId = null;
            }
            // System-route calls skip this branch even when a connection exists.
            CallkitConnection connection = systemRouteCallIds.contains(callId) ? null : CallkitConnection.Companion.find(callId);
            if (connection != null) {
                CallAudioState audioState = connection.getCallAudioState();
                if (audioState == null) {
                    throw new IllegalStateException("Call audio is not ready");
                }
                // The route is saved only when moving off a non-speaker route, so repeated speaker
                // requests don't overwrite it with the speaker.
                if (wantSpeaker && audioState.getRoute() != CallAudioState.ROUTE_SPEAKER) {
                    savedRoute = audioState.getRoute();
                }
                int selectedRoute = CallAudioState.ROUTE_SPEAKER;
                if (!wantSpeaker) {
                    // Restore the saved route first, then fall back to bluetooth, wired headset and earpiece
                    List routes = ByteFormatter.listOf(new Integer[] {
                            savedRoute,
                            CallAudioState.ROUTE_BLUETOOTH,
                            CallAudioState.ROUTE_WIRED_HEADSET,
                            CallAudioState.ROUTE_EARPIECE
                    });
                    Integer found = null;
                    for (Object route : routes) {
                        // The first entry the connection supports wins; for example, a saved wired
                        // headset route with only Bluetooth and earpiece supported picks
                        // Bluetooth.
                        if ((((Number) route).intValue() & audioState.getSupportedRouteMask()) != 0) {
                            found = (Integer) route;
                            break;
                        }
                    }
                    if (found == null) {
                        throw new IllegalStateException("No non-speaker call output is available");
                    }
                    selectedRoute = found;
                }

                // For a speaker request this is the only check that the connection supports the
                // speaker.
                if ((audioState.getSupportedRouteMask() & selectedRoute) == 0) {
                    throw new IllegalStateException("The selected call output is unavailable");
                }

                connection.setAudioRoute(selectedRoute);
                // The connection is told the route at once, and the supplier built here is polled
                // until the change shows.
                switched = new RouteSwitchTask(connection, selectedRoute, context, callId, wantSpeaker);
            } else {
                AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    AudioDeviceInfo selectedDevice = null;

                    AudioDeviceInfo current = manager.getCommunicationDevice();
                    // The current device id is saved before moving to the speaker; a null current
                    // device saves null.
                    if (wantSpeaker && (current == null || current.getType() != AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)) {
                        savedCommunicationDeviceId = current != null ? Integer.valueOf(current.getId()) : null;
                    }

                    List<AudioDeviceInfo> availableDevices = manager.getAvailableCommunicationDevices();
                    if (wantSpeaker) {
                        for (AudioDeviceInfo deviceInfo : availableDevices) {
                            if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                                selectedDevice = deviceInfo;
                                break;
                            }
                        }
                    } else {
                        // Going off the speaker tries three things in turn. First the saved device
                        // if it is still available and not the speaker, then the first Bluetooth
                        // SCO, BLE, wired or USB headset, then the earpiece.
                        for (AudioDeviceInfo deviceInfo : availableDevices) {
                            Integer savedId = savedCommunicationDeviceId;
                            if (savedId != null
                                    && deviceInfo.getId() == savedId.intValue()
                                    && deviceInfo.getType() != AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                                selectedDevice = deviceInfo;
                                break;
                            }
                        }

                        if (selectedDevice == null) {
                            for (AudioDeviceInfo deviceInfo : availableDevices) {
                                if (ByteFormatter.setOf(new Integer[] {
                                        AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                                        AudioDeviceInfo.TYPE_BLE_HEADSET,
                                        AudioDeviceInfo.TYPE_WIRED_HEADSET,
                                        AudioDeviceInfo.TYPE_USB_HEADSET
                                }).contains(deviceInfo.getType())) {
                                    selectedDevice = deviceInfo;
                                    break;
                                }
                            }

                            if (selectedDevice == null) {
                                for (AudioDeviceInfo deviceInfo : availableDevices) {
                                    if (deviceInfo.getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                                        selectedDevice = deviceInfo;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (selectedDevice == null) {
                        throw new IllegalStateException("The selected call output is unavailable");
                    }

                    routedCallIds.add(callId);

                    CallkitConnection callkitConnection = null;
                    // For system-route calls the connection is still looked up, so the telecom
                    // route can be set to match the chosen device.
                    if (systemRouteCallIds.contains(callId)) {
                        callkitConnection = CallkitConnection.Companion.find(callId);
                    }

                    int telecomRoute;
                    // Converts the chosen device to a telecom route; the default covers wired and
                    // USB headsets, so a USB headset maps to ROUTE_WIRED_HEADSET.
                    switch (selectedDevice.getType()) {
                        case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                            telecomRoute = CallAudioState.ROUTE_EARPIECE;
                            break;
                        case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                            telecomRoute = CallAudioState.ROUTE_SPEAKER;
                            break;
                        case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                        case AudioDeviceInfo.TYPE_BLE_HEADSET:
                            telecomRoute = CallAudioState.ROUTE_BLUETOOTH;
                            break;
                        default:
                            telecomRoute = CallAudioState.ROUTE_WIRED_HEADSET;
                            break;
                    }

                    if (callkitConnection != null) {
                        try {
                            // A failure on the connection is ignored; the AudioManager call below
                            // still decides.
                            callkitConnection.setAudioRoute(telecomRoute);
                        } catch (Exception e) { }
                    }

                    // A rejected device change is tolerated when a connection was also told, since
                    // polling may still see the switch.
                    if (!manager.setCommunicationDevice(selectedDevice) && callkitConnection == null) {
                        throw new IllegalStateException("Android rejected the audio route");
                    }

                    // One counter per request is kept across all polls, so the reapply interval in
                    // checkRouteSwitched counts polls of this request only.
                    LongHolder routeCheckCount = new LongHolder();
                    CallkitConnection connectionToRetry = callkitConnection;
                    AudioDeviceInfo deviceToCheck = selectedDevice;

                    switched = () -> checkRouteSwitched(manager, deviceToCheck, connectionToRetry, routeCheckCount, telecomRoute);
                } else {
                    routedCallIds.add(callId);
                    manager.setSpeakerphoneOn(wantSpeaker);
                    switched = new SpeakerTask(manager, wantSpeaker);
                }
            }

            // The deadline is 2000 ms after now on the uptime clock; for example, starting at
            // 10000 gives 12000, or about 40 polls at 50 ms.
            waitForRouteChange(switched, context, flutterResult, wantSpeaker, 2_000L + SystemClock.uptimeMillis());
        } catch (Exception error) {
            flutterResult.error("audio_route", error.getMessage(), null);
        }
    }

    // Polls every 50 ms until the route has switched or the deadline has passed
    public static final void waitForRouteChange(BoolSupplier switched, Context context, FlutterResult flutterResult, boolean wantSpeaker, long deadline) {
        try {
            // On success, proximity protection is updated before the result goes back, and the
            // result carries the requested speaker value.
            if ((Boolean) switched.invoke()) {
                ProximityProtection.updateProximityProtection(context);
                flutterResult.success(wantSpeaker);
                return;
            }
            // The deadline is only checked after a failed check, so a switch seen on the last poll
            // still succeeds.
            if (SystemClock.uptimeMillis() >= deadline) {
                flutterResult.error("audio_route", "Android did not switch the call audio output", null);
                return;
            }
            // Re-posts itself with the same deadline, so the whole wait stays within one
            // two-second window.
            mainHandler.postDelayed(() -> waitForRouteChange(switched, context, flutterResult, wantSpeaker, deadline), 50L);
        } catch (Exception error) {
            flutterResult.error("audio_route", error.getMessage(), null);
        }
    }

    // Re-applies the route on every sixth check while the device is not yet active
    public static boolean checkRouteSwitched(AudioManager audioManager, AudioDeviceInfo audioDeviceInfo, CallkitConnection connection, LongHolder routeCheckCount, int route) {
        AudioDeviceInfo communicationDevice = audioManager.getCommunicationDevice();
        // A device counts as active only when its id equals the current communication device's id.
        boolean switched = communicationDevice != null && communicationDevice.getId() == audioDeviceInfo.getId();

        // Only requests that also told a connection are reapplied; without one, the route is just
        // re-checked.
        if (!switched && connection != null) {
            routeCheckCount.value++;
            // The counter reaches 6, 12 and so on, so at 50 ms per poll the route is pushed again
            // about every 300 ms.
            if (routeCheckCount.value % 6L == 0L) {
                try {
                    connection.setAudioRoute(route);
                } catch (Exception e) {}
                audioManager.setCommunicationDevice(audioDeviceInfo);
            }
        }

        return switched;
    }

    /**
     * Undoes this class's AudioManager changes for a call and clears every shared field that
     * points at it.
     */
    public static void releaseAudioRoute(Context context, String callId) {
        boolean removed;
        removed = routedCallIds.remove(callId);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        List resetActions;

        // Calls never added to routedCallIds get an empty action list, so the AudioManager stays
        // untouched for them.
        if (!removed) {
            resetActions = EmptyItemList.INSTANCE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resetActions = SingletonLists.listOf(AudioResetAction.CLEAR_COMMUNICATION_DEVICE);
        } else {
            resetActions = SingletonLists.listOf(AudioResetAction.SPEAKERPHONE_OFF);
        }

        for (Object element : resetActions) {
            AudioResetAction action = (AudioResetAction) element;
            // Each reset's failure is ignored, so the field cleanup below always runs.
            try {
                if (action == AudioResetAction.CLEAR_COMMUNICATION_DEVICE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        audioManager.clearCommunicationDevice();
                    }
                } else if (action == AudioResetAction.SPEAKERPHONE_OFF) {
                    audioManager.setSpeakerphoneOn(false);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } catch (Exception err) {
            }
        }
        // Fields are cleared only when they refer to this call, so releasing one call keeps
        // another call's state.
        if (Intrinsics.areEqual(activeCallId, callId)) {
            activeCallId = null;
            activeSpeakerRequested = null;
            speakerLocked = false;
        }
        if (Intrinsics.areEqual(routeCallId, callId)) {
            routeCallId = null;
            routeSpeakerOn = null;
        }
        if (Intrinsics.areEqual(pendingCallId, callId)) {
            pendingCallId = null;
        }
        retainedCallIds.remove(callId);
        systemRouteCallIds.remove(callId);
    }

    /**
     * Reports whether a headset-like output is available: either the connection's mask supports
     * Bluetooth or wired headset, or any listed device has a preferred type.
     */
    public static boolean hasHeadsetRoute(Context context, String callId) {
        List deviceTypes;
        Boolean headsetRouteSupported = null;
        Connection connection = CallkitConnection.Companion.find(callId);
        if (connection != null) {
            CallAudioState audioState = connection.getCallAudioState();
            if (audioState != null) {
                // Bluetooth or wired headset route supported by the call
                headsetRouteSupported = (audioState.getSupportedRouteMask() & (CallAudioState.ROUTE_BLUETOOTH | CallAudioState.ROUTE_WIRED_HEADSET)) != 0;
            }
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // S+ lists only communication devices; older versions list all output devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            List<AudioDeviceInfo> availableDevices = audioManager.getAvailableCommunicationDevices();

            List types = new ArrayList(CollectionSizes.sizeOrDefault(availableDevices));
            for (AudioDeviceInfo item : availableDevices) {
                types.add(Integer.valueOf(item.getType()));
            }
            deviceTypes = types;
        } else {
            AudioDeviceInfo[] outputs = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);

            List types = new ArrayList(outputs.length);
            for (AudioDeviceInfo item : outputs) {
                types.add(Integer.valueOf(item.getType()));
            }
            deviceTypes = types;
        }
        // A mask without headset routes, or no connection state, still falls back to the device
        // list, so this returns false only when both sources find nothing.
        if (!Intrinsics.areEqual(headsetRouteSupported, Boolean.TRUE)) {
            for (Object type : deviceTypes) {
                if (preferredDeviceTypes.contains(((Number) type).intValue())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Marks or unmarks a call for limited speaker retries; marking also refills retryCount to 1.
     */
    public static void markRouteRetry(String callId, boolean shouldRetry) {
        if (shouldRetry) {
            retainedCallIds.add(callId);
            retryCount = 1;
        } else {
            retainedCallIds.remove(callId);
        }
    }

    /**
     * Reports the speaker state. On S+ a set communication device decides; otherwise the
     * connection's route decides; only without connection state is the speakerphone flag used.
     */
    public static Boolean isSpeakerOn(Context context, String callId) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        boolean speakerOn = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AudioDeviceInfo communicationDevice = audioManager.getCommunicationDevice();
            if (communicationDevice != null) {
                return communicationDevice.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER;
            }
        }
        Connection connection = CallkitConnection.Companion.find(callId);
        CallAudioState audioState = connection != null ? connection.getCallAudioState() : null;
        if (audioState != null) {
            if (audioState.getRoute() == CallAudioState.ROUTE_SPEAKER) {
                speakerOn = true;
            }
        } else {
            speakerOn = audioManager.isSpeakerphoneOn();
        }
        return speakerOn;
    }
}
