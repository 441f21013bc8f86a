/*
 * Hosts the card-dealing screen. onCreate binds the layout, gets a ChoiceRoleViewModel, hands it
 * the role list from the Intent, and pushes each new ChoiceRoleModel into the binding. Taps on the
 * card back and the confirm button go through the Presenter to choiceRole and nextPlayer. Both
 * calls get the shared ChoiceRoleCallback, through which the view model can show a toast for a
 * repeated name or have pending bindings applied at once.
 */
package com.pelnemex.wolfmankiller.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.database.bean.RoleInfo;
import com.pelnemex.wolfmankiller.databinding.ActivityChoiceRoleBinding;
import com.pelnemex.wolfmankiller.ui.model.ChoiceRoleModel;
import com.pelnemex.wolfmankiller.viewmodel.ChoiceRoleViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Card dealing: each player types a name and taps the card to draw a role from the list.
 */
public class ChoiceRoleActivity extends BaseActivity {
    private static final String ROLE_LIST_KEY = "role_list_key";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the role setup start this from its pool thread's context.
     */
    public static void startChoiceRoleActivity(Context context, ArrayList<RoleInfo> roles) {
        Intent intent = new Intent(context, ChoiceRoleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The list travels as a Serializable extra, which works because ArrayList and RoleInfo are
        // both Serializable. onCreate reads it back with getSerializableExtra.
        intent.putExtra(ROLE_LIST_KEY, roles);
        context.startActivity(intent);
    }

    ActivityChoiceRoleBinding mBinding;
    ChoiceRoleViewModel mViewModel;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_choice_role);
        // NewInstanceFactory builds the view model with its no-argument constructor. The provider
        // keeps that instance for this activity across configuration changes.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ChoiceRoleViewModel.class);
        // Runs on every creation, so after a rotation the retained view model is handed the
        // Intent's list again.
        mViewModel.setRoleList((List<RoleInfo>) getIntent().getSerializableExtra(ROLE_LIST_KEY));
        // The observer is bound to this activity's lifecycle: it hears updates only while the
        // activity is started, and it is removed when the activity is destroyed.
        mViewModel.getChoiceRoleModel().observe(this, new Observer<ChoiceRoleModel>() {
            @Override
            public void onChanged(@Nullable ChoiceRoleModel choiceRoleModel) {
                mBinding.setModel(choiceRoleModel);
            }
        });
        // The layout's click bindings reach the view model only through this presenter, so it must
        // be set here.
        mBinding.setPresenter(new Presenter());
    }

    /**
     * An anonymous inner object, so it holds this activity. The view model receives it only as an
     * argument on each call.
     */
    ChoiceRoleCallback mCallback = new ChoiceRoleCallback() {
        @Override
        public void nameSame() {
            Toast.makeText(ChoiceRoleActivity.this, R.string.choice_role_name_same, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void choiceOver() {
            // Applies queued binding changes now instead of on the next frame; like all binding
            // work, it has to run on the main thread.
            mBinding.executePendingBindings();
        }
    };

    /**
     * The layout calls this with the tapped view. Ids other than the two listed do nothing.
     */
    public class Presenter {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_card_back:
                    mViewModel.choiceRole(mCallback);
                    break;
                case R.id.btn_sure:
                    mViewModel.nextPlayer(ChoiceRoleActivity.this, mCallback);
                    break;
            }
        }
    }

    public interface ChoiceRoleCallback {
        void nameSame();

        void choiceOver();
    }
}
