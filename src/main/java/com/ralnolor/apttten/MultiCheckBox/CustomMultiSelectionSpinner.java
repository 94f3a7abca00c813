/*
 * A Spinner whose drop-down is replaced by a multi-choice dialog. Every method shares the parallel
 * arrays items and checked: setItems and setSelection replace checked, the dialog writes into it
 * in place, and showChecked rebuilds a one-row adapter from it after each change. Call setItems
 * before setSelection, since setSelection sizes its fresh array from items.
 */
package com.ralnolor.apttten.MultiCheckBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner whose tap opens a dialog of the items given to setItems, each with a check box. When
 * the dialog closes the listener gets the checked indices and strings, and the spinner shows the
 * checked strings.
 */
public class CustomMultiSelectionSpinner extends Spinner {
    /**
     * Both arrays start empty, so a tap or showChecked before setItems gives an empty dialog or a
     * blank row instead of failing; checked[i] belongs to items[i].
     */
    private String[] items = new String[0];
    private boolean[] checked = new boolean[0];
    private OnMultipleItemsSelectedListener listener;

    public interface OnMultipleItemsSelectedListener {
        void selectedIndices(List<Integer> indices);

        void selectedStrings(List<String> strings, int size);
    }

    public CustomMultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnMultipleItemsSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the items; none is checked.
     */
    public void setItems(String[] items) {
        this.items = items;
        this.checked = new boolean[items.length];
        showChecked();
    }

    /**
     * Checks exactly the given indices; an empty array clears every check.
     */
    public void setSelection(int[] selectedIndices) {
        checked = new boolean[items.length];
        for (int index : selectedIndices) {
            // An index outside 0 to items.length - 1 throws, and repeated indices are harmless;
            // with three items, {0, 2} gives [true, false, true].
            checked[index] = true;
        }
        showChecked();
    }

    @Override
    public boolean performClick() {
        // The dialog shows and writes the checked array itself, so ticks stay however the dialog
        // closes, and the dismiss listener reports them for OK, back or an outside tap alike.
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showChecked();
                        if (listener != null) {
                            List<Integer> indices = new ArrayList<>();
                            List<String> strings = new ArrayList<>();
                            for (int i = 0; i < items.length; i++) {
                                if (checked[i]) {
                                    indices.add(i);
                                    strings.add(items[i]);
                                }
                            }
                            listener.selectedIndices(indices);
                            listener.selectedStrings(strings, strings.size());
                        }
                    }
                })
                .show();
        // Returning true without calling super keeps the Spinner's own drop-down from opening.
        return true;
    }

    /**
     * The spinner's one row shows the checked strings, comma separated.
     */
    private void showChecked() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (checked[i]) {
                strings.add(items[i]);
            }
        }
        // The adapter has exactly one row, and with nothing checked that row is blank.
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                new String[]{TextUtils.join(", ", strings)}));
    }
}
