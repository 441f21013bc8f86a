/*
 * Deals roles to players one at a time while a game is set up. Each choiceRole call draws a random
 * role from the list given to setRoleList and removes it. It then shows the role's card through
 * the LiveData model and stores the player and role on a background thread. nextPlayer then
 * advances the player number and turns the card face down. Once no roles remain, it opens the game
 * screen for the current game id and finishes the activity. The game id is one more than the
 * highest stored one, looked up once when the view model is built.
 */
package com.pelnemex.wolfmankiller.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.util.Log;

import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.database.WolfManKillDataBase;
import com.pelnemex.wolfmankiller.database.bean.GameProcess;
import com.pelnemex.wolfmankiller.database.bean.PlayerInfo;
import com.pelnemex.wolfmankiller.database.bean.RoleInfo;
import com.pelnemex.wolfmankiller.database.dao.GameProcessDao;
import com.pelnemex.wolfmankiller.database.dao.PlayerInfoDao;
import com.pelnemex.wolfmankiller.ui.activity.ChoiceRoleActivity;
import com.pelnemex.wolfmankiller.ui.activity.GameProgressActivity;
import com.pelnemex.wolfmankiller.ui.model.ChoiceRoleModel;
import com.pelnemex.wolfmankiller.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChoiceRoleViewModel extends ViewModel {

    private final String TAG = "ChoiceRoleViewModel";

    /**
     * 1-based player number shown on screen and stored as playerIndex; only nextPlayer increments
     * it.
     */
    private int index = 1;

    private MutableLiveData<ChoiceRoleModel> mModel;

    private List<RoleInfo> mRoleList;

    /**
     * Names already dealt a role, kept with spaces removed, used to reject duplicates.
     */
    private List<String> nameList = new ArrayList<>();

    /**
     * Written by a pool thread in the constructor and read on other threads, hence volatile; holds
     * 1 until that query finishes. Example: a highest stored id of 4 gives 5.
     */
    private volatile int gameId = 1;

    public ChoiceRoleViewModel() {
        mModel = new MutableLiveData<>();
        // Starts with player 1, an empty name and the card back showing.
        mModel.setValue(new ChoiceRoleModel(Util.getStringByRes(R.string.role_choice_player_index, index), "", R.mipmap.wolf_man_card,"",true));
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                gameId = WolfManKillDataBase.getInstance().getGameProcessDao().getMaxGameId()+1;
            }
        });
    }

    public void setRoleList(List<RoleInfo> roleList){
        mRoleList = roleList;
    }

    public List<RoleInfo> getRoleList(){
        return mRoleList;
    }

    public int getIndex(){
        return index;
    }

    public MutableLiveData<ChoiceRoleModel> getChoiceRoleModel(){
        return mModel;
    }

    public void choiceRole(ChoiceRoleActivity.ChoiceRoleCallback callback){
        if(mRoleList == null || mRoleList.size()==0){
            return;
        }


        ChoiceRoleModel model = mModel.getValue();

        // Spaces are stripped only for the duplicate check, so "Tom Lee" and "TomLee" count as the
        // same player, while the unstripped name is what gets saved.
        String playerName = model.getPlayerName().replace(" ","");

        if(nameList.contains(playerName)){
            if(callback!=null){
                callback.nameSame();
            }
            return;
        }

        //产生随机数
        Random random = new Random();
        // nextInt(size) gives 0 to size - 1; removing the drawn entry afterwards means each role
        // in the list is dealt once.
        int rIndex = random.nextInt(mRoleList.size());

        RoleInfo roleInfo = mRoleList.get(rIndex);

        model.setRoleType(roleInfo.getRoleType());

        model.setRoleRes(Util.getRoleResByRoleType(roleInfo.getRoleType()));

        model.setSkillDesc(Util.getStringByRes(roleInfo.getRoleDescribe()));
        model.setCardBack(false);
        // The same object is changed and set again so observers get notified.
        mModel.setValue(model);

        nameList.add(playerName);
        mRoleList.remove(rIndex);

        insertDatabase(model);

        if (callback != null) {
            callback.choiceOver();
        }
    }

    /**
     *
     * 存入数据库
     *
     */
    private void insertDatabase(ChoiceRoleModel model) {
        final String playerName = model.getPlayerName();
        // Copies index and the model's values now, because the runnable runs later on another
        // thread, by which time nextPlayer may have incremented index and cleared the model's
        // name.
        final int playerIndex = index;
        final int roleType = model.getRoleType();

        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                PlayerInfoDao playerInfoDao = WolfManKillDataBase.getInstance().getPlayerInfoDao();
                PlayerInfo playerInfo = new PlayerInfo();
                playerInfo.setPlayerName(playerName);
                playerInfo.setPlayerPicPath("");
                long playerId = playerInfoDao.save(playerInfo);
                Log.d(TAG,"playerId"+playerId);
                // Reads the player back by the id save returned, and links the game record to that
                // stored row's id.
                playerInfo = playerInfoDao.getPlayerInfo(playerId);

                GameProcessDao gameProcessDao = WolfManKillDataBase.getInstance().getGameProcessDao();
                GameProcess gameProcess = new GameProcess();
                gameProcess.setGameId(gameId);
                gameProcess.setPlayerId(playerInfo.getId());
                gameProcess.setPlayerName(playerName);
                gameProcess.setPlayerIndex(playerIndex);
                gameProcess.setRoleType(roleType);
                gameProcess.setStartTime(System.currentTimeMillis());

                gameProcessDao.save(gameProcess);
            }
        });
    }

    public void nextPlayer(Context context,ChoiceRoleActivity.ChoiceRoleCallback callback){
        // mRoleList must have been set, and context must be an Activity because it is cast in
        // order to finish it.
        if(mRoleList.size()==0){
            //没有要选择的角色了，则游戏开始
            Log.d(TAG,"开始游戏");
            GameProgressActivity.startGame(context,gameId);
            ((Activity)context).finish();
            return;
        }

        // Example: after player 3 is dealt a role, index becomes 4 and the label shows player 4.
        index++;

        ChoiceRoleModel model = mModel.getValue();

        model.setPlayerIndex(Util.getStringByRes(R.string.role_choice_player_index, index));
        model.setPlayerName("");

        model.setCardBack(true);

        mModel.setValue(model);

        if (callback != null) {
            callback.choiceOver();
        }

    }


    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
