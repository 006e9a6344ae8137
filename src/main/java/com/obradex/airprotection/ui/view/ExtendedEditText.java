/*
 * Keeps its own record of each text watcher passed to add and drops it in remove, so
 * clearTextChangedListeners can detach them all in one call.
 */
package com.obradex.airprotection.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * 记住添加的 TextWatcher, 列表条目复用时可以一次全部移除
 */
public class ExtendedEditText extends AppCompatEditText {

    /**
     * Created lazily on the first add; null means none were ever added. A watcher added twice is
     * stored twice.
     */
    private ArrayList<TextWatcher> listeners;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (listeners != null) {
            listeners.remove(watcher);
        }
        super.removeTextChangedListener(watcher);
    }

    public void clearTextChangedListeners() {
        if (listeners != null) {
            for (TextWatcher watcher : listeners) {
                // Calls the parent removal directly, because the overridden one would edit the
                // list being iterated and fail.
                super.removeTextChangedListener(watcher);
            }
            listeners.clear();
        }
    }
}
