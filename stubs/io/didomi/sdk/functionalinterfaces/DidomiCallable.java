// Stand-in for the Didomi consent SDK's callback type (io.didomi.sdk:android, not served).
package io.didomi.sdk.functionalinterfaces;

public interface DidomiCallable {
    void call() throws Exception;
}
