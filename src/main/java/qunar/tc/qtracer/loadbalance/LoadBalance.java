/*
 * Declares how one endpoint is chosen from a list using an invocation context.
 */
package qunar.tc.qtracer.loadbalance;

import java.util.List;

/**
 * @describe: 具体的负载均衡
 */
public interface LoadBalance <T>{

    T select(List<?> endpointList, InvokerContext context);
}
