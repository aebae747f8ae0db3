/*
 * Counts upward from zero with thread-safe increments whose results are masked to stay
 * non-negative.
 */
package qunar.tc.qtracer.loadbalance.support;

import java.util.concurrent.atomic.AtomicInteger;

class NaturalNumberAtomicCounter {

    private final AtomicInteger atom;

    /**
     * 为了确保该值自始至终都是自然数状态
     */
    private static final int mask = 0x7FFFFFFF;

    public NaturalNumberAtomicCounter() {
        this.atom = new AtomicInteger(0x0);
    }

    /**
     * 保证自始至终获取的都是自然数
     *
     * @return the non-negative value before the increment
     */
    public final int getAndIncrement() {
        // After overflow the raw value wraps negative; clearing the sign bit maps
        // Integer.MIN_VALUE to 0, restarting the sequence.
        return atom.getAndIncrement() & mask;
    }

    public int intValue() {
        // Unmasked, so this can be negative after overflow.
        return atom.intValue();
    }
}
