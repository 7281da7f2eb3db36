package network.call;

import mtopsdk.network.Call;
import mtopsdk.network.domain.Request;

import java.util.concurrent.ExecutorService;

/**
 * One call made by DefaultCallFactory: its request and the executor it runs on.
 */
public class RealCall implements Call {

    public final Request request;

    public final ExecutorService executor;

    public volatile boolean canceled;

    public RealCall(Request request, ExecutorService executor) {
        this.request = request;
        this.executor = executor;
    }

    @Override
    public void cancel() {
        canceled = true;
    }
}
