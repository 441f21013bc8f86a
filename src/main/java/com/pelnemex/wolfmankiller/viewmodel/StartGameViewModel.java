package com.pelnemex.wolfmankiller.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.wolfmankiller.database.WolfManKillDataBase;
import com.pelnemex.wolfmankiller.database.bean.GameRoleSet;
import com.pelnemex.wolfmankiller.database.bean.RoleInfo;
import com.pelnemex.wolfmankiller.ui.activity.ChoiceRoleActivity;
import com.pelnemex.wolfmankiller.ui.model.RoleItemModel;
import com.pelnemex.wolfmankiller.ui.model.StartGameModel;

import java.util.ArrayList;

public class StartGameViewModel extends ViewModel {

    MutableLiveData<StartGameModel> mStartGameModel;

    public StartGameViewModel(){
        mStartGameModel = new MutableLiveData<>();
        StartGameModel mModel = new StartGameModel();
        mStartGameModel.setValue(mModel);
    }

    public MutableLiveData<StartGameModel> getModel(){
        return mStartGameModel;
    }

    /**
     * 开始角色选择
     */
    public void startChoicePlayerRole(Context context){

        // Runs on a pool thread because initData and the save both query the database. The
        // role-choice screen is launched from this thread.
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                ChoiceRoleActivity.startChoiceRoleActivity(context, initData());
                //将选择的角色存入数据库
                int playerCount = mStartGameModel.getValue().getPlayerCountType();
                // Wolves (type 1) and villagers (type 0) keep their counts. Every other role is
                // stored as 1 if chosen, else 0. For example, 3 wolves, 4 villagers and a seer
                // count of 2 give 3, 4 and 1.
                int werwolf=0,villager =0,seer=0,witch=0,hunter=0,guard=0,msCupid=0,bSoul=0,idolater=0,wMan=0,
                        wErhtin=0;
                for(RoleItemModel roleItemModel : mStartGameModel.getValue().getList()){
                    // Types not listed here stay 0.
                    switch (roleItemModel.getRoleType()){
                        case 1:
                            werwolf = roleItemModel.getRoleCount();
                            break;
                        case 0:
                            villager = roleItemModel.getRoleCount();
                            break;
                        case 2:
                            seer = roleItemModel.getRoleCount()>0?1:0;
                            break;
                        case 3:
                            witch = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case 4:
                            hunter = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case 6:
                            guard = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case 7:
                            msCupid = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case 5:
                            bSoul = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case 8:
                            idolater = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case 9:
                            wMan = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case 10:
                            wErhtin = roleItemModel.getRoleCount()>0?1:0;

                            break;

                    }
                }
                // Argument order must match the GameRoleSet constructor.
                GameRoleSet mGameRoleSet = new GameRoleSet(playerCount,werwolf,villager,seer,witch,hunter,guard,
                        msCupid,bSoul,idolater,wMan,wErhtin);
                WolfManKillDataBase.getInstance().getGameRoleSetDao().save(mGameRoleSet);



            }
        });
    }

    /**
     * Returns null when the model has no list. Wolves and villagers add one entry per count, and
     * other roles add a single entry if their count is above 0. For example, 3 wolves, 3
     * villagers, a seer and a witch give 8 entries.
     */
    private ArrayList<RoleInfo> initData() {
        ArrayList<RoleInfo> roleList = new ArrayList<>();
        if(mStartGameModel.getValue().getList() ==null){
            return null;
        }
        for (RoleItemModel roleItemModel : mStartGameModel.getValue().getList()) {
            if(roleItemModel.getRoleType()== 1 || roleItemModel.getRoleType() == 0){
                for(int i = 0; i < roleItemModel.getRoleCount() ; i++){
                    roleList.add(WolfManKillDataBase.getInstance().getRoleDao().getRoleInfoByType(roleItemModel.getRoleType()));
                }
            }else {
                if(roleItemModel.getRoleCount()>0) {
                    RoleInfo roleInfo = WolfManKillDataBase.getInstance().getRoleDao().getRoleInfoByType(roleItemModel.getRoleType());
                    roleList.add(roleInfo);
                }
            }
        }

        return roleList;

    }
}
