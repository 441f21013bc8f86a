/*
 * Lists players as a single-choice picker where clicking a player selects them and clicking them
 * again clears the choice. One lastSelectIndex holds the pick and is mirrored into the items'
 * selected flags. Every accepted click reports the new position, or -1 when cleared, through
 * ChoiceCallback, then redraws all rows.
 */
package com.pelnemex.wolfmankiller.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.databinding.ItemGameControlBinding;
import com.pelnemex.wolfmankiller.ui.model.GameControlItem;

import java.util.List;

public class GameOutOrShootAdapter extends RecyclerView.Adapter<GameOutOrShootAdapter.GameItemViewHolder>{
    List<GameControlItem> mList;
    Context mContext;
    private ChoiceCallback mCallback;
    /**
     * Position of the selected player, or -1 when none is chosen.
     */
    private int lastSelectIndex = -1;

    public GameOutOrShootAdapter(Context context, List<GameControlItem> list, ChoiceCallback callback) {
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
                // Dead players cannot be chosen, and the click sends no callback.
                if (item.isDead()){
                    return;
                }
                // The previous choice is always unselected first, whether or not the same row was
                // clicked.
                if (lastSelectIndex != -1){
                    mList.get(lastSelectIndex).setSelected(false);
                    // Clicking the chosen player again clears it. lastSelectIndex is reset before
                    // the callback, so the callback receives -1.
                    if (lastSelectIndex == position){
                        lastSelectIndex = -1;
                        if (mCallback != null){
                            mCallback.click(lastSelectIndex);
                        }
                        item.setSelected(false);
                        holder.getBinding().setModel(item);
                        holder.getBinding().executePendingBindings();
                        notifyDataSetChanged();
                        return;
                    }
                }

                // Example: with 4 chosen, clicking 6 unselects 4, selects 6 and reports 6.
                item.setSelected(true);
                lastSelectIndex = position;
                if (mCallback != null){
                    mCallback.click(position);
                }
                holder.getBinding().setModel(item);
                holder.getBinding().executePendingBindings();
                // A full refresh lets the unselected previous row redraw, because only its model
                // was changed.
                notifyDataSetChanged();
            }
        });
        holder.getBinding().setModel(item);
        holder.getBinding().executePendingBindings();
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
         * selectIndex is a list position, or -1 when the choice was cleared.
         */
        void click(int selectIndex);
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
