package qunar.tc.qtracer;

/**
 * A message on a span's timeline, with the time it was noted.
 */
public class TimelineAnnotation {

    private final long time;
    private final String message;

    public TimelineAnnotation(long time, String message) {
        this.time = time;
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return String.format("Annotation{time:%d,message:%s}", time, message);
    }
}
