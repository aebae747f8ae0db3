/*
 * Builds a span with an HTTP type, a URL entry and two timeline notes, writes it to bytes and
 * prints the BaseSpan rebuilt from them. A log event then takes the same path through
 * LoggerEventSerializer. Last, the permit filter is asked about the application named by the
 * system property.
 */
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import qunar.tc.qtracer.BaseSpan;
import qunar.tc.qtracer.Constants;
import qunar.tc.qtracer.Filter;
import qunar.tc.qtracer.LoggerEvent;
import qunar.tc.qtracer.TimelineAnnotation;
import qunar.tc.qtracer.codec.support.LoggerEventSerializer;

/**
 * Writes a span and a log event to bytes, reads them back, and asks the permit filter.
 */
public class Example {

    /** BaseSpan's fields are protected: a subclass fills them in. */
    static class DemoSpan extends BaseSpan {
        DemoSpan() {
            // The arguments are the description, trace id and span id, in the order BaseSpanTest
            // checks them on a read-back span.
            super("query orders", "trace-42", "1");
            start = System.currentTimeMillis();
            // The span lasts 35 ms, and both timeline notes, at +5 and +30, fall inside it.
            stop = start + 35;
            traceInfo = new HashMap<>();
            traceInfo.put(Constants.QTRACE_TYPE, Constants.QTRACE_TYPE_HTTP);
            traceInfo.put(Constants.HTTP_ANNO_REQ_URL, "/orders");
            timeline = new ArrayList<>();
            timeline.add(new TimelineAnnotation(start + 5, "sent"));
            timeline.add(new TimelineAnnotation(start + 30, "received"));
        }
    }

    public static void main(String[] args) throws Exception {
        ByteArrayOutputStream spanBytes = new ByteArrayOutputStream();
        new DemoSpan().write(spanBytes);
        System.out.println("span read back: " + new BaseSpan(spanBytes.toByteArray()));

        LoggerEventSerializer serializer = new LoggerEventSerializer();
        ByteArrayOutputStream eventBytes = new ByteArrayOutputStream();
        serializer.serialize(new LoggerEvent("trace-42", "order saved".getBytes(StandardCharsets.UTF_8)), eventBytes);
        LoggerEvent event = serializer.deserialize(eventBytes.toByteArray());
        // The message is decoded with UTF-8, the charset it was encoded with, so the text prints
        // as it was given.
        System.out.println("event decoded: " + event.getTraceId() + " " + new String(event.getMessage(), StandardCharsets.UTF_8));

        // The name prints as null when the property is unset.
        System.out.println("permit for " + System.getProperty(Constants.QTRACE_APPLICATION) + ": " + Filter.getInstance().hasPermit());
    }
}
