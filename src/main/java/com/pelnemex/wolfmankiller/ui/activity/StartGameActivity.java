/*
 * Shows and edits the role counts for one player-count type. onCreate writes the type into the
 * view model's current StartGameModel and binds the model. It then reads the stored GameRoleSet on
 * the short pool and posts showRoleList back to the main thread. showRoleList builds the eight
 * role rows, gives them to the model and to a GameRoleAdapter, and wires an adapter callback that
 * writes the player count and selected role text back into the model. That callback is called once
 * at the end to show the starting values, and the start button hands off to the view model.
 */
package com.pelnemex.wolfmankiller.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.database.WolfManKillDataBase;
import com.pelnemex.wolfmankiller.database.bean.GameRoleSet;
import com.pelnemex.wolfmankiller.databinding.ActivityStartGameBinding;
import com.pelnemex.wolfmankiller.ui.adapter.GameRoleAdapter;
import com.pelnemex.wolfmankiller.ui.model.RoleItemModel;
import com.pelnemex.wolfmankiller.ui.model.StartGameModel;
import com.pelnemex.wolfmankiller.util.Constant;
import com.pelnemex.wolfmankiller.util.Util;
import com.pelnemex.wolfmankiller.viewmodel.StartGameViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Role setup for one player-count type: the list starts from the stored GameRoleSet of that type.
 */
public class StartGameActivity extends BaseActivity {
    private static final String PLAYER_COUNT_TYPE_KEY = "player_count_type_key";

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set here, unlike the ChoiceRoleActivity starter, so the context
     * has to be an Activity.
     */
    public static void startActivity(Context context, int playerCountType) {
        Intent intent = new Intent(context, StartGameActivity.class);
        intent.putExtra(PLAYER_COUNT_TYPE_KEY, playerCountType);
        context.startActivity(intent);
    }

    ActivityStartGameBinding mBinding;
    StartGameViewModel mViewModel;
    GameRoleAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_start_game);
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(StartGameViewModel.class);
        // A missing extra falls back to CUSTOM_PLAYER. The value is final so the background
        // Runnable below can capture it.
        final int playerCountType = getIntent().getIntExtra(PLAYER_COUNT_TYPE_KEY, Constant.GamePeopleNumSet.CUSTOM_PLAYER);
        // Changes the current model in place without setValue, so no observer is told. getModel()
        // must already hold a model when the activity is created.
        mViewModel.getModel().getValue().setPlayerCountType(playerCountType);
        // The observer's first delivery, once the activity starts, binds the model with the type
        // set above.
        mViewModel.getModel().observe(this, new Observer<StartGameModel>() {
            @Override
            public void onChanged(@Nullable StartGameModel startGameModel) {
                mBinding.setModel(startGameModel);
            }
        });
        mBinding.gvGameRole.setLayoutManager(new LinearLayoutManager(this));
        mBinding.setPresenter(new Presenter());
        // The stored set is read off the main thread, as Room requires.
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                // Returns the stored set for this type, or null when none is stored, which
                // showRoleList handles.
                final GameRoleSet roleSet = WolfManKillDataBase.getInstance().getGameRoleSetDao().getGameRoleSetByType(playerCountType);
                // Views and the adapter may only be touched on the main thread, so the result is
                // posted back before use.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRoleList(roleSet);
                    }
                });
            }
        });
    }

    private void showRoleList(GameRoleSet roleSet) {
        // A missing set is replaced by one built from all zeros, so all eight rows are still
        // built.
        if (roleSet == null) {
            roleSet = new GameRoleSet(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        }
        List<RoleItemModel> list = new ArrayList<>();
        // The order of the adds is the display order: wolves and villagers first with isGod false,
        // then the six special roles with isGod true, whose counts come from the getHave getters.
        list.add(roleItem(Constant.playerRole.WOLF_MAN, roleSet.getWolfManCount(), false));
        list.add(roleItem(Constant.playerRole.VILLAGE, roleSet.getVillagerCount(), false));
        list.add(roleItem(Constant.playerRole.SEER, roleSet.getHaveSeer(), true));
        list.add(roleItem(Constant.playerRole.WITCH, roleSet.getHaveWitch(), true));
        list.add(roleItem(Constant.playerRole.HUNTER, roleSet.getHaveHunter(), true));
        list.add(roleItem(Constant.playerRole.GUARD, roleSet.getHaveGuard(), true));
        list.add(roleItem(Constant.playerRole.CUPID, roleSet.getHaveCupid(), true));
        list.add(roleItem(Constant.playerRole.FOOL, roleSet.getHaveFool(), true));
        // The same object the observer bound. The callback changes it and then calls setValue so
        // the binding is refreshed.
        final StartGameModel model = mViewModel.getModel().getValue();
        model.setList(list);
        mAdapter = new GameRoleAdapter(this, list);
        GameRoleAdapter.ClickCallback showCounts = new GameRoleAdapter.ClickCallback() {
            @Override
            public void backData(int playerCount, String roleName) {
                model.setPlayerCount(Util.getStringByRes(R.string.start_game_player_count, playerCount));
                model.setText(roleName);
                // setValue notifies observers even with the same object, which re-runs
                // mBinding.setModel. It must be called on the main thread, as the first call below
                // is.
                mViewModel.getModel().setValue(model);
            }
        };
        mAdapter.setCallback(showCounts);
        mBinding.gvGameRole.setAdapter(mAdapter);
        // Called once here so the count and role text show the starting values before any tap.
        showCounts.backData(mAdapter.getPlayerCount(), mAdapter.getSelectedRoleText());
    }

    private RoleItemModel roleItem(int roleType, int count, boolean isGod) {
        // Each row gets its image and name from Util by role type. The last flag is true for every
        // row built here.
        return new RoleItemModel(roleType, count, Util.getRoleResByRoleType(roleType), Util.getRoleNameByRoleType(roleType), isGod, true);
    }

    public class Presenter {
        public void onClick(View v) {
            if (v.getId() == R.id.btn_start) {
                // The activity is passed along as the context the view model starts the dealing
                // screen from.
                mViewModel.startChoicePlayerRole(StartGameActivity.this);
            }
        }
    }
}
