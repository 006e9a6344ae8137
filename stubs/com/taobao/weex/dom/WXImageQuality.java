// Stand-in for the Weex SDK's image quality (com.taobao.weex.dom.WXImageQuality).
package com.taobao.weex.dom;

/**
 * No constants here, so only null can be passed, unlike the SDK's quality levels.
 */
public enum WXImageQuality {
}
