/*
 * Checks that a span written with write rebuilds through the byte-array constructor with the same
 * fields, and that writing the rebuilt span gives the same bytes again. TestSpan fixes start at
 * 100 and stop at 250 so the times can be compared exactly. Other cases cover an absent map and
 * timeline, a corrupt count, and the table name constant.
 */
package qunar.tc.qtracer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class BaseSpanTest {

    private static class TestSpan extends BaseSpan {
        TestSpan(String description, String traceId, String spanId) {
            super(description, traceId, spanId);
            start = 100L;
            stop = 250L;
        }
    }

    private static byte[] bytesOf(BaseSpan span) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        span.write(os);
        return os.toByteArray();
    }

    @Test
    public void spanReadsBackWhatItWrote() throws IOException {
        // Chinese text in the description, a map value and a note checks that non-ASCII characters
        // survive the trip, and the empty value checks a zero-length string.
        TestSpan span = new TestSpan("查询订单", "trace-1", "1.2");
        span.traceInfo = new HashMap<>();
        span.traceInfo.put("k1", "值");
        span.traceInfo.put("k2", "");
        span.timeline = new ArrayList<>();
        span.timeline.add(new TimelineAnnotation(120L, "sent"));
        span.timeline.add(new TimelineAnnotation(200L, "已收到"));
        byte[] bytes = bytesOf(span);

        BaseSpan read = new BaseSpan(bytes);

        assertEquals("trace-1", read.id());
        assertEquals("1.2", read.spanId);
        assertEquals(100L, read.start);
        assertEquals(250L, read.stop);
        assertEquals("查询订单", read.description);
        assertEquals(span.traceInfo, read.traceInfo);
        assertEquals(2, read.timeline.size());
        assertEquals(200L, read.timeline.get(1).getTime());
        assertEquals("已收到", read.timeline.get(1).getMessage());
        // Writing the read-back span must give the very same bytes, so no field is lost or changed
        // on the way.
        assertArrayEquals(bytes, bytesOf(read));
        String text = read.toString();
        // The text is passed as the assertion message, so a failure shows the whole string.
        assertTrue(text, text.contains("查询订单") && text.contains("已收到") && text.contains("120") && text.contains("k1=值"));
    }

    @Test
    public void spanWithoutMapOrTimelineReadsBackNulls() throws IOException {
        // TestSpan leaves traceInfo and timeline unset, and they come back null rather than empty.
        BaseSpan read = new BaseSpan(bytesOf(new TestSpan("", "trace-2", "1")));

        assertEquals("", read.description);
        assertNull(read.traceInfo);
        assertNull(read.timeline);
    }

    @Test
    public void negativeCountIsRefused() throws IOException {
        byte[] plain = bytesOf(new TestSpan("d", "trace-3", "1"));
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(os);
        // Keeps all but the last two bytes of the plain span, then appends a true flag and a count
        // of -1. The reader must refuse these with an IOException that names the size.
        output.write(plain, 0, plain.length - 2);
        output.writeBoolean(true);
        output.writeInt(-1);
        try {
            new BaseSpan(os.toByteArray());
            throw new AssertionError("a negative count was read");
        } catch (IOException e) {
            assertEquals("invalid size: -1", e.getMessage());
        }
    }

    @Test
    public void tableNameIsAsciiBytes() {
        // HBASE_TABLE must hold the ASCII bytes of the table name, one byte a character.
        assertArrayEquals("qtrace".getBytes(StandardCharsets.US_ASCII), Constants.HBASE_TABLE);
    }
}
