/*
 * Concrete HomeTitleBarBinding for a top bar with four icons and a name text that all share one
 * click listener. setClickListener, or setVariable with id 1, stores the listener and sets dirty
 * bit 0x1, while invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the
 * instance lock and, if either bit was set, gives the stored listener to all five views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ServerPanelBinding extends HomeTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings places views only by the binding tags in the layout, which
        // puts the root in slot 0 and the five bound views in slots 1 to 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ServerPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ServerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            );
        // The tags that located these views are cleared once the views are held in fields.
        this.ivExit.setTag(null);
        this.ivPosition.setTag(null);
        this.ivSet.setTag(null);
        this.ivVip.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and because executeBindings tests 0x3 this bit
                // alone is enough to reapply the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 = clickListener
        if (1 == variableId) {
            // A value that is not a View.OnClickListener fails this cast; null passes and clears
            // the listeners at the next rebind.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's observers that property 1 changed, before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the same lock the setters use, so a bit set while
            // this pass runs is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final android.view.View.OnClickListener ClickListener = clickListener;

        // 0x3 covers both bits: right after construction the flags are 0x2, and 0x2 & 0x3 is
        // nonzero, so the views get the stored listener even if none was ever given, in which case
        // it is null.
        if ((dirtyFlags & 0x3L) != 0) {


            this.ivExit.setOnClickListener(ClickListener);
            this.ivPosition.setOnClickListener(ClickListener);
            this.ivSet.setOnClickListener(ClickListener);
            this.ivVip.setOnClickListener(ClickListener);
            this.tvName.setOnClickListener(ClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
