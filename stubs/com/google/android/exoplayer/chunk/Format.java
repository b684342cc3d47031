// Stand-in for the media engine's stream format: the type of a format change (no fields are read).
package com.google.android.exoplayer.chunk;

public class Format {
}
