// Stand-in for the OpenVPN engine (ics-openvpn, not on Maven Central; a device-level engine).
// There is no tunnel: the config parser does its real work, and a launched profile that passes
// checkProfile is reported to the state listeners as CONNECTING, then CONNECTED; a stop as
// DISCONNECTED.
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

/** Reads an OpenVPN client config: one directive a line, # and ; comments, inline blocks. */
public class ConfigParser {
    private final Map<String, List<List<String>>> options = new HashMap<>();

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader br = new BufferedReader(reader);
        String line;
        while ((line = br.readLine()) != null) {
            List<String> args = parseLine(line);
            if (args.isEmpty()) {
                continue;
            }
            String name = args.get(0);
            if (name.startsWith("<") && name.endsWith(">")) {
                String tag = name.substring(1, name.length() - 1);
                StringBuilder body = new StringBuilder();
                String blockLine;
                while (true) {
                    blockLine = br.readLine();
                    if (blockLine == null) {
                        throw new ConfigParseError("No closing tag found for <" + tag + ">");
                    }
                    if (blockLine.trim().equals("</" + tag + ">")) {
                        break;
                    }
                    body.append(blockLine).append('\n');
                }
                args = new ArrayList<>();
                args.add(tag);
                args.add(body.toString());
                name = tag;
            }
            options.computeIfAbsent(name, k -> new ArrayList<>()).add(args);
        }
    }

    private static List<String> parseLine(String line) throws ConfigParseError {
        List<String> args = new ArrayList<>();
        StringBuilder current = null;
        char quote = 0;
        for (char c : line.trim().toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
                if (current == null) {
                    current = new StringBuilder();
                }
            } else if (Character.isWhitespace(c)) {
                if (current != null) {
                    args.add(current.toString());
                    current = null;
                }
            } else if ((c == '#' || c == ';') && current == null) {
                break;
            } else {
                if (current == null) {
                    current = new StringBuilder();
                }
                current.append(c);
            }
        }
        if (quote != 0) {
            throw new ConfigParseError("Unterminated quote in: " + line);
        }
        if (current != null) {
            args.add(current.toString());
        }
        return args;
    }

    /**
     * Only the proto, remote and ca directives reach the profile here, and every other parsed
     * directive is dropped; the ics-openvpn parser also maps options such as cipher, auth and
     * auth-user-pass onto the profile.
     */
    public VpnProfile convertProfile() throws ConfigParseError {
        VpnProfile profile = new VpnProfile();
        boolean udp = true;
        List<List<String>> protos = options.get("proto");
        if (protos != null) {
            udp = !protos.get(protos.size() - 1).get(1).startsWith("tcp");
        }
        profile.mUseUdp = udp;
        List<List<String>> remotes = options.get("remote");
        if (remotes != null) {
            for (List<String> remote : remotes) {
                if (remote.size() < 2) {
                    throw new ConfigParseError("remote needs a host: " + remote);
                }
                VpnProfile.Connection connection = new VpnProfile.Connection();
                connection.mServerName = remote.get(1);
                if (remote.size() > 2) {
                    connection.mServerPort = remote.get(2);
                }
                connection.mUseUdp = remote.size() > 3 ? !remote.get(3).startsWith("tcp") : udp;
                profile.mConnections.add(connection);
            }
        }
        List<List<String>> ca = options.get("ca");
        if (ca != null) {
            profile.mCaFilename = ca.get(0).get(1);
        }
        return profile;
    }

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }
}
