// Stand-in for the Umeng common SDK (com.umeng.commonsdk.listener.OnGetOaidListener), which is not served.
package com.umeng.commonsdk.listener;

/** Told the device's OAID (empty when there is none). */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
