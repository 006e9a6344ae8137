// Stand-in for the Weex SDK's render strategy (com.taobao.weex.common.WXRenderStrategy).
package com.taobao.weex.common;

public enum WXRenderStrategy {
    /**
     * Only this value; the SDK's enum has more, such as APPEND_ONCE.
     */
    APPEND_ASYNC
}
