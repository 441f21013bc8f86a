/*
 * Binds a GameProgressModel and a GameProgressActivity.Presenter to the layout_night_back view
 * tree, using a dirty-bit scheme. Setters and invalidateAll set bits in mDirtyFlags, and
 * executeBindings takes and clears them, then writes the player texts and visibilities. The whole
 * layout shows only when the model is back, it is night, and controlModel is 1; the dead-marker
 * views show only when the player is dead. The single button forwards clicks to the presenter,
 * which is read at click time. The static inflate and bind methods build instances after checking
 * the root view's tag.
 */
package com.pelnemex.wolfmankiller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.ui.activity.GameProgressActivity;
import com.pelnemex.wolfmankiller.ui.model.GameProgressModel;
import com.pelnemex.wolfmankiller.ui.widget.StrokeTextView;

public class LayoutNightBackBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ivTitleBg and ivImg have ids but no expressions. They sit at slots 7 and 8, after the
        // bound views at slots 0 to 6.
        sViewsWithIds.put(R.id.iv_title_bg, 7);
        sViewsWithIds.put(R.id.iv_img, 8);
    }

    @NonNull
    public final Button btnToControl;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivTitleBg;
    /**
     * The only click listener, for btnToControl. It is attached on a full bind (bit 0x4).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * An unnamed image at slot 4 whose only binding is its visibility, shared with tvDead and
     * tvDeadTips.
     */
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    public final TextView tvDead;
    @NonNull
    public final TextView tvDeadTips;
    @NonNull
    public final TextView tvPlayerIndex;
    @NonNull
    public final StrokeTextView tvPlayerName;
    @Nullable
    private GameProgressActivity.Presenter mPresenter;
    @Nullable
    private GameProgressModel mModel;
    /**
     * Bits: 0x1 presenter, 0x2 model, 0x4 everything invalid. Higher bits are branch markers used
     * only inside executeBindings. Starting at -1 keeps a bind reported as pending until the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutNightBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot array has 9 entries, 0 to 8, and each cast below expects the view type at its
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnToControl = (Button) bindings[6];
        this.btnToControl.setTag(null);
        this.ivImg = (ImageView) bindings[8];
        this.ivTitleBg = (ImageView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDead = (TextView) bindings[3];
        this.tvDead.setTag(null);
        this.tvDeadTips = (TextView) bindings[5];
        this.tvDeadTips.setTag(null);
        this.tvPlayerIndex = (TextView) bindings[1];
        this.tvPlayerIndex.setTag(null);
        this.tvPlayerName = (StrokeTextView) bindings[2];
        this.tvPlayerName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // The first full bind, which is where mCallback2 gets attached to btnToControl.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, which covers every view on its own.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Same ids as LayoutGodModelBinding: 2 for the presenter, 1 for the model. Other ids
        // return false, and a value of the wrong type makes the cast throw.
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
            // Only the click handler reads the presenter, so this bit leads to no view writes.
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
            // Falls under the 0x6 checks. A null model leaves isBack and isDead false and the
            // texts null, which hides the root and the dead views.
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
        // The model is not observed, so edits inside it appear only after setModel or
        // invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters called while views are being written mark
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameProgressModel model = mModel;
        java.lang.String modelPlayerIndexText = null;
        boolean modelIsBack = false;
        int modelIsBackVISIBLEIntNightVISIBLEInt8 = 0;
        int modelIsDeadVISIBLEIntGONEInt8 = 0;
        boolean modelIsNight = false;
        java.lang.String modelPlayerName = null;
        boolean modelIsDead = false;
        int modelControlModel = 0;
        boolean modelControlModelInt1 = false;
        boolean modelIsBackModelIsNight = false;
        boolean modelIsBackModelIsNightModelControlModelInt1 = false;

        // Reads the four getters every pass needs when the model changed or everything is invalid.
        // isNight and controlModel wait for their branch.
        if ((dirtyFlags & 0x6L) != 0) {

            if (model != null) {
                // read model.playerIndexText
                modelPlayerIndexText = model.getPlayerIndexText();
                // read model.isDead
                modelIsDead = model.isDead();
                // read model.isBack
                modelIsBack = model.isBack();
                // read model.playerName
                modelPlayerName = model.getPlayerName();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // read model.isDead ? View.VISIBLE : View.GONE
                if(modelIsDead)
                {
                    // 0x10/0x8 record the isDead branch, and 0x100/0x80 record the isBack branch
                    // below.
                    dirtyFlags |= 0x10L;
                }
                else
                {
                    dirtyFlags |= 0x8L;
                }

            }
            if ((dirtyFlags & 0x6L) != 0) {
                // read model.isBack ? model.isNight : false
                if(modelIsBack)
                {
                    dirtyFlags |= 0x100L;
                }
                else
                {
                    dirtyFlags |= 0x80L;
                }

            }
            // read model.isDead ? View.VISIBLE : View.GONE
            modelIsDeadVISIBLEIntGONEInt8 = ((modelIsDead) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x100 is the isBack-true branch, so isNight is read only then. When the model is not
        // back, isNight stays false.
        if ((dirtyFlags & 0x100L) != 0) {

            if (model != null) {
                // read model.isNight
                modelIsNight = model.isNight();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read model.isBack ? model.isNight : false
            modelIsBackModelIsNight = ((modelIsBack) ? (modelIsNight) : (false));
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsBackModelIsNight) {
                    // 0x400 marks back and night both being true, which is the only case in which
                    // controlModel is read below.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {

            if (model != null) {
                // read model.controlModel
                modelControlModel = model.getControlModel();
            }


            // read model.controlModel == 1
            modelControlModelInt1 = (modelControlModel) == (1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read (model.isBack ? model.isNight : false) ? model.controlModel == 1 : false
            modelIsBackModelIsNightModelControlModelInt1 = ((modelIsBackModelIsNight) ? (modelControlModelInt1) : (false));
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsBackModelIsNightModelControlModelInt1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: back, night and controlModel 1 give VISIBLE. controlModel 2 (the value
            // LayoutGodModelBinding shows its layout for), not back, or daytime give GONE, which
            // removes the layout from view.
            modelIsBackVISIBLEIntNightVISIBLEInt8 = ((modelIsBackModelIsNightModelControlModelInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnToControl.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setVisibility(modelIsBackVISIBLEIntNightVISIBLEInt8);
            // One value drives all three dead views, so they always appear and disappear together.
            this.mboundView4.setVisibility(modelIsDeadVISIBLEIntGONEInt8);
            this.tvDead.setVisibility(modelIsDeadVISIBLEIntGONEInt8);
            this.tvDeadTips.setVisibility(modelIsDeadVISIBLEIntGONEInt8);
            TextViewBindingAdapter.setText(this.tvPlayerIndex, modelPlayerIndexText);
            // tvPlayerName is a StrokeTextView, which this TextView adapter accepts. Both texts
            // are rewritten on every 0x6 pass, whichever model value changed.
            TextViewBindingAdapter.setText(this.tvPlayerName, modelPlayerName);
        }
    }

    /**
     * With only one listener, sourceId is not checked. Any click goes to presenter.onClick with
     * the clicked view, and nothing happens when no presenter is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        GameProgressActivity.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onClick(callbackArg_0);
        }
    }
    @NonNull
    public static LayoutNightBackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNightBackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutNightBackBinding)android.databinding.DataBindingUtil.<LayoutNightBackBinding>inflate(inflater, com.pelnemex.wolfmankiller.R.layout.layout_night_back, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutNightBackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNightBackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check in bind.
        return bind(inflater.inflate(com.pelnemex.wolfmankiller.R.layout.layout_night_back, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutNightBackBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNightBackBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this string, including a null tag, with a
        // RuntimeException that names the tag found.
        if (!"layout/layout_night_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNightBackBinding(bindingComponent, view);
    }
}
