package unnamed;

import android.net.NetworkCapabilities;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Pigeon finalization listener (its api) and connectivity_plus's capability encoding. */
public final class ApiBridge {
    public Object api;

    public static List<String> encodeCapabilities(NetworkCapabilities caps) {
        List<String> types = new ArrayList<>();
        if (caps != null) {
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) types.add("wifi");
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) types.add("ethernet");
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) types.add("vpn");
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) types.add("mobile");
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) types.add("bluetooth");
        }
        if (types.isEmpty()) types.add("none");
        return types;
    }
}
