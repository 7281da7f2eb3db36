/*
 * Shows one picture from a path in a zoomable PhotoView. A tap asks the hosting preview activity
 * to show or hide its bars.
 */
package app.core.media.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.common.util.ImageLoadUtils;
import common.app.qq_file.activity.ImagePreviewActivity;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One zoomable picture of the file picker's preview; a tap shows or hides the bars.
 */
public class ImagePreviewFragment extends Fragment {

    /**
     * The path is kept in the fragment arguments rather than in a field, so it is still there when
     * the system recreates the fragment.
     */
    public static ImagePreviewFragment newInstance(String path) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoView photoView = new PhotoView(getContext());
        // getArguments is only filled when the fragment is made through newInstance, so this path
        // depends on that factory.
        ImageLoadUtils.loadImageSimple(getContext(), getArguments().getString("path"), photoView);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // The instanceof check also fails when getActivity is null after detach, so a late
                // tap does nothing instead of throwing.
                if (getActivity() instanceof ImagePreviewActivity) {
                    ((ImagePreviewActivity) getActivity()).toggleBars();
                }
            }
        });
        return photoView;
    }
}
