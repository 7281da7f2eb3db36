// Stand-in for an internal class of the Aliyun phone-number auth SDK (its obfuscated name), used only
// by the SDK's own classes com.mobile.auth.z.* in the tree; the SDK itself can't run here.
package com.mobile.auth.u;

public class e extends com.mobile.auth.ak.h<com.mobile.auth.aa.e> {
}
