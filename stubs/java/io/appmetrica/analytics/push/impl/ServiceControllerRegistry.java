// Stand-in for the AppMetrica push SDK: push transport controllers by transport name. The stand-in
// registers none.
package io.appmetrica.analytics.push.impl;

import io.appmetrica.analytics.push.provider.api.PushServiceController;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceControllerRegistry {
    public final Map<String, PushServiceController> controllers = new ConcurrentHashMap<>();
}
