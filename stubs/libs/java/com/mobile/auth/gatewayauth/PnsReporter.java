// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth.PnsReporter), which is not served:
// a sign-in stand-in that answers that one-click login is unavailable here, so the app takes its SMS path.
// Only the members the app calls.
package com.mobile.auth.gatewayauth;

/** The SDK's logger switch. */
public class PnsReporter {
    public void setLoggerEnable(boolean loggerEnable) {
    }
}
