/*
 * Implements the settings binding. It maps five ids to slots 8 to 12, resolves all thirteen slots
 * in one pass, and later applies the single click listener to seven row layouts. setClickListener
 * sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the
 * lock and rewrites the listeners when either bit is present. The remaining views are only exposed
 * here, not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SetBindingImpl extends SetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 are the row layouts and slot 0 is the ConstraintLayout root; none of them
        // are in this id map.
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.iv_img, 8);
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.close, 9);
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.ll_item_list, 10);
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.test, 11);
        sViewsWithIds.put(com.sysaza.cndy.app.R.id.AdLayout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indexes 0 through 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order: for example, adLayout comes from slot 12 and
        // aboutUsLayout from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // The root and the rows, which have no id map entry, get their tags cleared. Views from
        // slots 8 to 12 are left as they are.
        this.aboutUsLayout.setTag(null);
        this.faqLayout.setTag(null);
        this.helpLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyPolicyLayout.setTag(null);
        this.quitLayout.setTag(null);
        this.selectAppLayout.setTag(null);
        this.shareLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass so the rows are updated even if setClickListener is never called; in
        // that case they receive null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is the full-refresh bit, and the 0x3 mask in executeBindings covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted. Other ids return false and leave the binding unchanged.
        if (1 == variableId) {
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
            // Using OR keeps a full refresh that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x3 matches a listener change (0x1) or a full refresh (0x2); a mask of 0 skips every
        // row.
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven rows receive the same instance, and a null listener removes click handling
            // from each.
            this.aboutUsLayout.setOnClickListener(clickListener);
            this.faqLayout.setOnClickListener(clickListener);
            this.helpLayout.setOnClickListener(clickListener);
            this.privacyPolicyLayout.setOnClickListener(clickListener);
            this.quitLayout.setOnClickListener(clickListener);
            this.selectAppLayout.setOnClickListener(clickListener);
            this.shareLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
