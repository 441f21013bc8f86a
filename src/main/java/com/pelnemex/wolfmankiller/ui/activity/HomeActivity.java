/*
 * The start screen. It binds activity_home, gets a HomeViewModel, and copies each HomeModel the
 * view model emits into the binding. The Presenter maps each button id to one view-model call: the
 * kill-type image toggles the setting, and each count button starts the role setup with a
 * Constant.GamePeopleNumSet value. The activity is passed as the context on each call rather than
 * held by the view model.
 */
package com.pelnemex.wolfmankiller.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.databinding.ActivityHomeBinding;
import com.pelnemex.wolfmankiller.ui.model.HomeModel;
import com.pelnemex.wolfmankiller.util.Constant;
import com.pelnemex.wolfmankiller.viewmodel.HomeViewModel;

/**
 * Home: the kill-type toggle and the buttons that open the role setup for a player count.
 */
public class HomeActivity extends BaseActivity {

    ActivityHomeBinding mBinding;
    HomeViewModel mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // The provider returns the same view model for this activity after a configuration change,
        // so its HomeModel survives a rotation.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
        // Bound to the activity's lifecycle, so the binding is updated only while the screen is
        // started.
        mViewModel.getHomeModel().observe(this, new Observer<HomeModel>() {
            @Override
            public void onChanged(@Nullable HomeModel homeModel) {
                mBinding.setModel(homeModel);
            }
        });
        mBinding.setPresenter(new Presenter());
    }

    public class Presenter {
        public void onClick(View v) {
            // Any id not listed falls through the switch and does nothing.
            switch (v.getId()) {
                case R.id.iv_kill_type:
                    mViewModel.changeKillModel(HomeActivity.this);
                    break;
                case R.id.btn_six:
                    mViewModel.startGame(HomeActivity.this, Constant.GamePeopleNumSet.SIX_PLAYER);
                    break;
                case R.id.btn_nine:
                    mViewModel.startGame(HomeActivity.this, Constant.GamePeopleNumSet.NINE_PLAYER);
                    break;
                case R.id.btn_twelve:
                    mViewModel.startGame(HomeActivity.this, Constant.GamePeopleNumSet.TWELVE_PLAYER);
                    break;
                case R.id.btn_custom:
                    // StartGameActivity also falls back to CUSTOM_PLAYER when its extra is
                    // missing.
                    mViewModel.startGame(HomeActivity.this, Constant.GamePeopleNumSet.CUSTOM_PLAYER);
                    break;
            }
        }
    }
}
