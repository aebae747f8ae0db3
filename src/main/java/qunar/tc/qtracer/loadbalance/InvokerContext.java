package qunar.tc.qtracer.loadbalance;

/**
 * @describe: 表示调用上下文
 */
public interface InvokerContext {
    /**
     * 上下文环境的唯一标示
     *
     * @return the unique identifier
     */
    String id();
}
