// Stand-in for the Alibaba NUI SDK's recognition result (com.alibaba.idst.nui.AsrResult).
package com.alibaba.idst.nui;

public class AsrResult {
    public boolean finish;
    public int resultCode;
    /** The result as JSON: {"header":{...},"payload":{"result":"..."}}. */
    public String asrResult;
}
