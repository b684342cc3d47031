/*
 * Builds one AdditionalData value when the object is constructed and keeps it for later reads. The
 * constructors chain from fewest to most arguments. Default raw and string resource ids are filled
 * in, then the ids are resolved to strings through the Context. The last constructor reads the raw
 * JSON resource into a string and passes it, with the six strings, to the builder. A read failure
 * leaves the JSON config as an empty string instead of failing construction.
 */
package addons;

import android.content.Context;
import android.util.Log;

import com.renrovo.heartbeat.AdditionalData;

import renrovo.diva.android.presentation.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AdditionalDataLoader {
    /**
     * Set once in the constructor, and getAdditionalDataForConfiguration returns this same
     * instance on every call.
     */
    private final AdditionalData additionalDataForConfiguration;

    public AdditionalDataLoader(Context context) {
        this(context, R.raw.omniture_heartbeat);
    }

    public AdditionalDataLoader(Context context, int jsonConfigResourceId) {
        this(
            context,
            jsonConfigResourceId,
            R.string.heartbeat_server,
            R.string.heartbeat_channel,
            R.string.heartbeat_ovp,
            R.string.heartbeat_sdk,
            R.string.heartbeat_publisher,
            R.string.heartbeat_userIdentifier
        );
    }

    /**
     * Each id is resolved with Context.getString, so an id with no string resource throws before
     * any loading starts.
     */
    public AdditionalDataLoader(Context context, int jsonConfigResourceId, int serverResourceId, int channelResourceId, int ovpResourceId, int sdkResourceId, int publisherResourceId, int userIdentifierResourceId) {
        this(
            context,
            jsonConfigResourceId,
            context.getString(serverResourceId),
            context.getString(channelResourceId),
            context.getString(ovpResourceId),
            context.getString(sdkResourceId),
            context.getString(publisherResourceId),
            context.getString(userIdentifierResourceId)
        );
    }

    public AdditionalDataLoader(Context context, int jsonConfigResourceId, String server, String channel, String ovp, String sdk, String publisher, String userIdentifier) {
        additionalDataForConfiguration = new AdditionalData.Builder()
            .setJsonConfig(loadJsonDataFrom(context, jsonConfigResourceId))
            .setServer(server)
            .setChannel(channel)
            .setOvp(ovp)
            .setSdk(sdk)
            .setPublisher(publisher)
            .setUserIdentifier(userIdentifier)
            .build();
    }

    /**
     * Copies the whole raw resource into a growing byte buffer and decodes it with the platform
     * default charset through ByteArrayOutputStream.toString. An IOException while reading gives
     * an empty string.
     */
    private String loadJsonDataFrom(Context context, int jsonConfigResourceId) {
        InputStream configDataStream = context.getResources().openRawResource(jsonConfigResourceId);
        String loadedConfiguration = "";
        try {
            try {
                // available() is only an estimate, so the stream is read to its end.
                int size = configDataStream.available();
                // The estimate only sets the starting capacity, and the buffer grows past it as
                // needed.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(size);
                byte[] chunk = new byte[4096];
                // read returns -1 at end of stream, and each pass copies only the count bytes just
                // read, because the rest of chunk may still hold bytes from an earlier pass.
                for (int count; (count = configDataStream.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, count);
                }
                configDataStream.close();
                loadedConfiguration = buffer.toString();
            } catch (IOException e) {
                warnAboutFailure(jsonConfigResourceId, e.getMessage());
                loadedConfiguration = "";
            }
        } catch (Throwable e) {
            // any other failure is ignored and the current configuration is returned
        }
        return loadedConfiguration;
    }

    private void warnAboutFailure(int jsonConfigResourceId, String reason) {
        Log.w(AdditionalDataLoader.class.getSimpleName(), "Could not load data from " + jsonConfigResourceId + ": " + reason);
    }

    public AdditionalData getAdditionalDataForConfiguration() {
        return additionalDataForConfiguration;
    }
}
