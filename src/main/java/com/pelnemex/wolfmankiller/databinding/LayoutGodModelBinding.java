/*
 * Binds a GameProgressModel and a GameProgressActivity.Presenter to the layout_god_model view
 * tree. Setters and invalidateAll record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, reads only the model getters it needs, and
 * writes texts and visibilities to the views. Both click listeners forward to the presenter, which
 * is read at click time, so a new presenter takes effect without a rebind. The static inflate and
 * bind methods build instances after checking the root view's tag.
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.ui.activity.GameProgressActivity;
import com.pelnemex.wolfmankiller.ui.model.GameProgressModel;

public class LayoutGodModelBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no binding expression, each mapped to its slot (8 to 10) in the
     * array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_voice, 8);
        sViewsWithIds.put(R.id.rv_god_grid, 9);
        sViewsWithIds.put(R.id.iv_god_float, 10);
    }

    @NonNull
    public final Button btnGodNext;
    @NonNull
    public final ImageView ivGodAntidote;
    @NonNull
    public final ImageView ivGodFloat;
    @NonNull
    public final ImageView ivGodPoison;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final LinearLayout llVoice;
    /**
     * Listener for the voice icon (callback id 1); mCallback20 below is for the next button (id
     * 2). Both are built once in the constructor and attached on a full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvGodGrid;
    @NonNull
    public final TextView tvGodRoleTips;
    @NonNull
    public final TextView tvNightIndex;
    @NonNull
    public final TextView tvVoiceTips;
    @Nullable
    private GameProgressActivity.Presenter mPresenter;
    @Nullable
    private GameProgressModel mModel;
    /**
     * Bits: 0x1 means the presenter was set, 0x2 the model was set, and 0x4 that everything is
     * invalid. executeBindings adds higher bits locally to mark which branch each condition took.
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll sets a
     * real value.
     */
    private long mDirtyFlags = -1L;

    public LayoutGodModelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the size of the slot array, one slot per indexed view from 0 to 10. Each cast
        // below expects the view type that sits at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnGodNext = (Button) bindings[7];
        // Each view that carries expressions has its tag cleared once it is held in a field. The
        // id-only views at slots 8 to 10 are left as they are.
        this.btnGodNext.setTag(null);
        this.ivGodAntidote = (ImageView) bindings[4];
        this.ivGodAntidote.setTag(null);
        this.ivGodFloat = (ImageView) bindings[10];
        this.ivGodPoison = (ImageView) bindings[5];
        this.ivGodPoison.setTag(null);
        this.ivVoice = (ImageView) bindings[3];
        this.ivVoice.setTag(null);
        this.llVoice = (LinearLayout) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvGodGrid = (RecyclerView) bindings[9];
        this.tvGodRoleTips = (TextView) bindings[6];
        this.tvGodRoleTips.setTag(null);
        this.tvNightIndex = (TextView) bindings[1];
        this.tvNightIndex.setTag(null);
        this.tvVoiceTips = (TextView) bindings[2];
        this.tvVoiceTips.setTag(null);
        // Links the root view to this binding so DataBindingUtil can look the binding up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        // The first full bind. Bit 0x4 is what attaches the click listeners, so they are set here
        // and again on any later invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing, because 0x4 already makes executeBindings redo every
            // view, so the 0x1 and 0x2 bits would add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including 0x1 from setPresenter, even though no view
            // write depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
            // executeBindings never tests bit 0x1, and the presenter is read only when a click
            // arrives, so this bit updates no views.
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
            // 0x2 falls under the 0x6 checks, so a new model, or null, refreshes every text and
            // visibility. With null, every string becomes null, the root becomes GONE and both
            // icons INVISIBLE.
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
        // No model fields are observed, so changes inside the same GameProgressModel show only
        // after setModel or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, then the views are set outside it. A
        // setter called during this pass marks bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameProgressModel model = mModel;
        java.lang.String modelPlayerRoleText = null;
        java.lang.String modelGodModelBtnText = null;
        java.lang.String modelSkillTips = null;
        java.lang.String modelNightText = null;
        boolean modelIsNight = false;
        boolean modelIsHaveAntidote = false;
        boolean modelIsHavePoison = false;
        int modelControlModel = 0;
        int modelPlayerRoleType = 0;
        boolean modelPlayerRoleTypeInt3 = false;
        boolean modelControlModelInt2 = false;
        boolean modelIsHavePoisonModelPlayerRoleTypeInt3 = false;
        boolean modelIsHaveAntidoteModelPlayerRoleTypeInt3 = false;
        boolean modelIsNightModelControlModelInt2 = false;
        int ivGodPoisonVISIBLE = 0;
        int ivGodAntidoteVISIBLE = 0;
        int mboundView0VISIBLE = 0;

        // 0x6 means the model changed or everything is invalid. Only then are the getters read,
        // and only for a non-null model; otherwise the defaults above (null, false, 0) stay.
        if ((dirtyFlags & 0x6L) != 0) {

            if (model != null) {
                // read model.godModelBtnText
                modelGodModelBtnText = model.getGodModelBtnText();
                // read model.playerRoleText
                modelPlayerRoleText = model.getPlayerRoleText();
                // read model.isHavePoison
                modelIsHavePoison = model.isHavePoison();
                // read model.nightText
                modelNightText = model.getNightText();
                // read model.isNight
                modelIsNight = model.isNight();
                // read model.skillTips
                modelSkillTips = model.getSkillTips();
                // read model.isHaveAntidote
                modelIsHaveAntidote = model.isHaveAntidote();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // read model.isHavePoison ? model.playerRoleType == 3 : false
                if(modelIsHavePoison)
                {
                    // Branch bits record which side each condition takes: 0x40/0x20 for poison
                    // held, 0x400/0x200 for night, 0x100/0x80 for antidote held. Later blocks test
                    // these bits so that a getter is read only when its value is used.
                    dirtyFlags |= 0x40L;
                }
                else
                {
                    dirtyFlags |= 0x20L;
                }

            }
            if ((dirtyFlags & 0x6L) != 0) {
                // read model.isNight ? model.controlModel == 2 : false
                if(modelIsNight)
                {
                    dirtyFlags |= 0x400L;
                }
                else
                {
                    dirtyFlags |= 0x200L;
                }

            }
            if ((dirtyFlags & 0x6L) != 0) {
                // read model.isHaveAntidote ? model.playerRoleType == 3 : false
                if(modelIsHaveAntidote)
                {
                    dirtyFlags |= 0x100L;
                }
                else
                {
                    dirtyFlags |= 0x80L;
                }

            }
        }
        // 0x140 is 0x40|0x100, so playerRoleType is read only when poison or antidote is held.
        // With neither held, it stays 0 and the equality is false, and both icons end up INVISIBLE
        // either way.
        if ((dirtyFlags & 0x140L) != 0) {

            if (model != null) {
                // read model.playerRoleType
                modelPlayerRoleType = model.getPlayerRoleType();
            }

            // read model.playerRoleType == 3
            modelPlayerRoleTypeInt3 = (modelPlayerRoleType) == (3);
        }
        // controlModel is read only on the night branch. By day the root is GONE whatever
        // controlModel is.
        if ((dirtyFlags & 0x400L) != 0) {

            if (model != null) {
                // read model.controlModel
                modelControlModel = model.getControlModel();
            }

            // read model.controlModel == 2
            modelControlModelInt2 = (modelControlModel) == (2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: poison held with playerRoleType 3 gives true and a VISIBLE poison icon.
            // Poison held with type 2, or type 3 without poison, gives false and INVISIBLE.
            modelIsHavePoisonModelPlayerRoleTypeInt3 = ((modelIsHavePoison) ? (modelPlayerRoleTypeInt3) : (false));
            modelIsHaveAntidoteModelPlayerRoleTypeInt3 = ((modelIsHaveAntidote) ? (modelPlayerRoleTypeInt3) : (false));
            // Example: isNight true with controlModel 2 gives VISIBLE for the whole layout. Night
            // with controlModel 1, or any daytime, gives GONE.
            modelIsNightModelControlModelInt2 = ((modelIsNight) ? (modelControlModelInt2) : (false));
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsHavePoisonModelPlayerRoleTypeInt3) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsHaveAntidoteModelPlayerRoleTypeInt3) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsNightModelControlModelInt2) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // poison and antidote icons only show for role type 3 while the item is still held
            ivGodPoisonVISIBLE = ((modelIsHavePoisonModelPlayerRoleTypeInt3) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // INVISIBLE keeps a hidden icon's space, so neighbouring views stay put, while the
            // root below uses GONE and gives its space up.
            ivGodAntidoteVISIBLE = ((modelIsHaveAntidoteModelPlayerRoleTypeInt3) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // the whole layout shows at night in control model 2
            mboundView0VISIBLE = ((modelIsNightModelControlModelInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full bind (0x4), not after setModel or setPresenter
        // alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnGodNext.setOnClickListener(mCallback20);
            this.ivVoice.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All four texts and three visibilities are written together on every 0x6 pass, even
            // when only one model value changed.
            TextViewBindingAdapter.setText(this.btnGodNext, modelGodModelBtnText);
            this.ivGodAntidote.setVisibility(ivGodAntidoteVISIBLE);
            this.ivGodPoison.setVisibility(ivGodPoisonVISIBLE);
            this.mboundView0.setVisibility(mboundView0VISIBLE);
            TextViewBindingAdapter.setText(this.tvGodRoleTips, modelSkillTips);
            TextViewBindingAdapter.setText(this.tvNightIndex, modelNightText);
            TextViewBindingAdapter.setText(this.tvVoiceTips, modelPlayerRoleText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the voice
        // icon, 2 for the next button. Both pass the clicked view to presenter.onClick, so the
        // presenter tells them apart by that view.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                GameProgressActivity.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                // With no presenter set, a click does nothing rather than throw.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                GameProgressActivity.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static LayoutGodModelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGodModelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil.inflate both inflates and binds, and attaches to
        // root when attachToRoot is true.
        return (LayoutGodModelBinding)android.databinding.DataBindingUtil.<LayoutGodModelBinding>inflate(inflater, com.pelnemex.wolfmankiller.R.layout.layout_god_model, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutGodModelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGodModelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check in bind.
        return bind(inflater.inflate(com.pelnemex.wolfmankiller.R.layout.layout_god_model, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutGodModelBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGodModelBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this string. Any other view, including one with no
        // tag, gets a RuntimeException that names the tag found.
        if (!"layout/layout_god_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGodModelBinding(bindingComponent, view);
    }
}
