package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the OpenVPN client library the VPN screen hands its request to (not served). A VPN
 * tunnel is a device service that is not rebuilt here: startVpn checks the configuration names a
 * server, records the request, and the state then reads "CONNECTING to <server>"; no tunnel comes up.
 */
public final class OpenVpnApi {
    private static final Pattern REMOTE = Pattern.compile("(?m)^\\s*remote\\s+(\\S+)(?:\\s+(\\d+))?");
    public static String lastConfig, lastCountry, lastUser, lastPassword;
    private static String status = "NOPROCESS";

    private OpenVpnApi() {
    }

    public static synchronized void startVpn(Context context, String inlineConfig, String country, String userName, String password) throws RemoteException {
        Matcher remote = REMOTE.matcher(inlineConfig == null ? "" : inlineConfig);
        if (!remote.find()) {
            throw new RemoteException("The configuration names no remote server");
        }
        lastConfig = inlineConfig;
        lastCountry = country;
        lastUser = userName;
        lastPassword = password;
        status = "CONNECTING to " + remote.group(1) + (remote.group(2) != null ? ":" + remote.group(2) : "");
    }

    public static synchronized String getStatus() {
        return status;
    }
}
