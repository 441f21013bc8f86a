/*
 * Runs the screen for one game: a game id from the intent is handed to a view model whose LiveData
 * model is pushed into the data-bound layout, and the screen sets up three four-column player
 * grids, drag-and-drop antidote and poison icons, a button dispatcher and a two-minute speaking
 * countdown. The view model reports progress through LoadOverCallback, and each of its methods
 * only posts a message to mHandler, which builds the adapters and changes the views in
 * handleMessage. Both touch listeners share downX/downY, the out/shoot adapter and the confirm
 * buttons share outOrShootPeopleIndex, and the countdown state lives in speakTimer, nowTime and
 * isTimerPause.
 */
package com.pelnemex.wolfmankiller.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.databinding.ActivityProgressBinding;
import com.pelnemex.wolfmankiller.ui.adapter.GameControlAdapter;
import com.pelnemex.wolfmankiller.ui.adapter.GameGodControlAdapter;
import com.pelnemex.wolfmankiller.ui.adapter.GameOutOrShootAdapter;
import com.pelnemex.wolfmankiller.ui.dialog.NormalDialog;
import com.pelnemex.wolfmankiller.ui.model.DialogNormalModel;
import com.pelnemex.wolfmankiller.ui.model.GameControlItem;
import com.pelnemex.wolfmankiller.ui.model.GameProgressModel;
import com.pelnemex.wolfmankiller.util.Constant;
import com.pelnemex.wolfmankiller.util.DisplayUtil;
import com.pelnemex.wolfmankiller.util.Util;
import com.pelnemex.wolfmankiller.viewmodel.GameProgressViewModel;
import com.pelnemex.wolfmankiller.voice.SynthVoiceHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 游戏进程界面
 */
public class GameProgressActivity extends BaseActivity {

    private final String TAG = "GameProgressActivity";
    /**
     * Intent extra key for the game id; onCreate reads it with a default of -1.
     */
    private final static String GAME_ID_KEY = "game_id_key";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-activity context such as the
     * application.
     */
    public static void startGame(Context context, int id) {
        Intent intent = new Intent(context, GameProgressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(GAME_ID_KEY, id);
        context.startActivity(intent);
    }

    GameProgressViewModel mViewModel;
    ActivityProgressBinding mBinding;
    /**
     * Null until the INIT_OVER message is handled; btn_control_over reads its two chosen indexes,
     * so that button needs the night grid to be built first.
     */
    GameControlAdapter mAdapter;
    /**
     * Null until INIT_GOD_ADAPTER is handled; btn_god_next reads its chosen index.
     */
    GameGodControlAdapter mGodAdapter;
    GameOutOrShootAdapter mOutShootAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity and built by AndroidViewModelFactory with the
        // application.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(this.getApplication())).get(GameProgressViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_progress);
        // Every setValue or postValue on the model reaches this observer, which rebinds the
        // layout.
        mViewModel.getModel().observe(this, new Observer<GameProgressModel>() {
            @Override
            public void onChanged(@Nullable GameProgressModel gameProgressModel) {
                mBinding.setModel(gameProgressModel);
            }
        });
        // A missing extra gives -1, so any negative id closes the screen before the view model is
        // given data.
        int gameId = getIntent().getIntExtra(GAME_ID_KEY, -1);
        if (gameId < 0) {
            finish();
            return;
        }
        // The view model gets mCallback here; its callbacks come back as handler messages.
        mViewModel.initData(gameId, mCallback);
        mBinding.layoutIncludeNightControl.rvPlayerGrid.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.layoutIncludeOutShoot.rvPlayerGridOut.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.layoutIncludeGodModel.rvGodGrid.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.setPresenter(new Presenter());
        // Night-control icons share one listener and god-model icons share another, because each
        // pair drops onto a different grid.
        mBinding.layoutIncludeNightControl.ivAntidote.setOnTouchListener(listener);
        mBinding.layoutIncludeNightControl.ivPoison.setOnTouchListener(listener);
        mBinding.layoutIncludeGodModel.ivGodAntidote.setOnTouchListener(mGodModelListener);
        mBinding.layoutIncludeGodModel.ivGodPoison.setOnTouchListener(mGodModelListener);
        // Called last, after the callback, grids and listeners are all in place.
        mViewModel.nightSpeak();

    }

