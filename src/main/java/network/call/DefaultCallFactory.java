package network.call;

import network.mtop.CallFactory;
import network.mtop.cookie.CookieManagerSetup;
import network.mtop.http.Request;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import mtopsdk.common.util.TBSdkLog;

/**
 * Default CallFactory Impl
 */
public class DefaultCallFactory implements CallFactory.Creator {

    public ExecutorService executor;

    public DefaultCallFactory(Context context, ExecutorService executor) {
        this.executor = executor;
        // A failing cookie setup must not stop construction, so any exception is caught and the
        // factory is still built.
        try {
            // initialize CookieManager
            CookieManagerSetup.setup(context);
        } catch (Exception e) {
            TBSdkLog.OooO0oO("mtopsdk.DefaultCallFactory", "call CookieManager.setup error.", e);
        }
    }

    @Override
    public CallFactory newCall(Request request) {
        // Every call gets this shared executor.
        return new RealCall(request, executor);
    }
}
