/*
 * Connects the home layout to a HomeModel and a HomeActivity.Presenter. Setters mark bits in
 * mDirtyFlags (0x1 presenter, 0x2 model, 0x4 everything) and request a rebind. executeBindings
 * then gives btnSix, btnNine, btnTwelve, btnCustom and ivKillType one shared click listener that
 * forwards to the presenter, and loads the model's home icon into ivKillType. The listener is an
 * OnClickListenerImpl that is kept across passes and pointed at the current presenter each time.
 */
package com.pelnemex.wolfmankiller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.ui.activity.HomeActivity;
import com.pelnemex.wolfmankiller.ui.model.HomeModel;
import com.pelnemex.wolfmankiller.util.DataBindingUtil;

public class ActivityHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views go into slots 6 to 9 of the bindings array, after the bound views in slots
        // 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 6);
        sViewsWithIds.put(R.id.tv_appName, 7);
        sViewsWithIds.put(R.id.ll_kill_model, 8);
        sViewsWithIds.put(R.id.tv_kill_model, 9);
    }

    @NonNull
    public final Button btnCustom;
    @NonNull
    public final Button btnNine;
    @NonNull
    public final Button btnSix;
    @NonNull
    public final Button btnTwelve;
    @NonNull
    public final ImageView ivKillType;
    @NonNull
    public final LinearLayout llKillModel;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvKillModel;
    /**
     * Created on the first pass that has a presenter and reused after that; only its presenter
     * reference changes.
     */
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;
    @Nullable
    private HomeActivity.Presenter mPresenter;
    @Nullable
    private HomeModel mModel;
    /**
     * All bits are set at construction; the constructor's invalidateAll then replaces them with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills ten slots; each cast below relies on the layout putting that view type at that
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCustom = ((Button) bindings[5]);
        this.btnCustom.setTag(null);
        this.btnNine = ((Button) bindings[3]);
        this.btnNine.setTag(null);
        this.btnSix = ((Button) bindings[2]);
        this.btnSix.setTag(null);
        this.btnTwelve = ((Button) bindings[4]);
        this.btnTwelve.setTag(null);
        this.ivKillType = ((ImageView) bindings[1]);
        this.ivKillType.setTag(null);
        this.llKillModel = ((LinearLayout) bindings[8]);
        this.llTitle = ((LinearLayout) bindings[6]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.tvAppName = ((TextView) bindings[7]);
        this.tvKillModel = ((TextView) bindings[9]);
        setRootTag(root);
        // The first pass runs with 0x4, which matches both the 0x5 listener mask and the 0x6 icon
        // mask, so listeners and icon are both set at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 2 selects setPresenter and id 1 selects setModel; other ids return false. A value of
        // the wrong type throws ClassCastException.
        if (2 == variableId) {
            setPresenter((HomeActivity.Presenter) variable);
        } else if (1 == variableId) {
            setModel((HomeModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable HomeActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 lies inside the 0x5 mask, so the next pass repoints the shared listener for
            // all five clickable views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public HomeActivity.Presenter getPresenter() {
        return mPresenter;
    }

    public void setModel(@Nullable HomeModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 lies only in the 0x6 mask, so the next pass reloads just the icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public HomeModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so this binding reacts to no change notifications; a
        // changed icon reaches the view only after setModel or invalidateAll.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so updates that arrive during
            // the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeActivity.Presenter presenter = mPresenter;
        int modelHomeIcon = 0;
        HomeModel model = mModel;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // When presenter is null the listener variable stays null, so the pass below sets null
            // listeners and removes click handling from all five views.
            if (presenter != null) {
                // read presenter::onClick
                presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model leaves the icon resource at 0, and that 0 is still passed to
            // loadImageRec.
            if (model != null) {
                // read model.homeIcon
                modelHomeIcon = model.getHomeIcon();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnCustom.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.btnNine.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.btnSix.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.btnTwelve.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivKillType.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            DataBindingUtil.loadImageRec(this.ivKillType, modelHomeIcon);
        }
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityHomeBinding>inflate(inflater, com.pelnemex.wolfmankiller.R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pelnemex.wolfmankiller.R.layout.activity_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }

    /**
     * Listener shared by the five views. setValue stores the presenter and returns this object, or
     * null when given null, so its result can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private HomeActivity.Presenter value;

        public OnClickListenerImpl setValue(HomeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the stored presenter.
            this.value.onClick(arg0);
        }
    }
}
