/*
 * Shows a confirmation dialog with no title, bound to a DialogNormalModel. Its cancel and OK views
 * call a Presenter that notifies DialogCallback and then dismisses. Back and outside touches
 * cannot close it, so one of those two views is the only way out.
 */
package com.pelnemex.wolfmankiller.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.databinding.DialogNormalBinding;
import com.pelnemex.wolfmankiller.ui.model.DialogNormalModel;

public class NormalDialog extends Dialog {

    DialogNormalBinding mBinding;
    DialogCallback mCallback;

    public NormalDialog(@NonNull Context context, DialogNormalModel model, DialogCallback callback) {
        super(context);
        // This must come before setContentView, because Android rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mCallback = callback;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_normal, null, false);
        setContentView(mBinding.getRoot());
        // The window is transparent so only the inflated layout's own background shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mBinding.setModel(model);
        mBinding.setPresenter(new Presenter());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public interface DialogCallback {
        void sureClick();

        void cancelClick();
    }

    public class Presenter {
        public void onClick(View v) {
            // The callback runs before dismiss for both buttons; clicks from any other view id are
            // ignored.
            switch (v.getId()) {
                case R.id.tv_cancel:
                    // 取消
                    if (mCallback != null) {
                        mCallback.cancelClick();
                    }
                    dismiss();
                    break;
                case R.id.tv_ok:
                    // 确定
                    if (mCallback != null) {
                        mCallback.sureClick();
                    }
                    dismiss();
                    break;
            }
        }
    }
}
