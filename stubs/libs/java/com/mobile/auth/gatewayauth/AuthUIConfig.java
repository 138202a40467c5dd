// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth.AuthUIConfig), which is not served:
// a sign-in stand-in that answers that one-click login is unavailable here, so the app takes its SMS path.
// Only the members the app calls.
package com.mobile.auth.gatewayauth;

/** Look of the SDK's login page; there is no such page here, so nothing is kept. */
public class AuthUIConfig {

    /** Builds an {@link AuthUIConfig}. */
    public static class Builder {

        public Builder setPrivacyState(boolean privacyState) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
