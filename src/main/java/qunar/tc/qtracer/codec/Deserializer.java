/*
 * Defines a single-method contract that builds a T from bytes.
 */
package qunar.tc.qtracer.codec;

public interface Deserializer<T> {

    T deserialize(byte[] sources) throws Exception;
}
