// Stand-in for the Alibaba NUI SDK's wake-word result (com.alibaba.idst.nui.KwsResult); never filled here.
package com.alibaba.idst.nui;

public class KwsResult {
}
