// Stand-in for an internal class of the Aliyun phone-number auth SDK, used only
// by the SDK's own classes com.mobile.auth.z.* in the tree; the SDK itself can't run here.
package com.mobile.auth.gatewayauth.manager.base;

public class CacheKey {
}
