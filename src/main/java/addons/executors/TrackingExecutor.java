/*
 * Accepts TrackingData whose key equals the subclass's tracker name, ignoring case, and a null key
 * throws NullPointerException.
 */
package addons.executors;

import addons.TrackingData;

public abstract class TrackingExecutor extends BaseExecutor<TrackingData> {

    @Override
    boolean canHandleRequest(TrackingData input) {
        return input.getKey().equalsIgnoreCase(getHandledTracker());
    }

    public abstract String getHandledTracker();
}
