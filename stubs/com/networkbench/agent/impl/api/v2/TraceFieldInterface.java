// Stand-in for the Tingyun APM agent (not served): marker interface of traced screens.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
