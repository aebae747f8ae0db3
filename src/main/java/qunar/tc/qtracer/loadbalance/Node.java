package qunar.tc.qtracer.loadbalance;

/**
 * @describe: 描述负载均衡中的某个节点
 */
public interface Node {

    /**
     * unique identifier of the node.
     * please try to let it has an unique info
     *
     * @return the unique identifier
     */
    String id();
}
