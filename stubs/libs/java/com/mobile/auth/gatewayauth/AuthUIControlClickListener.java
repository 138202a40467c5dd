// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth.AuthUIControlClickListener), which is not served:
// a sign-in stand-in that answers that one-click login is unavailable here, so the app takes its SMS path.
// Only the members the app calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Told taps on the SDK's own login page. */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
