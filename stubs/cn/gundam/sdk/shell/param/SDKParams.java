// Stand-in for the channel SDK's call parameters (the real SDK is not served by any registry).
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

/** Named values handed to a channel call; toString lists them. */
public class SDKParams extends HashMap<String, Object> {
}
