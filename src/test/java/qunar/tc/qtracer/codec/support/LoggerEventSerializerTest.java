/*
 * Checks that LoggerEventSerializer decodes an event to the same trace id and message bytes, and
 * that input cut short fails instead of giving an event.
 */
package qunar.tc.qtracer.codec.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.Arrays;

import org.junit.Test;

import qunar.tc.qtracer.LoggerEvent;

public class LoggerEventSerializerTest {

    private final LoggerEventSerializer serializer = new LoggerEventSerializer();

    private byte[] encode(LoggerEvent event) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        serializer.serialize(event, os);
        return os.toByteArray();
    }

    @Test
    public void eventDecodesToWhatWasEncoded() throws Exception {
        // Zero and 0xFF bytes check that the message travels as raw bytes, not as text.
        byte[] message = {0, (byte) 0xFF, 'a', 0};

        // A non-ASCII trace id checks that its characters survive the encoding.
        LoggerEvent read = serializer.deserialize(encode(new LoggerEvent("追踪-7", message)));

        assertEquals("追踪-7", read.getTraceId());
        assertArrayEquals(message, read.getMessage());
    }

    @Test(expected = EOFException.class)
    public void truncatedEventThrows() throws Exception {
        byte[] bytes = encode(new LoggerEvent("trace-8", new byte[]{1, 2, 3}));

        // Dropping only the final byte is enough to make decoding run out of input and throw
        // EOFException.
        serializer.deserialize(Arrays.copyOf(bytes, bytes.length - 1));
    }
}
