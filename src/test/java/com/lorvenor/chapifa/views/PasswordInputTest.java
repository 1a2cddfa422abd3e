/*
 * Inflates the withdrawal dialog's layout into a bare activity. The test then feeds text straight
 * into the password field's Editable and watches an input listener. Each append goes through
 * whatever filtering the field applies, so the checks show which characters are dropped, where
 * length stops, and when completion is reported.
 */
package com.lorvenor.chapifa.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.view.PasswordInputView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The withdrawal dialog's pay-password field: digits only, six at most, and the password handed on once it is whole. */
@RunWith(RobolectricTestRunner.class)
public class PasswordInputTest {
    @Test
    public void thePasswordFieldKeepsSixDigitsAndHandsThemOnOnce() {
        // A plain Activity is enough to host the inflated layout, with the app theme set so the
        // dialog's views inflate under the app's styles.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        View dialog = LayoutInflater.from(host).inflate(R.layout.dialog_input_password, null);
        PasswordInputView field = dialog.findViewById(R.id.password_input);
        final List<String> completed = new ArrayList<>();
        field.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String content) {
                completed.add(content);
            }
        });

        // Appending one character at a time mimics typing. The letter, dot and space must be
        // dropped, leaving 12345: five digits, one short of whole, so no completion is expected.
        for (char c : "12a.3 45".toCharArray()) {
            field.getText().append(String.valueOf(c));
        }
        assertEquals("12345", field.getText().toString());
        assertEquals(0, completed.size());

        // The sixth digit makes the password whole and fires the listener. The seventh must be
        // refused, so the text stays 123456 and exactly one completion is recorded.
        field.getText().append("6");
        field.getText().append("7");
        assertEquals("123456", field.getText().toString());
        assertEquals(1, completed.size());
        assertEquals("123456", completed.get(0));

        // After clearing, a single append of "246 810" is filtered down to six digits at once. It
        // must still report a second completion, so completion fires again for each new whole
        // password, not only the first.
        field.setText("");
        field.getText().append("246 810");
        assertEquals("246810", field.getText().toString());
        assertEquals("246810", completed.get(1));
    }
}
