// Stand-in for the media engine's text output: receives a stream's subtitle text.
package com.google.android.exoplayer.text;

public interface TextRenderer {
    void onText(String text);
}
