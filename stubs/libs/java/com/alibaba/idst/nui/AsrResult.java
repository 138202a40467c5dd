// Stand-in for Alibaba NUI speech SDK (com.alibaba.idst.nui.AsrResult), which is not served (native, cloud service):
// a plain stand-in with only the members the app calls; it recognises no speech.
package com.alibaba.idst.nui;

/** A recognition result: the service's JSON answer. */
public class AsrResult {
    public String asrResult;

    public AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
