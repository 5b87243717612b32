package base;

import androidx.lifecycle.MutableLiveData;

/**
 * Base of the app's live data holders. Subclasses publish on the main thread with setValue, or
 * from any thread with postValue.
 */
public class BaseLiveData<T> extends MutableLiveData<T> {
}
