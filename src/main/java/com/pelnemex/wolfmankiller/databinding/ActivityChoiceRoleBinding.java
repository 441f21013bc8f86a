/*
 * Connects the choice-role layout to a ChoiceRoleModel and a ChoiceRoleActivity.Presenter. Setting
 * either variable marks a bit in mDirtyFlags (0x1 presenter, 0x2 model, 0x4 everything) and
 * requests a rebind. executeBindings later reads those bits once, copies the model's texts, role
 * image and card-back flag into the views, and on a full pass attaches the click callbacks and the
 * text watcher. Clicks on ivCardBack and btnSure both reach presenter.onClick, and text typed into
 * etPlayerName flows back into the model through setPlayerName.
 */
package com.pelnemex.wolfmankiller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.ui.activity.ChoiceRoleActivity;
import com.pelnemex.wolfmankiller.ui.model.ChoiceRoleModel;
import com.pelnemex.wolfmankiller.ui.widget.StrokeTextView;
import com.pelnemex.wolfmankiller.util.DataBindingUtil;

public class ActivityChoiceRoleBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression go into the bindings array at slots 12
        // to 14, after the bound views in slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_bg, 12);
        sViewsWithIds.put(R.id.rl_card, 13);
        sViewsWithIds.put(R.id.tv_skill_start, 14);
    }

    @NonNull
    public final Button btnSure;
    @NonNull
    public final EditText etPlayerName;
    @NonNull
    public final ImageView ivCardBack;
    @NonNull
    public final ImageView ivCardRole;
    @NonNull
    public final ImageView ivTitleBg;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final RelativeLayout rlBack;
    @NonNull
    public final RelativeLayout rlCard;
    @NonNull
    public final TextView tvCardTips;
    @NonNull
    public final TextView tvPlayerIndex;
    @NonNull
    public final StrokeTextView tvPlayerName;
    @NonNull
    public final StrokeTextView tvSkillStart;
    /**
     * Created once in the constructor; each forwards to _internalCallbackOnClick with its own
     * source id, 1 or 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private ChoiceRoleActivity.Presenter mPresenter;
    @Nullable
    private ChoiceRoleModel mModel;
    /**
     * Two-way link for etPlayerName: on each text change it reads the field's current text and
     * stores it in the model, and does nothing while no model is set.
     */
    private InverseBindingListener etPlayerNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.playerName.value
            String playerNameVal = TextViewBindingAdapter.getTextString(etPlayerName);
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (mModel) != (null);
            if (modelJavaLangObjectNull) {
                mModel.setPlayerName(((String) (playerNameVal)));
            }
        }
    };
    /**
     * Starts with every bit set so the binding reports pending work from construction; the
     * constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityChoiceRoleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 15 slots; each cast below expects the layout to put that view type at that index,
        // and a different type fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnSure = ((Button) bindings[11]);
        // Bound views have their tag cleared once mapped, while the id-only views at slots 12 to
        // 14 keep theirs.
        this.btnSure.setTag(null);
        this.etPlayerName = ((EditText) bindings[3]);
        this.etPlayerName.setTag(null);
        this.ivCardBack = ((ImageView) bindings[6]);
        this.ivCardBack.setTag(null);
        this.ivCardRole = ((ImageView) bindings[7]);
        this.ivCardRole.setTag(null);
        this.ivTitleBg = ((ImageView) bindings[12]);
        this.mboundView10 = ((TextView) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView2 = ((ImageView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView4 = ((View) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView9 = ((LinearLayout) bindings[9]);
        this.mboundView9.setTag(null);
        this.rlBack = ((RelativeLayout) bindings[0]);
        this.rlBack.setTag(null);
        this.rlCard = ((RelativeLayout) bindings[13]);
        this.tvCardTips = ((TextView) bindings[8]);
        this.tvCardTips.setTag(null);
        this.tvPlayerIndex = ((TextView) bindings[1]);
        this.tvPlayerIndex.setTag(null);
        this.tvPlayerName = ((StrokeTextView) bindings[5]);
        this.tvPlayerName.setTag(null);
        this.tvSkillStart = ((StrokeTextView) bindings[14]);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // The first pass therefore runs with only 0x4 set, which matches both the 0x6 model mask
        // and the 0x4 listener mask, so every view is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, because 0x4 alone already triggers every
            // update in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 goes to setPresenter and id 1 to setModel; any other id returns false and
        // changes nothing. A value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setPresenter((com.pelnemex.wolfmankiller.ui.activity.ChoiceRoleActivity.Presenter) variable);
        } else if (1 == variableId) {
            setModel((com.pelnemex.wolfmankiller.ui.model.ChoiceRoleModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable ChoiceRoleActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 is in no mask that executeBindings tests, so a new presenter changes no
            // view; the click callbacks read mPresenter at the moment of the click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ChoiceRoleActivity.Presenter getPresenter() {
        return mPresenter;
    }

    public void setModel(@Nullable ChoiceRoleModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads every model value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ChoiceRoleModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change notification is ignored; view updates
        // come only through the setters and invalidateAll.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs while views are
        // being updated sets a fresh bit and causes another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnemex.wolfmankiller.ui.activity.ChoiceRoleActivity.Presenter presenter = mPresenter;
        ChoiceRoleModel model = mModel;
        java.lang.String modelSkillDesc = null;
        boolean modelCardBack = false;
        int roleCardCardsVISIBLETVINVISIBLE = 0;
        java.lang.String modelPlayerName = null;
        int etPlayerNameAndroidVisibilityModelCardBackIntViewVISIBLEViewINVISIBLE = 0;
        java.lang.String modelPlayerIndex = null;
        int roleCardCardsGONEVISIBLEIntViewGONEViewVISIBLE = 0;
        int modelRoleRes = 0;
        int tvPlayerNameAndroidVisibilityModelCardBackVISIBLEViewINVISIBLEIntView = 0;

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model every value keeps its default: null texts, resource 0 and
            // modelCardBack false.
            if (model != null) {
                modelSkillDesc = model.getSkillDesc();
                modelCardBack = model.isCardBack();
                modelPlayerName = model.getPlayerName();
                modelPlayerIndex = model.getPlayerIndex();
                modelRoleRes = model.getRoleRes();
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if (modelCardBack) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }

            // Example: with modelCardBack true, etPlayerName, mboundView2 and mboundView4 are
            // VISIBLE, mboundView9 is GONE, tvCardTips is VISIBLE and tvPlayerName is INVISIBLE.
            // With false, the first three become INVISIBLE, mboundView9 becomes VISIBLE,
            // tvCardTips becomes GONE and tvPlayerName becomes VISIBLE.
            etPlayerNameAndroidVisibilityModelCardBackIntViewVISIBLEViewINVISIBLE = ((modelCardBack) ? (View.VISIBLE) : (View.INVISIBLE));
            roleCardCardsVISIBLETVINVISIBLE = ((modelCardBack) ? (View.GONE) : (View.VISIBLE));
            roleCardCardsGONEVISIBLEIntViewGONEViewVISIBLE = ((modelCardBack) ? (View.VISIBLE) : (View.GONE));
            tvPlayerNameAndroidVisibilityModelCardBackVISIBLEViewINVISIBLEIntView = ((modelCardBack) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Listeners and the text watcher are attached only on passes that include bit 0x4, which
        // only invalidateAll sets; setPresenter and setModel never reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSure.setOnClickListener(mCallback12);
            // Only the after-change hook is supplied, namely the inverse listener that copies
            // typed text into the model.
            TextViewBindingAdapter.setTextWatcher(this.etPlayerName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPlayerNameandroidTextAttrChanged);
            this.ivCardBack.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same player name is written both to the editable field and to the tvPlayerName
            // label.
            TextViewBindingAdapter.setText(this.etPlayerName, modelPlayerName);
            this.etPlayerName.setVisibility(etPlayerNameAndroidVisibilityModelCardBackIntViewVISIBLEViewINVISIBLE);
            // The role image is loaded by resource id through the app's
            // DataBindingUtil.loadImageRec, and that call receives 0 when no model is set.
            DataBindingUtil.loadImageRec(this.ivCardRole, modelRoleRes);
            TextViewBindingAdapter.setText(this.mboundView10, modelSkillDesc);
            this.mboundView2.setVisibility(etPlayerNameAndroidVisibilityModelCardBackIntViewVISIBLEViewINVISIBLE);
            this.mboundView4.setVisibility(etPlayerNameAndroidVisibilityModelCardBackIntViewVISIBLEViewINVISIBLE);
            this.mboundView9.setVisibility(roleCardCardsVISIBLETVINVISIBLE);
            this.tvCardTips.setVisibility(roleCardCardsGONEVISIBLEIntViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvPlayerIndex, modelPlayerIndex);
            TextViewBindingAdapter.setText(this.tvPlayerName, modelPlayerName);
            this.tvPlayerName.setVisibility(tvPlayerNameAndroidVisibilityModelCardBackVISIBLEViewINVISIBLEIntView);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 comes from ivCardBack and id 2 from btnSure; both pass the clicked view to
        // the same presenter.onClick.
        switch (sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pelnemex.wolfmankiller.ui.activity.ChoiceRoleActivity.Presenter presenter = mPresenter;


                // mPresenter is read at click time, so a presenter set after binding still
                // receives clicks, and a click made while none is set is dropped.
                presenterJavaLangObjectNull = (mPresenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pelnemex.wolfmankiller.ui.activity.ChoiceRoleActivity.Presenter presenter = mPresenter;


                presenterJavaLangObjectNull = (mPresenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityChoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default DataBindingComponent; the four-argument form inflates
        // activity_choice_role into the given parent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityChoiceRoleBinding>inflate(inflater, com.pelnemex.wolfmankiller.R.layout.activity_choice_role, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChoiceRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then passes the view to bind, so the
        // tag check there still applies.
        return bind(inflater.inflate(com.pelnemex.wolfmankiller.R.layout.activity_choice_role, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChoiceRoleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoiceRoleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag; any other tag, or none, throws
        // RuntimeException before a binding is built.
        if (!"layout/activity_choice_role_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoiceRoleBinding(bindingComponent, view);
    }
}
