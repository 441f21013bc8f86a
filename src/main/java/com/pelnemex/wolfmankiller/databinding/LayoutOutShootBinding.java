/*
 * Binds the out/shoot panel of a game-progress screen to a GameProgressModel and a
 * GameProgressActivity.Presenter. The setters store a variable, raise a dirty bit and request a
 * rebind. executeBindings later takes a snapshot of the bits and uses model.isNight and
 * model.whiteDayModel to set the visibility of the root, both confirm buttons and three texts.
 * Clicks on both buttons go back through _internalCallbackOnClick to whichever presenter is held
 * at click time. The static inflate and bind methods build instances, and the constructor maps and
 * untags the views of one root.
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

public class LayoutOutShootBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The player grid is the only view found by id rather than by binding tag. It takes slot
        // 6, after the tagged views 0 to 5, and its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.rv_player_grid_out, 6);
    }

    // views

    @android.support.annotation.NonNull

    public final android.widget.Button btnSureOut;

    @android.support.annotation.NonNull

    public final android.widget.Button btnSureShoot;

    @android.support.annotation.NonNull

    public final android.support.v7.widget.RecyclerView rvPlayerGridOut;

    @android.support.annotation.NonNull

    public final android.widget.TextView tvOutPeopleTitle;

    @android.support.annotation.NonNull

    public final android.widget.TextView tvShootTips;


    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;

    // variables

    @android.support.annotation.Nullable
    private GameProgressModel mModel;

    @android.support.annotation.Nullable
    private GameProgressActivity.Presenter mPresenter;

    // callbacks

    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback6;

    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutOutShootBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: indices 0 to 5 come from binding tags in the layout, and 6 comes from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSureOut = (android.widget.Button) bindings[4];
        // Clearing the tag removes the binding marker once the view is mapped. rvPlayerGridOut
        // skips this step because it was found by id.
        this.btnSureOut.setTag(null);
        this.btnSureShoot = (android.widget.Button) bindings[5];
        this.btnSureShoot.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvPlayerGridOut = (android.support.v7.widget.RecyclerView) bindings[6];
        this.tvOutPeopleTitle = (android.widget.TextView) bindings[1];
        this.tvOutPeopleTitle.setTag(null);
        this.tvShootTips = (android.widget.TextView) bindings[3];
        this.tvShootTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to the out button and 2 to the shoot button, and it picks the case
        // in _internalCallbackOnClick. Both listeners are built once here and attached only on a
        // full rebind.
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means the presenter was set, 0x2 the model was set, and 0x4 a full rebind
     * including listeners. Setting just 0x4 also replaces the all-ones start value when the
     * constructor calls this, and 0x4 falls inside the 0x6 mask, so visibility is reapplied too.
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
            // True while a setter or invalidateAll has raised a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the presenter and 1 is the model. Any other id returns false, and a
        // value of the wrong type fails in the cast.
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
            // No view work tests 0x1, because clicks read mPresenter only when they happen.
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
            // A new model reapplies every visibility on the next pass. Changes inside the same
            // model object are not observed, so callers set it again or call invalidateAll.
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
            // Copying and clearing the bits under the lock means a setter that runs during this
            // pass raises fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameProgressActivity.Presenter presenter = mPresenter;
        GameProgressModel model = mModel;
        boolean modelIsNightNot = false;
        int shootTipsVisibility = 0;
        int outPeopleTitleVisibility = 0;
        int sureShootVisibility = 0;
        int sureOutVisibility = 0;
        int modelWhiteDayModel = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            boolean modelIsNight = false;
            // With a null model, whiteDayModel stays 0 and isNight reads false. Both texts end up
            // INVISIBLE, both buttons GONE, and the root GONE, since 0 is not negative.
            if (model != null) {
                // read model.whiteDayModel
                modelWhiteDayModel = model.getWhiteDayModel();
                // read model.isNight
                modelIsNight = model.isNight();
            }
            // read model.whiteDayModel == -1
            boolean modelIsWhiteDayMinusOne = modelWhiteDayModel == -1;
            // read model.whiteDayModel == -2
            boolean modelIsWhiteDayMinusTwo = modelWhiteDayModel == -2;
            // read !model.isNight
            modelIsNightNot = !modelIsNight;
            // The bits above 0x4 only record which branch this pass took. Of these, only 0x400 is
            // read afterwards, by the root-visibility expression.
            if(modelIsWhiteDayMinusOne) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Example: whiteDayModel -1 shows the title and the out button and hides the shoot
                // tips and shoot button, and -2 does the reverse. INVISIBLE keeps a text's space
                // in the layout, while GONE removes a button's.
                if(modelIsWhiteDayMinusTwo) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsNightNot) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read model.whiteDayModel == -1 ? View.VISIBLE : View.INVISIBLE
            outPeopleTitleVisibility = modelIsWhiteDayMinusOne ? View.VISIBLE : View.INVISIBLE;
            // read model.whiteDayModel == -1 ? View.VISIBLE : View.GONE
            sureOutVisibility = modelIsWhiteDayMinusOne ? View.VISIBLE : View.GONE;
            // read model.whiteDayModel == -2 ? View.VISIBLE : View.INVISIBLE
            shootTipsVisibility = modelIsWhiteDayMinusTwo ? View.VISIBLE : View.INVISIBLE;
            // read model.whiteDayModel == -2 ? View.VISIBLE : View.GONE
            sureShootVisibility = modelIsWhiteDayMinusTwo ? View.VISIBLE : View.GONE;
        }
        // model.whiteDayModel < 0 is only evaluated when the "not night" flag (0x400L) is set
        boolean modelIsNightNotAndWhiteDayNegative = (dirtyFlags & 0x400L) != 0 && modelWhiteDayModel < 0;
        int rootVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            // At night the panel is hidden whatever whiteDayModel holds. Example: daytime with -2
            // gives VISIBLE, and daytime with 0 gives GONE.
            if (!modelIsNightNot) {
                modelIsNightNotAndWhiteDayNegative = false;
            }
            if(modelIsNightNotAndWhiteDayNegative) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            // read !model.isNight && model.whiteDayModel < 0 ? View.VISIBLE : View.GONE
            rootVisibility = modelIsNightNotAndWhiteDayNegative ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on the full rebind from invalidateAll. A model change
            // alone does not reattach them.
            this.btnSureOut.setOnClickListener(mCallback5);
            this.btnSureShoot.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnSureOut.setVisibility(sureOutVisibility);
            this.btnSureShoot.setVisibility(sureShootVisibility);
            this.mboundView0.setVisibility(rootVisibility);
            // The text at slot 2 follows the shoot button's visibility.
            this.mboundView2.setVisibility(sureShootVisibility);
            this.tvOutPeopleTitle.setVisibility(outPeopleTitleVisibility);
            this.tvShootTips.setVisibility(shootTipsVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both buttons call the same presenter.onClick with the clicked view, so the presenter
        // must tell them apart by that view. With a null presenter the click does nothing.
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
            default:
                break;
        }
    }

    @NonNull
    public static LayoutOutShootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOutShootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated root is added to the parent.
        return (LayoutOutShootBinding) DataBindingUtil.inflate(inflater, R.layout.layout_out_shoot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutOutShootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOutShootBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then binds the result
        // directly.
        return bind(inflater.inflate(R.layout.layout_out_shoot, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutOutShootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOutShootBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view throws here before
        // mapping, and the message includes the tag found.
        if (!"layout/layout_out_shoot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOutShootBinding(bindingComponent, view);
    }

    /**
     * The binding observes no fields (0 is passed to super), so it returns false for every change.
     * Views update only through setModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
