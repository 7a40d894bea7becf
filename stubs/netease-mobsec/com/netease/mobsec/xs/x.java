// Stand-in for the NetEase device-risk SDK's x (not served; obfuscated name kept as the decompiled
// files call it, nothing decoded): a part handed to v.
package com.netease.mobsec.xs;

final class x {
}
