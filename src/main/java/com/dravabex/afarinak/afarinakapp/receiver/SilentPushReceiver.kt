/*
 * Logs each incoming broadcast under the "AppMetricaPush" tag, then logs its ".extra.payload"
 * string extra when present.
 */
package com.dravabex.afarinak.afarinakapp.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class SilentPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        try {
            Log.i("AppMetricaPush", "onReceive")
            val payload = intent.getStringExtra(".extra.payload")
            // A missing payload extra yields null, so only the "onReceive" line is logged.
            payload?.run {
                Log.i("AppMetricaPush", payload)
            }
        } catch (e: Exception) {
            // Any exception is printed rather than rethrown, so it does not escape onReceive.
            e.printStackTrace()
        }
    }

}
