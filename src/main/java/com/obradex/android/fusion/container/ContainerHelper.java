package com.obradex.android.fusion.container;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.obradex.android.container.core.Container;
import com.obradex.android.container.web.WebContainer;
import com.obradex.android.container.weex.WeexContainer;
import com.obradex.android.toolkit.utility.StringUtil;

import java.util.Set;

/**
 * 容器帮助类
 */
public class ContainerHelper {

    public static final String TAG = "ContainerHelper";

    /**
     * Weex URL 参数
     */
    public static final String WEEX_URL_PARAM = "_wx_tpl";

    /**
     * 创建容器
     *
     * @param hostActivity 宿主Activity
     * @param containerUri 容器Uri
     * @param containerView 容器视图
     * @return 容器实例
     */
    public static Container createContainer(FragmentActivity hostActivity, String containerUri, View containerView) {
        // Stays null, and is returned as null, when the URI is neither Weex nor Web, for example
        // an empty string or a bare route path; callers must handle that.
        Container container = null;
        // Weex is tested first, so an https URL whose path ends in .js builds a WeexContainer, not
        // a WebContainer.
        if (isWeex(containerUri)) {
            String weexUri = getWeexUri(containerUri);
            container = new WeexContainer.Creator(hostActivity)
                    .uri(weexUri)
                    .containerView(containerView)
                    .create();
        } else if (isWeb(containerUri)) {
            container = new WebContainer.Creator(hostActivity)
                    .uri(containerUri)
                    .containerView(containerView)
                    .create();
        }

        return container;
    }

    /**
     * 判断是不是Weex页面
     *
     * @param uri Uri链接
     * @return true - Weex，false - 非Weex
     */
    public static boolean isWeex(String uri) {
        boolean ret = false;

        // Null and empty input give false without parsing.
        if(!StringUtil.isEmpty(uri)) {
            Uri pageUri = Uri.parse(uri);
            String param = pageUri.getQueryParameter(WEEX_URL_PARAM);
            String path = StringUtil.nvl(pageUri.getPath());
            if(StringUtil.isNotEmpty(param)
                    || path.endsWith(".js")
                    || path.endsWith(".wx")) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * 判断是不是Web页面
     *
     * @param uri Uri链接
     * @return true - Web，false - 非Web
     */
    public static boolean isWeb(String uri) {
        boolean ret = false;

        //不是Weex页面且字符串不为空
        if(!isWeex(uri) && !StringUtil.isEmpty(uri)) {
            Uri pageUri = Uri.parse(uri);
            String path = StringUtil.nvl(pageUri.getPath());
            if(uri.startsWith("http://") || uri.startsWith("https://")
                    || path.endsWith(".html")
                    || path.endsWith("htm")) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * 将Uri转换为Weex专用的
     *
     * @param uri 带Weex参数的Uri
     * @return Weex专用的Uri
     */
    public static String getWeexUri(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            Uri u = Uri.parse(uri);
            String wxPath = u.getQueryParameter(WEEX_URL_PARAM);
            // Example: page?_wx_tpl=app/x.js&a=1 becomes app/x.js?a=1; without a non-empty _wx_tpl
            // value the input is returned unchanged.
            if (!TextUtils.isEmpty(wxPath)) {
                Uri wu = Uri.parse(wxPath);
                Uri.Builder builder = wu.buildUpon();

                // 设置其他参数
                Set<String> names = u.getQueryParameterNames();
                if (names != null && names.size() > 0) {
                    // Each other name is appended once with its first value only, so a=1&a=2 on
                    // the outer URI yields a=1.
                    for (String name : names) {
                        if (!WEEX_URL_PARAM.equals(name)) {
                            builder.appendQueryParameter(name, u.getQueryParameter(name));
                        }
                    }
                }

                // 返回构造的Uri
                uri = builder.toString();
            }
        }

        return uri;
    }
}
