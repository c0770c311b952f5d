// Stand-in for the channel SDK's event receiver (the real SDK is not served by any registry).
package cn.gundam.sdk.shell.even;

/**
 * Subclassed by the game's plugin; its methods marked {@link Subscribe} take the channel's events.
 */
public abstract class SDKEventReceiver {
}
