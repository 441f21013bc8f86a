/*
 * Holds the role counts picked on the game setup screen. When role selection starts, it turns them
 * into the list of roles to deal, opens the selection screen and saves the chosen set-up as a
 * GameRoleSet row. Both steps run on a pool thread because each one reads or writes the database.
 */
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
import com.pelnemex.wolfmankiller.util.Constant;

import java.util.ArrayList;

public class StartGameViewModel extends ViewModel {

    /**
     * The constructor sets a new StartGameModel here; the screen reaches it through getModel, and
     * the role selection code reads its player count type and role item list.
     */
    MutableLiveData<StartGameModel> mStartGameModel;

    public StartGameViewModel(){
        mStartGameModel = new MutableLiveData<>();
        mStartGameModel.setValue(new StartGameModel());
    }

    public MutableLiveData<StartGameModel> getModel(){
        return mStartGameModel;
    }

    /**
     * 开始角色选择
     */
    public void startChoicePlayerRole(Context context){

        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                // initData runs here on the pool thread, so its role lookups stay off the main
                // thread; the selection screen is started before the role set is saved.
                ChoiceRoleActivity.startChoiceRoleActivity(context, initData());
                //将选择的角色存入数据库
                int playerCountType = mStartGameModel.getValue().getPlayerCountType();
                // Wolves and villagers keep their counts. Every other role is
                // stored as 1 if chosen, else 0. For example, 3 wolves, 4 villagers and a seer
                // count of 2 give 3, 4 and 1.
                int villagerCount=0,wolfManCount =0,haveSeer=0,haveWitch=0,haveHunter=0,haveCupid=0,haveFool=0,haveGuard=0,haveElder=0,haveThief=0,
                        haveMixed=0;
                // If a role type appears twice in the list the later entry's value wins; types not
                // named in the switch are ignored.
                for(RoleItemModel roleItemModel : mStartGameModel.getValue().getList()){
                    switch (roleItemModel.getRoleType()){
                        case Constant.playerRole.VILLAGE:
                            villagerCount = roleItemModel.getRoleCount();
                            break;
                        case Constant.playerRole.WOLF_MAN:
                            wolfManCount = roleItemModel.getRoleCount();
                            break;
                        case Constant.playerRole.SEER:
                            haveSeer = roleItemModel.getRoleCount()>0?1:0;
                            break;
                        case Constant.playerRole.WITCH:
                            haveWitch = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case Constant.playerRole.HUNTER:
                            haveHunter = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case Constant.playerRole.CUPID:
                            haveCupid = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case Constant.playerRole.FOOL:
                            haveFool = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case Constant.playerRole.GUARD:
                            haveGuard = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case Constant.playerRole.ELDER:
                            haveElder = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case Constant.playerRole.THIEF:
                            haveThief = roleItemModel.getRoleCount()>0?1:0;

                            break;
                        case Constant.playerRole.MIX_BLOOD:
                            haveMixed = roleItemModel.getRoleCount()>0?1:0;

                            break;

                    }
                }
                GameRoleSet gameRoleSet = new GameRoleSet(playerCountType,villagerCount,wolfManCount,haveSeer,haveWitch,haveHunter,haveCupid,
                        haveFool,haveGuard,haveElder,haveThief,haveMixed);
                // Saved on the same pool thread, after the selection screen has been started.
                WolfManKillDataBase.getInstance().getGameRoleSetDao().save(gameRoleSet);



            }
        });
    }

    /**
     * Returns null when the model has no role list. Villagers and wolves are added once per count,
     * and every other role once if its count is above zero. Example: 3 wolves, 4 villagers, a seer
     * count of 2 and a witch count of 0 give 8 entries: 3 wolves, 4 villagers and 1 seer.
     */
    private ArrayList<RoleInfo> initData() {
        ArrayList<RoleInfo> roleList = new ArrayList<>();
        if(mStartGameModel.getValue().getList() ==null){
            return null;
        }
        for (RoleItemModel roleItemModel : mStartGameModel.getValue().getList()) {
            if(roleItemModel.getRoleType()== Constant.playerRole.VILLAGE || roleItemModel.getRoleType() == Constant.playerRole.WOLF_MAN){
                for(int i = 0; i < roleItemModel.getRoleCount() ; i++){
                    // Looks the role up by type once for each unit of its count.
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
