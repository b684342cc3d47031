package addons.executors;

import addons.TrackingData;

public abstract class TrackingExecutor extends BaseExecutor<TrackingData> {

    @Override
    boolean canHandleRequest(TrackingData inputKey) {
        String canHandle = getHandledTracker();
        return inputKey.getKey().equalsIgnoreCase(canHandle);
    }

    public abstract String getHandledTracker();
}
