// Stand-in for the channel SDK's exception (the real SDK is not served by any registry).
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
    public AliNotInitException(String message) {
        super(message);
    }
}
