/*
 * Receives load success or failure from the ad managers, tagged with an int provider code.
 */
package ad.wrap.manager;

import androidx.annotation.NonNull;

public interface LoadListener {
    void onLoaded(int provider);
    void onLoadFailed(int provider, @NonNull String reason);
}
