/*
 * Shows a bottom sheet with two image buttons, reports the tapped one to the hosting context as a
 * numeric code (1 for the camera image, 2 for the gallery image), then closes itself. The host
 * must implement BottomSheetListener, because onAttach stores the context as the listener before
 * any tap can reach it.
 */
package app.renvarix.com.view.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.renvarix.com.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SupportBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Set in onAttach from the host context, and called by both click handlers.
     */
    private BottomSheetListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dlg_bottom_camera_gallery, container, false);
        ImageView ivCamera = v.findViewById(R.id.iv_camera);
        ImageView ivGallery = v.findViewById(R.id.iv_gallery);
        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so the host receives the code while the sheet
                // is still attached.
                mListener.onButtonClicked(1);
                dismiss();
            }
        });
        ivGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onButtonClicked(2);
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            mListener = (BottomSheetListener) context;
        } catch (ClassCastException e) {
            // Rethrows with the host's description, so the crash names the context that lacks the
            // interface.
            throw new ClassCastException(context.toString() + " must implement BottomSheetListener");
        }

    }

    public interface BottomSheetListener {
        void onButtonClicked(int text);
    }
}
