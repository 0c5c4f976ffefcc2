package com.dravabex.afarinak.afarinakapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Verifies this app's own signing certificates against a list of expected SHA-256 fingerprints.
 * The result is only logged; nothing is returned or thrown.
 */
public class ApkFingerprintChecker {
    public void checkApkFingerprints(Context context, List<String> expectedFingerprints) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            MessageDigest md = MessageDigest.getInstance("SHA-256");

            // An empty signer list or a non-matching one logs an error; no exception is thrown.
            if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                for (Signature signature : packageInfo.signatures) {
                    md.update(signature.toByteArray());
                    // digest() also resets md, so each signature is hashed on its own rather than
                    // chained onto the previous one.
                    byte[] publicKey = md.digest();
                    StringBuilder hexString = new StringBuilder();
                    for (byte b : publicKey) {
                        hexString.append(String.format("%02X:", b));
                    }
                    // Drops the trailing colon. A SHA-256 digest is always 32 bytes, so the result
                    // is uppercase "AB:CD:..." with 32 pairs. Expected entries must use exactly
                    // this case and separator to match.
                    String fingerprint = hexString.substring(0, hexString.length() - 1);
                    Log.d("c_ApkFingerprintChecker", "SHA-256 Fingerprint: " + fingerprint);

                    // Check if the fingerprint matches any of the expected fingerprints
                    if (expectedFingerprints.contains(fingerprint)) {
                        Log.d("c_ApkFingerprintChecker", "Fingerprint matches one of the expected values.");
                        // The first signature that matches ends the check.
                        return; // No need to continue checking if a match is found
                    }
                }
                // If no match is found among all signatures
                Log.e("c_ApkFingerprintChecker", "Fingerprint does not match any of the expected values.");
            } else {
                Log.e("c_ApkFingerprintChecker", "No signatures found.");
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            Log.e("c_ApkFingerprintChecker", "Error retrieving SHA-256 Fingerprint: " + e.getMessage());
        }
    }
}
