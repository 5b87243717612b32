// Stand-in for the config decryption library: it would decode each line of the hidden config
// asset. No decoder is written here; the shipped asset is a plain OpenVPN template, and each line
// is returned as given.
package com.jalmezo.vpn.encryptlib;

public class EncryptTool {
    public static String decrypt(String line) {
        return line;
    }
}
