/*
 * Computes how long to postpone processing a push payload: the payload's requested minimum delay,
 * capped by the maximum task execution duration that the controller registered for the payload's
 * transport reports.
 */
package io.appmetrica.analytics.push.impl;

import android.content.Context;
import android.os.Bundle;

import io.appmetrica.analytics.push.provider.api.PushServiceController;
import io.appmetrica.analytics.push.provider.api.PushServiceExecutionRestrictions;

public final class ProcessingDelayCalculator implements DelayCalculator {

    @Override
    public long calculateDelay(Context context, Bundle payload) {
        long minProcessingDelay =
                payload.getLong("io.appmetrica.analytics.push.extra.MIN_PROCESSING_DELAY", -1L);
        final String transport =
                payload.getString("io.appmetrica.analytics.push.extra.TRANSPORT", "unknown");

        // A missing delay extra defaults to -1, so an absent or negative request yields no delay.
        if (minProcessingDelay < 0) {
            return 0;
        }

        // Without a known execution limit for the transport the delay is zero
        long maxDelay = 0;
        PushServiceExecutionRestrictions executionRestrictions = null;
        ServiceControllerRegistry registry = PushComponents.getInstance(context).serviceControllerRegistry;
        if (registry != null) {
            // The transport falls back to "unknown" when the payload lacks it, and the lookup then
            // depends on a controller registered under that key.
            PushServiceController controller = registry.controllers.get(transport);
            if (controller != null) {
                executionRestrictions = controller.getExecutionRestrictions();
            }
            if (executionRestrictions != null) {
                Long maxDuration = executionRestrictions.getMaxTaskExecutionDurationSeconds();
                if (maxDuration != null) {
                    maxDelay = maxDuration;
                }
            }
        }

        // Example: a requested 30 with a reported limit of 10 returns 10, while no reported limit
        // returns 0.
        return Math.min(minProcessingDelay, maxDelay);
    }
}
