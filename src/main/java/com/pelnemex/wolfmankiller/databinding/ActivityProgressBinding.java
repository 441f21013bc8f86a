/*
 * Binds the progress screen's root layout, which holds seven included sub-layouts, each with its
 * own generated binding. Two variables, a GameProgressModel and a GameProgressActivity.Presenter,
 * come in through setModel/setPresenter or setVariable. Each setter records a bit in mDirtyFlags
 * and requests a rebind. executeBindings later snapshots and clears those bits, pushes the model
 * and/or presenter down to all seven child bindings, then runs each child's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner likewise fan out to every child, so the
 * whole tree behaves as one binding.
 */
package com.pelnemex.wolfmankiller.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.ui.activity.GameProgressActivity;
import com.pelnemex.wolfmankiller.ui.model.GameProgressModel;

public class ActivityProgressBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: 1 god model, 2 out shoot, 4 night control, 8 start white, 16 night
     * back, 32 choice model, 64 out result (child-binding changes), 128 presenter, 256 model, 512
     * full rebind. Starting at -1 marks every bit dirty until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private GameProgressModel mModel;
    @Nullable
    private GameProgressActivity.Presenter mPresenter;
    @Nullable
    public final LayoutChoiceModelBinding layoutIncludeChoiceModel;
    @Nullable
    public final LayoutGodModelBinding layoutIncludeGodModel;
    @Nullable
    public final LayoutNightBackBinding layoutIncludeNightBack;
    @Nullable
    public final LayoutNightControlBinding layoutIncludeNightControl;
    @Nullable
    public final LayoutOutResultBinding layoutIncludeOutResult;
    @Nullable
    public final LayoutOutShootBinding layoutIncludeOutShoot;
    @Nullable
    public final LayoutStartWhiteBinding layoutIncludeStartWhite;
    @NonNull
    private final RelativeLayout boundRoot;

    static {
        // Eight slots: slot 0 is the root RelativeLayout, slots 1 to 7 are the included layouts.
        IncludedLayouts includes = new IncludedLayouts(8);
        String[] includeNames = new String[]{"layout_night_back", "layout_night_control", "layout_god_model", "layout_start_white", "layout_out_shoot", "layout_out_result", "layout_choice_model"};
        // Each index is the slot in the mapBindings result where that include's binding lands; the
        // constructor reads the slots back by these same numbers, so they must stay in step.
        int[] includeIndexes = new int[]{1, 2, 3, 4, 5, 6, 7};
        int[] includeLayouts = new int[]{R.layout.layout_night_back, R.layout.layout_night_control, R.layout.layout_god_model, R.layout.layout_start_white, R.layout.layout_out_shoot, R.layout.layout_out_result, R.layout.layout_choice_model};
        // The first argument 0 says the includes sit directly under the view in slot 0, the root.
        includes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        sIncludes = includes;
        // No plain views are looked up by id; only the root and the includes are mapped.
        sViewsWithIds = null;
    }

    public ActivityProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves seven observed local fields, ids 0 to 6, which onFieldChange maps back to the
        // seven included bindings.
        super(bindingComponent, root, 7);
        // Walks the inflated tree once and fills an eight-slot array using the tags and include
        // table built in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layoutIncludeChoiceModel = (LayoutChoiceModelBinding)bindings[7];
        // Registers the child so its own changes reach onFieldChange here and it executes as part
        // of this binding.
        this.setContainedBinding(this.layoutIncludeChoiceModel);
        this.layoutIncludeGodModel = (LayoutGodModelBinding)bindings[3];
        this.setContainedBinding(this.layoutIncludeGodModel);
        this.layoutIncludeNightBack = (LayoutNightBackBinding)bindings[1];
        this.setContainedBinding(this.layoutIncludeNightBack);
        this.layoutIncludeNightControl = (LayoutNightControlBinding)bindings[2];
        this.setContainedBinding(this.layoutIncludeNightControl);
        this.layoutIncludeOutResult = (LayoutOutResultBinding)bindings[6];
        this.setContainedBinding(this.layoutIncludeOutResult);
        this.layoutIncludeOutShoot = (LayoutOutShootBinding)bindings[5];
        this.setContainedBinding(this.layoutIncludeOutShoot);
        this.layoutIncludeStartWhite = (LayoutStartWhiteBinding)bindings[4];
        this.setContainedBinding(this.layoutIncludeStartWhite);
        this.boundRoot = (RelativeLayout)bindings[0];
        // Clears the layout tag used during mapping so it is not left on the live view.
        this.boundRoot.setTag(null);
        this.setRootTag(root);
        // Schedules the first full pass so the children get the current model and presenter even
        // if neither setter is ever called.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProgressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects a view that was not inflated from this layout and would not map
        // into the expected slots.
        if("layout/activity_progress_0".equals(view.getTag())) {
            return new ActivityProgressBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; the caller must add the root view to a
        // container itself.
        return bind(inflater.inflate(R.layout.activity_progress, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil so a parent can be given for layout params; the cast
        // holds because the layout id is this binding's own.
        return (ActivityProgressBinding)DataBindingUtil.inflate(inflater, R.layout.activity_progress, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: only the full-rebind bit stays set, which the masks in
            // executeBindings treat as both model and presenter changed.
            this.mDirtyFlags = 512L;
        }

        // Children are invalidated too, so a full rebind here also refreshes every included
        // layout's own views.
        this.layoutIncludeNightBack.invalidateAll();
        this.layoutIncludeNightControl.invalidateAll();
        this.layoutIncludeGodModel.invalidateAll();
        this.layoutIncludeStartWhite.invalidateAll();
        this.layoutIncludeOutShoot.invalidateAll();
        this.layoutIncludeOutResult.invalidateAll();
        this.layoutIncludeChoiceModel.invalidateAll();
        // The children's flags are set before this request, so the single pass that follows covers
        // them.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; any child with pending work also counts,
            // checked in a fixed order with the first hit returning true.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.layoutIncludeNightBack.hasPendingBindings()) {
            return true;
        } else if(this.layoutIncludeNightControl.hasPendingBindings()) {
            return true;
        } else if(this.layoutIncludeGodModel.hasPendingBindings()) {
            return true;
        } else if(this.layoutIncludeStartWhite.hasPendingBindings()) {
            return true;
        } else if(this.layoutIncludeOutShoot.hasPendingBindings()) {
            return true;
        } else if(this.layoutIncludeOutResult.hasPendingBindings()) {
            return true;
        } else {
            return this.layoutIncludeChoiceModel.hasPendingBindings();
        }
    }

    /**
     * Local ids are fixed by registration order: 0 god model, 1 out shoot, 2 night control, 3
     * start white, 4 night back, 5 choice model, 6 out result; any other id is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeLayoutIncludeGodModel((LayoutGodModelBinding)object, fieldId);
        case 1:
            return this.onChangeLayoutIncludeOutShoot((LayoutOutShootBinding)object, fieldId);
        case 2:
            return this.onChangeLayoutIncludeNightControl((LayoutNightControlBinding)object, fieldId);
        case 3:
            return this.onChangeLayoutIncludeStartWhite((LayoutStartWhiteBinding)object, fieldId);
        case 4:
            return this.onChangeLayoutIncludeNightBack((LayoutNightBackBinding)object, fieldId);
        case 5:
            return this.onChangeLayoutIncludeChoiceModel((LayoutChoiceModelBinding)object, fieldId);
        case 6:
            return this.onChangeLayoutIncludeOutResult((LayoutOutResultBinding)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeLayoutIncludeChoiceModel(LayoutChoiceModelBinding binding, int fieldId) {
        // Field id 0 means the whole child object changed; it sets bit 32 and returns true so a
        // rebind follows, while other field ids return false and are left to the child.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLayoutIncludeGodModel(LayoutGodModelBinding binding, int fieldId) {
        // Same pattern as the other child handlers; here the bit is 1.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLayoutIncludeNightBack(LayoutNightBackBinding binding, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLayoutIncludeNightControl(LayoutNightControlBinding binding, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLayoutIncludeOutResult(LayoutOutResultBinding binding, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLayoutIncludeOutShoot(LayoutOutShootBinding binding, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLayoutIncludeStartWhite(LayoutStartWhiteBinding binding, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        // Flags are copied and zeroed under the lock so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GameProgressActivity.Presenter presenter = this.mPresenter;
        GameProgressModel model = this.mModel;

        // model changed or full rebind
        if((dirtyFlags & 768L) != 0L) {
            // Mask 768 is model bit 256 plus full-rebind bit 512. Example: after only
            // setPresenter, dirty is 128, 128 & 768 is 0, so models are not pushed again.
            this.layoutIncludeChoiceModel.setModel(model);
            this.layoutIncludeGodModel.setModel(model);
            this.layoutIncludeNightBack.setModel(model);
            this.layoutIncludeNightControl.setModel(model);
            this.layoutIncludeOutResult.setModel(model);
            this.layoutIncludeOutShoot.setModel(model);
            this.layoutIncludeStartWhite.setModel(model);
        }

        // presenter changed or full rebind
        if((dirtyFlags & 640L) != 0L) {
            // Mask 640 is presenter bit 128 plus full bit 512; with dirty 128 this block runs and
            // every child gets the new presenter, which may be null.
            this.layoutIncludeChoiceModel.setPresenter(presenter);
            this.layoutIncludeGodModel.setPresenter(presenter);
            this.layoutIncludeNightBack.setPresenter(presenter);
            this.layoutIncludeNightControl.setPresenter(presenter);
            this.layoutIncludeOutResult.setPresenter(presenter);
            this.layoutIncludeOutShoot.setPresenter(presenter);
            this.layoutIncludeStartWhite.setPresenter(presenter);
        }

        // Runs each child's pending bindings at once so the values just pushed reach their views
        // in this same pass.
        executeBindingsOn(this.layoutIncludeNightBack);
        executeBindingsOn(this.layoutIncludeNightControl);
        executeBindingsOn(this.layoutIncludeGodModel);
        executeBindingsOn(this.layoutIncludeStartWhite);
        executeBindingsOn(this.layoutIncludeOutShoot);
        executeBindingsOn(this.layoutIncludeOutResult);
        executeBindingsOn(this.layoutIncludeChoiceModel);
    }

    @Nullable
    public GameProgressModel getModel() {
        return this.mModel;
    }

    @Nullable
    public GameProgressActivity.Presenter getPresenter() {
        return this.mPresenter;
    }

    /**
     * The owner is passed on to each child so they observe against the same lifecycle as this
     * binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutIncludeNightBack.setLifecycleOwner(lifecycleOwner);
        this.layoutIncludeNightControl.setLifecycleOwner(lifecycleOwner);
        this.layoutIncludeGodModel.setLifecycleOwner(lifecycleOwner);
        this.layoutIncludeStartWhite.setLifecycleOwner(lifecycleOwner);
        this.layoutIncludeOutShoot.setLifecycleOwner(lifecycleOwner);
        this.layoutIncludeOutResult.setLifecycleOwner(lifecycleOwner);
        this.layoutIncludeChoiceModel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 2 is routed to the presenter and id 1 to the model; the cast throws if the object has the
     * wrong type, and any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if(2 == variableId) {
            this.setPresenter((GameProgressActivity.Presenter)variable);
            handled = true;
        } else if(1 == variableId) {
            this.setModel((GameProgressModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public void setModel(@Nullable GameProgressModel model) {
        // The field is stored first so the pass started by requestRebind reads the new model; bit
        // 256 selects only the model branch in executeBindings.
        this.mModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        // Notifies observers of property 1, the same id setVariable uses for the model, before the
        // rebind is scheduled.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPresenter(@Nullable GameProgressActivity.Presenter presenter) {
        // Bit 128 selects only the presenter branch in executeBindings; property 2 matches the
        // presenter id in setVariable.
        this.mPresenter = presenter;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
}
