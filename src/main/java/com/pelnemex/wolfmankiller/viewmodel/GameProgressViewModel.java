/*
 * Runs one night-and-day cycle of a werewolf party game and publishes every screen change through
 * one LiveData model that the activity observes. The night runs in one of two modes. Normal mode
 * walks every seat in order, with a second pass only for a witch. God mode walks one step per role
 * present. Each mode records the picks made, then resolves them into a death list, removes the
 * dead from the survivor list, checks for a game end and announces the day. Day actions (vote-out
 * and hunter shot) use a separate out/shoot grid and also end in checkGameEndResult. The control
 * grids are refilled in place, so the list instances the activity holds stay current. Voice
 * prompts go through SynthVoiceHelper, and a main-looper handler chains the night speech from its
 * playback-finished messages.
 */
package com.pelnemex.wolfmankiller.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.database.WolfManKillDataBase;
import com.pelnemex.wolfmankiller.database.bean.GamePlayerInfo;
import com.pelnemex.wolfmankiller.mgr.SettingManager;
import com.pelnemex.wolfmankiller.ui.activity.GameProgressActivity;
import com.pelnemex.wolfmankiller.ui.model.GameControlItem;
import com.pelnemex.wolfmankiller.ui.model.GameProgressModel;
import com.pelnemex.wolfmankiller.ui.model.GodModelRoleInfo;
import com.pelnemex.wolfmankiller.util.Constant;
import com.pelnemex.wolfmankiller.util.Util;
import com.pelnemex.wolfmankiller.voice.SynthVoiceHelper;
import com.pelnemex.wolfmankiller.voice.util.SpeakTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameProgressViewModel extends ViewModel {
    private final String TAG = "GameProgressViewModel";
    /**
     * 1-based seat of the player whose turn it is in normal mode; list lookups use nowPosition -
     * 1. It is reset to 1 at each night start and again when turn moves from 0 to 1.
     */
    private int nowPosition = 1;
    /**
     * 0 is the first pass over every seat and 1 is the second pass, in which only the witch can
     * act; checkIndex moves it from 0 to 1.
     */
    private int turn = 0;
    /**
     * initData sets this to true only when a witch is among the players; without one, checkIndex
     * ends the night after the first pass.
     */
    private boolean needTwoTurn = true;
    /**
     * Days elapsed. startWhiteDay increments it before building the night title, so the first day
     * shows 1. While it is 0 the cupid may act and the first-night lover-mark rule applies.
     */
    private int day = 0;
    //女巫使用解药解救的玩家位置
    private int witchHelpIndex = -1;
    //守护选择守护的玩家位置
    private int guardHelpIndex = -1;
    //上一个晚上守护的玩家位置，不能连续守护同一个人
    private int guardLastHelp = -1;
    //女巫杀死的人
    private int witchKillIndex = -1;
    //预言家查验的玩家位置，便于在标识控制数据
    private int seerCheckIndex = -1;
    /**
     * All players in seat order as loaded from the database. It never shrinks, so position p here
     * is the player whose seat number (getPlayerIndex) is treated as p + 1 throughout.
     */
    private List<GamePlayerInfo> mPlayerList;
    /**
     * Players still alive. It starts as a copy of mPlayerList and only loses entries, and every
     * dead flag in this class comes from membership here.
     */
    private List<GamePlayerInfo> mSurvivalPlayerList;
    /**
     * One entry per wolf pick this night, holding 0-based positions, so seat comparisons add 1. It
     * is cleared at day start and when a normal-mode night is resolved.
     */
    private List<Integer> mWolfKillList;
    /**
     * Either empty or holding exactly the two lovers chosen by the cupid; most lover logic first
     * requires size > 1.
     */
    private List<GamePlayerInfo> mCoupleList;
    /**
     * God-mode steps in a fixed order: wolves always first, then seer, guard, witch and hunter for
     * each of those roles that some player has.
     */
    private List<GodModelRoleInfo> mGodModelList;
    /**
     * The night's wolf victim. In normal mode it holds the latest wolf pick until checkIndex
     * replaces it with the tallied result, and statisticalResult may swap null for a placeholder
     * whose index is -1.
     */
    GamePlayerInfo mWolfManKillPlayer;
    /**
     * Night control grid. It is cleared and refilled in place, so the instance returned by
     * getAdapterList stays current.
     */
    private List<GameControlItem> mAdapterList;
    /**
     * Vote-out / shoot grid, refilled in place like mAdapterList.
     */
    private List<GameControlItem> mOutOrShootAdapterList;
    /**
     * Players who die in the night being resolved, including a lover pulled along;
     * statisticalResult rebuilds it.
     */
    private List<GamePlayerInfo> mLastNightDeadList;
    /**
     * Seat of the player who died tonight only because the other lover died, or -1; startWhiteDay
     * reads it to add the lover sentence.
     */
    private int deadByLoverIndex = -1;
    /**
     * Position in mGodModelList of the current god-mode step; nextTurnForGodModel wraps it back to
     * 0 after the last step.
     */
    int godModelIndex = 0;
    /**
     * Countdown used between the chained night prompts; resetVoice stops it.
     */
    SpeakTime mSpeakTime;
    /**
     * Last value passed to startShootModel, returned unchanged by getShootType.
     */
    int shootType;
    /**
     * Receives SynthVoiceHelper messages on the main thread; a what of 0 carries text in obj. The
     * playback-finished text for tag text1, spoken by nightSpeak, starts a countdown of 5 and then
     * speaks the wolf prompt tagged text2. The playback-finished text for text2 starts a countdown
     * of 20 and then speaks two untagged prompts, which ends the chain.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "msgText:" + msg.toString());
            if (msg.what == 0) {
                String msgText = msg.obj.toString();
                Log.d(TAG, "Message obj:" + msgText);
                if (msgText.contains("播放结束回调, 序列号:" + "text1")) {
                    Log.d(TAG, "text1 test1111111");
                    mSpeakTime.startTimeDown(5, new SpeakTime.TimerOverCallback() {
                        @Override
                        public void timeOver() {
                            SynthVoiceHelper.getInstance().speak(Util.getStringByRes(R.string.speak_start_game_night_wolf_man), "text2");
                        }
                    });
                    // Returning here skips the text2 check once text1 has matched.
                    return;
                }
                if (msgText.contains("播放结束回调, 序列号:" + "text2")) {
                    Log.d(TAG, "text2 test2222222222");
                    mSpeakTime.startTimeDown(20, new SpeakTime.TimerOverCallback() {
                        @Override
                        public void timeOver() {
                            SynthVoiceHelper.getInstance().speak(Util.getStringByRes(R.string.speak_start_game_night_wolf_man_over));
                            SynthVoiceHelper.getInstance().speak(Util.getStringByRes(R.string.speak_start_game_start_control));
                        }
                    });
                }

            }
        }
    };
    /**
     * Set when the witch uses a potion in the current step, so the check methods allow one potion
     * per step; it is cleared when play moves to the next seat or god step.
     */
    boolean isUsedMedicineInTurn = false;
    /**
     * The single model instance shared by the whole game. Every publish here reuses the value
     * already held, mutated in place, rather than a new object.
     */
    MutableLiveData<GameProgressModel> mGameProgressModel;
    /**
     * Activity hooks for load done, grid rebinds, clock reset and game end; every call site checks
     * it for null.
     */
    GameProgressActivity.LoadOverCallback mCallback;


    /**
     * Seeds the model with both potions available, a fixed time text and NORMAL control mode. It
     * then registers the main-looper handler with the voice helper so playback-finished messages
     * drive the night prompts.
     */
    public GameProgressViewModel() {
        mGameProgressModel = new MutableLiveData<>();
        mWolfKillList = new ArrayList<>();
        mCoupleList = new ArrayList<>();
        GameProgressModel model = new GameProgressModel();
        model.setHavePoison(true);
        model.setTimeText("02:00:00");
        model.setHaveAntidote(true);
        model.setControlModel(Constant.ControlModel.NORMAL);
        mGameProgressModel.setValue(model);
        mGodModelList = new ArrayList<>();
        mAdapterList = new ArrayList<>();
        mOutOrShootAdapterList = new ArrayList<>();
        mLastNightDeadList = new ArrayList<>();
        mSpeakTime = new SpeakTime();
        SynthVoiceHelper.getInstance().setHandler(mHandler);
    }

    /**
     * Loads the game's players on a new thread, so the model is published with postValue and the
     * callback's initOver runs on that worker thread. The range check ends the load early when the
     * list is empty, because nowPosition starts at 1; no grid or model update happens then.
     */
    public void initData(int gameId, GameProgressActivity.LoadOverCallback callback) {
        mCallback = callback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                mPlayerList = WolfManKillDataBase.getInstance().getGameProcessDao().getGamePlayerInfoList(gameId);

                if (nowPosition - 1 >= mPlayerList.size() || nowPosition - 1 < 0) {
                    return;
                }
                // A second pass is needed only when a witch exists; the loop stops at the first
                // one found.
                needTwoTurn = false;
                for (GamePlayerInfo info : mPlayerList) {
                    if (info.getRoleType() == Constant.playerRole.WITCH) {
                        needTwoTurn = true;
                        break;
                    }
                }
                // The step list and the survivor copy must exist before initAdapterData, which
                // reads the survivor list to set dead flags.
                initGodModelData();
                mSurvivalPlayerList = new ArrayList<>(mPlayerList);
                initAdapterData();
                mGameProgressModel.postValue(refreshModelData());
                if (mCallback != null) {
                    mCallback.initOver();
                }
            }
        }).start();
    }

    /**
     * Scans the roles once, then appends the steps in a fixed order regardless of seat order, with
     * the wolf step added unconditionally. The list is appended to and not cleared, so the method
     * relies on being called once, from initData.
     */
    private void initGodModelData() {
        boolean haveSeer = false;
        boolean haveGuard = false;
        boolean haveWitch = false;
        boolean haveHunter = false;
        for (GamePlayerInfo info : mPlayerList) {
            if (info.getRoleType() == Constant.playerRole.SEER) {
                haveSeer = true;
                continue;
            }
            if (info.getRoleType() == Constant.playerRole.GUARD) {
                haveGuard = true;
                continue;
            }
            if (info.getRoleType() == Constant.playerRole.WITCH) {
                haveWitch = true;
                continue;
            }
            if (info.getRoleType() == Constant.playerRole.HUNTER) {
                haveHunter = true;
            }
        }
        mGodModelList.add(new GodModelRoleInfo(Constant.playerRole.WOLF_MAN));
        if (haveSeer) {
            mGodModelList.add(new GodModelRoleInfo(Constant.playerRole.SEER));
        }
        if (haveGuard) {
            mGodModelList.add(new GodModelRoleInfo(Constant.playerRole.GUARD));
        }
        if (haveWitch) {
            mGodModelList.add(new GodModelRoleInfo(Constant.playerRole.WITCH));
        }
        if (haveHunter) {
            mGodModelList.add(new GodModelRoleInfo(Constant.playerRole.HUNTER));
        }
    }

    /**
     * Fills the shared model from the seat at nowPosition and returns that same instance for the
     * caller to publish. The tip depends on the pass. In turn 0 a witch is told she acts in a
     * second pass. In turn 1 anyone but the witch gets the last-turn tip. Otherwise the role's own
     * skill text is shown.
     */
    private GameProgressModel refreshModelData() {
        GameProgressModel model = mGameProgressModel.getValue();
        GamePlayerInfo info = mPlayerList.get(nowPosition - 1);
        int roleType = info.getRoleType();
        model.setBack(true);
        model.setNight(true);
        model.setPlayerIndex(nowPosition - 1);
        model.setPlayerIndexText(Util.getStringByRes(R.string.role_choice_player_index, nowPosition));
        model.setPlayerName(mPlayerList.get(nowPosition - 1).getPlayerName());
        model.setPlayerRoleText(Util.getRoleTextByRoleType(roleType));
        model.setPlayerRoleType(roleType);
        // Dead comes from survivor membership, so a seat killed on an earlier night still shows as
        // dead.
        model.setDead(!mSurvivalPlayerList.contains(info));
        // Villagers, cupid and the seer show no skip-skill tip.
        model.setShowJumpSkillTips(roleType != Constant.playerRole.VILLAGE && roleType != Constant.playerRole.CUPID && roleType != Constant.playerRole.SEER);
        if (turn == 0 && roleType == Constant.playerRole.WITCH) {
            model.setSkillTips(Util.getStringByRes(R.string.gaming_tips_have_two_turn));
        } else if (turn == 1 && roleType != Constant.playerRole.WITCH) {
            model.setSkillTips(Util.getStringByRes(R.string.gaming_tips_control_last_turn));
        } else {
            model.setSkillTips(Util.getSkillTextByRoleType(roleType));
        }
        return model;
    }

    /**
     * Fills the shared model from the current god step and speaks that step's voice tip, so every
     * call with a non-null step also produces speech. A null entry returns the model unchanged and
     * silent.
     */
    private GameProgressModel refreshModelDataByGodModel() {
        GameProgressModel model = mGameProgressModel.getValue();
        GodModelRoleInfo info = mGodModelList.get(godModelIndex);
        if (info == null) {
            return model;
        }
        int roleType = info.getRoleType();
        model.setNight(true);
        model.setPlayerRoleText(info.getRoleVoiceTips());
        model.setPlayerRoleType(roleType);
        model.setSkillTips(info.getRoleSureTips());
        model.setGodModelBtnText(info.getRoleSureText());
        SynthVoiceHelper.getInstance().speak(info.getRoleVoiceTips());
        return model;
    }

    /**
     * Rebuilds the night grid as the acting player sees it. In the loop, roleType is the acting
     * player's role, while info.getRoleType() is the card's own role.
     */
    public void initAdapterData() {
        int currentRoleType;
        currentRoleType = mPlayerList.get(nowPosition - 1).getRoleType();
        if (mAdapterList == null) {
            mAdapterList = new ArrayList<>();
        }
        mAdapterList.clear();

        for (GamePlayerInfo info : mPlayerList) {
            int cardBG;
            int roleType = currentRoleType;
            String sequence = info.getPlayerIndex() + "";
            // A face is shown only when the viewer and the card are both wolves, so wolves see
            // each other and nobody else sees any role.
            if (roleType == info.getRoleType() && roleType == Constant.playerRole.WOLF_MAN) {
                cardBG = Util.getRoleResByRoleType(roleType);
            } else {
                cardBG = R.mipmap.choice_role_card_bg;
            }
            String playerName = info.getPlayerName();
            int skill = Util.getSkillResByRoleType(roleType, false);
            int bgRes = Util.getSkillBGResByRoleType(roleType);
            boolean isDead = !mSurvivalPlayerList.contains(info);
            // Turn 0 lets everyone except the witch act and turn 1 only the witch. A cupid can act
            // only while day is 0.
            boolean canControl = (turn == 0 && roleType != Constant.playerRole.WITCH) ||
                    (turn == 1 && roleType == Constant.playerRole.WITCH);
            if (roleType == Constant.playerRole.CUPID && day > 0) {
                canControl = false;
            }
            GameControlItem item = new GameControlItem(sequence, R.mipmap.dead_role_card_back, cardBG, info.getRoleType(), roleType, playerName, skill, bgRes, isDead, canControl);
            // Marks the guard's previous-night target, which startNight copies into guardLastHelp.
            item.setLastProtected(info.getPlayerIndex() == guardLastHelp);
            if (roleType == Constant.playerRole.WITCH) {
                item.setOutTextColor(Color.parseColor("#e57bc0"));
            } else if (roleType == Constant.playerRole.SEER) {
                item.setOutTextColor(Color.parseColor("#733bd1"));
            }
            // Skill results are marked only in the second pass, after the wolf vote has been
            // tallied. The witch sees the tallied victim. Wolves see every seat any wolf picked.
            // The guard sees its protected seat, and the seer sees her check as good or wolf.
            if (turn == 1) {
                if (roleType == Constant.playerRole.WITCH) {
                    //在预女索的玩家身上打标识，便于其知道自己的技能状态
                    if (mWolfManKillPlayer != null) {
                        if (info.getPlayerIndex() == mWolfManKillPlayer.getPlayerIndex()) {
                            item.setKilled(true);
                        }
                    }
                } else if (roleType == Constant.playerRole.WOLF_MAN) {
                    // Stored picks are 0-based, so pick 2 marks the card whose seat number is 3.
                    for (int index : mWolfKillList) {
                        if (index + 1 == info.getPlayerIndex()) {
                            item.setKilled(true);
                            break;
                        }
                    }
                } else if (roleType == Constant.playerRole.GUARD) {
                    item.setProtected(info.getPlayerIndex() == guardHelpIndex);
                } else if (roleType == Constant.playerRole.SEER) {
                    //在预女索的玩家身上打标识，便于其知道自己的技能状态
                    if (info.getPlayerIndex() == seerCheckIndex) {
                        // item.getRoleType() is the checked card's role, so a wolf shows the wolf
                        // result and any other role shows the good result.
                        if (item.getRoleType() != Constant.playerRole.WOLF_MAN) {
                            item.setSelected(true);
                            item.setResult(Util.getStringByRes(R.string.gaming_seer_result_good));
                        } else {
                            item.setSelected(true);
                            item.setResult(Util.getStringByRes(R.string.wolf_man));
                        }
                    }
                }
            }

            //第一晚情侣刚选出，不打标识
            if (mCoupleList != null && mCoupleList.size() > 1 && (turn != 0 || day != 0)) {
                //只有在自身是情侣身份或是邱比特时才打标识
                if (roleType == Constant.playerRole.CUPID || mCoupleList.contains(mPlayerList.get(nowPosition - 1))) {
                    // Lovers are matched by seat number rather than by object, marking both
                    // lovers' cards.
                    for (GamePlayerInfo lover : mCoupleList) {
                        if (lover.getPlayerIndex() == info.getPlayerIndex()) {
                            item.setLover(true);
                            break;
                        }
                    }
                }
            }

            mAdapterList.add(item);
        }
    }

    /**
     * True when no survivor has the given role, including when the survivor list is empty.
     */
    private boolean checkRoleDeadAll(int roleType) {
        boolean roleDeadAll = true;
        for (GamePlayerInfo info : mSurvivalPlayerList) {
            if (info.getRoleType() == roleType) {
                roleDeadAll = false;
                break;
            }
        }
        return roleDeadAll;
    }

    /**
     * God-mode grid: the god sees every role face and its dead variant, and the current step's
     * role picks the skill icon. Cards can be controlled only while at least one player of that
     * role survives. Lover and protected marks are shown without any role or turn condition.
     */
    public void initGodAdapterData() {
        GameControlItem item;
        if (mAdapterList == null) {
            mAdapterList = new ArrayList<>();
        }
        mAdapterList.clear();
        GodModelRoleInfo info = mGodModelList.get(godModelIndex);
        for (GamePlayerInfo player : mPlayerList) {
            String sequence = player.getPlayerIndex() + "";
            int cardBG = Util.getRoleResByRoleType(player.getRoleType());
            int deadCard = Util.getDeadRoleResByRoleType(player.getRoleType());

            String playerName = player.getPlayerName();
            int roleType = info.getRoleType();
            int skill = Util.getSkillResByRoleType(roleType, true);
            int bgRes = Util.getSkillBGResByRoleType(roleType);
            boolean isDead = !mSurvivalPlayerList.contains(player);
            boolean canControl = !checkRoleDeadAll(roleType);
            item = new GameControlItem(sequence, deadCard, cardBG, player.getRoleType(),
                    roleType, playerName, skill, bgRes, isDead, canControl);
            item.setLastProtected(player.getPlayerIndex() == guardLastHelp);
            if (roleType == Constant.playerRole.WITCH) {
                item.setOutTextColor(Color.parseColor("#e57bc0"));
            } else if (roleType == Constant.playerRole.SEER) {
                item.setOutTextColor(Color.parseColor("#733bd1"));
            }

            if (mWolfKillList != null && mWolfKillList.size() > 0) {
                // Marks only the first wolf pick: a stored position of 4 marks the card whose seat
                // number is 5.
                if (player.getPlayerIndex() == mWolfKillList.get(0) + 1) {
                    item.setKilled(true);
                }
            }

            if (mCoupleList.size() > 0) {
                for (GamePlayerInfo lover : mCoupleList) {
                    if (lover.getPlayerIndex() == player.getPlayerIndex()) {
                        item.setLover(true);
                        break;
                    }
                }
            }

            // guardHelpIndex already holds a seat number, so it is compared directly with
            // getPlayerIndex.
            if (guardHelpIndex != -1) {
                if (player.getPlayerIndex() == guardHelpIndex) {
                    item.setProtected(true);
                }
            }
            mAdapterList.add(item);
        }
    }


    /**
     * Constant.OutType.OUT builds the vote-out grid and SHOOT the shoot grid. Every card can be
     * picked, with no role and no lover mark.
     */
    public void initOutOrShootAdapterData(int type) {
        // The type only chooses the card text color. The acting role is passed as -1 and the skill
        // background as a transparent color, and every card is controllable, dead ones included
        // but flagged dead.
        if (mOutOrShootAdapterList == null) {
            mOutOrShootAdapterList = new ArrayList<>();
        }
        mOutOrShootAdapterList.clear();
        for (GamePlayerInfo info : mPlayerList) {
            String sequence = info.getPlayerIndex() + "";
            String playerName = info.getPlayerName();
            int cardTextColor = Util.getOutResByType(type);
            boolean isDead = !mSurvivalPlayerList.contains(info);
            GameControlItem item;

            item = new GameControlItem(sequence, R.mipmap.dead_role_card_back, R.mipmap.choice_role_card_bg, info.getRoleType(),
                    -1, playerName, cardTextColor, R.color.trans, isDead, true);
            item.setLover(false);
            mOutOrShootAdapterList.add(item);
        }
        Log.d(TAG, "initOutOrShootAdapterData over!");
    }

    /**
     * Resolves tonight's deaths from the wolf victim, the witch's potions, the guard and the
     * couple, comparing seat numbers throughout. The victim counts as saved only when exactly one
     * of witch and guard picked them. Witch and guard both on seat 3 are equal indexes, so seat 3
     * still dies. Witch -1 with guard 3 saves seat 3. Both at -1 are also equal, so an unprotected
     * victim dies.
     */
    private void statisticalResult() {
        if (mLastNightDeadList == null) {
            mLastNightDeadList = new ArrayList<>();
        }
        mLastNightDeadList.clear();
        // The placeholder with index -1 lets the checks below run without null tests. It stays in
        // the field until startNight or startGodModel sets it back to null.
        if (mWolfManKillPlayer == null) {
            mWolfManKillPlayer = new GamePlayerInfo();
            mWolfManKillPlayer.setPlayerIndex(-1);
        }
        boolean isWolfManKilledSave =
                (witchHelpIndex != guardHelpIndex) &&
                        (mWolfManKillPlayer.getPlayerIndex() == witchHelpIndex || mWolfManKillPlayer.getPlayerIndex() == guardHelpIndex);
        // An index of -1 means there was no victim, so nothing is added.
        if (!isWolfManKilledSave && mWolfManKillPlayer.getPlayerIndex() != -1) {
            mLastNightDeadList.add(mWolfManKillPlayer);
        }

        if (witchKillIndex != -1) {
            // A poison on the wolf victim who was not saved would otherwise list the same player
            // twice. A saved victim who is poisoned still dies.
            if (!mLastNightDeadList.contains(mPlayerList.get(witchKillIndex - 1))) {
                // witchKillIndex is a seat number, so subtracting 1 gives the list position.
                mLastNightDeadList.add(mPlayerList.get(witchKillIndex - 1));
            }
        }

        // If either lover is on the list, the other joins it and deadByLoverIndex records who
        // followed. If both are already listed, neither branch adds anyone and deadByLoverIndex
        // stays -1.
        if (mCoupleList != null && mCoupleList.size() > 1) {
            if (mLastNightDeadList.contains(mCoupleList.get(0))) {
                if (!mLastNightDeadList.contains(mCoupleList.get(1))) {
                    mLastNightDeadList.add(mCoupleList.get(1));
                    deadByLoverIndex = mCoupleList.get(1).getPlayerIndex();
                }
            } else if (mLastNightDeadList.contains(mCoupleList.get(1))) {
                if (!mLastNightDeadList.contains(mCoupleList.get(0))) {
                    mLastNightDeadList.add(mCoupleList.get(0));
                    deadByLoverIndex = mCoupleList.get(0).getPlayerIndex();
                }
            }
        }
    }

    /**
     * Tallies the wolf picks (0-based positions) and returns the player with the most votes. A
     * single pick is returned directly, and -1 entries are skipped in the tally. Only a strictly
     * higher count replaces the leader, so ties keep the pick seen first. Picks 2, 5, 5, 2 give
     * two votes each and return position 2. Null means there were no picks, or only -1 picks.
     */
    private GamePlayerInfo calculateWolfManKilled() {
        Map<Integer, Integer> killRankMap = new ArrayMap<>();
        if (mWolfKillList.size() == 0) {
            return null;
        } else if (mWolfKillList.size() == 1) {
            return mPlayerList.get(mWolfKillList.get(0));
        } else {
            List<Integer> indexList = new ArrayList<>();
            for (int index : mWolfKillList) {
                if (index == -1) {
                    continue;
                }
                if (killRankMap.containsKey(index)) {
                    killRankMap.put(index, killRankMap.get(index) + 1);
                } else {
                    killRankMap.put(index, 1);
                    indexList.add(index);
                }
            }
            int maxIndex = -1;
            for (int index : indexList) {
                if (maxIndex == -1) {
                    maxIndex = index;
                } else {
                    int count1 = killRankMap.get(index);
                    int count2 = killRankMap.get(maxIndex);
                    if (count1 > count2) {
                        maxIndex = index;
                    }
                }
            }
            if (maxIndex == -1) {
                //不确定
                return null;
            } else {
                return mPlayerList.get(maxIndex);
            }
        }
    }

    /**
     * Starts the day: it stops ongoing speech, counts the day, clears the wolf picks and resets
     * the clock, then speaks and publishes the night's outcome. Each dead player is listed by seat
     * and name. The day view opens at START_WHITE with the vote-out and shot texts cleared.
     */
    private void startWhiteDay() {
        resetVoice();
        day++;
        mWolfKillList.clear();
        if (mCallback != null) {
            mCallback.resetClock();
        }

        //转播天亮
        SynthVoiceHelper.getInstance().speak(Util.getStringByRes(R.string.gaming_white_day_text));
        StringBuilder deadBuilder = new StringBuilder();
        int hunterIndex = -1;
        boolean hunterDied = false;
        boolean isSafeNight = false;
        if (mLastNightDeadList == null || mLastNightDeadList.size() == 0) {
            deadBuilder.append(Util.getStringByRes(R.string.safe_night));
            isSafeNight = true;
        } else {
            deadBuilder.append(Util.getStringByRes(R.string.gaming_white_day_dead_start));
            for (GamePlayerInfo info : mLastNightDeadList) {
                deadBuilder.append(Util.getStringByRes(R.string.role_choice_player_index, info.getPlayerIndex()));
                deadBuilder.append("(").append(info.getPlayerName()).append(")").append("、");
                // witchKillIndex and getPlayerIndex are both seat numbers. A poisoned hunter gets
                // no shot, while one killed by wolves or by a lover's death does.
                if (info.getRoleType() == Constant.playerRole.HUNTER) {
                    //被毒死的不能开枪
                    if (witchKillIndex != info.getPlayerIndex()) {
                        hunterDied = true;
                        hunterIndex = info.getPlayerIndex();
                    }
                }
            }
            // Removes the separator left after the last name.
            deadBuilder.deleteCharAt(deadBuilder.length() - 1);
            // deadInfo is the lover who followed and aliveInfo is the other lover. If either is
            // missing, an empty name and index -1 go into the sentence.
            if (deadByLoverIndex != -1) {
                GamePlayerInfo deadInfo = null;
                GamePlayerInfo aliveInfo = null;
                for (GamePlayerInfo info : mCoupleList) {
                    if (info.getPlayerIndex() != deadByLoverIndex) {
                        aliveInfo = info;
                    } else {
                        deadInfo = info;
                    }
                }
                String deadName = "";
                String aliveName = "";
                int aliveIndex = -1;
                if (deadInfo != null) {
                    deadName = deadInfo.getPlayerName();
                }
                if (aliveInfo != null) {
                    aliveName = aliveInfo.getPlayerName();
                    aliveIndex = aliveInfo.getPlayerIndex();
                }

                deadBuilder.append("，");
                deadBuilder.append(Util.getStringByRes(R.string.gaming_white_day_lover_dead_text, deadByLoverIndex,
                        deadName, aliveIndex, aliveName));
            }
        }

        String deadText = deadBuilder.toString();
        // A safe night speaks a separate safe-night phrase instead of deadText, though deadText is
        // still shown.
        if (isSafeNight) {
            SynthVoiceHelper.getInstance().speak(Util.getStringByRes(R.string.gaming_white_day_safe));
        } else {
            SynthVoiceHelper.getInstance().speak(deadText);
        }

        GameProgressModel progressModel = mGameProgressModel.getValue();
        progressModel.setNight(false);
        progressModel.setNightText(Util.getStringByRes(R.string.gaming_start_night_title, day));
        progressModel.setDeadText(deadText);
        progressModel.setOutPeopleText("");
        progressModel.setDeadTextByShoot("");
        progressModel.setHunterDead("");
        if (hunterDied) {
            progressModel.setHunterDead(Util.getStringByRes(R.string.gaming_white_day_hunter_dead, hunterIndex));
        }
        // The gun is offered only when hunterDied is set, which never happens on a safe night.
        progressModel.setHunterCanUseGun(hunterDied);
        progressModel.setWhiteDayModel(Constant.WhiteDayModel.START_WHITE);
        mGameProgressModel.setValue(progressModel);
        SynthVoiceHelper.getInstance().speak(Util.getStringByRes(R.string.speak_white_day_tips));
    }

    /**
     * Stops ongoing speech, then speaks the night opening with tag text1. Its playback-finished
     * message starts the handler's prompt chain.
     */
    public void nightSpeak() {
        resetVoice();
        String text = Util.getStringByRes(R.string.speak_start_game_night);
        SynthVoiceHelper.getInstance().speak(text, "text1");
    }

    /**
     * whiteDayModel steps: START_WHITE at day start, OUT_PLAYER choosing a vote-out, SHOOT_PLAYER
     * choosing a shot, OUT_RESULT after a vote-out or shot, CHOICE_MODEL choice mode.
     */
    public void startShootModel(int shootType) {
        // The grid is rebuilt and the activity told to rebind before the model is published, so
        // observers reacting to SHOOT_PLAYER find the grid ready.
        this.shootType = shootType;
        GameProgressModel model = mGameProgressModel.getValue();
        model.setWhiteDayModel(Constant.WhiteDayModel.SHOOT_PLAYER);
        initOutOrShootAdapterData(Constant.OutType.SHOOT);
        if (mCallback != null) {
            mCallback.initOutOrShootAdapter();
        }
        mGameProgressModel.setValue(model);
    }

    public int getShootType() {
        return shootType;
    }

    /**
     * True once anyone has died, because survivors only ever leave the list.
     */
    public boolean haveDeadPeople() {
        return mSurvivalPlayerList.size() < mPlayerList.size();
    }

    /**
     * Same order as startShootModel: build the grid, tell the activity to rebind, then publish
     * OUT_PLAYER.
     */
    public void startOutModel() {
        GameProgressModel model = mGameProgressModel.getValue();
        model.setWhiteDayModel(Constant.WhiteDayModel.OUT_PLAYER);
        initOutOrShootAdapterData(Constant.OutType.OUT);
        if (mCallback != null) {
            mCallback.initOutOrShootAdapter();
        }
        mGameProgressModel.setValue(model);
    }

    /**
     * position is a 0-based index into mPlayerList, and -1 means nobody was voted out. Otherwise
     * the player leaves the survivor list, taking a lover along, and the game-end check runs. If
     * the game has ended, gameOver is called and the model is not published.
     */
    public void outPlayer(int position) {
        Log.d(TAG, "outPlayer position:" + position);
        GameProgressModel model = mGameProgressModel.getValue();
        model.setWhiteDayModel(Constant.WhiteDayModel.OUT_RESULT);
        if (position == -1) {
            model.setOutPeopleText("");
            model.setPlayerName("");
            model.setHunterDeadByOut(false);
            model.setHunterDead("");
        } else {
            GamePlayerInfo outInfo = mPlayerList.get(position);
            // A fool stays alive: only the fool text is shown, and no survivor change or game-end
            // check happens.
            if (outInfo.getRoleType() == Constant.playerRole.FOOL) {
                model.setPlayerName("");
                model.setOutPeopleText(Util.getStringByRes(R.string.gaming_white_day_out_fool, outInfo.getPlayerIndex(), outInfo.getPlayerName()));
                mGameProgressModel.setValue(model);
                return;
            }
            if (outInfo.getRoleType() == Constant.playerRole.HUNTER) {
                model.setHunterDeadByOut(true);
                // A voted-out hunter's seat is position + 1, the same numbering as getPlayerIndex.
                model.setHunterDead(Util.getStringByRes(R.string.gaming_white_day_hunter_dead, position + 1));
            } else {
                model.setPlayerName(outInfo.getPlayerName());
            }

            GamePlayerInfo loverInfo = null;
            if (mCoupleList != null && mCoupleList.size() > 1 && mCoupleList.contains(outInfo)) {
                //出去后，应该把情侣一起都出去
                mSurvivalPlayerList.removeAll(mCoupleList);
                // Voting out a lover removes both lovers. loverInfo is whichever lover was not
                // voted out, and the second line of the text names them.
                loverInfo = outInfo.getPlayerIndex() == mCoupleList.get(0).getPlayerIndex() ? mCoupleList.get(1) : mCoupleList.get(0);
            } else {
                mSurvivalPlayerList.remove(outInfo);
            }
            StringBuilder builder = new StringBuilder();
            String outName = "";
            // The check is always true after mPlayerList.get(position) above succeeded, so outName
            // is the voted-out player's name.
            if (position >= 0 && position < mPlayerList.size()) {
                outName = mPlayerList.get(position).getPlayerName();
            }
            builder.append(Util.getStringByRes(R.string.gaming_white_day_out_text, position + 1, outName));
            if (loverInfo != null) {
                builder.append("\n");
                builder.append(Util.getStringByRes(R.string.gaming_white_day_lover_dead_text, loverInfo.getPlayerIndex(),
                        loverInfo.getPlayerName(), position + 1, outName));
            }
            model.setOutPeopleText(builder.toString());
            int result = checkGameEndResult();
            if (result != Constant.GameEndResult.NOT_OVER) {
                gameOver(result);
                return;
            }
        }
        mGameProgressModel.setValue(model);
    }

    public void resetVoice() {
        mSpeakTime.stopSpeakTimer();
        SynthVoiceHelper.getInstance().stop();
    }

    /**
     * Hunter's shot after a vote-out. It uses the same removal, lover and game-end handling as
     * outPlayer, but the text goes to the shot field and the fool rule does not apply.
     */
    public void shootPlayerAfterOut(int position) {
        GameProgressModel model = mGameProgressModel.getValue();
        model.setWhiteDayModel(Constant.WhiteDayModel.OUT_RESULT);
        if (position == -1) {
            model.setDeadTextByShoot("");
        } else {
            GamePlayerInfo loverInfo = null;
            GamePlayerInfo outInfo = mPlayerList.get(position);
            if (mCoupleList != null && mCoupleList.size() > 1 && mCoupleList.contains(outInfo)) {
                //出去后，应该把情侣一起都出去
                mSurvivalPlayerList.removeAll(mCoupleList);
                loverInfo = outInfo.getPlayerIndex() == mCoupleList.get(0).getPlayerIndex() ? mCoupleList.get(1) : mCoupleList.get(0);
            } else {
                mSurvivalPlayerList.remove(outInfo);
            }
            StringBuilder builder = new StringBuilder();
            String outName = "";
            if (position >= 0 && position < mPlayerList.size()) {
                outName = mPlayerList.get(position).getPlayerName();
            }
            builder.append(Util.getStringByRes(R.string.gaming_white_day_out_by_hunter_text, position + 1, outName));
            if (loverInfo != null) {
                builder.append("\n");
                builder.append(Util.getStringByRes(R.string.gaming_white_day_lover_dead_text, loverInfo.getPlayerIndex(), loverInfo.getPlayerName(), position + 1, outName));
            }
            model.setDeadTextByShoot(builder.toString());
            int result = checkGameEndResult();
            if (result != Constant.GameEndResult.NOT_OVER) {
                gameOver(result);
                return;
            }
        }
        // Clearing the out-hunter flag stops the gun from being offered again for this vote-out.
        model.setHunterDeadByOut(false);
        mGameProgressModel.setValue(model);
    }

    /**
     * Hunter's shot at day start, before any vote-out. The view returns to START_WHITE, and the
     * gun is disabled both on a skip (-1) and after a shot.
     */
    public void shootPlayerBeforeOut(int position) {
        GameProgressModel model = mGameProgressModel.getValue();
        model.setWhiteDayModel(Constant.WhiteDayModel.START_WHITE);
        if (position == -1) {
            model.setDeadTextByShoot("");
            model.setHunterCanUseGun(false);
        } else {
            GamePlayerInfo loverInfo = null;
            GamePlayerInfo outInfo = mPlayerList.get(position);
            if (mCoupleList != null && mCoupleList.size() > 1 && mCoupleList.contains(outInfo)) {
                //出去后，应该把情侣一起都出去
                mSurvivalPlayerList.removeAll(mCoupleList);
                loverInfo = outInfo.getPlayerIndex() == mCoupleList.get(0).getPlayerIndex() ? mCoupleList.get(1) : mCoupleList.get(0);
            } else {
                mSurvivalPlayerList.remove(outInfo);
            }
            StringBuilder builder = new StringBuilder();
            String outName = "";
            if (position >= 0 && position < mPlayerList.size()) {
                outName = mPlayerList.get(position).getPlayerName();
            }
            builder.append(Util.getStringByRes(R.string.gaming_white_day_out_by_hunter_text, position + 1, outName));
            if (loverInfo != null) {
                builder.append("\n");
                builder.append(Util.getStringByRes(R.string.gaming_white_day_lover_dead_text, loverInfo.getPlayerIndex(),
                        loverInfo.getPlayerName(), position + 1, outName));
            }
            model.setHunterCanUseGun(false);
            model.setDeadTextByShoot(builder.toString());
            int result = checkGameEndResult();
            if (result != Constant.GameEndResult.NOT_OVER) {
                gameOver(result);
                return;
            }
        }
        model.setHunterDeadByOut(false);
        mGameProgressModel.setValue(model);
    }

    /**
     * Only forwards the result. Callers return right after, so the model is not published for the
     * final state.
     */
    private void gameOver(int result) {
        Log.d(TAG, "gameOver result:" + result);
        if (mCallback != null) {
            mCallback.gameOver(result);
        }
    }


    /**
     * Switches the day view to CHOICE_MODEL without touching any list.
     */
    public void startChoiceModel() {
        GameProgressModel model = mGameProgressModel.getValue();
        model.setWhiteDayModel(Constant.WhiteDayModel.CHOICE_MODEL);
        mGameProgressModel.setValue(model);
    }

    /**
     * Resets the per-night picks for a normal-mode night. The grid and model are refreshed for
     * seat 1 before the night speech starts. The couple and the survivor list are not reset here.
     */
    public void startNight() {
        nowPosition = 1;
        turn = 0;
        deadByLoverIndex = -1;
        seerCheckIndex = -1;
        witchKillIndex = -1;
        witchHelpIndex = -1;
        mWolfManKillPlayer = null;
        // guardLastHelp must copy guardHelpIndex before the reset below, or the no-repeat mark
        // would be lost.
        guardLastHelp = guardHelpIndex;
        guardHelpIndex = -1;
        initAdapterData();
        if (mCallback != null) {
            mCallback.initOver();
        }
        mGameProgressModel.setValue(refreshModelData());
        nightSpeak();
    }

    /**
     * True only for a mixed couple, with exactly one wolf lover. Two wolves or two non-wolves
     * count as no third side.
     */
    private boolean checkThird() {
        //是否有第三方关系
        if (mCoupleList == null || mCoupleList.size() <= 1) {
            return false;
        }

        if (mCoupleList.get(0).getRoleType() == Constant.playerRole.WOLF_MAN && mCoupleList.get(1).getRoleType() != Constant.playerRole.WOLF_MAN) {
            //有第三方关系
            return true;
        }
        if (mCoupleList.get(1).getRoleType() == Constant.playerRole.WOLF_MAN && mCoupleList.get(0).getRoleType() != Constant.playerRole.WOLF_MAN) {
            //有第三方关系
            return true;
        }
        return false;
    }

    /**
     * Works on a copy of the survivors. Without a third side it is true when only wolves remain.
     * With a mixed couple the non-wolf lover is dropped from the copy and cupids are ignored, so
     * the good side is gone once only wolves, cupids and that lover remain. An empty survivor list
     * gives true.
     */
    public boolean isGoodManAllDead(boolean checkThird) {
        List<GamePlayerInfo> deadPlayerList = new ArrayList<>(mSurvivalPlayerList);
        if (checkThird) {
            // If lover 0 is the wolf, lover 1 is the non-wolf, because checkThird guarantees
            // exactly one wolf lover.
            if (mCoupleList.get(0).getRoleType() == Constant.playerRole.WOLF_MAN) {
                if (deadPlayerList.contains(mCoupleList.get(1))) {
                    deadPlayerList.remove(mCoupleList.get(1));
                }
            } else {
                if (deadPlayerList.contains(mCoupleList.get(0))) {
                    deadPlayerList.remove(mCoupleList.get(0));
                }
            }
            for (GamePlayerInfo info : deadPlayerList) {
                if (info.getRoleType() != Constant.playerRole.CUPID && info.getRoleType() != Constant.playerRole.WOLF_MAN) {
                    return false;
                }
            }
            return true;
        } else {
            for (GamePlayerInfo info : deadPlayerList) {
                if (info.getRoleType() != Constant.playerRole.WOLF_MAN) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * With a mixed couple the wolf lover is dropped from the survivor copy first, so wolves count
     * as gone when no wolf survives besides that lover. Both branches then look for any surviving
     * wolf, and an empty list gives true.
     */
    public boolean isWolfManAllDead(boolean checkThird) {
        List<GamePlayerInfo> deadPlayerList = new ArrayList<>(mSurvivalPlayerList);
        if (checkThird) {
            if (mCoupleList.get(0).getRoleType() == Constant.playerRole.WOLF_MAN) {
                if (deadPlayerList.contains(mCoupleList.get(0))) {
                    deadPlayerList.remove(mCoupleList.get(0));
                }
            } else {
                if (deadPlayerList.contains(mCoupleList.get(1))) {
                    deadPlayerList.remove(mCoupleList.get(1));
                }
            }
            for (GamePlayerInfo info : deadPlayerList) {
                if (info.getRoleType() == Constant.playerRole.WOLF_MAN) {
                    return false;
                }
            }
            return true;
        } else {
            for (GamePlayerInfo info : deadPlayerList) {
                if (info.getRoleType() == Constant.playerRole.WOLF_MAN) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * True when no cupid and neither lover survives. It does not check that the couple is mixed;
     * checkGameEndResult calls it only in that case.
     */
    public boolean isThirdManAllDead() {
        List<GamePlayerInfo> deadPlayerList = new ArrayList<>(mSurvivalPlayerList);
        for (GamePlayerInfo info : deadPlayerList) {
            if (info.getRoleType() == Constant.playerRole.CUPID) {
                return false;
            }
            if (mCoupleList.contains(info)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts every survivor other than wolves and villagers as special. The result is true once only
     * those two types remain.
     */
    public boolean isGodAllDead() {
        // Iterates a copy of the survivors, and an empty list gives true.
        List<GamePlayerInfo> deadPlayerList = new ArrayList<>(mSurvivalPlayerList);
        for (GamePlayerInfo info : deadPlayerList) {
            if (info.getRoleType() != Constant.playerRole.WOLF_MAN) {
                if (info.getRoleType() != Constant.playerRole.VILLAGE) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when no villager survives, including when no one survives.
     */
    public boolean isVillageAllDead() {
        List<GamePlayerInfo> deadPlayerList = new ArrayList<>(mSurvivalPlayerList);
        for (GamePlayerInfo info : deadPlayerList) {
            if (info.getRoleType() == Constant.playerRole.VILLAGE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Results: NOT_OVER while the game goes on, WOLF_MAN_WIN when the good side is gone,
     * GOOD_MAN_WIN when the wolves are gone, THIRD_MAN_WIN when both are (only with a mixed
     * couple). The lover rules apply only when checkThird finds one wolf lover and one non-wolf
     * lover.
     */
    public int checkGameEndResult() {
        // Worked case with a mixed couple where the survivors are the wolf lover, the non-wolf
        // lover and the cupid. isGoodManAllDead drops the non-wolf lover and sees only a wolf and
        // a cupid, so it is true. isWolfManAllDead drops the wolf lover and sees no wolf, so it is
        // also true. THIRD_MAN_WIN is then returned before the other pairs are tested.
        boolean checkThird = checkThird();
        if (checkThird) {
            if (isGoodManAllDead(checkThird) && isWolfManAllDead(checkThird)) {
                return Constant.GameEndResult.THIRD_MAN_WIN;
            }
            if (isGoodManAllDead(checkThird) && isThirdManAllDead()) {
                return Constant.GameEndResult.WOLF_MAN_WIN;
            }
            if (isThirdManAllDead() && isWolfManAllDead(checkThird)) {
                return Constant.GameEndResult.GOOD_MAN_WIN;
            }
        } else {
            // Order decides simultaneous elimination. Kill all checks the good side first and
            // yields a wolf win. Kill part checks wolves first and yields a good win, and the good
            // side also loses when either all specials or all villagers are gone.
            if (SettingManager.getInstance().getKillType() == Constant.KillType.KILL_ALL) {
                // The kill type is read from SettingManager on every call rather than stored here.
                if (isGoodManAllDead(checkThird)) {
                    return Constant.GameEndResult.WOLF_MAN_WIN;
                } else if (isWolfManAllDead(checkThird)) {
                    return Constant.GameEndResult.GOOD_MAN_WIN;
                }
            } else {
                if (isWolfManAllDead(checkThird)) {
                    return Constant.GameEndResult.GOOD_MAN_WIN;
                } else if (isGodAllDead() || isVillageAllDead()) {
                    return Constant.GameEndResult.WOLF_MAN_WIN;
                }
            }
        }
        // Also reached with a mixed couple when none of the three pairs is fully gone.
        return Constant.GameEndResult.NOT_OVER;
    }

    /**
     * Starts a god-mode night with the same per-night resets as startNight, including carrying the
     * guard's pick into guardLastHelp. The first publish switches the night view to GOD control.
     * The second fills in the current step and speaks its voice tip. godModelIndex is not reset
     * here; nextTurnForGodModel sets it back to 0 at each night's end.
     */
    public void startGodModel() {
        nowPosition = 1;
        turn = 0;
        deadByLoverIndex = -1;
        seerCheckIndex = -1;
        witchKillIndex = -1;
        witchHelpIndex = -1;
        mWolfManKillPlayer = null;
        guardLastHelp = guardHelpIndex;
        guardHelpIndex = -1;
        GameProgressModel model = mGameProgressModel.getValue();
        model.setNight(true);
        model.setControlModel(Constant.ControlModel.GOD);
        initGodAdapterData();
        if (mCallback != null) {
            mCallback.initGodAdapter();
        }
        mGameProgressModel.setValue(model);
        mGameProgressModel.setValue(refreshModelDataByGodModel());
    }

    /**
     * Normal mode allows a potion only in the witch pass and only once per step.
     */
    public boolean checkMedicineCanMove() {
        return turn == 1 && !isUsedMedicineInTurn;
    }

    /**
     * God mode has no passes, so a potion is allowed while a witch survives and none has been used
     * in this step.
     */
    public boolean checkMedicineCanMoveForGodModel() {
        return !isWitchDead() && !isUsedMedicineInTurn;
    }

    private boolean isWitchDead() {
        for (GamePlayerInfo info : mSurvivalPlayerList) {
            if (info.getRoleType() == Constant.playerRole.WITCH) {
                return false;
            }
        }
        return true;
    }

    /**
     * position is 0-based and is stored as a seat number. Poison needs a living target. The
     * antidote needs the target to be tonight's wolf victim and not a witch, so a witch cannot
     * save herself. On success the matching potion flag is cleared, isUsedMedicineInTurn is set
     * and the model is published. On failure the callback is told and false is returned.
     */
    public boolean useMedicine(int position, boolean isPoison, GameProgressActivity.WitchUseMedicineCallback callback) {
        if (position < 0 || position >= mPlayerList.size()) {
            if (callback != null) {
                callback.positionError(position);
            }
            return false;
        }
        GameProgressModel progressModel = mGameProgressModel.getValue();
        if (isPoison) {
            if (!mSurvivalPlayerList.contains(mPlayerList.get(position))) {
                if (callback != null) {
                    callback.usePoisonFail(position);
                }
                return false;
            }
            witchKillIndex = position + 1;
            progressModel.setHavePoison(false);
            isUsedMedicineInTurn = true;
            if (callback != null) {
                callback.usePoisonSuc(position);
            }
            mGameProgressModel.setValue(progressModel);
            return true;
        }
        // Example: with the victim on seat 4, the antidote at position 3 passes (3 + 1 == 4)
        // unless that player is a witch, while position 2 gets positionError.
        if (mWolfManKillPlayer == null || mWolfManKillPlayer.getPlayerIndex() != position + 1 || mPlayerList.get(position).getRoleType() == Constant.playerRole.WITCH) {
            if (mPlayerList.get(position).getRoleType() == Constant.playerRole.WITCH) {
                if (callback != null) {
                    callback.useAntidoteFail(position);
                }
            } else if (callback != null) {
                callback.positionError(position);
            }
            return false;
        }
        witchHelpIndex = position + 1;
        progressModel.setHaveAntidote(false);
        isUsedMedicineInTurn = true;
        if (callback != null) {
            callback.useAntidoteSuc(position);
        }
        mGameProgressModel.setValue(progressModel);
        return true;
    }

    /**
     * 控制当前角色操作结束
     *
     * @param position      控制的人的下标（-1为跳过）
     * @param coupleIndex   当前选择对应的情侣的序号
     * @param isUseAntidote 是否使用了解药
     * @return 是否需要二次确认（0 控制结束告诉上层可以进入下一回合， 1 直接跳过当前回合）
     */
    public int controlOver(int position, int coupleIndex, boolean isUseAntidote) {
        // position is a 0-based list index and -1 means skip. CAN_NOT_GIVE_UP comes only for a
        // seer skip in turn 0 and a cupid skip on the first night. Any other skip returns NORMAL
        // and records nothing.
        int roleType = mPlayerList.get(nowPosition - 1).getRoleType();
        if (position == -1) {
            if (turn == 0 && roleType == Constant.playerRole.SEER) {
                return Constant.ControlResult.CAN_NOT_GIVE_UP;
            }
            // A skip by any other role, or by the cupid after the first night, falls through to
            // NORMAL.
            if (turn == 0 && day == 0 && roleType == Constant.playerRole.CUPID) {
                return Constant.ControlResult.CAN_NOT_GIVE_UP;
            }
        } else {
            switch (roleType) {
                case Constant.playerRole.WOLF_MAN:
                    // Each wolf adds a pick. mWolfManKillPlayer holds the latest one until
                    // checkIndex replaces it with the tally.
                    mWolfKillList.add(position);
                    mWolfManKillPlayer = mPlayerList.get(position);
                    break;
                case Constant.playerRole.WITCH:
                    // The antidote flag decides which witch index receives the choice; both store
                    // seat numbers.
                    if (isUseAntidote) {
                        witchHelpIndex = position + 1;
                    } else {
                        witchKillIndex = position + 1;
                    }
                    break;
                case Constant.playerRole.GUARD:
                    // Stored as a seat number; the next startNight or startGodModel copies it into
                    // guardLastHelp.
                    guardHelpIndex = position + 1;
                    break;
                case Constant.playerRole.SEER:
                    //查验当前选中的玩家
                    seerCheckIndex = position + 1;
                    break;
                case Constant.playerRole.CUPID:
                    if (mCoupleList == null) {
                        mCoupleList = new ArrayList<>();
                    }
                    if (coupleIndex == -1) {
                        return Constant.ControlResult.CAN_NOT_GIVE_UP;
                    }
                    // A new couple replaces any earlier one. With no second index, nothing is
                    // stored and CAN_NOT_GIVE_UP is returned.
                    mCoupleList.clear();
                    // The couple is stored as player objects in list order, which
                    // statisticalResult and checkThird read as lover 0 and lover 1.
                    mCoupleList.add(mPlayerList.get(position));
                    mCoupleList.add(mPlayerList.get(coupleIndex));
                    break;
                default:
                    break;
            }
        }
        return Constant.ControlResult.NORMAL;
    }

    /**
     * True while any seer survives. It decides whether a god-mode seer skip needs confirmation.
     */
    private boolean isSeerLive() {
        for (GamePlayerInfo info : mSurvivalPlayerList) {
            if (info.getRoleType() == Constant.playerRole.SEER) {
                return true;
            }
        }
        return false;
    }


    /**
     * 控制当前角色操作结束
     *
     * @param position      控制的人的下标（-1为跳过）
     * @param isUseAntidote 是否使用了解药
     * @return 是否需要二次确认（0 控制结束告诉上层可以进入下一回合， 1 直接跳过当前回合）
     */
    public int controlOverForGodModel(int position, boolean isUseAntidote) {
        int roleType = mGodModelList.get(godModelIndex).getRoleType();
        // Skipping the seer step asks for confirmation only while a seer is alive. Skipping any
        // other step returns NORMAL without recording anything.
        if (roleType == Constant.playerRole.SEER && position == -1 && isSeerLive()) {
            return Constant.ControlResult.CAN_NOT_GIVE_UP;
        }
        if (position == -1) {
            return Constant.ControlResult.NORMAL;
        }
        switch (roleType) {
            case Constant.playerRole.WOLF_MAN:
                // Records picks the same way as controlOver, but the step list never holds a
                // cupid, so no couple is set in god mode.
                mWolfKillList.add(position);
                mWolfManKillPlayer = mPlayerList.get(position);
                break;
            case Constant.playerRole.WITCH:
                if (isUseAntidote) {
                    witchHelpIndex = position + 1;
                } else {
                    witchKillIndex = position + 1;
                }
                break;
            case Constant.playerRole.GUARD:
                guardHelpIndex = position + 1;
                break;
            case Constant.playerRole.SEER:
                //查验当前选中的玩家
                seerCheckIndex = position + 1;
                break;
            default:
                break;
        }
        return Constant.ControlResult.NORMAL;
    }

    /**
     * True while godModelIndex points inside the step list.
     */
    private boolean checkGodModelIndex() {
        return godModelIndex >= 0 && godModelIndex < mGodModelList.size();
    }

    /**
     * Advances the normal-mode walk and returns true while a seat is left to play. With 6 players,
     * nowPosition 7 is past the end. In turn 0 with a witch present, play restarts at seat 1 in
     * turn 1 after the wolf victim is tallied, so the witch pass can show it. Without a witch, the
     * victim is tallied and false ends the night. Past the end in turn 1, false ends the night.
     */
    private boolean checkIndex() {
        if (nowPosition - 1 < 0) {
            return false;
        }
        if (nowPosition - 1 >= mPlayerList.size()) {
            if (turn == 0) {
                if (needTwoTurn) {
                    nowPosition = 1;
                    turn++;
                    mWolfManKillPlayer = calculateWolfManKilled();
                } else {
                    mWolfManKillPlayer = calculateWolfManKilled();
                    return false;
                }
            } else if (turn == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Moves to the next god step. After the last step it tallies the wolf picks, resolves deaths,
     * removes the dead, checks for a game end, fills the god summary and starts the day. Otherwise
     * it clears the potion flag, rebuilds the grid, refreshes and speaks the step tip, then tells
     * the activity to rebind.
     */
    public void nextTurnForGodModel() {
        godModelIndex++;
        if (!checkGodModelIndex()) {
            godModelIndex = 0;
            mWolfManKillPlayer = calculateWolfManKilled();
            statisticalResult();
            // The dead must be removed after statisticalResult builds the list and before the end
            // check, which reads only survivors.
            mSurvivalPlayerList.removeAll(mLastNightDeadList);
            int result = checkGameEndResult();
            if (result != Constant.GameEndResult.NOT_OVER) {
                gameOver(result);
                return;
            }
            showResultToClock();
            startWhiteDay();
            return;
        }
        // Each step may use one potion, so the flag is cleared before the next step is shown.
        isUsedMedicineInTurn = false;
        initGodAdapterData();
        mGameProgressModel.setValue(refreshModelDataByGodModel());
        if (mCallback != null) {
            mCallback.initGodAdapter();
        }
    }

    /**
     * Builds the god summary from the wolf victim, the seer check with its good or wolf result,
     * both witch potions and the guard's target. Each line appears only when its index is a valid
     * seat. Each seat number is passed twice to its format string, and lookups subtract 1 to reach
     * the list.
     */
    public void showResultToClock() {
        GameProgressModel progressModel = mGameProgressModel.getValue();
        StringBuilder showBuilder = new StringBuilder();
        showBuilder.append(Util.getStringByRes(R.string.gaming_god_model_progress_title));
        showBuilder.append("\n");
        // The -1 placeholder left by statisticalResult is filtered out here along with null.
        if (mWolfManKillPlayer != null && mWolfManKillPlayer.getPlayerIndex() != -1) {
            showBuilder.append(Util.getStringByRes(R.string.gaming_god_model_wolf_man_progress, mWolfManKillPlayer.getPlayerIndex(),
                    mWolfManKillPlayer.getPlayerIndex(), Util.getRoleNameByRoleType(mWolfManKillPlayer.getRoleType())));
            showBuilder.append("\n");
        }
        if (seerCheckIndex > 0 && seerCheckIndex <= mPlayerList.size()) {
            showBuilder.append(Util.getStringByRes(R.string.gaming_god_model_seer_progress, seerCheckIndex,
                    seerCheckIndex, Util.getStringByRes(mPlayerList.get(seerCheckIndex - 1).getRoleType() == Constant.playerRole.WOLF_MAN ? R.string.wolf_man : R.string.gaming_seer_result_good)));
            showBuilder.append("\n");
        }

        if (witchHelpIndex > 0 && witchHelpIndex <= mPlayerList.size()) {
            showBuilder.append(Util.getStringByRes(R.string.gaming_god_model_witch_help_progress, witchHelpIndex,
                    witchHelpIndex, Util.getRoleNameByRoleType(mPlayerList.get(witchHelpIndex - 1).getRoleType())));
        }
        if (witchKillIndex > 0 && witchKillIndex <= mPlayerList.size()) {
            showBuilder.append(Util.getStringByRes(R.string.gaming_god_model_witch_kill_progress, witchKillIndex,
                    witchKillIndex, Util.getRoleNameByRoleType(mPlayerList.get(witchKillIndex - 1).getRoleType())));
        }
        if (guardHelpIndex > 0 && guardHelpIndex <= mPlayerList.size()) {
            showBuilder.append(Util.getStringByRes(R.string.gaming_god_model_guard_progress, guardHelpIndex,
                    guardHelpIndex, Util.getRoleNameByRoleType(mPlayerList.get(guardHelpIndex - 1).getRoleType())));
        }
        progressModel.setGodModelProgressText(showBuilder.toString());
        mGameProgressModel.setValue(progressModel);
    }

    /**
     * Advances the normal-mode walk. When checkIndex reports the night over, the wolf picks are
     * cleared, since the victim is already tallied into mWolfManKillPlayer. The night is then
     * resolved as in god mode, without the summary. Otherwise the next seat's grid and model are
     * published and the activity rebinds.
     */
    public void nextPlayer() {
        nowPosition++;
        if (!checkIndex()) {
            mWolfKillList.clear();
            statisticalResult();
            mSurvivalPlayerList.removeAll(mLastNightDeadList);
            int result = checkGameEndResult();
            if (result != Constant.GameEndResult.NOT_OVER) {
                gameOver(result);
                return;
            }
            startWhiteDay();
            return;
        }
        // A new seat gets a fresh potion allowance.
        isUsedMedicineInTurn = false;
        initAdapterData();
        mGameProgressModel.setValue(refreshModelData());
        if (mCallback != null) {
            mCallback.initOver();
        }
    }

    /**
     * Called when the acting seat starts. A dead seat is passed straight to nextPlayer. A living
     * seat has the back flag cleared and the model republished.
     */
    public void startControl() {
        //死亡了就跳过这个人
        if (!mSurvivalPlayerList.contains(mPlayerList.get(nowPosition - 1))) {
            nextPlayer();
            return;
        }

        GameProgressModel model = mGameProgressModel.getValue();
        model.setBack(false);
        mGameProgressModel.setValue(model);
    }

    /**
     * Returns the live list that initOutOrShootAdapterData refills in place.
     */
    public List<GameControlItem> getOutOrShootAdapterList() {
        return mOutOrShootAdapterList;
    }

    /**
     * Returns the live list that both night grid builders refill in place.
     */
    public List<GameControlItem> getAdapterList() {
        return mAdapterList;
    }

    /**
     * The observable model. Its value is the one instance this class mutates and republishes.
     */
    public MutableLiveData<GameProgressModel> getModel() {
        return mGameProgressModel;
    }

}
