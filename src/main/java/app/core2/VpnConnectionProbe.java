package app.core2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.io.Serializable;

/**
 * Reports as a Boolean whether the active network has a VPN transport, for the VpnConnection
 * field. A missing ConnectivityManager or null capabilities yield false rather than an error.
 */
public final class VpnConnectionProbe extends InfoProvider {
    public final Context context;

    public VpnConnectionProbe(Context context) {
        super(fields.FieldKey.VpnConnection);
        this.context = context;
    }

    @Override
    public final Serializable fetchValue() throws ProviderException {
        VpnConnectionProbe self = this;
        ConnectivityManager manager = (ConnectivityManager) self.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean vpnUsed = false;
        if (manager != null) {
            Network network = manager.getActiveNetwork();
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            // Transport 4 is NetworkCapabilities.TRANSPORT_VPN; capabilities may be null, which is
            // treated the same as having no VPN.
            if (capabilities != null && capabilities.hasTransport(4)) {
                vpnUsed = true;
            }
        }
        return vpnUsed;
    }
}
