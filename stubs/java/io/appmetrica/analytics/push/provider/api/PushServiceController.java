// Stand-in for the AppMetrica push SDK: a push transport's controller.
package io.appmetrica.analytics.push.provider.api;

public interface PushServiceController {
    PushServiceExecutionRestrictions getExecutionRestrictions();
}