    /**
     * Written on ACTION_DOWN and read on ACTION_MOVE by both listeners, so the floating icon keeps
     * the same point under the finger.
     */
    float downX, downY;//手指按下时在view内的坐标

    /**
     * Drag-and-drop for the witch's medicines on the night grid: the touched icon is hidden, a
     * floating copy follows the finger, and on release the grid cell under the finger gets the
     * medicine.
     */
    View.OnTouchListener listener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // When the view model says medicine can't be moved, the event is not consumed here.
            if (!mViewModel.checkMedicineCanMove()) {
                return false;
            }
            // An icon that is already hidden while no floating copy is shown, as after a
            // successful use, ignores touches.
            if (v.getVisibility() == View.INVISIBLE && mBinding.layoutIncludeNightControl.ivFloat.getVisibility() != View.VISIBLE) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    v.setVisibility(View.INVISIBLE);
                    mBinding.layoutIncludeNightControl.ivFloat.setVisibility(View.VISIBLE);
                    // The floating copy shows the poison image only for the poison icon's id; any
                    // other view shows the antidote.
                    mBinding.layoutIncludeNightControl.ivFloat.setImageResource(v.getId() == R.id.iv_poison ? R.mipmap.poison : R.mipmap.antidote);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.layoutIncludeNightControl.ivFloat.getLayoutParams();
                    // The margin is the screen point less the finger's offset inside the icon; for
                    // example a raw x of 300 with a down x of 20 gives a leftMargin of 280. The
                    // top margin is lifted another 15dp, converted to pixels.
                    params.leftMargin = (int) (event.getRawX() - downX);
                    params.topMargin = (int) (event.getRawY() - downY - DisplayUtil.dip2px(GameProgressActivity.this, 15));
                    mBinding.layoutIncludeNightControl.ivFloat.setLayoutParams(params);
                    return true;
                case MotionEvent.ACTION_UP:
                    Log.d(TAG, "ACTION_UP");
                    // The event's x and y count from the icon, so the grid gets the screen point
                    // less its own place on the screen.
                    int[] gridPlace = new int[2];
                    mBinding.layoutIncludeNightControl.rvPlayerGrid.getLocationOnScreen(gridPlace);
                    // For example a raw point of (500, 900) with the grid at (40, 600) on screen
                    // is looked up at (460, 300) inside the grid.
                    View newView = mBinding.layoutIncludeNightControl.rvPlayerGrid.findChildViewUnder(event.getRawX() - gridPlace[0], event.getRawY() - gridPlace[1]);
                    if (newView != null) {
                        // The adapter position of the dropped-on cell is the player index handed
                        // to the view model.
                        int p = mBinding.layoutIncludeNightControl.rvPlayerGrid.getLayoutManager().getPosition(newView);
                        Log.d(TAG, "ACTION_UP position : " + p);
                        // A refused use shows the icon again so it can be dragged again; an
                        // accepted one leaves it hidden.
                        boolean isSuc = mViewModel.useMedicine(p, v.getId() == R.id.iv_poison, mMedicineCallback);
                        if (!isSuc) {
                            v.setVisibility(View.VISIBLE);
                        } else {
                            // The cell under the finger is marked selected and gets the poison or
                            // antidote result text.
                            GameControlAdapter.GameItemViewHolder newHolder = (GameControlAdapter.GameItemViewHolder) mBinding.layoutIncludeNightControl.rvPlayerGrid.getChildViewHolder(newView);
                            GameControlItem model = newHolder.getBinding().getModel();
                            model.setSelected(true);
                            model.setResult(Util.getStringByRes(v.getId() == R.id.iv_poison ? R.string.witch_skill_use_poison : R.string.witch_skill_use_antidote));
                            newHolder.getBinding().setModel(model);
                        }
                    } else {
                        // A drop outside any cell puts the icon back.
                        v.setVisibility(View.VISIBLE);
                    }
                    // The floating copy is hidden on every release path.
                    mBinding.layoutIncludeNightControl.ivFloat.setVisibility(View.GONE);
                    return true;
            }
            // Any other action, such as a cancel, is consumed without changing anything.
            return true;
        }
    };
    /**
     * Same drag-and-drop as the night listener, but for the god-model icons and grid, gated by the
     * god-model check and with no 15dp lift on the top margin.
     */
    View.OnTouchListener mGodModelListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!mViewModel.checkMedicineCanMoveForGodModel()) {
                return false;
            }
            if (v.getVisibility() == View.INVISIBLE && mBinding.layoutIncludeGodModel.ivGodFloat.getVisibility() != View.VISIBLE) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    v.setVisibility(View.INVISIBLE);
                    mBinding.layoutIncludeGodModel.ivGodFloat.setVisibility(View.VISIBLE);
                    mBinding.layoutIncludeGodModel.ivGodFloat.setImageResource(v.getId() == R.id.iv_god_poison ? R.mipmap.poison : R.mipmap.antidote);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.layoutIncludeGodModel.ivGodFloat.getLayoutParams();
                    Log.d(TAG, "ACTION_MOVE w:" + params.width + "h:" + params.height + "downX:" + downX + "downY:" + downY + "x:" + event.getX() + "y:" + event.getY());
                    params.leftMargin = (int) (event.getRawX() - downX);
                    params.topMargin = (int) (event.getRawY() - downY);
                    Log.d(TAG, "ACTION_MOVE topMargin:" + params.topMargin + "leftMargin:" + params.leftMargin + "x:" + event.getX() + "y:" + event.getY());
                    mBinding.layoutIncludeGodModel.ivGodFloat.setLayoutParams(params);
                    return true;
                case MotionEvent.ACTION_UP:
                    Log.d(TAG, "ACTION_UP");
                    int[] gridPlace = new int[2];
                    mBinding.layoutIncludeGodModel.rvGodGrid.getLocationOnScreen(gridPlace);
                    View newView = mBinding.layoutIncludeGodModel.rvGodGrid.findChildViewUnder(event.getRawX() - gridPlace[0], event.getRawY() - gridPlace[1]);
                    if (newView != null) {
                        int p = mBinding.layoutIncludeGodModel.rvGodGrid.getLayoutManager().getPosition(newView);
                        Log.d(TAG, "ACTION_UP position : " + p);
                        // Uses the same view model call and result callback as the night grid,
                        // with the position in the god grid.
                        boolean isSuc = mViewModel.useMedicine(p, v.getId() == R.id.iv_god_poison, mMedicineCallback);
                        if (!isSuc) {
                            v.setVisibility(View.VISIBLE);
                        } else {
                            GameGodControlAdapter.GameItemViewHolder newHolder = (GameGodControlAdapter.GameItemViewHolder) mBinding.layoutIncludeGodModel.rvGodGrid.getChildViewHolder(newView);
                            GameControlItem model = newHolder.getBinding().getModel();
                            model.setSelected(true);
                            model.setResult(Util.getStringByRes(v.getId() == R.id.iv_god_poison ? R.string.witch_skill_use_poison : R.string.witch_skill_use_antidote));
                            newHolder.getBinding().setModel(model);
                        }
                    } else {
                        v.setVisibility(View.VISIBLE);
                    }
                    mBinding.layoutIncludeGodModel.ivGodFloat.setVisibility(View.GONE);
                    return true;
            }
            return true;
        }
    };

    /**
     * Gets the result of useMedicine: successes write a skill tip into the model, an antidote
     * failure shows a toast, and the rest only log.
     */
    WitchUseMedicineCallback mMedicineCallback = new WitchUseMedicineCallback() {
        @Override
        public void useAntidoteSuc(int position) {
            Log.d(TAG, "useAntidoteSuc index:" + position);
            GameProgressModel model = mViewModel.getModel().getValue();
            // A name is only looked up when the position is inside the adapter list, otherwise it
            // is "". The second target is passed as -1 and "".
            model.setSkillTips(Util.getSkillTextAfterControlByRoleType(Constant.playerRole.WITCH, position, position >= 0 && position < mViewModel.getAdapterList().size() ? mViewModel.getAdapterList().get(position).getName() : ""
                    , -1, "", Constant.SkillResult.WITCH_SKILL_ANTIDOTE));
            // setValue with the same object still notifies the observer, which rebinds the layout
            // with the new tip.
            mViewModel.getModel().setValue(model);
        }

        @Override
        public void useAntidoteFail(int position) {
            Log.d(TAG, "useAntidoteFail index:" + position);
            Toast.makeText(GameProgressActivity.this, R.string.witch_can_not_save_self, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void usePoisonSuc(int position) {
            Log.d(TAG, "usePoisonSuc index:" + position);
            GameProgressModel model = mViewModel.getModel().getValue();
            // Same lookup as the antidote case, with an out-of-range position giving an empty
            // name.
            model.setSkillTips(Util.getSkillTextAfterControlByRoleType(Constant.playerRole.WITCH, position, position >= 0 && position < mViewModel.getAdapterList().size() ? mViewModel.getAdapterList().get(position).getName() : ""
                    , -1, "", Constant.SkillResult.WITCH_SKILL_POISON));
            mViewModel.getModel().setValue(model);
        }

        @Override
        public void usePoisonFail(int position) {
            Log.d(TAG, "usePoisonFail index:" + position);
        }

        @Override
        public void positionError(int position) {
            Log.d(TAG, "positionError index:" + position);
        }
    };

    /**
     * Passed to initData; each method only posts a message so the work runs in
     * mHandler.handleMessage.
     */
    LoadOverCallback mCallback = new LoadOverCallback() {
        @Override
        public void initOver() {
            mHandler.sendEmptyMessage(INIT_OVER);
        }

        @Override
        public void initOutOrShootAdapter() {
            mHandler.sendEmptyMessage(INIT_OUT_OR_SHOOT_ADAPTER);
        }

        @Override
        public void initGodAdapter() {
            mHandler.sendEmptyMessage(INIT_GOD_ADAPTER);
        }

        @Override
        public void gameOver(int winType) {
            Message msg = new Message();
            msg.what = GAME_OVER;
            // The win type rides in arg1 and is read back in the GAME_OVER case.
            msg.arg1 = winType;
            mHandler.sendMessage(msg);
        }

        @Override
        public void resetClock() {
            mHandler.sendEmptyMessage(RESET_CLOCK);
        }
    };

    /**
     * Message codes for mHandler; they only need to differ from each other.
     */
    private final int INIT_OVER = 1, INIT_OUT_OR_SHOOT_ADAPTER = 2, INIT_GOD_ADAPTER = 3, GAME_OVER = 4, RESET_CLOCK = 5;
    /**
     * Created with the no-argument constructor while the activity is built, so it is tied to that
     * thread's looper.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INIT_OVER:
                    // The night grid wraps the view model's adapter list and reports each
                    // selection to mAdapterCallback.
                    mAdapter = new GameControlAdapter(GameProgressActivity.this, mViewModel.getAdapterList(), mAdapterCallback);
                    mBinding.layoutIncludeNightControl.rvPlayerGrid.setAdapter(mAdapter);
                    break;
                case INIT_OUT_OR_SHOOT_ADAPTER:
                    mOutShootAdapter = new GameOutOrShootAdapter(GameProgressActivity.this, mViewModel.getOutOrShootAdapterList(), new GameOutOrShootAdapter.ChoiceCallback() {
                        @Override
                        public void click(int index) {
                            // The tapped index waits here until btn_sure_out or btn_sure_shoot
                            // uses it and puts it back to -1.
                            outOrShootPeopleIndex = index;
                        }
                    });
                    mBinding.layoutIncludeOutShoot.rvPlayerGridOut.setAdapter(mOutShootAdapter);
                    break;
                case INIT_GOD_ADAPTER:
                    // The god grid wraps the same adapter list as the night grid; its click
                    // callback is empty, so btn_god_next reads the choice from getControlIndex
                    // instead.
                    mGodAdapter = new GameGodControlAdapter(GameProgressActivity.this, mViewModel.getAdapterList(), new GameGodControlAdapter.ChoiceCallback() {
                        @Override
                        public void click(int roleType, int selectIndex, int result) {

                        }
                    });
                    mBinding.layoutIncludeGodModel.rvGodGrid.setAdapter(mGodAdapter);
                    break;
                case RESET_CLOCK:

                    // Shows the clock icon and time text and hides the progress text; the
                    // countdown itself is not reset here.
                    mBinding.layoutIncludeStartWhite.ivTime.setVisibility(View.VISIBLE);
                    mBinding.layoutIncludeStartWhite.tvProgress.setVisibility(View.GONE);
                    mBinding.layoutIncludeStartWhite.tvTime.setVisibility(View.VISIBLE);
                    break;
                case GAME_OVER:
                    // Current speech is stopped so the result is spoken at once; the dialog shows
                    // the same text.
                    SynthVoiceHelper.getInstance().stop();
                    SynthVoiceHelper.getInstance().speak(Util.getStringByRes(R.string.win_result, Util.getResultByType(msg.arg1)));
                    DialogNormalModel dialogModel = new DialogNormalModel();
                    dialogModel.setContent(Util.getStringByRes(R.string.win_result, Util.getResultByType(msg.arg1)));
                    dialogModel.setSureText(Util.getStringByRes(R.string.dialog_ok));
                    // Only the OK button does anything: it closes the screen, while cancel leaves
                    // the dialog's outcome alone.
                    NormalDialog dialog = new NormalDialog(GameProgressActivity.this, dialogModel, new NormalDialog.DialogCallback() {
                        @Override
                        public void sureClick() {
                            finish();
                        }

                        @Override
                        public void cancelClick() {

                        }
                    });
                    dialog.show();
                    break;
            }
        }
    };

    /**
     * -1 means no player chosen in the out/shoot grid.
     */
    int outOrShootPeopleIndex = -1;
    /**
     * Non-null only while the countdown runs; cancelTimer sets it back to null.
     */
    Timer speakTimer;

    /**
     * Does nothing while a timer already exists. The task runs on the Timer's own thread every
     * ONE_TIME ms from the start, which is why it uses postValue. The first tick shows 01:59:57,
     * and once nowTime passes MAX_TIME, after 2401 ticks at 120050 ms, resetTimer is posted to
     * mHandler 10 ms later because it touches views and calls setValue.
     */
    private void startTimer() {
        if (speakTimer == null) {
            speakTimer = new Timer();
            isTimerPause = false;
            speakTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    nowTime += ONE_TIME;
                    GameProgressModel model = mViewModel.getModel().getValue();
                    model.setTimeText(getTimeText());
                    mViewModel.getModel().postValue(model);
                    if (nowTime > MAX_TIME) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resetTimer();
                            }
                        }, 10);
                    }
                }
            }, 0, ONE_TIME);
        }
    }

    /**
     * A pause cancels the timer but keeps nowTime, so a resume continues from the time already
     * counted.
     */
    private void pauseOrResumeTimer() {
        if (isTimerPause) {
            isTimerPause = false;
            startTimer();
        } else {
            isTimerPause = true;
            cancelTimer();
        }
    }

    /**
     * Can be called when no timer is running.
     */
    private void cancelTimer() {
        if (speakTimer != null) {
            speakTimer.cancel();
            speakTimer = null;
        }
    }

    /**
     * Milliseconds counted so far; getTimeText shows MAX_TIME less this.
     */
    int nowTime = 0;
    boolean isTimerPause = false;
    /**
     * Countdown length in ms, two minutes.
     */
    final int MAX_TIME = 120000;
    /**
     * Tick period in ms, also added to nowTime on each tick.
     */
    final int ONE_TIME = 50;

    /**
     * Formats the remaining time as minutes, seconds and the leftover milliseconds scaled to 0-59,
     * each padded to two digits; for example 65500 ms left gives 1, 5 and 500*60/1000 = 30, so
     * "01:05:30". An overrun is clamped to "00:00:00".
     */
    private String getTimeText() {
        String text = "";
        int left = Math.max(0, MAX_TIME - nowTime);
        int leftFen = left / 60000;
        int leftMiao = left / 1000 % 60;
        int leftLi = left % 1000 * 60 / 1000;
        text += leftFen < 10 ? "0" + leftFen : leftFen + "";
        text += ":";
        text += leftMiao < 10 ? "0" + leftMiao : leftMiao + "";
        text += ":";
        text += leftLi < 10 ? "0" + leftLi : leftLi + "";
        return text;
    }

    /**
     * Back to the full "02:00:00" with the start label; calls setValue and changes views, so it
     * must run on the main thread, which is why the timer thread posts it.
     */
    private void resetTimer() {
        nowTime = 0;
        isTimerPause = false;
        cancelTimer();
        GameProgressModel model = mViewModel.getModel().getValue();
        model.setTimeText(getTimeText());
        mViewModel.getModel().setValue(model);
        mBinding.layoutIncludeStartWhite.btnStartTimer.setText(R.string.gaming_timer_start);
        // Applies the new label and time text at once instead of on the next frame.
        mBinding.executePendingBindings();
    }

    /**
     * Set onto the binding as its presenter; onClick picks the action by the clicked view's id.
     */
    public class Presenter {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_voice:
                    SynthVoiceHelper.getInstance().stop();
                    SynthVoiceHelper.getInstance().speak(mBinding.getModel().getPlayerRoleText());
                    break;
                case R.id.btn_control_over:
                    // Sends the night grid's two chosen indexes; CAN_NOT_GIVE_UP shows a toast and
                    // stays, NORMAL moves to the next player, and any other result does nothing
                    // here.
                    int resultType = mViewModel.controlOver(mAdapter.getControlIndex1(), mAdapter.getControlIndex2(), false);
                    if (resultType == Constant.ControlResult.CAN_NOT_GIVE_UP) {
                        Toast.makeText(GameProgressActivity.this, R.string.can_not_give_up, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (resultType == Constant.ControlResult.NORMAL) {
                        mViewModel.nextPlayer();
                        return;
                    }
                    return;
                case R.id.btn_to_control:
                    mViewModel.startControl();
                    break;
                case R.id.btn_god_next:
                    // God-model version with a single chosen index and the same result handling.
                    int resultType2 = mViewModel.controlOverForGodModel(mGodAdapter.getControlIndex(), false);
                    if (resultType2 == Constant.ControlResult.CAN_NOT_GIVE_UP) {
                        Toast.makeText(GameProgressActivity.this, R.string.can_not_give_up, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (resultType2 == Constant.ControlResult.NORMAL) {
                        mViewModel.nextTurnForGodModel();
                        return;
                    }
                    return;
                case R.id.btn_start_out:
                    mViewModel.startOutModel();
                    break;
                case R.id.btn_sure_out:
                    // Sends -1 when no cell was tapped; the choice is cleared after each confirm.
                    mViewModel.outPlayer(outOrShootPeopleIndex);
                    outOrShootPeopleIndex = -1;
                    break;
                case R.id.btn_start_shoot:
                    mViewModel.startShootModel(Constant.StartShootType.SHOOT_BEFORE_OUT);
                    break;
                case R.id.btn_result_start_shoot:
                    mViewModel.startShootModel(Constant.StartShootType.SHOOT_AFTER_OUT);
                    break;
                case R.id.btn_sure_shoot:
                    // The shoot type was set by startShootModel from btn_start_shoot (before out)
                    // or btn_result_start_shoot (after out).
                    if (mViewModel.getShootType() == Constant.StartShootType.SHOOT_AFTER_OUT) {
                        mViewModel.shootPlayerAfterOut(outOrShootPeopleIndex);
                    } else {
                        mViewModel.shootPlayerBeforeOut(outOrShootPeopleIndex);
                    }
                    outOrShootPeopleIndex = -1;
                    break;
                case R.id.btn_god_model:
                    resetTimer();
                    mViewModel.startGodModel();
                    break;
                case R.id.btn_reset_timer:
                    resetTimer();
                    break;
                case R.id.iv_time:
                    // In any control model but GOD, tapping the clock does nothing; in GOD it
                    // swaps the time text for the progress text, and tv_progress swaps back.
                    if (mViewModel.getModel().getValue().getControlModel() != Constant.ControlModel.GOD) {
                        return;
                    }
                    mBinding.layoutIncludeStartWhite.tvProgress.setVisibility(View.VISIBLE);
                    mBinding.layoutIncludeStartWhite.tvTime.setVisibility(View.GONE);
                    break;
                case R.id.tv_progress:
                    if (mViewModel.getModel().getValue().getControlModel() != Constant.ControlModel.GOD) {
                        return;
                    }
                    mBinding.layoutIncludeStartWhite.tvProgress.setVisibility(View.GONE);
                    mBinding.layoutIncludeStartWhite.tvTime.setVisibility(View.VISIBLE);
                    break;
                case R.id.btn_start_timer:
                    // After a pause cancelTimer has set speakTimer to null, so the next press
                    // takes this first branch again and carries on from nowTime with the pause
                    // label; the else branch thus runs only while counting.
                    if (speakTimer == null) {
                        startTimer();
                        mBinding.layoutIncludeStartWhite.btnStartTimer.setText(R.string.gaming_timer_pause);
                    } else {
                        pauseOrResumeTimer();
                        if (isTimerPause) {
                            mBinding.layoutIncludeStartWhite.btnStartTimer.setText(R.string.gaming_timer_resume);
                        } else {
                            mBinding.layoutIncludeStartWhite.btnStartTimer.setText(R.string.gaming_timer_pause);
                        }
                    }
                    mBinding.executePendingBindings();
                    break;
                case R.id.btn_normal_model:
                    resetTimer();
                    mViewModel.startNight();
                    break;
                case R.id.btn_start_night:
                    // The countdown is reset first. GOD goes on in god model; otherwise startNight
                    // runs when nobody is dead or the model isn't NORMAL, and only NORMAL with
                    // dead players opens the choice model.
                    resetTimer();
                    if (mViewModel.getModel().getValue().getControlModel() == Constant.ControlModel.GOD) {
                        mViewModel.startGodModel();
                        return;
                    }
                    if (!mViewModel.haveDeadPeople() || mViewModel.getModel().getValue().getControlModel() != Constant.ControlModel.NORMAL) {
                        mViewModel.startNight();
                    } else {
                        mViewModel.startChoiceModel();
                    }
                    break;
            }
        }
    }

    /**
     * Gets night-grid selections: an index1 of -1 shows the role's general skill text, otherwise
     * the chosen names are looked up with a bounds check, so an unused index2 of -1 gives an empty
     * name.
     */
    GameControlAdapter.ChoiceCallback mAdapterCallback = new GameControlAdapter.ChoiceCallback() {
        @Override
        public void click(int roleType, int index1, int index2, int skillType) {
            GameProgressModel model = mViewModel.getModel().getValue();
            if (index1 == -1) {
                model.setSkillTips(Util.getSkillTextByRoleType(roleType));
                mViewModel.getModel().setValue(model);
            } else {
                List<GameControlItem> adapterList = mViewModel.getAdapterList();
                model.setSkillTips(Util.getSkillTextAfterControlByRoleType(roleType, index1, index1 >= 0 && index1 < adapterList.size() ? adapterList.get(index1).getName() : "", index2, index2 >= 0 && index2 < adapterList.size() ? adapterList.get(index2).getName() : "", skillType));
                mViewModel.getModel().setValue(model);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            // Voice is reset and the timer cancelled so no more ticks post into this screen's
            // model.
            mViewModel.resetVoice();
        }
        cancelTimer();
    }

    /**
     * Implemented by mMedicineCallback and passed into useMedicine; only the antidote failure
     * shows anything, while poison failure and positionError are logged.
     */
    public interface WitchUseMedicineCallback {
        void useAntidoteSuc(int position);

        void useAntidoteFail(int position);

        void usePoisonSuc(int position);

        void usePoisonFail(int position);

        void positionError(int position);
    }

    /**
     * Implemented by mCallback and passed into initData; each method maps to one mHandler message
     * code.
     */
    public interface LoadOverCallback {
        void initOver();

        void initOutOrShootAdapter();

        void initGodAdapter();

        void gameOver(int winType);

        void resetClock();
    }
}
