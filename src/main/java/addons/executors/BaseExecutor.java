/*
 * Chain-of-responsibility base: execute runs the first link whose canHandleRequest accepts the
 * request. A request that no link accepts stops quietly where nextExecutor is null.
 */
package addons.executors;

import android.support.annotation.NonNull;

public abstract class BaseExecutor<T> {

    private BaseExecutor nextExecutor;

    public void setNext(@NonNull BaseExecutor nextExecutor) {
        this.nextExecutor = nextExecutor;
    }

    public void execute(@NonNull T request) {
        if (canHandleRequest(request))
            handleRequest(request);
        else
            forwardRequest(request);
    }

    private void forwardRequest(T request) {
        if (null != nextExecutor)
            nextExecutor.execute(request);
    }

    abstract boolean canHandleRequest(@NonNull T input);

    abstract void handleRequest(@NonNull T input);
}
