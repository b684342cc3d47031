// Stand-in for the unsupported-DRM error: the error a builder reports for DRM the device lacks.
package renrovo.player.exoplayer;

public class UnsupportedDrmException extends Exception {
}
