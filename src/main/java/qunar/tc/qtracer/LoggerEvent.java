package qunar.tc.qtracer;

/**
 * A log message, kept as bytes, with the id of the trace it belongs to.
 */
public class LoggerEvent {

    private final String traceId;
    private final byte[] message;

    public LoggerEvent(String traceId, byte[] message) {
        this.traceId = traceId;
        this.message = message;
    }

    public String getTraceId() {
        return traceId;
    }

    public byte[] getMessage() {
        return message;
    }
}
