/*
 * Binds a GameProgressModel and a GameProgressActivity.Presenter to the layout_out_result views,
 * showing the result panel only by day under one day mode. A hunter-death flag switches between
 * two sets of controls. Setters mark dirty bits (0x1 presenter, 0x2 model, 0x4 full refresh) and
 * request a rebind; executeBindings consumes the bits under the lock and writes every text and
 * visibility in one pass. Both buttons report clicks to the presenter, which tells them apart by
 * the View passed in.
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
 * Listener interface lets both click wrappers route back here with source ids 1 and 2.
 */
public class LayoutOutResultBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title and background image carry no expression and are located by id into slots 10
        // and 11 of the bindings array.
        sViewsWithIds.put(R.id.tv_out_result_title, 10);
        sViewsWithIds.put(R.id.iv_role_bg, 11);
    }

    // views
    @NonNull
    public final Button btnResultStartShoot;
    @NonNull
    public final Button btnStartNight;
    @NonNull
    public final ImageView ivHunterRole;
    @NonNull
    public final ImageView ivRoleBg;
    @NonNull
    public final TextView tvHunterDeadTips;
    @NonNull
    public final TextView tvOutResultTitle;
    @NonNull
    public final TextView tvPlayerOutText;
    @NonNull
    public final TextView tvPlayerShootText;
    // variables
    @Nullable
    private GameProgressModel mModel;
    @Nullable
    private GameProgressActivity.Presenter mPresenter;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x4, and each
     * binding pass resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public LayoutOutResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 12 slots. The tagged views have their tags cleared, while
        // tvOutResultTitle and ivRoleBg, found by id, are left untouched.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnResultStartShoot = (Button) bindings[9];
        this.btnResultStartShoot.setTag(null);
        this.btnStartNight = (Button) bindings[8];
        this.btnStartNight.setTag(null);
        this.ivHunterRole = (ImageView) bindings[2];
        this.ivHunterRole.setTag(null);
        this.ivRoleBg = (ImageView) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvHunterDeadTips = (TextView) bindings[1];
        this.tvHunterDeadTips.setTag(null);
        this.tvOutResultTitle = (TextView) bindings[10];
        this.tvPlayerOutText = (TextView) bindings[4];
        this.tvPlayerOutText.setTag(null);
        this.tvPlayerShootText = (TextView) bindings[5];
        this.tvPlayerShootText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 outright: it falls inside the 0x6 mask, so every model branch runs, and
            // it also triggers attaching both listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only setters and invalidateAll put bits here, so pending stays true until the next
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 selects the presenter and id 1 the model; other ids return false, and a mismatched
        // type throws ClassCastException on the cast.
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
            // A presenter change alone updates no view, because 0x1 lies outside the 0x6 mask;
            // clicks read mPresenter when they happen.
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
            // Setting the model rereads all of its getters on the next pass, even if only one
            // value differs.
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
        // No observable fields are registered, so model changes need setModel or invalidateAll to
        // be shown.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a concurrent setter's bit for the
            // following rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameProgressModel model = mModel;
        String modelGetOutPeopleText = null;
        String modelGetDeadTextByShoot = null;
        String modelGetHunterDead = null;
        String modelGetPlayerName = null;
        boolean modelIsHunterDeadByOut = false;
        boolean modelIsNight = false;
        boolean modelIsNotNight = false;
        int viewVISIBLE = 0;
        int viewINVISIBLE = 0;
        int viewGONE = 0;
        boolean whiteDayModelEquals1 = false;
        int rootVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model the texts stay null and both flags stay false, so isNight false
            // makes the day-mode read below run and return 0.
            if (model != null) {
                // read Model.outPeopleText
                modelGetOutPeopleText = model.getOutPeopleText();
                // read Model.deadTextByShoot
                modelGetDeadTextByShoot = model.getDeadTextByShoot();
                // read Model.hunterDead
                modelGetHunterDead = model.getHunterDead();
                // read Model.isHunterDeadByOut()
                modelIsHunterDeadByOut = model.isHunterDeadByOut();
                // read Model.isNight()
                modelIsNight = model.isNight();
                // read Model.playerName
                modelGetPlayerName = model.getPlayerName();
            }

            // Branch bits only record the outcome. The flag drives three visibilities: true gives
            // the shoot button, hunter image and one text VISIBLE, start-night INVISIBLE and the
            // shoot text GONE; false reverses each.
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsHunterDeadByOut) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
            }


            // read Model.isHunterDeadByOut() ? View.VISIBLE : View.GONE
            viewVISIBLE = modelIsHunterDeadByOut ? View.VISIBLE : View.GONE;
            // read Model.isHunterDeadByOut() ? View.INVISIBLE : View.VISIBLE
            viewINVISIBLE = modelIsHunterDeadByOut ? View.INVISIBLE : View.VISIBLE;
            // read Model.isHunterDeadByOut() ? View.GONE : View.VISIBLE
            viewGONE = modelIsHunterDeadByOut ? View.GONE : View.VISIBLE;
            // read !Model.isNight()
            modelIsNotNight = !modelIsNight;

            // By day, bit 0x400 enables the single lazy read of getWhiteDayModel below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsNotNight) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        // Reads the day mode only when it is not night; at night the value is never requested.
        if ((dirtyFlags & 0x400L) != 0) {
            // read (Model != null ? Model.getWhiteDayModel() : 0) == 1
            int modelGetWhiteDayModel = (model != null) ? model.getWhiteDayModel() : 0;
            whiteDayModelEquals1 = (modelGetWhiteDayModel == 1);
        }

        // Day mode 1 by day gives VISIBLE. For example, night false and day mode 1 show the panel,
        // while night true hides it regardless of mode, and a null model yields mode 0, so it is
        // GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read !Model.isNight() ? (Model.getWhiteDayModel() == 1) : false
            whiteDayModelEquals1 = modelIsNotNight ? whiteDayModelEquals1 : false;

            if ((dirtyFlags & 0x6L) != 0) {
                if (whiteDayModelEquals1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            rootVisibility = whiteDayModelEquals1 ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full refresh, since both callback objects are fixed at
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnResultStartShoot.setOnClickListener(mCallback4);
            this.btnStartNight.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnResultStartShoot.setVisibility(viewVISIBLE);
            // Start-night uses INVISIBLE rather than GONE, so it keeps its layout space when the
            // hunter flag hides it.
            this.btnStartNight.setVisibility(viewINVISIBLE);
            this.ivHunterRole.setVisibility(viewVISIBLE);
            this.mboundView0.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, modelGetPlayerName);
            this.mboundView6.setVisibility(viewGONE);
            this.mboundView7.setVisibility(viewVISIBLE);
            TextViewBindingAdapter.setText(this.tvHunterDeadTips, modelGetHunterDead);
            TextViewBindingAdapter.setText(this.tvPlayerOutText, modelGetOutPeopleText);
            TextViewBindingAdapter.setText(this.tvPlayerShootText, modelGetDeadTextByShoot);
            this.tvPlayerShootText.setVisibility(viewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both cases forward the same clicked View to presenter.onClick; a null presenter makes
        // either click a no-op.
        switch (sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                GameProgressActivity.Presenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                GameProgressActivity.Presenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static LayoutOutResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOutResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutOutResultBinding>inflate(inflater, R.layout.layout_out_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutOutResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOutResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.layout_out_result, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutOutResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOutResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted; any other view raises a
        // RuntimeException showing its tag.
        if (!"layout/layout_out_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOutResultBinding(bindingComponent, view);
    }
}
