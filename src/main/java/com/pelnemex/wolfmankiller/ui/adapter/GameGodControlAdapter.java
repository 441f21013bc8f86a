/*
 * Lists players for a night action as a single-choice picker, with the action chosen by the
 * clicked item's current controlling role. One shared controlIndex holds the pick and is mirrored
 * into the items' selected flags. Each click that gets past the guards reports the role and the
 * pick to ChoiceCallback with -1 as the result, then redraws every row. This picker gives no seer
 * result and keeps no second slot.
 */
package com.pelnemex.wolfmankiller.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.databinding.ItemGameControlBinding;
import com.pelnemex.wolfmankiller.ui.model.GameControlItem;
import com.pelnemex.wolfmankiller.util.Constant;

import java.util.List;

public class GameGodControlAdapter extends RecyclerView.Adapter<GameGodControlAdapter.GameItemViewHolder>{
    List<GameControlItem> mList;
    Context mContext;
    private ChoiceCallback mCallback;
    /**
     * Position of the current pick, or -1 when none is selected.
     */
    int controlIndex = -1;

    public GameGodControlAdapter(Context context, List<GameControlItem> list, ChoiceCallback callback) {
        mContext = context;
        mList = list;
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final GameItemViewHolder holder, final int position) {
        final GameControlItem item = mList.get(position);
        holder.getBinding().llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dead players ignore clicks entirely.
                if (item.isDead()){
                    return;
                }
                switch (item.getNowControlPlayerRole()){
                    // werewolf: pick a single target, clicking it again clears the choice
                    case Constant.playerRole.WOLF_MAN:
                        // Picking a different player moves the selection, and clicking the
                        // selected player again clears it back to -1.
                        if (controlIndex != -1){
                            mList.get(controlIndex).setSelected(false);
                            if (controlIndex == position){
                                controlIndex = -1;
                                item.setSelected(false);
                                holder.getBinding().setModel(item);
                                holder.getBinding().executePendingBindings();
                                break;
                            }
                        }
                        controlIndex = position;
                        item.setSelected(true);
                        holder.getBinding().setModel(item);
                        holder.getBinding().executePendingBindings();
                        break;
                    // seer
                    case Constant.playerRole.SEER:
                        // A player whose role is seer cannot be picked.
                        if (item.getRoleType() == Constant.playerRole.SEER){
                            return;
                        }
                        // Unlike the werewolf and guard branches, there is no toggle-off here.
                        // Example: with 3 selected, clicking 3 unselects it and then selects it
                        // again, so the index stays 3.
                        if (controlIndex != -1){
                            mList.get(controlIndex).setSelected(false);
                        }
                        controlIndex = position;
                        item.setSelected(true);
                        holder.getBinding().setModel(item);
                        holder.getBinding().executePendingBindings();
                        break;
                    // guard: may not protect the same player two turns in a row
                    case Constant.playerRole.GUARD:
                        // The player protected last turn is refused with a toast before the
                        // selection changes.
                        if (item.isLastProtected()){
                            Toast.makeText(mContext, R.string.guard_two_turn_not_same, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (controlIndex != -1){
                            mList.get(controlIndex).setSelected(false);
                            if (controlIndex == position){
                                controlIndex = -1;
                                item.setSelected(false);
                                holder.getBinding().setModel(item);
                                holder.getBinding().executePendingBindings();
                                break;
                            }
                        }
                        controlIndex = position;
                        item.setSelected(true);
                        holder.getBinding().setModel(item);
                        holder.getBinding().executePendingBindings();
                        break;
                }

                // CUPID has no branch above, so a cupid click changes nothing but still reports
                // the current index.
                if (item.getNowControlPlayerRole() == Constant.playerRole.SEER ||
                        item.getNowControlPlayerRole() == Constant.playerRole.CUPID ||
                        item.getNowControlPlayerRole() == Constant.playerRole.WOLF_MAN ||
                        item.getNowControlPlayerRole() == Constant.playerRole.GUARD){
                    if (mCallback != null){
                        // The result argument is always -1 here, since this picker produces no
                        // seer outcome.
                        mCallback.click(item.getNowControlPlayerRole(), controlIndex, -1);
                    }
                }

                // Redraws every row, because the old pick's flag changed without a rebind.
                notifyDataSetChanged();
            }
        });

        holder.getBinding().setModel(item);
        holder.getBinding().executePendingBindings();
    }

    public int getControlIndex() {
        return controlIndex;
    }

    @Override
    public GameItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemGameControlBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_game_control, viewGroup, false);
        GameItemViewHolder holder = new GameItemViewHolder(binding);
        holder.setBinding(binding);
        return holder;
    }

    public interface ChoiceCallback{
        /**
         * selectIndex is -1 when nothing is picked.
         */
        void click(int roleType, int selectIndex, int result);
    }

    public static class GameItemViewHolder extends RecyclerView.ViewHolder{
        private ItemGameControlBinding mBinding;

        public GameItemViewHolder(ItemGameControlBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public ItemGameControlBinding getBinding() {
            return mBinding;
        }

        public void setBinding(ItemGameControlBinding binding) {
            mBinding = binding;
        }
    }
}
