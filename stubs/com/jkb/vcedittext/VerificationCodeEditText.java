// Stand-in for the verification code field of the vcedittext library, which no registry here serves: a plain text field.
package com.jkb.vcedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class VerificationCodeEditText extends AppCompatEditText {
    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
