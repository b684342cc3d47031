// Stand-in for the media engine's MP4 extractor: names the container of an MP4 stream (nothing is extracted).
package com.google.android.exoplayer.extractor.mp4;

public class Mp4Extractor {
}
