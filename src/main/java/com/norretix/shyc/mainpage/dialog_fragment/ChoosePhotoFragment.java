/*
 * The dialog window comes from onCreateDialog, a full-width window pinned to the bottom and as
 * tall as its content, and onCreateView fills it with three text rows. The camera and album rows
 * call dismiss and then the matching listener method, checking the listener for null first. The
 * cancel row only dismisses. The listener lives only in a field set through newInstance or
 * setOnItemClickListener.
 */
package com.norretix.shyc.mainpage.dialog_fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norretix.shyc.R;
import com.norretix.shyc.base.MainApplication;

/**
 * Bottom sheet offering "拍照" (take a photo) and "从相册选择" (pick from the album). A choice
 * dismisses the sheet and then calls openCarma or openPhotoAlbum, where the caller starts the
 * camera or gallery; "取消" or a touch outside only dismisses.
 */
public class ChoosePhotoFragment extends DialogFragment {
    public static final String TAG = "ChoosePhotoFragment";

    /**
     * May be null; the rows still dismiss but report nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The listener is kept only in a field.
     */
    public static ChoosePhotoFragment newInstance(OnItemClickListener listener) {
        // The Bundle is left empty, so the arguments carry nothing a recreated instance could use.
        Bundle args = new Bundle();
        ChoosePhotoFragment fragment = new ChoosePhotoFragment();
        fragment.setOnItemClickListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the application context instead of the given inflater, so the layout takes
        // the application's theme rather than the dialog's.
        View view = LayoutInflater.from(MainApplication.getAppContext()).inflate(R.layout.choose_photo_fragment, container, false);
        TextView tvCamera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView) view.findViewById(R.id.tv_album);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss comes before the callback, so the sheet is already closing when the
                // caller starts the camera; the callback still runs.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.openCarma();
                }
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.openPhotoAlbum();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.NoTitleAndBackgroundDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside dismisses the sheet with no callback to the listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT keeps the window as tall as the inflated layout. BOTTOM with a MATCH_PARENT
        // width pins it across the bottom of the screen.
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        return dialog;
    }

    /**
     * Both methods are called after dismiss, from the click handlers on the main thread.
     */
    public interface OnItemClickListener {
        void openCarma();

        void openPhotoAlbum();
    }
}
