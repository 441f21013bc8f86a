/*
 * Binds the start-game layout: a start button, two text views and a role list. A StartGameModel
 * and a StartGameActivity.Presenter arrive through setModel, setPresenter or setVariable. Each
 * setter marks a bit in mDirtyFlags and requests a rebind. executeBindings then sets the button's
 * click listener from the presenter and the two texts from the model, touching only the parts
 * whose bits are set. The RecyclerView is only exposed as a field; no binding logic fills it.
 */
package com.pelnemex.wolfmankiller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.ui.activity.StartGameActivity;
import com.pelnemex.wolfmankiller.ui.model.StartGameModel;

public class ActivityStartGameBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnStart;
    /**
     * Bits: 1 presenter, 2 model, 4 full rebind; -1 starts with every bit set so the first pass
     * does all the work.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private StartGameModel mModel;
    @Nullable
    private StartGameActivity.Presenter mPresenter;
    @NonNull
    public final RecyclerView gvGameRole;
    @NonNull
    private final RelativeLayout boundRoot;
    @NonNull
    public final TextView tvPlayerCount;
    @NonNull
    public final TextView tvPlayerDetail;

    static {
        IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // The role list has an id but no binding expression, so it is found by id into slot 4
        // instead of by tag.
        viewsWithIds.put(R.id.gv_game_role, 4);
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

    public ActivityStartGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: neither variable is watched for inner changes, so onFieldChange
        // has nothing to route.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnStart = (Button)bindings[3];
        // The bound views' mapping tags are cleared after lookup; the role list is found by id and
        // its tag is left alone.
        this.btnStart.setTag(null);
        this.gvGameRole = (RecyclerView)bindings[4];
        this.boundRoot = (RelativeLayout)bindings[0];
        this.boundRoot.setTag(null);
        this.tvPlayerCount = (TextView)bindings[1];
        this.tvPlayerCount.setTag(null);
        this.tvPlayerDetail = (TextView)bindings[2];
        this.tvPlayerDetail.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityStartGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartGameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view throws instead of
        // mapping into the wrong slots.
        if("layout/activity_start_game_0".equals(view.getTag())) {
            return new ActivityStartGameBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActivityStartGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_start_game, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityStartGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityStartGameBinding)DataBindingUtil.inflate(inflater, R.layout.activity_start_game, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is kept, and the masks 5 and 6 both include it, so the next
            // pass refreshes listener and texts.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change since no fields are observed.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock so a setter called during the pass sets
            // fresh bits for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StartGameActivity.Presenter presenter = this.mPresenter;
        StartGameModel model = this.mModel;
        String playerDetail = null;
        String playerCount = null;
        // Mask 5 is presenter bit 1 plus full bit 4. Example: after only setModel, dirty is 2, 2 &
        // 5 is 0, so the button listener is left as it was.
        long mask = 5L;
        boolean presenterDirty = (dirtyFlags & mask) != 0L;
        OnClickListenerImpl clickListener = null;
        if(presenterDirty && presenter != null) {
            // One listener object is created lazily and reused on later passes; only the presenter
            // it points to is swapped.
            if(presenterClickListener == null) {
                presenterClickListener = new OnClickListenerImpl();
            }

            clickListener = presenterClickListener.setValue(presenter);
        }

        mask = 6L;
        boolean modelDirty = (dirtyFlags & mask) != 0L;
        // With a dirty but null model both strings stay null, so the text views are cleared rather
        // than left stale.
        if(modelDirty && model != null) {
            playerDetail = model.getText();
            playerCount = model.getPlayerCount();
        }

        if((5L & dirtyFlags) != 0L) {
            // clickListener is null when the presenter is null, so this removes the button's
            // listener in that case.
            this.btnStart.setOnClickListener(clickListener);
        }

        if((dirtyFlags & 6L) != 0L) {
            // Runs only when model bit 2 or full bit 4 is set; for example dirty 1 from
            // setPresenter skips both text updates.
            TextViewBindingAdapter.setText(this.tvPlayerCount, playerCount);
            TextViewBindingAdapter.setText(this.tvPlayerDetail, playerDetail);
        }
    }

    @Nullable
    public StartGameModel getModel() {
        return this.mModel;
    }

    @Nullable
    public StartGameActivity.Presenter getPresenter() {
        return this.mPresenter;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Id 2 is routed to the presenter and id 1 to the model; the cast throws on a wrong type,
        // and other ids return false.
        if(2 == variableId) {
            this.setPresenter((StartGameActivity.Presenter)variable);
            handled = true;
        } else if(1 == variableId) {
            this.setModel((StartGameModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public void setModel(@Nullable StartGameModel model) {
        // Stored before the bit is set so the scheduled pass reads this model; bit 2 triggers only
        // the text updates.
        this.mModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPresenter(@Nullable StartGameActivity.Presenter presenter) {
        // Bit 1 triggers only the listener update; property 2 matches the presenter id in
        // setVariable.
        this.mPresenter = presenter;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    private ActivityStartGameBinding.OnClickListenerImpl  presenterClickListener;
    public static class OnClickListenerImpl implements View.OnClickListener{
        private StartGameActivity.Presenter value;
        /**
         * Returns null for a null presenter so the caller installs no listener, and returns this
         * instance otherwise.
         */
        public ActivityStartGameBinding.OnClickListenerImpl  setValue(StartGameActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to the presenter last set through setValue.
            value.onClick(view);
        }
    }
}
