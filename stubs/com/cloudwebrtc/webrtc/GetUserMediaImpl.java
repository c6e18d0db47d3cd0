package com.cloudwebrtc.webrtc;

/** Stand-in for flutter_webrtc's GetUserMediaImpl: its screen-capture permission fragment. */
public class GetUserMediaImpl {
    public static class ScreenRequestPermissionsFragment extends android.app.Fragment {
    }
}
