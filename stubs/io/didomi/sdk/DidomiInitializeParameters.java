// Stand-in for the Didomi consent SDK's start settings (io.didomi.sdk:android, not served).
package io.didomi.sdk;

public class DidomiInitializeParameters {
    public DidomiInitializeParameters(String apiKey, String localConfigurationPath, String remoteConfigurationUrl,
            String providerId, boolean disableDidomiRemoteConfig, String languageCode, String noticeId,
            String tvNoticeId, boolean androidTvEnabled) {}
}
