/*
 * Concrete LeaveBinding for a layout whose root is a NestedScrollView. The constructor finds the
 * four named views by id through mapBindings and passes them up to LeaveBinding's public fields.
 * Rebinding then uses a single flag, as the other variable-free bindings do: invalidateAll sets
 * it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysaza.cndy.app.customwidget.PeachCustomTitleBar;

public class LeaveActivityBinding extends LeaveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array, and slot 0 is kept for the root, so the
        // four views take slots 1 to 4 and the array needs 5 slots.
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.toolbar_back, 1);
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.fl_exit, 2);
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.tv_quit, 3);
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.ad_exit_app, 4);
    }
    // views
    @NonNull
    private final NestedScrollView scrollView;

    public LeaveActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LeaveActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These arguments follow LeaveBinding's constructor order, not the order of the id map:
        // slot 4 is the ad container, slot 2 the exit row, slot 1 the title bar and slot 3 the
        // quit text.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (PeachCustomTitleBar) bindings[1]
            , (TextView) bindings[3]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the root's marker tag, and setRootTag then records this binding on root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, and narrows the flags to the
        // single invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view property depends on a variable, so clearing the flags is the whole binding
            // pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
