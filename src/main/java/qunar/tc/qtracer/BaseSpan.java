/*
 * Holds one trace span's ids, start and stop times, description, optional key-value info and
 * optional timeline, and converts it to and from a compact binary form. The byte-array constructor
 * reads fields in exactly the order write emits them, so the two must always change together. Each
 * optional collection is preceded by a boolean flag, so null and empty stay distinct across a
 * round trip. As an InvokerContext the span reports its trace id.
 */
package qunar.tc.qtracer;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qunar.tc.qtracer.codec.Serializers;
import qunar.tc.qtracer.loadbalance.InvokerContext;

public class BaseSpan implements InvokerContext {

    protected long start;   //开始时间
    protected long stop;    //结束时间

    protected String description; //描述

    protected String traceId;
    protected String spanId;

    protected Map<String, String> traceInfo = null;
    protected List<TimelineAnnotation> timeline = null;

    public BaseSpan(String description, String traceId, String spanId) {
        this.description = description;
        this.traceId = traceId;
        this.spanId = spanId;
    }

    public BaseSpan(byte[] sources) throws IOException {
        DataInputStream input = new DataInputStream(new ByteArrayInputStream(sources));
        traceId = Serializers.readNonASCIIString(input);
        spanId = Serializers.readNonASCIIString(input);
        start = input.readLong();
        stop = input.readLong();
        description = Serializers.readUTF8String(input);

        boolean isNotNull = input.readBoolean();
        if (isNotNull) {
            int size = readSize(input);
            // Capacity is capped by the bytes still unread, so a huge count from corrupt input
            // cannot force a huge allocation up front; a count of 1000000 with 40 bytes left
            // starts the map at capacity 40, and the loop still attempts all 1000000 entries.
            traceInfo = new HashMap<>(Math.min(size, input.available()));
            for (int i = 0; i < size; ++i) {
                String key = Serializers.readUTF8String(input);
                String value = Serializers.readUTF8String(input);
                traceInfo.put(key, value);
            }
        }

        isNotNull = input.readBoolean();
        if (isNotNull) {
            int size = readSize(input);
            // Same cap as the map above, applied to the timeline list.
            timeline = new ArrayList<>(Math.min(size, input.available()));
            for (int i = 0; i < size; ++i) {
                long time = input.readLong();
                String message = Serializers.readUTF8String(input);
                timeline.add(new TimelineAnnotation(time, message));
            }
        }
    }

    /**
     * Turns a negative count into an IOException; without it Math.min would hand the negative
     * value to the collection constructor.
     */
    private static int readSize(DataInputStream input) throws IOException {
        int size = input.readInt();
        if (size < 0) {
            throw new IOException("invalid size: " + size);
        }
        return size;
    }

    /**
     * Writes through a DataOutputStream wrapper and flushes at the end without closing, so the
     * caller keeps ownership of os.
     */
    public void write(OutputStream os) throws IOException {
        DataOutputStream output = new DataOutputStream(os);
        Serializers.writeNonASCIIString(traceId, output);
        Serializers.writeNonASCIIString(spanId, output);
        output.writeLong(start);
        output.writeLong(stop);
        Serializers.writeUTF8String(description, output);
        if (traceInfo == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeInt(traceInfo.size());
            // Entries go out in the map's iteration order; the reader puts them back into a
            // HashMap, so that order is not kept.
            for (Map.Entry<String, String> entry : traceInfo.entrySet()) {
                Serializers.writeUTF8String(entry.getKey(), output);
                Serializers.writeUTF8String(entry.getValue(), output);
            }
        }

        if (timeline == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeInt(timeline.size());
            for (TimelineAnnotation annotation : timeline) {
                output.writeLong(annotation.getTime());
                Serializers.writeUTF8String(annotation.getMessage(), output);
            }
        }

        output.flush();
    }

    @Override
    public String toString() {
        return String.format("Span{Id:%s,traceId:%s,desc:%s,timeline:%s,traceInfo:%s}", spanId, traceId, description, timeline, traceInfo);
    }

    public boolean isLog(){
        return true;
    }

    /**
     * Returns the trace id, not the span id, so every span of one trace yields the same id.
     */
    @Override
    public String id() {
        return traceId;
    }
}
