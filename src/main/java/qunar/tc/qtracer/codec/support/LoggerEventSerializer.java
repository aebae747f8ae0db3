/*
 * Converts a LoggerEvent to and from bytes: a trace id string followed by the raw message bytes,
 * read back in the same order they are written.
 */
package qunar.tc.qtracer.codec.support;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;

import qunar.tc.qtracer.LoggerEvent;
import qunar.tc.qtracer.codec.Deserializer;
import qunar.tc.qtracer.codec.Serializer;
import qunar.tc.qtracer.codec.Serializers;

public class LoggerEventSerializer implements Serializer<LoggerEvent>, Deserializer<LoggerEvent> {

    @Override
    public LoggerEvent deserialize(byte[] sources) throws Exception {
        DataInputStream inputStream = null;
        try {
            inputStream = new DataInputStream(new ByteArrayInputStream(sources));
            String traceId = Serializers.readNonASCIIString(inputStream);
            byte[] message = Serializers.readBytes(inputStream);
            return new LoggerEvent(traceId, message);
        } finally {
            // Closing here only releases the in-memory stream over sources.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    @Override
    public void serialize(LoggerEvent source, OutputStream os) throws Exception {
        DataOutputStream outputStream = null;
        try {
            outputStream = new DataOutputStream(os);
            Serializers.writeNonASCIIString(source.getTraceId(), outputStream);
            Serializers.writeBytes(source.getMessage(), outputStream);
        } finally {
            if(outputStream!=null){
                outputStream.close();
            }
        }
    }
}
