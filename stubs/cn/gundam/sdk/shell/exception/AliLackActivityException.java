// Stand-in for the channel SDK's exception (the real SDK is not served by any registry).
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
    public AliLackActivityException(String message) {
        super(message);
    }
}
