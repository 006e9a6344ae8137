// Stand-in for the Tingyun APM agent (not served): the trace record a traced screen holds; unused here.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
