// Stand-in for the channel SDK's screen orientation (the real SDK is not served by any registry).
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT
}
