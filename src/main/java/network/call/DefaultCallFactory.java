/*
 * Builds a RealCall for each request, all sharing the executor handed to the constructor, and sets
 * up the cookie manager when the factory is created.
 */
package network.call;

import mtopsdk.network.Call;
import mtopsdk.network.cookie.CookieManager;
import mtopsdk.network.domain.Request;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import mtopsdk.common.util.TBSdkLog;

/**
 * Default CallFactory Impl
 */
public class DefaultCallFactory implements Call.Creator {

    public ExecutorService executor;

    public DefaultCallFactory(Context context, ExecutorService executor) {
        this.executor = executor;
        // A setup failure is only logged, so the factory is still built and can create calls.
        try {
            // initialize CookieManager
            CookieManager.setup(context);
        } catch (Exception e) {
            TBSdkLog.e("mtopsdk.DefaultCallFactory", "call CookieManager.setup error.", e);
        }
    }

    @Override
    public Call newCall(Request request) {
        // Each request gets its own new RealCall.
        return new RealCall(request, executor);
    }
}
