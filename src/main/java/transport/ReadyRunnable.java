package transport;

import app.net.MultiTypeHolder;

import java.util.Map;

/** Kind 0: registers the holder's transport (source) by log id as ready; kind 1: drops it. */
public class ReadyRunnable implements Runnable {
    public final MultiTypeHolder holder;
    public final int kind;

    public ReadyRunnable(MultiTypeHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        TransportInfo info = (TransportInfo) holder.source;
        Map entries = ((TransportImpl) holder.state).registry.entries;
        if (kind == 0) entries.put(info.logId().id, info);
        else entries.remove(info.logId().id);
    }
}
