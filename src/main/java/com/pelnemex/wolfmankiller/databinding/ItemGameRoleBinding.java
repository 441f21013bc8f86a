/*
 * Binds one RoleItemModel to a row made of a role image, a count label and two add/subtract text
 * views. setRole and invalidateAll only record bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the model's
 * getters once, and pushes the results onto the views. The static inflate and bind factories
 * create the instance, and bind refuses any view whose tag does not name this layout.
 */
package com.pelnemex.wolfmankiller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.ui.model.RoleItemModel;
import com.pelnemex.wolfmankiller.util.DataBindingUtil;

public class ItemGameRoleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView ivAdd;
    @NonNull
    public final TextView ivSub;
    @Nullable
    private RoleItemModel mRole;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    /**
     * Bit 1 means the role changed and bit 2 means a full refresh. Bits 4, 8, 16 and 32 are set
     * only inside executeBindings, to record which branch of the clickable check applies. The
     * constructor's invalidateAll replaces this all-ones start value with 2.
     */
    private long mDirtyFlags = -1L;

    public ItemGameRoleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the five views tagged in the layout into an array whose indices fix the casts
        // below: 0 root, 1 image, 2 subtract, 3 count, 4 add.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivAdd = (TextView) bindings[4];
        // Each mapped view's tag is cleared once it has been located, leaving only the root tag
        // set by setRootTag.
        this.ivAdd.setTag(null);
        this.ivSub = (TextView) bindings[2];
        this.ivSub.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites, rather than ORs, any pending bits with 2, which falls inside mask 3, so
            // the next executeBindings rewrites every view.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the same id setRole announces through notifyPropertyChanged. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (3 == variableId) {
            this.setRole((RoleItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null; a null role makes executeBindings fall back to zero values, two unclickable
     * buttons and the count text "0".
     */
    public void setRole(@Nullable RoleItemModel Role) {
        this.mRole = Role;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public RoleItemModel getRole() {
        return this.mRole;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a setRole arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RoleItemModel Role = this.mRole;
        int roleImgGetter = 0;
        java.lang.String androidDatabindingAdaptersTextViewBindingAdapterSetTextAndroidStringMboundView3 = null;
        int roleCountGetter = 0;
        boolean roleAddClickableInt = false;
        boolean roleSubClickableInt = false;
        int roleAddImgResGetter = 0;
        int roleSubImgResGetter = 0;
        boolean roleSubClickableGetter = false;

        // Mask 3 is true for a role change (1) or a full refresh (2); otherwise no model value is
        // read and nothing below touches the views.
        if ((dirtyFlags & 3L) != 0) {
            if (Role != null) {
                // read Role.clickable
                roleAddClickableInt = Role.isClickable();
                // read Role.roleCount
                roleCountGetter = Role.getRoleCount();
                // read Role.roleImg
                roleImgGetter = Role.getRoleImg();
                // read Role.subImgRes
                roleSubImgResGetter = Role.getSubImgRes();
                // read Role.addImgRes
                roleAddImgResGetter = Role.getAddImgRes();
            }
            // Role.clickable picks a branch. True sets 8 and 32 so each button's normal-image test
            // is evaluated; false sets 4 and 16 and both tests are skipped.
            roleSubClickableGetter = roleAddClickableInt;
            if ((dirtyFlags & 3L) != 0) {
                if (roleSubClickableGetter) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }

            // read String.valueOf(Role.roleCount)
            androidDatabindingAdaptersTextViewBindingAdapterSetTextAndroidStringMboundView3 = String.valueOf(roleCountGetter);
        }
        // a button is clickable only while its current image is the normal one
        roleAddClickableInt = (dirtyFlags & 8L) != 0 && roleAddImgResGetter == (Role == null ? 0 : Role.getAddNormalImg());
        roleSubClickableInt = (dirtyFlags & 32L) != 0 && roleSubImgResGetter == (Role == null ? 0 : Role.getSubNormalImg());
        if ((dirtyFlags & 3L) != 0) {
            // Worked case: with clickable true, addImgRes equal to getAddNormalImg and subImgRes
            // different, add is clickable and subtract is not. With clickable false, both end
            // false whatever the images are.
            roleAddClickableInt = roleSubClickableGetter ? roleAddClickableInt : false;
            roleSubClickableInt = roleSubClickableGetter ? roleSubClickableInt : false;
        } else {
            roleAddClickableInt = false;
            roleSubClickableInt = false;
        }
        if ((dirtyFlags & 3L) != 0) {
            this.ivAdd.setClickable(roleAddClickableInt);
            this.ivAdd.setTextColor(roleAddImgResGetter);
            this.ivSub.setClickable(roleSubClickableInt);
            this.ivSub.setTextColor(roleSubImgResGetter);
            // loadImageRec comes from the app's own util.DataBindingUtil, imported above, while
            // the factories below name the library class in full.
            DataBindingUtil.loadImageRec(this.mboundView1, roleImgGetter);
            // The count is shown as text, so a roleCount of 3 displays "3".
            TextViewBindingAdapter.setText(this.mboundView3, androidDatabindingAdaptersTextViewBindingAdapterSetTextAndroidStringMboundView3);
        }
    }

    @NonNull
    public static ItemGameRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGameRoleBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_game_role, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGameRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the layout tag
        // check still applies.
        return bind(inflater.inflate(R.layout.item_game_role, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGameRoleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameRoleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; binding any other view fails at once, with
        // that view's actual tag in the message.
        if (!"layout/item_game_role_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGameRoleBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no field change ever leads to a
        // rebind here.
        return false;
    }

}
