/*
 * Binds the dialog_normal layout to a DialogNormalModel and a NormalDialog.Presenter. The
 * constructor pulls seven views out of the inflated tree, and each setter records the changed
 * variable in a bit mask and requests a rebind. executeBindings then copies the model's four
 * strings into the title, content, ok and cancel TextViews; a null string gives an empty,
 * INVISIBLE view that still takes up its space. Clicks on ok and cancel go through two callback
 * listeners into _internalCallbackOnClick, which forwards them to the presenter when one is set.
 * Instances come from the static inflate and bind factories, which check the root's layout tag
 * first.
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
 * Implements the callback Listener so that the two click listeners made in the constructor can
 * send clicks, tagged with source id 1 or 2, back into this binding.
 */
public class DialogNormalBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two views that have ids but no bound expressions into slots 5 and 6 of the bindings
     * array. The root uses slot 0 and the four bound TextViews use slots 1 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_bg, 5);
        sViewsWithIds.put(R.id.tv_appName, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivTitleBg;
    /**
     * Root RelativeLayout with no id; it is kept so that its layout tag can be cleared after
     * mapping.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAppName;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvOk;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private com.pelnemex.wolfmankiller.ui.dialog.NormalDialog.Presenter mPresenter;
    @Nullable
    private com.pelnemex.wolfmankiller.ui.model.DialogNormalModel mModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Returns false for every field because nothing here observes fields inside the variables.
     * After mutating a model, the caller must call setModel again to refresh the views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DialogNormalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root, four tagged TextViews and the two id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivTitleBg = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the layout tags after mapping frees each view's tag. setRootTag then attaches
        // this binding to the root so the binding can be found from that view again.
        this.mboundView0.setTag(null);
        this.tvAppName = (android.widget.TextView) bindings[6];
        this.tvCancel = (android.widget.TextView) bindings[4];
        this.tvCancel.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvOk = (android.widget.TextView) bindings[3];
        this.tvOk.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first pass runs with no model, so all four TextViews start empty and INVISIBLE until
        // setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 0x4 is tested both by the text block (mask 0x6)
                // and by the listener block (mask 0x4), so one flag refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the branch bits that a pass never writes
            // back.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: presenter, 1: model
        if (2 == variableId) {
            setPresenter((com.pelnemex.wolfmankiller.ui.dialog.NormalDialog.Presenter) variable);
        }
        else if (1 == variableId) {
            setModel((com.pelnemex.wolfmankiller.ui.model.DialogNormalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1, but no block in executeBindings tests 0x1, so the requested rebind changes no
     * view. Clicks read mPresenter at click time, so a new presenter takes effect at once.
     */
    public void setPresenter(@Nullable com.pelnemex.wolfmankiller.ui.dialog.NormalDialog.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.pelnemex.wolfmankiller.ui.dialog.NormalDialog.Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * Flag 0x2 falls inside mask 0x6, so the next pass rereads all four strings from the new
     * model.
     */
    public void setModel(@Nullable com.pelnemex.wolfmankiller.ui.model.DialogNormalModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.pelnemex.wolfmankiller.ui.model.DialogNormalModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the pass then
        // sets fresh flags and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.pelnemex.wolfmankiller.ui.dialog.NormalDialog.Presenter presenter = mPresenter;
        // model
        com.pelnemex.wolfmankiller.ui.model.DialogNormalModel model = mModel;

        java.lang.String modelCancelText = null;
        boolean modelTitleNull = false;
        java.lang.String modelContent = null;
        java.lang.String modelTitle = null;
        java.lang.String modelSureText = null;
        boolean modelContentNull = false;
        boolean modelCancelTextNull = false;
        boolean modelSureTextNull = false;
        int modelSureTextVisibility = 0;
        int modelCancelTextVisibility = 0;
        int modelContentVisibility = 0;
        int modelTitleVisibility = 0;
        java.lang.String modelSureTextOrEmpty = null;
        java.lang.String modelCancelTextOrEmpty = null;
        java.lang.String modelContentOrEmpty = null;
        java.lang.String modelTitleOrEmpty = null;

        // Mask 0x6 is hit by setModel (0x2) or invalidateAll (0x4). With a null model the four
        // strings stay null, so every view ends up empty and INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                // read model.sureText
                modelSureText = model.getSureText();
                // read model.cancelText
                modelCancelText = model.getCancelText();
                // read model.content
                modelContent = model.getContent();
                // read model.title
                modelTitle = model.getTitle();
            }


            // read model.sureText == null
            modelSureTextNull = (modelSureText) == (null);
            // read model.cancelText == null
            modelCancelTextNull = (modelCancelText) == (null);
            // read model.content == null
            modelContentNull = (modelContent) == (null);
            // read model.title == null
            modelTitleNull = (modelTitle) == (null);
            // The bits set in these four branches (0x8 to 0x40000) only record which null branch
            // was taken; nothing later in this method tests them.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelSureTextNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelCancelTextNull) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelContentNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelTitleNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read model.sureText == null ? "" : model.sureText
            modelSureTextOrEmpty = ((modelSureTextNull) ? ("") : (modelSureText));
            // read model.sureText == null ? INVISIBLE : VISIBLE
            modelSureTextVisibility = ((modelSureTextNull) ? (View.INVISIBLE) : (View.VISIBLE));
            // read model.cancelText == null ? "" : model.cancelText
            modelCancelTextOrEmpty = ((modelCancelTextNull) ? ("") : (modelCancelText));
            // read model.cancelText == null ? INVISIBLE : VISIBLE
            modelCancelTextVisibility = ((modelCancelTextNull) ? (View.INVISIBLE) : (View.VISIBLE));
            // read model.content == null ? "" : model.content
            modelContentOrEmpty = ((modelContentNull) ? ("") : (modelContent));
            // read model.content == null ? INVISIBLE : VISIBLE
            modelContentVisibility = ((modelContentNull) ? (View.INVISIBLE) : (View.VISIBLE));
            // read model.title == null ? "" : model.title
            modelTitleOrEmpty = ((modelTitleNull) ? ("") : (modelTitle));
            // read model.title == null ? INVISIBLE : VISIBLE
            modelTitleVisibility = ((modelTitleNull) ? (View.INVISIBLE) : (View.VISIBLE));
        }

        // Example: a model with title "Vote" and the other three strings null shows "Vote" in a
        // VISIBLE tvTitle. Content, ok and cancel are left empty and INVISIBLE, so they keep their
        // layout space.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvCancel, modelCancelTextOrEmpty);
            this.tvCancel.setVisibility(modelCancelTextVisibility);
            TextViewBindingAdapter.setText(this.tvContent, modelContentOrEmpty);
            this.tvContent.setVisibility(modelContentVisibility);
            TextViewBindingAdapter.setText(this.tvOk, modelSureTextOrEmpty);
            this.tvOk.setVisibility(modelSureTextVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, modelTitleOrEmpty);
            this.tvTitle.setVisibility(modelTitleVisibility);
        }
        // Listeners are attached only on a pass that includes 0x4, that is after invalidateAll.
        // setModel alone leaves the existing final listeners in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvCancel.setOnClickListener(mCallback8);
            this.tvOk.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelnemex.wolfmankiller.ui.dialog.NormalDialog.Presenter presenter = mPresenter;


        // Source 1 is tvOk and source 2 is tvCancel. Both call the same presenter.onClick with the
        // clicked view, so the presenter has to tell them apart by that view.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter set, the click is dropped silently.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    // static methods
    public static DialogNormalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNormalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_normal into root and returns its binding, attaching the
        // view to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<DialogNormalBinding>inflate(inflater, com.pelnemex.wolfmankiller.R.layout.dialog_normal, root, attachToRoot, bindingComponent);
    }
    public static DialogNormalBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNormalBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params from XML are not applied before
        // bind checks its tag.
        return bind(inflater.inflate(com.pelnemex.wolfmankiller.R.layout.dialog_normal, null, false), bindingComponent);
    }
    public static DialogNormalBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNormalBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view still tagged "layout/dialog_normal_0" is accepted. A root that was already
        // bound had its tag cleared in the constructor, so binding it again throws.
        if (!"layout/dialog_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNormalBinding(bindingComponent, view);
    }

}
