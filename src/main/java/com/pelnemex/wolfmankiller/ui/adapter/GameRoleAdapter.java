/*
 * Shows one row per RoleItemModel, each with plus and minus controls that change that role's
 * count. Clicks route to onAddClick and onSubClick, which change the model in place, recolor its
 * controls, redraw the list and then report the new player total and role summary through
 * ClickCallback. The list is held by reference, so count changes show up in the caller's list too.
 */
package com.pelnemex.wolfmankiller.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.databinding.ItemGameRoleBinding;
import com.pelnemex.wolfmankiller.ui.model.RoleItemModel;

import java.util.List;

public class GameRoleAdapter extends RecyclerView.Adapter<GameRoleAdapter.GameRoleViewHolder> {

    Context mContext;
    List<RoleItemModel> mList;
    ClickCallback mCallback;

    public GameRoleAdapter(Context context, List<RoleItemModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(GameRoleViewHolder holder, int position) {
        // Listeners are reset on every bind and capture this row's model, so a recycled view acts
        // on the item it currently shows.
        final RoleItemModel model = mList.get(position);
        holder.getBinding().setRole(model);
        holder.getBinding().ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClick(model);
            }
        });
        holder.getBinding().ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubClick(model);
            }
        });

        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        holder.getBinding().executePendingBindings();
    }

    //获取选择的游戏人数
    public int getPlayerCount() {
        // Sums every role count, e.g. 3 wolves + 1 seer + 4 villagers gives 8; an empty list gives
        // 0.
        int count = 0;
        for (RoleItemModel item : mList) {
            count += item.getRoleCount();
        }
        return count;
    }

    //获取选择的人物名称
    public String getSelectedRoleText() {
        // Skips roles at zero; e.g. Wolf 3, Seer 1, Witch 0 gives Wolf:3,Seer:1.
        StringBuilder roleText = new StringBuilder();
        for (RoleItemModel item : mList) {
            int count = item.getRoleCount();
            if (count > 0) {
                roleText.append(item.getRoleName());
                roleText.append(":");
                roleText.append(count);
                roleText.append(",");
            }
        }
        // Removes the trailing comma; the length check avoids deleteCharAt(-1) when every count is
        // zero and nothing was appended.
        if (roleText.length() > 0) {
            roleText.deleteCharAt(roleText.length() - 1);
        }
        return roleText.toString();
    }


    @Override
    public GameRoleAdapter.GameRoleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGameRoleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_game_role, parent, false);
        GameRoleAdapter.GameRoleViewHolder holder = new GameRoleAdapter.GameRoleViewHolder(binding);
        holder.setBinding(binding);
        return holder;
    }

    public void setCallback(ClickCallback callback) {
        mCallback = callback;
    }

    public interface ClickCallback {
        /**
         * 数据返回
         *
         * @param playerCount
         * @param roleName
         */
        void backData(int playerCount, String roleName);
    }

    public void onAddClick(RoleItemModel model) {
        //上帝数量只可增加1,其他角色可以不受限制
        if (model.isGod() && model.getRoleCount() >= 1) {
            // A god role already at 1 is left as it is, and no callback fires.
            return;
        }
        model.setRoleCount(model.getRoleCount() + 1);

        // 非上帝角色可以一直增加
        if (model.isGod() && model.getRoleCount() == 1) {
            // A god just raised to 1 greys out plus and enables minus.
            model.setAddImgRes(Color.parseColor("#999999"));
            model.setSubImgRes(model.getAddNormalImg());
        } else {
            model.setAddImgRes(model.getAddNormalImg());
        }

        //"-"号只有当前角色数量大于0的时候才不需要变灰
        if (model.getRoleCount() > 0) {
            // After an increment the count is at least 1, so this always re-enables minus.
            model.setSubImgRes(model.getAddNormalImg());
        }
        // Redraws every row, since the model was changed in place.
        notifyDataSetChanged();
        if (mCallback != null) {
            mCallback.backData(getPlayerCount(), getSelectedRoleText());
        }
    }

    public void onSubClick(RoleItemModel model) {
        // 角色数量为0的时候不用再去减
        if (model.getRoleCount() <= 0) {
            // There is nothing to remove at zero, so this returns without a callback.
            return;
        }
        model.setRoleCount(model.getRoleCount() - 1);

        //"-"号只有当前角色数量等于0的时候才需要变灰
        if (model.getRoleCount() == 0) {
            // At zero plus is enabled and minus greyed out; for a god this allows adding again
            // after going from 1 to 0.
            model.setAddImgRes(model.getAddNormalImg());
            model.setSubImgRes(Color.parseColor("#999999"));
        } else {
            model.setSubImgRes(model.getAddNormalImg());
        }
        // "+"
        if (model.isGod() && model.getRoleCount() == 1) {
            // A god lowered from 2 to 1 greys out plus, matching the cap in onAddClick.
            model.setAddImgRes(Color.parseColor("#999999"));
        }
        notifyDataSetChanged();
        if (mCallback != null) {
            mCallback.backData(getPlayerCount(), getSelectedRoleText());
        }
    }

    public static class GameRoleViewHolder extends RecyclerView.ViewHolder {
        private ItemGameRoleBinding mBinding;

        public GameRoleViewHolder(ItemGameRoleBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public ItemGameRoleBinding getBinding() {
            return mBinding;
        }

        public void setBinding(ItemGameRoleBinding binding) {
            mBinding = binding;
        }
    }
}
