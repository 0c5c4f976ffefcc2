// Stand-in for the AppMetrica push SDK: how long a push transport lets a task run.
package io.appmetrica.analytics.push.provider.api;

public interface PushServiceExecutionRestrictions {
    /** Seconds, or null when the transport sets no limit. */
    Long getMaxTaskExecutionDurationSeconds();
}
