package transport;

/** A transport's log id, and its release. */
public interface TransportInfo {
    LogId logId();

    void release();

    final class LogId {
        public final long id;

        public LogId(long id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "transport<" + id + ">";
        }
    }
}
