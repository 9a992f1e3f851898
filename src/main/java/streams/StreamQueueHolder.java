package streams;

/** An input stream queue (queue: ArrayDeque of InputStream) behind an outer holder's inner. */
public class StreamQueueHolder {
    public Object inner;
    public Object queue;
}
