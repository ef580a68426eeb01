// Replacement for the VerificationCodeView library (com.tuo.customview): a row of code boxes over
// a hidden EditText. Own code, written from the app's caller: getEditText(), getInputContent(),
// setInputCompleteListener(...), told on each typed and each deleted character.
package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VerificationCodeView extends RelativeLayout {

    /** Told after each change of the typed code: more characters, or fewer. */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    private static final int NUMBER = 6;

    private final TextView[] boxes = new TextView[NUMBER];
    private final EditText editText;
    private InputCompleteListener listener;
    private int lastLength;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to RelativeLayout; no attributes of the library's own are read here, so
     * the count, size and colours of the boxes are fixed.
     */
    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(context);
        row.setId(generateViewId());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < NUMBER; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.BLACK);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(Math.round(density), Color.GRAY);
            frame.setCornerRadius(4 * density);
            box.setBackground(frame);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, Math.round(48 * density), 1f);
            lp.setMargins(Math.round(4 * density), 0, Math.round(4 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The EditText lies over the boxes and takes the typing; its own text and cursor are hidden.
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER)});
        LayoutParams etLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etLp.addRule(ALIGN_TOP, row.getId());
        etLp.addRule(ALIGN_BOTTOM, row.getId());
        addView(editText, etLp);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                for (int i = 0; i < NUMBER; i++) {
                    boxes[i].setText(i < length ? String.valueOf(s.charAt(i)) : "");
                }
                int previous = lastLength;
                lastLength = length;
                if (listener == null) {
                    return;
                }
                if (length > previous) {
                    listener.inputComplete();
                } else if (length < previous) {
                    listener.deleteContent();
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    /** The characters typed so far (at most six). */
    public String getInputContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }
}
