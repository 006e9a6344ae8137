/*
 * Hosts a FrameLayout with a generated id in a FragmentActivity and asks ContainerHelper for
 * containers from three URIs. A URI with a _wx_tpl parameter gets a Weex fragment, a plain page
 * URI gets a web fragment, and a bare route path gets null. Each fragment is registered under its
 * container's id and adds one child to the host view.
 */
package com.obradex.android.fusion;

import static org.junit.Assert.*;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import com.obradex.android.container.core.Container;
import com.obradex.android.container.web.WebFragment;
import com.obradex.android.container.weex.WeexFragment;
import com.obradex.android.fusion.container.ContainerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Example of ContainerHelper putting a page into a host's own view. */
@RunWith(RobolectricTestRunner.class)
public class ContainerHelperTest {

    @Test
    public void createsTheContainerThatTheUriCallsFor() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout view = new FrameLayout(host);
        // Fragments attach to a container view by id, so the host view needs an id before any
        // container is created.
        view.setId(View.generateViewId());
        host.setContentView(view);

        Container weex = ContainerHelper.createContainer(host, "https://h.example/index?_wx_tpl=https://h.example/p.js", view);
        Container web = ContainerHelper.createContainer(host, "https://h.example/a.html", view);
        assertNull(ContainerHelper.createContainer(host, "/crew/list", view));

        FragmentManager fragments = host.getSupportFragmentManager();
        // Fragment commits stay pending until executed, so the lookups by tag come after this
        // call.
        fragments.executePendingTransactions();
        assertTrue(fragments.findFragmentByTag(weex.getContainerId()) instanceof WeexFragment);
        assertTrue(fragments.findFragmentByTag(web.getContainerId()) instanceof WebFragment);
        // Two children: the route path that returned null added nothing.
        assertEquals(2, view.getChildCount());
    }
}
