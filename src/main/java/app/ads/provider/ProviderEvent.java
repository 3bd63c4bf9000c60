package app.ads.provider;

/**
 * The ad SDK's initialization result, handed to the provider's init callback on the main thread.
 */
public final class ProviderEvent {
}
