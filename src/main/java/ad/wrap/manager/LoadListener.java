package ad.wrap.manager;

import c.b.l0;

/**
 * One load call can report here several times, once per provider manager that shares this
 * listener.
 */
public interface LoadListener {
    void onLoaded(int provider);
    void onLoadFailed(int provider, @l0 String reason);
}
