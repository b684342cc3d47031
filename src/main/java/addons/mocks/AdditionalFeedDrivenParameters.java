/*
 * Holds fixed settings maps in a three-slot array, each slot shaped like the map
 * TrackingModuleBuilder.buildModules takes. Slots 0 and 2 share one empty map. Slot 1 maps the key
 * OmnitureHeartbeat, the name HeartbeatExecutor handles, to a map of 14 string parameters.
 */
package addons.mocks;

import java.util.HashMap;

public class AdditionalFeedDrivenParameters {
    private final HashMap defaultAdditionalData = new HashMap<String, Object>(0);
    private final HashMap omnitureAdditionalData = getOmnitureAdditionalData();
    /**
     * Field initializers run in textual order, so this array must stay after the two maps it
     * reads, or it would hold nulls.
     */
    private final HashMap[] additionalDataByIndex = {defaultAdditionalData, omnitureAdditionalData, defaultAdditionalData};

    private HashMap getOmnitureAdditionalData() {
        HashMap<String, String> mockedData = new HashMap<String, String>(14);
        mockedData.put("pan.forgeid", "569180");
        mockedData.put("pan.title", "Pan Am torch relay Day 10");
        mockedData.put("pan.streamtype", "");
        mockedData.put("pan.type", "video");
        mockedData.put("pan.taxonomy", "");
        mockedData.put("pan.discipline", "");
        mockedData.put("pan.duration", "");
        mockedData.put("pan.language", "english");
        mockedData.put("pan.contentarea", "sports");
        mockedData.put("pan.name", "panam-2015");
        mockedData.put("pan.panampagename", "");
        mockedData.put("pan.videoslug", "");
        mockedData.put("pan.localtime", "");
        mockedData.put("pan.servertime", "2015-06-10T08:20:23.7821400Z");

        HashMap<String, Object> container = new HashMap<String, Object>(1);
        container.put("OmnitureHeartbeat", mockedData);
        return container;
    }

    /**
     * Returns the internal array itself, so changes a caller makes to it are seen by later calls.
     */
    public HashMap[] getAdditionalData() {
        return additionalDataByIndex;
    }

}
