/*
 * Binds one item_game_control row to a GameControlItem. The constructor collects fourteen views,
 * setModel marks the row dirty and requests a rebind, and executeBindings reads the model's
 * getters once and pushes images, texts, visibilities and the row's clickability into the views.
 * The lover, dead, protected, killed and selected indicators are GONE when their flag is false,
 * and the result text is GONE when null. The row is clickable only when the player is not dead and
 * the model reports it can be controlled. Instances come from the inflate and bind factories,
 * which check the root's layout tag.
 */
package com.pelnemex.wolfmankiller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelnemex.wolfmankiller.R;

/**
 * Does not implement a click Listener. The row only has its clickable state set, so click handling
 * is attached elsewhere.
 */
public class ItemGameControlBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // rl_control takes slot 13, the last of fourteen. Slot 0 is the root and slots 1 to 12 are
        // the views with bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_control, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout llLayout;
    /**
     * Views without ids, named by their binding slot. They are private and touched only by
     * executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    public final android.widget.RelativeLayout rlControl;
    @NonNull
    public final android.widget.TextView tvIndex;
    @NonNull
    public final com.pelnemex.wolfmankiller.ui.widget.StrokeTextView tvResult;
    // variables
    @Nullable
    private com.pelnemex.wolfmankiller.ui.model.GameControlItem mModel;

    public ItemGameControlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root, twelve bound views and rlControl.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.llLayout = (android.widget.RelativeLayout) bindings[0];
        this.llLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // rlControl has no bound expression, so its tag is left as it is.
        this.rlControl = (android.widget.RelativeLayout) bindings[13];
        this.tvIndex = (android.widget.TextView) bindings[11];
        this.tvIndex.setTag(null);
        this.tvResult = (com.pelnemex.wolfmankiller.ui.widget.StrokeTextView) bindings[8];
        this.tvResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the refresh-all flag, and it falls inside mask 0x3, which guards
                // every view update.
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
        // 1: model
        if (1 == variableId) {
            setModel((com.pelnemex.wolfmankiller.ui.model.GameControlItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x1 falls inside mask 0x3. Mutations inside the item are not observed (onFieldChange
     * returns false), so an item must be set again, or the binding invalidated, after it changes.
     */
    public void setModel(@Nullable com.pelnemex.wolfmankiller.ui.model.GameControlItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.pelnemex.wolfmankiller.ui.model.GameControlItem getModel() {
        return mModel;
    }

    /**
     * Returns false because no observable fields are registered, so only setModel or invalidateAll
     * cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setModel during this pass
        // schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.pelnemex.wolfmankiller.ui.model.GameControlItem model = mModel;
        // model.result
        java.lang.String modelResult = null;
        // model.roleSkillBGRes
        int modelRoleSkillBGRes = 0;
        // model.isLover()
        boolean modelIsLover = false;
        // model.roleSkillRes
        int modelRoleSkillRes = 0;
        // model.isDead()
        boolean modelIsDead = false;
        // model.num
        java.lang.String modelNum = null;
        // model.isProtected()
        boolean modelIsProtected = false;
        // model.name
        java.lang.String modelName = null;
        // model.isKilled()
        boolean modelIsKilled = false;
        // model.outTextColor
        int modelOutTextColor = 0;
        // model.roleRes
        int modelRoleRes = 0;
        // model.deadRoleRes
        int modelDeadRoleRes = 0;
        // model.isSelected()
        boolean modelIsSelected = false;
        // model.result == null
        boolean modelResultNull = false;
        // !model.isDead()
        boolean modelIsDeadNot = false;
        // model.isLover() ? VISIBLE : GONE
        int modelIsLoverVISIBLEGONE = 0;
        // model.isDead() ? VISIBLE : GONE
        int modelIsDeadVISIBLEGONE = 0;
        // model.isProtected() ? VISIBLE : GONE
        int modelIsProtectedVISIBLEGONE = 0;
        // model.isKilled() ? VISIBLE : GONE
        int modelIsKilledVISIBLEGONE = 0;
        // model.isSelected() ? VISIBLE : GONE
        int modelIsSelectedVISIBLEGONE = 0;
        // model.result == null ? GONE : VISIBLE
        int modelResultNullGONEVISIBLE = 0;
        // model.isCanControl()
        boolean modelIsCanControl = false;
        // !model.isDead() ? model.isCanControl() : false
        boolean modelIsDeadNotModelIsCanControlFalse = false;

        // With a null model every boolean stays false, every int 0 and every string null. All
        // indicators are then GONE, the result is hidden and the row is not clickable.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.result
                modelResult = model.getResult();
                // read model.roleSkillBGRes
                modelRoleSkillBGRes = model.getRoleSkillBGRes();
                // read model.isLover()
                modelIsLover = model.isLover();
                // read model.roleSkillRes
                modelRoleSkillRes = model.getRoleSkillRes();
                // read model.isDead()
                modelIsDead = model.isDead();
                // read model.num
                modelNum = model.getNum();
                // read model.isProtected()
                modelIsProtected = model.isProtected();
                // read model.name
                modelName = model.getName();
                // read model.isKilled()
                modelIsKilled = model.isKilled();
                // read model.outTextColor
                modelOutTextColor = model.getOutTextColor();
                // read model.roleRes
                modelRoleRes = model.getRoleRes();
                // read model.deadRoleRes
                modelDeadRoleRes = model.getDeadRoleRes();
                // read model.isSelected()
                modelIsSelected = model.isSelected();
            }
            // These branch bits only record which way each flag went. The alive bit 0x80, set
            // further down, is the one tested afterwards.
            if(modelIsLover) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            if(modelIsDead) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if(modelIsProtected) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            if(modelIsKilled) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            if(modelIsSelected) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            // read model.result == null
            modelResultNull = (modelResult) == (null);
            // read model.isLover() ? VISIBLE : GONE
            modelIsLoverVISIBLEGONE = ((modelIsLover) ? (View.VISIBLE) : (View.GONE));
            // read model.isDead() ? VISIBLE : GONE
            modelIsDeadVISIBLEGONE = ((modelIsDead) ? (View.VISIBLE) : (View.GONE));
            // read !model.isDead()
            modelIsDeadNot = !modelIsDead;
            // read model.isProtected() ? VISIBLE : GONE
            modelIsProtectedVISIBLEGONE = ((modelIsProtected) ? (View.VISIBLE) : (View.GONE));
            // read model.isKilled() ? VISIBLE : GONE
            modelIsKilledVISIBLEGONE = ((modelIsKilled) ? (View.VISIBLE) : (View.GONE));
            // read model.isSelected() ? VISIBLE : GONE
            modelIsSelectedVISIBLEGONE = ((modelIsSelected) ? (View.VISIBLE) : (View.GONE));
            if(modelResultNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // The 0x80 bit is set exactly when isDead() returned false, and it decides whether
            // isCanControl() is read.
            if(modelIsDeadNot) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // read model.result == null ? GONE : VISIBLE
            modelResultNullGONEVISIBLE = ((modelResultNull) ? (View.GONE) : (View.VISIBLE));
        }
        // model.isCanControl() is only read while the player is alive
        if ((dirtyFlags & 0x80L) != 0) {
            // A null model would already have forced isDead() to false and so set 0x80, which
            // makes this second null check needed.
            if (model != null) {
                // read model.isCanControl()
                modelIsCanControl = model.isCanControl();
            }
        }

        // Example: alive with isCanControl true gives clickable true. Dead with isCanControl true
        // gives false, because isCanControl was never read and the ternary returns false.
        if ((dirtyFlags & 0x3L) != 0) {
            // read !model.isDead() ? model.isCanControl() : false
            modelIsDeadNotModelIsCanControlFalse = ((modelIsDeadNot) ? (modelIsCanControl) : (false));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A dead or uncontrollable row stops taking clicks while its images still update.
            this.llLayout.setClickable(modelIsDeadNotModelIsCanControlFalse);
            // The role image has no visibility binding, so it shows whatever roleRes the model
            // gives. The dead role image in mboundView2 is shown only while isDead() is true.
            com.pelnemex.wolfmankiller.util.DataBindingUtil.loadImageRec(this.mboundView1, modelRoleRes);
            this.mboundView10.setVisibility(modelIsProtectedVISIBLEGONE);
            TextViewBindingAdapter.setText(this.mboundView12, modelName);
            com.pelnemex.wolfmankiller.util.DataBindingUtil.loadImageRec(this.mboundView2, modelDeadRoleRes);
            this.mboundView2.setVisibility(modelIsDeadVISIBLEGONE);
            // Three views share the killed visibility, so they appear and disappear together.
            this.mboundView3.setVisibility(modelIsKilledVISIBLEGONE);
            this.mboundView4.setVisibility(modelIsKilledVISIBLEGONE);
            this.mboundView5.setVisibility(modelIsKilledVISIBLEGONE);
            // Both the skill background and the skill icon follow isSelected(): each gets its
            // image from the model and is GONE when the row is not selected.
            com.pelnemex.wolfmankiller.util.DataBindingUtil.loadImageRec(this.mboundView6, modelRoleSkillBGRes);
            this.mboundView6.setVisibility(modelIsSelectedVISIBLEGONE);
            com.pelnemex.wolfmankiller.util.DataBindingUtil.loadImageRec(this.mboundView7, modelRoleSkillRes);
            this.mboundView7.setVisibility(modelIsSelectedVISIBLEGONE);
            this.mboundView9.setVisibility(modelIsLoverVISIBLEGONE);
            TextViewBindingAdapter.setText(this.tvIndex, modelNum);
            // The text is set even when null, and the following GONE hides the view. Example:
            // result "Out" gives a VISIBLE tvResult showing "Out", coloured through setOutColor
            // with outTextColor.
            TextViewBindingAdapter.setText(this.tvResult, modelResult);
            this.tvResult.setVisibility(modelResultNullGONEVISIBLE);
            com.pelnemex.wolfmankiller.util.DataBindingUtil.setOutColor(this.tvResult, modelOutTextColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    // static methods
    public static ItemGameControlBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemGameControlBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_game_control into root and returns its binding, attaching
        // the view only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemGameControlBinding>inflate(inflater, com.pelnemex.wolfmankiller.R.layout.item_game_control, root, attachToRoot, bindingComponent);
    }
    public static ItemGameControlBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemGameControlBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, which checks its layout tag.
        return bind(inflater.inflate(com.pelnemex.wolfmankiller.R.layout.item_game_control, null, false), bindingComponent);
    }
    public static ItemGameControlBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemGameControlBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view still tagged "layout/item_game_control_0" is accepted. The constructor
        // clears the root's tag, so binding the same view twice throws.
        if (!"layout/item_game_control_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGameControlBinding(bindingComponent, view);
    }

}
