/*
 * Defines a single-method contract that writes a T to a stream.
 */
package qunar.tc.qtracer.codec;

import java.io.OutputStream;

public interface Serializer<T> {

    void serialize(T source, OutputStream os) throws Exception;

}
