/*
 * Binds a GameProgressModel and a GameProgressActivity.Presenter to the layout_night_control
 * views, showing the panel only at night under one control mode and gating the poison and antidote
 * icons on role type 3. Setters store a variable, set a dirty bit and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the model once
 * and pushes texts and visibilities to the views. Bit 0x1 marks the presenter, 0x2 the model and
 * 0x4 a full refresh; higher bits only record which conditional branch was taken within one pass.
 */
package com.pelnemex.wolfmankiller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.ui.activity.GameProgressActivity;
import com.pelnemex.wolfmankiller.ui.model.GameProgressModel;

/**
 * Implements OnClickListener.Listener so the click wrapper built in the constructor calls back
 * into _internalCallbackOnClick with its source id.
 */
public class LayoutNightControlBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id and stored after the tagged views, at
        // slots 8 to 10 of the bindings array; slots 0 to 7 hold the tagged views.
        sViewsWithIds.put(R.id.rv_player_grid, 8);
        sViewsWithIds.put(R.id.tv_have_skill_control_tips, 9);
        sViewsWithIds.put(R.id.iv_float, 10);
    }

    // views
    @NonNull
    public final Button btnControlOver;
    @NonNull
    public final ImageView ivAntidote;
    @NonNull
    public final ImageView ivFloat;
    @NonNull
    public final ImageView ivPoison;
    @NonNull
    public final RecyclerView rvPlayerGrid;
    @NonNull
    public final TextView tvControlPlayerIndex;
    @NonNull
    public final TextView tvHaveSkillControlTips;
    @NonNull
    public final TextView tvPlayerSkill;
    @NonNull
    public final TextView tvRoleTips;
    // variables
    @Nullable
    private GameProgressModel mModel;
    @Nullable
    private GameProgressActivity.Presenter mPresenter;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4, and each
     * executeBindings pass resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public LayoutNightControlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an 11-slot array from the view tree. Each tagged view then has its tag
        // cleared, while ivFloat, rvPlayerGrid and tvHaveSkillControlTips are left alone because
        // they were found by id and carry no expression.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnControlOver = (Button) bindings[7];
        this.btnControlOver.setTag(null);
        this.ivAntidote = (ImageView) bindings[4];
        this.ivAntidote.setTag(null);
        this.ivFloat = (ImageView) bindings[10];
        this.ivPoison = (ImageView) bindings[5];
        this.ivPoison.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rvPlayerGrid = (RecyclerView) bindings[8];
        this.tvControlPlayerIndex = (TextView) bindings[1];
        this.tvControlPlayerIndex.setTag(null);
        this.tvHaveSkillControlTips = (TextView) bindings[9];
        this.tvPlayerSkill = (TextView) bindings[3];
        this.tvPlayerSkill.setTag(null);
        this.tvRoleTips = (TextView) bindings[2];
        this.tvRoleTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Forces a first full pass so the click listener gets attached and every bound view
        // receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone falls inside the 0x6 mask, so every model branch
            // runs, and it also triggers attaching the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the setters and invalidateAll set bits in this field, so this stays true from
            // such a call until the next executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 2 and 1 map to presenter and model; any other id is ignored and reported
        // with false. A wrong object type fails the cast with ClassCastException.
        if (2 == variableId) {
            setPresenter((GameProgressActivity.Presenter) variable);
        } else if (1 == variableId) {
            setModel((GameProgressModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable GameProgressActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 lies outside the 0x6 mask, so a presenter change alone redraws nothing; the
            // new presenter is simply used on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public GameProgressActivity.Presenter getPresenter() {
        return mPresenter;
    }

    public void setModel(@Nullable GameProgressModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass rereads every model getter even
            // if only one property changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public GameProgressModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the model appear only after setModel
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass sets a fresh
        // bit and requests another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameProgressModel model = mModel;
        String modelGetPlayerIndexText = null;
        String modelGetPlayerRoleText = null;
        String modelGetSkillTips = null;
        int modelGetPlayerRoleType = 0;
        boolean modelIsNight = false;
        boolean modelIsShowJumpSkillTips = false;
        boolean modelPlayerRoleTypeEquals3 = false;
        int jumpSkillTipsVisibility = 0;
        boolean modelIsHavePoison = false;
        boolean modelIsNotBack = false;
        boolean modelIsHaveAntidote = false;
        boolean nightAndNotBack = false;
        int antidoteVisibility = 0;
        int poisonVisibility = 0;
        boolean controlModelEquals1 = false;
        int rootVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model every read is skipped, leaving null texts and false flags; the
            // result is GONE for the panel and jump tip and INVISIBLE for both icons.
            if (model != null) {
                // read Model.playerIndexText
                modelGetPlayerIndexText = model.getPlayerIndexText();
                // read Model.playerRoleText
                modelGetPlayerRoleText = model.getPlayerRoleText();
                // read Model.playerRoleType
                modelGetPlayerRoleType = model.getPlayerRoleType();
                // read Model.isNight()
                modelIsNight = model.isNight();
                // read Model.isShowJumpSkillTips()
                modelIsShowJumpSkillTips = model.isShowJumpSkillTips();
                // read Model.skillTips
                modelGetSkillTips = model.getSkillTips();
            }

            // These nested checks only mark the branch taken in the local dirtyFlags; 0x400
            // (night) later enables the isBack read.
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsNight) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsShowJumpSkillTips) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // read Model.playerRoleType == 3
            modelPlayerRoleTypeEquals3 = (modelGetPlayerRoleType == 3);
            // read Model.isShowJumpSkillTips() ? View.VISIBLE : View.GONE
            jumpSkillTipsVisibility = modelIsShowJumpSkillTips ? View.VISIBLE : View.GONE;

            // Role type 3 sets 0x1000 and 0x10000, enabling the poison and antidote reads below;
            // any other type leaves both flags false without calling the model.
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelPlayerRoleTypeEquals3) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // Each getter here is called only when the branch bit from above says its value will be
        // used. The null check is repeated because these blocks sit outside the earlier model
        // guard.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read Model != null ? Model.isHavePoison() : false
            modelIsHavePoison = (model != null) ? model.isHavePoison() : false;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // read Model != null ? !Model.isBack() : true
            modelIsNotBack = (model != null) ? !model.isBack() : true;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // read Model != null ? Model.isHaveAntidote() : false
            modelIsHaveAntidote = (model != null) ? model.isHaveAntidote() : false;
        }

        // Combines the lazy reads with their conditions. Night true and isBack false give
        // nightAndNotBack true; role type 3 with poison true and antidote false gives poison
        // VISIBLE and antidote INVISIBLE, which keeps the icon's layout space.
        if ((dirtyFlags & 0x6L) != 0) {
            // read Model.isNight() ? !Model.isBack() : false
            nightAndNotBack = modelIsNight ? modelIsNotBack : false;
            // read (Model.playerRoleType == 3) ? Model.isHavePoison() : false
            modelIsHavePoison = modelPlayerRoleTypeEquals3 ? modelIsHavePoison : false;
            // read (Model.playerRoleType == 3) ? Model.isHaveAntidote() : false
            modelIsHaveAntidote = modelPlayerRoleTypeEquals3 ? modelIsHaveAntidote : false;

            if ((dirtyFlags & 0x6L) != 0) {
                if (nightAndNotBack) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsHavePoison) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsHaveAntidote) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read ... ? View.VISIBLE : View.INVISIBLE
            poisonVisibility = modelIsHavePoison ? View.VISIBLE : View.INVISIBLE;
            antidoteVisibility = modelIsHaveAntidote ? View.VISIBLE : View.INVISIBLE;
        }
        // The control mode is read only when night and not back (bit 0x4000), so by day it is
        // never queried.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read (Model != null ? Model.getControlModel() : 0) == 1
            int modelGetControlModel = (model != null) ? model.getControlModel() : 0;
            controlModelEquals1 = (modelGetControlModel == 1);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The root shows only when all three hold: night true, isBack false and
            // getControlModel() 1 give VISIBLE, while getControlModel() 2 with the rest unchanged
            // gives GONE.
            controlModelEquals1 = nightAndNotBack ? controlModelEquals1 : false;

            if ((dirtyFlags & 0x6L) != 0) {
                if (controlModelEquals1) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }

            rootVisibility = controlModelEquals1 ? View.VISIBLE : View.GONE;
        }
        // The listener is attached only on a full refresh, since mCallback1 never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnControlOver.setOnClickListener(mCallback1);
        }
        // All model-driven views are updated together whenever bit 0x2 or 0x4 was set, so each
        // pass overwrites every text and visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivAntidote.setVisibility(antidoteVisibility);
            this.ivPoison.setVisibility(poisonVisibility);
            this.mboundView0.setVisibility(rootVisibility);
            this.mboundView6.setVisibility(jumpSkillTipsVisibility);
            TextViewBindingAdapter.setText(this.tvControlPlayerIndex, modelGetPlayerIndexText);
            TextViewBindingAdapter.setText(this.tvPlayerSkill, modelGetSkillTips);
            TextViewBindingAdapter.setText(this.tvRoleTips, modelGetPlayerRoleText);
        }
    }

    /**
     * sourceId is not checked because only listener id 1 exists. The presenter is read at click
     * time: if it is null the click does nothing, and a later setPresenter takes effect without a
     * rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        GameProgressActivity.Presenter presenter = mPresenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }

    @NonNull
    public static LayoutNightControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNightControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutNightControlBinding>inflate(inflater, R.layout.layout_night_control, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutNightControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNightControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout attributes are not resolved against a
        // container, then validates the root through bind.
        return bind(inflater.inflate(R.layout.layout_night_control, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutNightControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNightControlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag string; any other view fails with a
        // RuntimeException naming the tag it has.
        if (!"layout/layout_night_control_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNightControlBinding(bindingComponent, view);
    }
}
