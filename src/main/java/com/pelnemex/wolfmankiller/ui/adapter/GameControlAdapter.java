/*
 * Lists players for one night action, and a click means something different for each role that is
 * acting, read from the clicked item's current controlling role. The selection lives in
 * controlIndex1, controlIndex2 and isClickFirst, which all clicks share; each item's selected flag
 * mirrors it. For werewolf, seer, guard and cupid, a click that gets past the guards sends the
 * role, both indices and a seer result to ChoiceCallback, then redraws every row. Owners can also
 * read the current picks through the two index getters.
 */
package com.pelnemex.wolfmankiller.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.databinding.ItemGameControlBinding;
import com.pelnemex.wolfmankiller.ui.model.GameControlItem;
import com.pelnemex.wolfmankiller.util.Constant;
import com.pelnemex.wolfmankiller.util.Util;

import java.util.List;

public class GameControlAdapter extends RecyclerView.Adapter<GameControlAdapter.GameItemViewHolder> {
    List<GameControlItem> mList;
    Context mContext;
    private ChoiceCallback mCallback;
    /**
     * Position of the single pick for werewolf, seer or guard, or cupid's first slot; -1 means
     * empty.
     */
    int controlIndex1 = -1;
    /**
     * Cupid's second slot; the other roles leave it at -1.
     */
    int controlIndex2 = -1;
    /**
     * Tells which cupid slot the next new pick fills; true means controlIndex1.
     */
    boolean isClickFirst = true;

    public GameControlAdapter(Context context, List<GameControlItem> list, ChoiceCallback callback) {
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
                // Clicks on dead players do nothing, with no callback and no redraw.
                if (item.isDead()){
                    return;
                }
                // Stays -1 unless a seer check sets a result code below.
                int result = -1;
                switch (item.getNowControlPlayerRole()){
                    // werewolf: pick a single target, clicking it again clears the choice
                    case Constant.playerRole.WOLF_MAN:
                        // The old pick is cleared first. Example: pick 2, then click 5, and 2 is
                        // unselected and the index becomes 5; pick 2, then click 2 again, and the
                        // index goes back to -1.
                        if (controlIndex1 != -1){
                            mList.get(controlIndex1).setSelected(false);
                            if (controlIndex1 == position){
                                controlIndex1 = -1;
                                item.setSelected(false);
                                holder.getBinding().setModel(item);
                                holder.getBinding().executePendingBindings();
                                break;
                            }
                        }

                        controlIndex1 = position;
                        item.setSelected(true);
                        holder.getBinding().setModel(item);
                        holder.getBinding().executePendingBindings();
                        break;
                    // seer: check one player per turn, result 0 = good, 1 = wolf
                    case Constant.playerRole.SEER:
                        // Only the werewolf, guard and cupid branches reset controlIndex1, so
                        // after one check this adapter refuses any further seer checks.
                        if (controlIndex1 != -1){
                            Toast.makeText(mContext, R.string.seer_can_not_check_more, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A player whose role is seer cannot be checked.
                        if (item.getRoleType() == Constant.playerRole.SEER){
                            return;
                        }
                        // A player who already shows a result is not checked again.
                        if (!TextUtils.isEmpty(item.getResult())){
                            return;
                        }
                        controlIndex1 = position;
                        item.setSelected(true);
                        // Every role other than werewolf counts as good; the text is stored on the
                        // item for display, and the code goes to the callback.
                        if (item.getRoleType() != Constant.playerRole.WOLF_MAN){
                            item.setResult(Util.getStringByRes(R.string.gaming_seer_result_good));
                            result = Constant.SkillResult.SEER_SKILL_GOOD;
                        }else {
                            item.setResult(Util.getStringByRes(R.string.wolf_man));
                            result = Constant.SkillResult.SEER_SKILL_BAD;
                        }
                        holder.getBinding().setModel(item);
                        holder.getBinding().executePendingBindings();
                        break;
                    // guard: may not protect the same player two turns in a row
                    case Constant.playerRole.GUARD:
                        // The player protected last turn is refused before the current selection
                        // is touched.
                        if (item.isLastProtected()){
                            Toast.makeText(mContext, R.string.guard_two_turn_not_same, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (controlIndex1 != -1){
                            mList.get(controlIndex1).setSelected(false);
                            if (controlIndex1 == position){
                                controlIndex1 = -1;
                                item.setSelected(false);
                                holder.getBinding().setModel(item);
                                holder.getBinding().executePendingBindings();
                                break;
                            }
                        }
                        controlIndex1 = position;
                        item.setSelected(true);
                        holder.getBinding().setModel(item);
                        holder.getBinding().executePendingBindings();
                        break;
                    // two players are picked, alternating between the first and second slot
                    case Constant.playerRole.CUPID:
                        // Clicking a selected player clears only that slot and leaves isClickFirst
                        // as it is. Example: A goes to slot 1 and B to slot 2; clicking A empties
                        // slot 1, but isClickFirst is still true, so the next new pick C fills
                        // slot 1 again.
                        if (controlIndex1 == position || controlIndex2 == position){
                            if (controlIndex1 == position){
                                controlIndex1 = -1;
                            }else {
                                controlIndex2 = -1;
                            }
                            item.setSelected(false);
                            holder.getBinding().setModel(item);
                            holder.getBinding().executePendingBindings();
                            break;
                        }
                        // New picks alternate between the slots, and each replaces and unselects
                        // whoever held that slot before, so at most two players are selected.
                        if (isClickFirst){
                            if (controlIndex1 != -1){
                                mList.get(controlIndex1).setSelected(false);
                            }
                            controlIndex1 = position;
                            isClickFirst = false;
                        }else {
                            if (controlIndex2 != -1){
                                mList.get(controlIndex2).setSelected(false);
                            }
                            controlIndex2 = position;
                            isClickFirst = true;
                        }

                        item.setSelected(true);
                        holder.getBinding().setModel(item);
                        holder.getBinding().executePendingBindings();
                        break;
                }
                // Reached only when no early return was taken, so refused clicks produce no
                // callback. Toggling a pick off is still reported, with -1 in that slot.
                if (item.getNowControlPlayerRole() == Constant.playerRole.SEER ||
                        item.getNowControlPlayerRole() == Constant.playerRole.CUPID ||
                        item.getNowControlPlayerRole() == Constant.playerRole.WOLF_MAN ||
                        item.getNowControlPlayerRole() == Constant.playerRole.GUARD){
                    if (mCallback != null){
                        mCallback.click(item.getNowControlPlayerRole(), controlIndex1, controlIndex2, result);
                    }
                }

                // A full refresh is needed because the previously selected item's flag was changed
                // on its model without rebinding its row.
                notifyDataSetChanged();
            }
        });

        // Draws the row from its model when it is first bound or rebound.
        holder.getBinding().setModel(item);
        holder.getBinding().executePendingBindings();
    }

    public int getControlIndex1() {
        return controlIndex1;
    }

    public int getControlIndex2() {
        return controlIndex2;
    }

    @Override
    public GameItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent but does not attach, because RecyclerView adds the row itself.
        ItemGameControlBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_game_control, viewGroup, false);
        GameItemViewHolder holder = new GameItemViewHolder(binding);
        holder.setBinding(binding);
        return holder;
    }

    /**
     * selectIndex1 and selectIndex2 use -1 for an empty slot; result is -1 except right after a
     * seer check.
     */
    public interface ChoiceCallback{
        void click(int roleType, int selectIndex1, int selectIndex2, int result);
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
