/*
 * Holds the home screen's kill mode and its icon. It switches the mode between KILL_PART and
 * KILL_ALL in SettingManager and shows a dialog explaining the new mode. It also launches the game
 * setup screen with the chosen player count type.
 */
package com.pelnemex.wolfmankiller.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.mgr.SettingManager;
import com.pelnemex.wolfmankiller.ui.activity.StartGameActivity;
import com.pelnemex.wolfmankiller.ui.dialog.NormalDialog;
import com.pelnemex.wolfmankiller.ui.model.DialogNormalModel;
import com.pelnemex.wolfmankiller.ui.model.HomeModel;
import com.pelnemex.wolfmankiller.util.Constant;
import com.pelnemex.wolfmankiller.util.Util;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<HomeModel> mHomeModel;

    public HomeViewModel() {
        mHomeModel = new MutableLiveData<>();
        // The icon is the selected one for any mode other than KILL_PART.
        mHomeModel
                .setValue(
                        new HomeModel(
                                SettingManager.getInstance().getKillType(),
                                SettingManager.getInstance().getKillType() == Constant.KillType.KILL_PART ? R.mipmap.kill_model_unselect : R.mipmap.kill_model_selected));
    }


    public MutableLiveData<HomeModel> getHomeModel() {
        return mHomeModel;
    }

    public void changeKillModel(Context context) {
        // Flips based on the mode the model holds and saves the result to SettingManager first,
        // then rebuilds the model from that setting, so the view and the stored setting agree.
        SettingManager.getInstance().setKillType(mHomeModel.getValue().getKillType() == Constant.KillType.KILL_PART ?
                Constant.KillType.KILL_ALL : Constant.KillType.KILL_PART);
        mHomeModel
                .setValue(new HomeModel(
                        SettingManager.getInstance().getKillType(),
                        SettingManager.getInstance().getKillType() == Constant.KillType.KILL_ALL ? R.mipmap.kill_model_selected : R.mipmap.kill_model_unselect));

        DialogNormalModel dialogNormalModel = new DialogNormalModel();
        // The title always uses kill_model_all; only the content text follows the new mode.
        dialogNormalModel.setTitle(Util.getStringByRes(R.string.kill_model_all));
        dialogNormalModel.setContent(Util.getStringByRes(
                SettingManager.getInstance().getKillType() == Constant.KillType.KILL_ALL ?
                        R.string.dialog_kill_all_content : R.string.dialog_kill_part_content));
        dialogNormalModel.setSureText(Util.getStringByRes(R.string.dialog_ok));
        // Both callbacks are empty, so the dialog only informs and closing it changes nothing.
        NormalDialog normalDialog = new NormalDialog(context, dialogNormalModel, new NormalDialog.DialogCallback() {
            @Override
            public void sureClick() {

            }

            @Override
            public void cancelClick() {

            }
        });
        normalDialog.show();
    }

    /**
     * 开始游戏
     */
    public void startGame(Context context,int playerCountType) {
        StartGameActivity.startActivity(context,playerCountType);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
