/*
 * Terminal link that accepts any request and only logs it at debug level, so every request that
 * reaches it stops here.
 */
package addons.executors;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

public class NullExecutor extends BaseExecutor {
    @Override
    boolean canHandleRequest(@Nullable Object input) {
        return true;
    }

    @Override
    void handleRequest(@NonNull Object input) {
        Log.d("Diva-Executors", "No executors can handle " + input.toString());
    }
}
