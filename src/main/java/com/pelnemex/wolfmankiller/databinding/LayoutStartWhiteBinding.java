/*
 * Binds the daytime start panel of a game-progress screen to a GameProgressModel and a
 * GameProgressActivity.Presenter. The setters store a variable and raise a dirty bit.
 * executeBindings later takes a snapshot of the bits and pushes the model's time, death and
 * progress texts into six text views. It also sets the visibility of the root, the shoot button
 * and the mode tip. Six clickable views each get a listener with its own source id, and every
 * click goes through _internalCallbackOnClick to the presenter held at that moment.
 */
package com.pelnemex.wolfmankiller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.ui.activity.GameProgressActivity;
import com.pelnemex.wolfmankiller.ui.model.GameProgressModel;

public class LayoutStartWhiteBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id take slots 13 to 16, after the tagged views 0 to 12. Their tags
        // are not cleared, and none of them is bound to model data.
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.rl_time, 14);
        sViewsWithIds.put(R.id.ll_time_layout, 15);
        sViewsWithIds.put(R.id.tv_out_tips, 16);
    }

    // views

    @android.support.annotation.NonNull

    public final android.widget.Button btnResetTimer;

    @android.support.annotation.NonNull

    public final android.widget.Button btnStartOut;

    @android.support.annotation.NonNull

    public final android.widget.Button btnStartShoot;

    @android.support.annotation.NonNull

    public final android.widget.Button btnStartTimer;

    @android.support.annotation.NonNull

    public final android.widget.ImageView ivTime;

    @android.support.annotation.NonNull

    public final android.widget.LinearLayout llTimeLayout;


    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView8;

    @android.support.annotation.NonNull

    public final android.widget.RelativeLayout rlTime;

    @android.support.annotation.NonNull

    public final android.widget.TextView tvDeadText;

    @android.support.annotation.NonNull

    public final android.widget.TextView tvGodModelTips;

    @android.support.annotation.NonNull

    public final android.widget.TextView tvHunterDeadText;

    @android.support.annotation.NonNull

    public final android.widget.TextView tvOutTips;

    @android.support.annotation.NonNull

    public final android.widget.TextView tvProgress;

    @android.support.annotation.NonNull

    public final android.widget.TextView tvShootedText;

    @android.support.annotation.NonNull

    public final android.widget.TextView tvTime;

    @android.support.annotation.NonNull

    public final android.widget.TextView tvTitle;

    // variables

    @android.support.annotation.Nullable
    private GameProgressModel mModel;

    @android.support.annotation.Nullable
    private GameProgressActivity.Presenter mPresenter;

    // callbacks

    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback15;

    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback16;

    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback13;

    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback14;

    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback17;

    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutStartWhiteBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots: 0 to 12 come from binding tags, and 13 to 16 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnResetTimer = (android.widget.Button) bindings[9];
        // Clearing the tag removes the binding marker. Only views mapped by tag get this step.
        this.btnResetTimer.setTag(null);
        this.btnStartOut = (android.widget.Button) bindings[11];
        this.btnStartOut.setTag(null);
        this.btnStartShoot = (android.widget.Button) bindings[12];
        this.btnStartShoot.setTag(null);
        this.btnStartTimer = (android.widget.Button) bindings[7];
        this.btnStartTimer.setTag(null);
        this.ivTime = (android.widget.ImageView) bindings[4];
        this.ivTime.setTag(null);
        this.llTimeLayout = (android.widget.LinearLayout) bindings[15];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlTime = (android.widget.RelativeLayout) bindings[14];
        this.tvDeadText = (android.widget.TextView) bindings[1];
        this.tvDeadText.setTag(null);
        this.tvGodModelTips = (android.widget.TextView) bindings[3];
        this.tvGodModelTips.setTag(null);
        this.tvHunterDeadText = (android.widget.TextView) bindings[2];
        this.tvHunterDeadText.setTag(null);
        this.tvOutTips = (android.widget.TextView) bindings[16];
        this.tvProgress = (android.widget.TextView) bindings[6];
        this.tvProgress.setTag(null);
        this.tvShootedText = (android.widget.TextView) bindings[10];
        this.tvShootedText.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[5];
        this.tvTime.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // listeners
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Source id to view, as attached in executeBindings: 1 ivTime, 2 tvProgress, 3
        // btnStartTimer, 4 btnResetTimer, 5 btnStartOut, 6 btnStartShoot.
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means the presenter was set, 0x2 the model was set, and 0x4 a full rebind
     * with listener attachment. 0x4 alone replaces the all-ones start value when the constructor
     * calls this, and it lies inside the 0x6 mask, so texts and visibility are reapplied too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a raised bit still awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the presenter and 1 is the model. Other ids return false, and a value
        // of the wrong type fails in the cast.
        if (2 == variableId) {
            setPresenter((GameProgressActivity.Presenter) variable);
        }
        else if (1 == variableId) {
            setModel((GameProgressModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@android.support.annotation.Nullable GameProgressActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view work depends on 0x1, because clicks read mPresenter when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public GameProgressActivity.Presenter getPresenter() {
        return mPresenter;
    }
    public void setModel(@android.support.annotation.Nullable GameProgressModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model reapplies every text and visibility on the next pass. Changes inside the
            // same object need another setModel or invalidateAll, because no fields are observed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public GameProgressModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter that runs mid-pass raise
            // new bits for a later pass rather than have them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameProgressActivity.Presenter presenter = mPresenter;
        GameProgressModel model = mModel;
        java.lang.String modelDeadTextByShoot = null;
        java.lang.String modelTimeText = null;
        java.lang.String modelGodModelProgressText = null;
        java.lang.String modelHunterDead = null;
        java.lang.String modelDeadText = null;
        boolean modelIsNightNot = false;
        int startShootVisibility = 0;
        int godModelTipsVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            boolean modelIsHunterCanUseGun = false;
            boolean modelIsNight = false;
            int modelControlModel = 0;
            // With a null model every text stays null, hunterCanUseGun and isNight read false, and
            // controlModel reads 0.
            if (model != null) {
                // read model.timeText
                modelTimeText = model.getTimeText();
                // read model.deadTextByShoot
                modelDeadTextByShoot = model.getDeadTextByShoot();
                // read model.hunterDead
                modelHunterDead = model.getHunterDead();
                // read model.isHunterCanUseGun
                modelIsHunterCanUseGun = model.isHunterCanUseGun();
                // read model.godModelProgressText
                modelGodModelProgressText = model.getGodModelProgressText();
                // read model.deadText
                modelDeadText = model.getDeadText();
                // read model.controlModel
                modelControlModel = model.getControlModel();
                // read model.isNight
                modelIsNight = model.isNight();
            }
            // When the hunter cannot use the gun, GONE removes the shoot button's space entirely.
            // The mode tip below uses INVISIBLE and keeps its space.
            if(modelIsHunterCanUseGun) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            // read model.isHunterCanUseGun ? View.VISIBLE : View.GONE
            startShootVisibility = modelIsHunterCanUseGun ? View.VISIBLE : View.GONE;
            // read model.controlModel == 2
            boolean modelControlModelIsTwo = modelControlModel == 2;
            // read !model.isNight
            modelIsNightNot = !modelIsNight;
            // The bits above 0x4 only note the branch this pass took. 0x100 is the one read later,
            // by the root-visibility expression.
            if((dirtyFlags & 0x6L) != 0) {
                // Example: controlModel 2 shows tvGodModelTips, and 0, 1 or any other value leaves
                // it INVISIBLE.
                if(modelControlModelIsTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsNightNot) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read model.controlModel == 2 ? View.VISIBLE : View.INVISIBLE
            godModelTipsVisibility = modelControlModelIsTwo ? View.VISIBLE : View.INVISIBLE;
        }
        // model.whiteDayModel is only read when the "not night" flag (0x100L) is set
        boolean modelIsNightNotAndWhiteDayZero = (dirtyFlags & 0x100L) != 0 && ((model != null) ? model.getWhiteDayModel() : 0) == 0;
        // whiteDayModel is read in the expression just above rather than in the earlier block, and
        // a null model counts as 0. Example: a null model gives not-night, so 0x100 is set and 0
        // == 0 holds. The root then becomes VISIBLE with empty texts and a GONE shoot button.
        int rootVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            // At night the root is GONE whatever whiteDayModel holds. In daytime only
            // whiteDayModel 0 shows it, while LayoutOutShootBinding needs a negative value. For
            // the same model state, at most one of the two roots is visible.
            if (!modelIsNightNot) {
                modelIsNightNotAndWhiteDayZero = false;
            }
            if(modelIsNightNotAndWhiteDayZero) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // read !model.isNight && model.whiteDayModel == 0 ? View.VISIBLE : View.GONE
            rootVisibility = modelIsNightNotAndWhiteDayZero ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full rebind. A model change alone does not reattach
            // them.
            this.btnResetTimer.setOnClickListener(mCallback16);
            this.btnStartOut.setOnClickListener(mCallback17);
            this.btnStartShoot.setOnClickListener(mCallback18);
            this.btnStartTimer.setOnClickListener(mCallback15);
            this.ivTime.setOnClickListener(mCallback13);
            this.tvProgress.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnStartShoot.setVisibility(startShootVisibility);
            this.mboundView0.setVisibility(rootVisibility);
            // mboundView8 and tvTime both show the same time text. tvProgress is both a text
            // target and a click source (id 2).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeadText, modelDeadText);
            this.tvGodModelTips.setVisibility(godModelTipsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHunterDeadText, modelHunterDead);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, modelGodModelProgressText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShootedText, modelDeadTextByShoot);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelTimeText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All six sources call the same presenter.onClick with the clicked view, so the presenter
        // tells the buttons apart by that view. With a null presenter the click is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                GameProgressActivity.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                GameProgressActivity.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                GameProgressActivity.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                GameProgressActivity.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                GameProgressActivity.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                GameProgressActivity.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    public static LayoutStartWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutStartWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated root is added to the parent.
        return (LayoutStartWhiteBinding) DataBindingUtil.inflate(inflater, R.layout.layout_start_white, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutStartWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutStartWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params apply. The result must then pass
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_start_white, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutStartWhiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutStartWhiteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view throws before mapping, and
        // the message includes the tag found.
        if (!"layout/layout_start_white_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutStartWhiteBinding(bindingComponent, view);
    }

    /**
     * The binding observes no fields (0 is passed to super), so it returns false for every change.
     * Views update only after setModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
