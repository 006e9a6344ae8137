/*
 * Shows the available camera aspect ratios as a single-choice list and reports the picked one to
 * the host activity. newInstance turns each AspectRatio into its string form and stores the sorted
 * strings and the current ratio in the fragment arguments. onCreateDialog reads them back,
 * preselects the current ratio and, on a tap, parses the chosen string back into an AspectRatio.
 */
package com.obradex.airprotection.camera;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.google.android.cameraview.AspectRatio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/**
 * 选择相机画面比例, 选中后交给所在界面的 AspectRatioListener
 */
public class AspectRatioFragment extends DialogFragment {

    private static final String ARG_RATIOS = "ratios";
    private static final String ARG_CURRENT = "current";

    public static AspectRatioFragment newInstance(Set<AspectRatio> ratios, AspectRatio current) {
        AspectRatioFragment fragment = new AspectRatioFragment();
        ArrayList<String> names = new ArrayList<>();
        for (AspectRatio ratio : ratios) {
            names.add(ratio.toString());
        }
        // Strings sort character by character rather than by numeric value, so for example "16:9"
        // sorts before "4:3".
        Collections.sort(names);
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_RATIOS, names);
        // String.valueOf turns a null current into "null", which matches no entry.
        args.putString(ARG_CURRENT, String.valueOf(current));
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<String> names = getArguments().getStringArrayList(ARG_RATIOS);
        // indexOf gives -1 when the current ratio is not in the list, which leaves no item
        // checked.
        int checked = names.indexOf(getArguments().getString(ARG_CURRENT));
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(names.toArray(new String[0]), checked, (dialog, which) -> {
                    ((AspectRatioListener) getActivity()).onAspectRatioSelected(AspectRatio.parse(names.get(which)));
                    dialog.dismiss();
                })
                .create();
    }

    public interface AspectRatioListener {
        void onAspectRatioSelected(@NonNull AspectRatio ratio);
    }
}
