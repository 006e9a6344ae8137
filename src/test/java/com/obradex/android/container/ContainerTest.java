/*
 * Starts the web and Weex container activities as a navigation intent would, passing the page URI
 * and the animation flag as extras. start() sets up the activity and idles the main looper so any
 * posted loading work runs. content() finds the shared fragment host view by its core-module id,
 * and findWebView searches it for the WebView to drive by hand.
 */
package com.obradex.android.container;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.obradex.android.container.core.ContainerActivity;
import com.obradex.android.container.web.WebActivity;
import com.obradex.android.container.weex.WeexActivity;
import com.obradex.android.container.weex.WeexImageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Examples of the container pages as the Navigator starts them. */
@RunWith(RobolectricTestRunner.class)
public class ContainerTest {

    private static <T extends ContainerActivity> ActivityController<T> start(Class<T> cls, String uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra(ContainerActivity.PARAM_KEY_URI, uri)
                .putExtra(ContainerActivity.PARAM_KEY_OPTION_ANIMATED, false);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static View content(ContainerActivity activity) {
        // The host view id comes from the core module's R class, so both container kinds are
        // looked up through the same view.
        return activity.findViewById(com.obradex.android.container.core.R.id.com_obradex_android_container_core_container_activity_fragment);
    }

    /**
     * Searches depth-first and returns the first WebView in child order, or null if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void webPageLoadsAndShowsWhenFinished() {
        WebActivity activity = start(WebActivity.class, "https://h.example/duty.html").get();
        WebView webView = findWebView(content(activity));
        assertEquals("https://h.example/duty.html", shadowOf(webView).getLastLoadedUrl());
        // The content stays invisible until the page reports it has finished loading.
        assertEquals(View.INVISIBLE, content(activity).getVisibility());

        // Robolectric does not really load the page, so the test calls the client's finished
        // callback itself to make the content visible.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://h.example/duty.html");
        assertEquals(View.VISIBLE, content(activity).getVisibility());

        // no page history: back closes the page
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weexPageRendersIntoTheContainer() {
        WeexActivity activity = start(WeexActivity.class, "https://h.example/page.js").get();
        // Unlike the web page, Weex content is visible right after start, and exactly one fragment
        // is hosted.
        assertEquals(View.VISIBLE, content(activity).getVisibility());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        ImageView image = new ImageView(activity);
        // Both trailing arguments are null, and the test expects the adapter to have set a
        // drawable by the time the call returns.
        new WeexImageAdapter().setImage("https://h.example/a.png", image, null, null);
        assertNotNull(image.getDrawable());
    }
}
