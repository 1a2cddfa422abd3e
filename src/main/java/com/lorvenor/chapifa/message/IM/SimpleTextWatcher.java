package com.lorvenor.chapifa.message.IM;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty callbacks; subclasses override only what they need.
 */
public class SimpleTextWatcher implements TextWatcher{
	/**
	 * All three callbacks are empty, so a callback that is not overridden has no effect.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
