package app.core.media.fragment;

import com.calberel.app.R;

/**
 * File picker tab of the music files under the app's two file folders, in one group.
 */
public class MusicFragment extends ImageFragment {

    @Override
    public String[] extensions() {
        return new String[]{"mp3", "wav", "aac", "amr", "flac", "m4a"};
    }

    @Override
    public String groupTitle() {
        return getString(R.string.common_string_57);
    }

    @Override
    public boolean isPhoto() {
        return false;
    }
}
