/*
 * Declares an empty generic class with one type parameter, O.
 */
package qunar.tc.qtracer;

public class PrefixMatcher<O> {
}
