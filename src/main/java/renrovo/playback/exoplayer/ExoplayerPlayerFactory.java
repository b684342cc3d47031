package renrovo.playback.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.renrovo.diva.common.IProductLogger;
import com.renrovo.diva.common.LoggingLevel;
import com.renrovo.diva.ioc.IInjector;
import com.renrovo.playback.interfaces.IMediaPlayer;
import com.renrovo.playback.interfaces.IMediaPlayerFactory;
import com.renrovo.settings.DivaCoreSettings;
import com.renrovo.settings.ISettingsProvider;
import com.google.android.exoplayer.AdaptiveStreamingSettings;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class ExoplayerPlayerFactory implements IMediaPlayerFactory {

    @IInjector.Inject
    private IProductLogger logger;

    @IInjector.Inject
    private ISettingsProvider settings;

    private DivaCoreSettings coreSettings;

    private AdaptiveStreamingSettings adaptiveStreamingSettings = new AdaptiveStreamingSettings();

    /**
     * Runs after injection has filled logger and settings, so the settings are read here and not
     * in a constructor.
     */
    @IInjector.InjectCompleted
    protected void created(){
        // Settings give bitrates in Kbps and each is multiplied by 1024, so "800" becomes 819200.
        // An absent max means no cap (Long.MAX_VALUE), and an absent min or starting value becomes
        // 0.
        coreSettings = settings.pull(DivaCoreSettings.class);

        // Setting max bitrate, if present
        adaptiveStreamingSettings.maxBitrate = isNullOrEmpty(coreSettings.maxBitrateKbps) ? Long.MAX_VALUE : Long.parseLong(coreSettings.maxBitrateKbps)*1024;

        // Setting min bitrate, if present
        adaptiveStreamingSettings.minBitrate = isNullOrEmpty(coreSettings.minBitrateKbps) ? 0 :Long.parseLong(coreSettings.minBitrateKbps)*1024;

        // Setting starting bitrate, if present
        adaptiveStreamingSettings.startingBitrate = isNullOrEmpty(coreSettings.startingBitrateKbps) ? 0 : Long.parseLong(coreSettings.startingBitrateKbps)*1024;

        adaptiveStreamingSettings.allowStreamsLargerThanView = coreSettings.allowStreamsLargerThanView;

        // Controlling if the MediaCodec problematic decoders configuration value is not empty
        if(!isNullOrEmpty(coreSettings.extension1)) {
            adaptiveStreamingSettings.problematicDecoderNames = coreSettings.extension1;
        }

        // Controlling if the MediaCodec bitrate configuration value is not empty
        if(!isNullOrEmpty(coreSettings.extension2)) {
            // Parsing the string, separating the values
            String[] bitrateMinMaxList = coreSettings.extension2.split(",");

            // Consider the bitrateMinMaxList array valid if it contains three values
            if(bitrateMinMaxList.length == 3) {
                // split drops trailing empty items, so "300,800," gives two values and is logged
                // as the wrong format. Each value is trimmed, so "300, 800, 2000" is accepted.
                String minBitrate = bitrateMinMaxList[0].trim();
                String startingBitrate = bitrateMinMaxList[1].trim();
                String maxBitrate = bitrateMinMaxList[2].trim();

                // If all string are valid, it parses the values and set the settings
                if(isValidLongTag(minBitrate) && isValidLongTag(startingBitrate) && isValidLongTag(maxBitrate)) {
                    // The three values are set together or not at all.
                    adaptiveStreamingSettings.problematicDecoderMinBitrate = Long.parseLong(minBitrate)*1024;
                    adaptiveStreamingSettings.problematicDecoderStartingBitrate = Long.parseLong(startingBitrate)*1024;
                    adaptiveStreamingSettings.problematicDecoderMaxBitrate = Long.parseLong(maxBitrate)*1024;
                } else {
                    this.logger.deliverLog(LoggingLevel.STANDARD, "Settings file: wrong syntax for 'extension2' (it should be 'min,starting,max' bitrates in Kbps)\n" +
                            "Section: video. Parameter: extension2", "error", "DIVA_EXOPLAYER");
                }
            } else {
                this.logger.deliverLog(LoggingLevel.STANDARD, "Settings file: wrong parameter format for 'extension2' (it should be 'min,starting,max' bitrates in Kbps)\n" +
                        "Section: video. Parameter: extension2", "error", "DIVA_EXOPLAYER");
            }
        }

        // Controlling if the honourNoAdaptiveStreamingCapability configuration value is correctly set
        if(!isNullOrEmpty(coreSettings.extension3)) {
            if(isValidBoolean(coreSettings.extension3)) {
                // Any case is accepted, such as "TRUE". Any other word leaves the field unchanged
                // and is only logged.
                adaptiveStreamingSettings.honourNoAdaptiveStreamingCapability = coreSettings.extension3.toLowerCase().equals("true");
            } else {
                this.logger.deliverLog(LoggingLevel.STANDARD, "Settings file: wrong parameter format for 'extension3' (it should be a boolean)\n" +
                        "Section: video. Parameter: extension3", "error", "DIVA_EXOPLAYER");
            }
        }
    }

    @Override
    public IMediaPlayer create(Context ctx, Uri uri) throws IOException {
        // uri is not used. Every player gets the same settings instance.
        return new DivaExoplayer(ctx, logger, adaptiveStreamingSettings);
    }

    @Override
    public IMediaPlayer create(Context ctx, String path) throws IOException {
        return new DivaExoplayer(ctx, logger, adaptiveStreamingSettings);
    }

    @Override
    public List<String> getSupportVideoFormat() {
        // Rebuilt on each call as a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList("HLS", "IIS", "MP4", "DASH");
    }


    private Boolean isNullOrEmpty(String value) {
        return value == null || value.equals("");
    }

    /**
     * Try to parse a string to a long, returning true if it was parsed correctly and false otherwise.
     *
     * @param longString    string to parse
     * @return              true if the string was parsed correctly
     */
    private Boolean isValidLongTag(String longString) {
        // Empty text, decimals and values outside the long range all fail here.
        try {
            Long.parseLong(longString);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Try to parse a string to a boolean, returning true if it was parsed correctly and false otherwise.
     *
     * @param value     string to parse
     * @return          true if the string was parsed correctly
     */
    private Boolean isValidBoolean(String value) {
        // value must be non-null. The caller checks isNullOrEmpty first.
        return value.toLowerCase().equals("true") || value.toLowerCase().equals("false");
    }
}
