/*
 * Routes one click to one of several unrelated targets: the action number given at construction
 * decides how the untyped target is cast and what is done with it. Action 0 dismisses a popup, 2
 * empties a text field's editor and refreshes its delegate, 3 calls a delegate's perform method,
 * and any unmatched value toggles password masking on a text view.
 */
package app.popup;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.datepicker.n_2;

import textfield.ActionDelegate;
import textfield.PasswordToggleDelegate;
import textfield.TextFieldDelegate;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; the target must have the type that branch casts to, or the
     * click throws ClassCastException.
     */
    public final int action;
    public final Object target;

    public ClickActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((PopupWindow) target).dismiss();
                break;
            case 1:
                ((n_2) this.target).O();
                throw null;
            case 2:
                TextFieldDelegate textFieldDelegate = (TextFieldDelegate) target;
                EditText editText = textFieldDelegate.editText;
                // With no editor attached, the click does nothing, not even a refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    textFieldDelegate.refresh();
                    break;
                }
                break;
            case 3:
                ((ActionDelegate) target).perform();
                break;
            default:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) target;
                TextView textView = passwordToggleDelegate.textView;
                if (textView != null) {
                    // Read before the transformation method is swapped, so the caret can be put
                    // back at the same offset afterward.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleDelegate.textView;
                    // Text shown through a PasswordTransformationMethod becomes plain; anything
                    // else, including no method at all, becomes masked.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleDelegate.textView.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no cursor, so only a real offset is
                    // restored.
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.textView.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.refresh();
                    break;
                }
                break;
        }
    }
}
