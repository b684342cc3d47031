/*
 * Starts an ACTION_SENDTO intent to "mailto:" on click, with its text extra produced by the
 * TextGenerator. setTextGenerator must be called before any click, as SettingsActivity does.
 * generate runs on every click, so the text reflects current values.
 */
package com.renrovo.pocket.preferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * On click opens a mail whose body is the generator's text.
 */
public class ContactUsPreference extends Preference {

	public interface TextGenerator {
		String generate();
	}

	private TextGenerator textGenerator;

	public ContactUsPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextGenerator(TextGenerator textGenerator) {
		this.textGenerator = textGenerator;
	}

	@Override
	protected void onClick() {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_TEXT, textGenerator.generate());
		getContext().startActivity(intent);
	}
}
