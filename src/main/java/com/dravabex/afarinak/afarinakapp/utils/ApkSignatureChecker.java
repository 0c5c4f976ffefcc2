package com.dravabex.afarinak.afarinakapp.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

public class ApkSignatureChecker {
    /**
     * Logs the first signature of the given package as hex characters. Any further signers are
     * ignored.
     */
    public void checkApkSignature(PackageManager packageManager, String packageName) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null && signatures.length > 0) {
                // Log the signature hash
                Log.d("c_ApkSignatureChecker", "Signature Hash: " + signatures[0].toCharsString());
            } else {
                Log.e("c_ApkSignatureChecker", "No signatures found.");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e("c_ApkSignatureChecker", "Package not found: " + e.getMessage());
        }
    }
}
