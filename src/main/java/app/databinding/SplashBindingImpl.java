/*
 * Binds the splash layout. It finds five views by id (an icon container, an image, a seek bar, a
 * text view and an ad container) and passes them to its superclass. It binds nothing at run time
 * and uses a single flag only to report and clear the first pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SplashBindingImpl extends SplashLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root FrameLayout and the ids take slots 1 to 5, so mapBindings is given a
        // size of 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.sysaza.cndy.app.R.id.ll_icon, 1);
        viewsWithIds.put(com.sysaza.cndy.app.R.id.iv_splash, 2);
        viewsWithIds.put(com.sysaza.cndy.app.R.id.progress_line, 3);
        viewsWithIds.put(com.sysaza.cndy.app.R.id.iv_seek, 4);
        viewsWithIds.put(com.sysaza.cndy.app.R.id.fl_ad_container, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public SplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameters take slots in the order 5, 4, 2, 1, 3, not id order. Each cast
        // must match the layout's view type, or ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.SeekBar) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting value to 0x1, the only bit this binding uses.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No variables are declared, so the pass only clears the flag.
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no watched field exists to report a change.
        return false;
    }


}
