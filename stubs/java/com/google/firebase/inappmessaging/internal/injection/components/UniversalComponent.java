// Stand-in for Firebase In-App Messaging: the component that supplies the service's parts. Nothing
// implements it here; the parts are typed Object, as their callers only hand them on.
package com.google.firebase.inappmessaging.internal.injection.components;

public interface UniversalComponent {
    Object analyticsConnector();

    Object analyticsEventsManager();

    Object appForegroundEventFlowable();

    Object appForegroundRateLimit();

    Object application();

    Object blockingExecutor();

    Object campaignCacheClient();

    Object clock();

    Object developerListenerManager();

    Object firebaseEventsSubscriber();

    Object gRPCChannel();

    Object impressionStorageClient();

    Object lightWeightExecutor();

    Object programmaticContextualTriggerFlowable();

    Object programmaticContextualTriggers();

    Object providerInstaller();

    Object rateLimiterClient();

    Object schedulers();
}
