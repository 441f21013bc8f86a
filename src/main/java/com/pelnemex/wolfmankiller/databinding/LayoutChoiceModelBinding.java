/*
 * Binds a GameProgressModel and a GameProgressActivity.Presenter to a layout with a title text and
 * two buttons. setModel and setPresenter store their value, set a dirty bit and request a rebind.
 * executeBindings then reads the model's night flag, night text and white-day mode to set the
 * title and to decide whether the whole layout is shown. Clicks on both buttons go through
 * numbered OnClickListener callbacks into _internalCallbackOnClick, which forwards them to
 * whichever presenter is current at click time. The static factories create the binding, and bind
 * checks the root view's tag first.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.ui.activity.GameProgressActivity;
import com.pelnemex.wolfmankiller.ui.model.GameProgressModel;

public class LayoutChoiceModelBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final Button btnGodModel;
    @NonNull
    public final Button btnNormalModel;
    @NonNull
    public final TextView tvStartNightTitle;
    /**
     * mCallback9 carries source id 1 and is set on btnGodModel; mCallback10 carries id 2 and is
     * set on btnNormalModel.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private GameProgressModel mModel;
    @Nullable
    private GameProgressActivity.Presenter mPresenter;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 1 marks a new presenter, 2 a new model and 4 a full refresh. Bits 8 to 64 are set only
     * within executeBindings to record branch choices. The constructor's invalidateAll replaces
     * this all-ones start value with 4.
     */
    private long mDirtyFlags = -1L;

    public LayoutChoiceModelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four views are mapped by layout index: 0 root, 1 title, 2 god-mode button, 3 normal-mode
        // button.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnGodModel = (Button) bindings[2];
        this.btnGodModel.setTag(null);
        this.btnNormalModel = (Button) bindings[3];
        this.btnNormalModel.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStartNightTitle = (TextView) bindings[1];
        this.tvStartNightTitle.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll, so the first executeBindings, which runs with bit 4, has
        // listeners to attach.
        this.mCallback9 = new OnClickListener(this, 1);
        this.mCallback10 = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
        // Ids 2 and 1 match the ids the two setters pass to notifyPropertyChanged.
        if (2 == variableId) {
            this.setPresenter((GameProgressActivity.Presenter) variable);
        } else if (1 == variableId) {
            this.setModel((GameProgressModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 1 is not tested in executeBindings. A new presenter takes effect because the click
     * handler reads mPresenter at the moment of each click.
     */
    public void setPresenter(@Nullable GameProgressActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public GameProgressActivity.Presenter getPresenter() {
        return this.mPresenter;
    }

    public void setModel(@Nullable GameProgressModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public GameProgressModel getModel() {
        return this.mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final GameProgressModel Model = this.mModel;
        int whiteDayModelGetter = 0;
        boolean modelNightGetterBoolean0_0 = false;
        java.lang.String modelNightTextGetter = null;
        boolean modelNightGetterBoolean1 = false;
        boolean modelInt0_2 = false;
        java.lang.String androidDatabindingAdaptersTextViewBindingAdapterSetTextTvStartNightTitleAndroidStringModelNightText = null;
        int mboundView0Visibility = 0;

        // Mask 6 covers a new model (2) or a full refresh (4); a presenter change alone skips all
        // model reads.
        if ((dirtyFlags & 6) != 0) {
            if (Model != null) {
                // read Model.nightText
                modelNightTextGetter = Model.getNightText();
                // read Model.night
                modelNightGetterBoolean1 = Model.isNight();
            }
            // read !Model.night
            modelNightGetterBoolean0_0 = !modelNightGetterBoolean1;
            // Bit 64 means the model is not in night, so the white-day mode must be read. Bit 32
            // means night, and that read is skipped.
            if ((dirtyFlags & 6) != 0) {
                if (modelNightGetterBoolean0_0) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            androidDatabindingAdaptersTextViewBindingAdapterSetTextTvStartNightTitleAndroidStringModelNightText = modelNightTextGetter;
        }
        // Reached only when not night, so getWhiteDayModel is called only when its value can
        // change the outcome.
        if ((dirtyFlags & 64) != 0) {
            if (Model != null) {
                // read Model.whiteDayModel
                whiteDayModelGetter = Model.getWhiteDayModel();
            }
            // read Model.whiteDayModel == 2
            modelInt0_2 = whiteDayModelGetter == 2;
        }
        if ((dirtyFlags & 6) != 0) {
            // Combines the two reads: the layout counts as shown only when it is not night and the
            // white-day mode equals 2.
            modelInt0_2 = modelNightGetterBoolean0_0 ? modelInt0_2 : false;
            if ((dirtyFlags & 6) != 0) {
                // Worked cases: night false with mode 2 gives 0 (View.VISIBLE). Night true, mode
                // 1, or a null model (night false, mode 0) gives 8 (View.GONE) for the whole root
                // layout.
                if (modelInt0_2) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // read View.GONE
            mboundView0Visibility = modelInt0_2 ? 0 : 8;
        }
        // Listeners are attached only on a full refresh, which the constructor triggers, so
        // replacing the model or presenter never reassigns them.
        if ((dirtyFlags & 4) != 0) {
            this.btnGodModel.setOnClickListener(this.mCallback9);
            this.btnNormalModel.setOnClickListener(this.mCallback10);
        }
        if ((dirtyFlags & 6) != 0) {
            this.mboundView0.setVisibility(mboundView0Visibility);
            // The title shows getNightText unchanged; with a null model, null is passed to
            // setText.
            TextViewBindingAdapter.setText(this.tvStartNightTitle, androidDatabindingAdaptersTextViewBindingAdapterSetTextTvStartNightTitleAndroidStringModelNightText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both source ids act the same way: the clicked button view is passed to
        // Presenter.onClick, and with no presenter set the click is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                GameProgressActivity.Presenter Presenter = this.mPresenter;
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter != null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                GameProgressActivity.Presenter Presenter = this.mPresenter;
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter != null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static LayoutChoiceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChoiceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutChoiceModelBinding) DataBindingUtil.inflate(inflater, R.layout.layout_choice_model, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutChoiceModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChoiceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates through bind.
        return bind(inflater.inflate(R.layout.layout_choice_model, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutChoiceModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChoiceModelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; binding any other view fails at once,
        // reporting the tag it actually has.
        if (!"layout/layout_choice_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChoiceModelBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (zero in the constructor's super call), so nothing
        // here triggers a rebind.
        return false;
    }

}
