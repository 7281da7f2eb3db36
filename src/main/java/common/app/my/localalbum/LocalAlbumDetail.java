/*
 * Shows the images of the folder named by the "local_folder_name" extra as a checkable grid.
 * Checking an image adds it to the loader's shared selection, up to the "num" limit. initData
 * rescans on a worker thread and then sets the adapter and title on the UI thread. selectedFiles
 * is the same list object that getImages returns, so LocalAlbum sees the changes when it resumes.
 * The activity is the checked-change listener for every grid checkbox, and each checkbox's tag
 * holds its LocalFile.
 */
package common.app.my.localalbum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.calberel.app.R;
import app.core.StringIds;
import app.core.ViewIds;
import app.common.util.ImageLoadUtils;
import app.album.loader.LocalAlbumLoader;

import common.app.mall.BaseActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.ui.view.TitleBarView;

import java.util.List;

public class LocalAlbumDetail extends BaseActivity  implements CompoundButton.OnCheckedChangeListener{

	public Intent intent;

	public GridView gridView;

	public List<LocalFile> selectedFiles;

	public int maxCount = 0;

	public String folderName;

	public LocalAlbumLoader imageManager = LocalAlbumLoader.getInstance();
    
    /**
     * 顶部栏
     */
    public TitleBarView titleBar;

	@Override
	public void initViews() {
		super.initViews();
		titleBar = (TitleBarView) findViewById(ViewIds.title_bar);
		gridView = (GridView) findViewById(ViewIds.gridview);
	}

	@Override
	public void initData() {
		super.initData();
		// Without scanned images there is nothing to show, so the screen closes before reading any
		// extras.
		if (!LocalAlbumLoader.getInstance().hasImages()) {
			finish();
			return;
		}
		intent = getIntent();
		maxCount = intent.getIntExtra("num", 9);
		//设置标题栏点击事件
		titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
			@Override
			public void onRightClick() {
				// The done and back buttons behave the same way: each sets capturing and closes,
				// and the selection is kept in both cases.
				LocalAlbumLoader.getInstance().setCapturing(true);
				finish();
			}

			@Override
			public void onBackClick() {
				LocalAlbumLoader.getInstance().setCapturing(true);
				finish();
			}
		});

		folderName = getIntent().getExtras().getString("local_folder_name");

		new Thread(new Runnable() {

			@Override
			public void run() {
				imageManager.scanImages();
				final List<LocalFile> files = imageManager.getAlbum(folderName);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (files != null) {
							ImageAdapter adapter = new ImageAdapter(
									LocalAlbumDetail.this, files);
							titleBar.setText(folderName);
							gridView.setAdapter(adapter);
							
							// This callback runs on the UI thread after initData has returned, so
							// selectedFiles has already been assigned below.
							if (selectedFiles.size() > 0) {
								titleBar.setRightText("完成("
										+ selectedFiles.size() + "/" + maxCount
										+ ")");
								titleBar.setRightTextOnclick(true);
							} else {
								titleBar.setRightText(getString(StringIds.common_string_45));
								titleBar.setRightTextOnclick(false);
							}
							
						}
					}
				});
			}
		}).start();
		selectedFiles = imageManager.getImages();
		LocalAlbumLoader.getInstance().setCapturing(false);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout(R.layout.localalbumdetail_activity);
	}

	/**
	 * Unchecking removes the tagged file, and checking adds it unless it is already present. At
	 * the limit, for example 9 of 9, a toast is shown and the box is unchecked, which calls this
	 * method again with isChecked false. That second call finds the file absent and only refreshes
	 * the title.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			if (selectedFiles.contains(buttonView.getTag()))
				selectedFiles.remove(buttonView.getTag());
		} else {
			if (!selectedFiles.contains(buttonView.getTag())) {
				if (selectedFiles.size() >= maxCount) {
					Toast.makeText(this, getString(StringIds.common_string_46)+maxCount+getString(StringIds.common_string_47),
							Toast.LENGTH_SHORT).show();
					buttonView.setChecked(false);
					return;
				}
				selectedFiles.add((LocalFile) buttonView.getTag());
			}
		}
		if (selectedFiles.size() > 0) {
			titleBar.setRightText("完成("
					+ selectedFiles.size() + "/" + maxCount + ")");
			titleBar.setRightTextOnclick(true);
		} else {
			titleBar.setRightText(getString(StringIds.common_string_48));
			titleBar.setRightTextOnclick(false);
		}
	}

	public class ImageAdapter extends BaseAdapter {
		public Context context;
		public List<LocalFile> files;

		public ImageAdapter(Context context, List<LocalFile> files) {
			this.context = context;
			this.files = files;
		}

		@Override
		public int getCount() {
			return files.size();
		}

		@Override
		public LocalFile getItem(int position) {
			return files.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		public class ViewHolder {
			public ImageView thumbnail;
			public CheckBox checkBox;
		}

		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			final ViewHolder holder;

			// A view whose tag holds a ViewHolder is reused; otherwise a new row is inflated and
			// its checkbox gets the activity as listener, once per created view.
			if (convertView == null || convertView.getTag() == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.simple_list_item, null);
				holder.thumbnail = (ImageView) convertView
						.findViewById(ViewIds.imageView);
				holder.checkBox = (CheckBox) convertView.findViewById(ViewIds.checkbox);
				holder.checkBox.setOnCheckedChangeListener(LocalAlbumDetail.this);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			LocalFile imageFile = files.get(position);

			ImageLoadUtils.loadImageSimple(context, imageFile.getThumbnailUri(),
					holder.thumbnail);

			// The tag is set before setChecked, so a listener call fired by setChecked acts on
			// this row's file and not on the file the recycled view held before.
			holder.checkBox.setTag(imageFile);
			holder.checkBox.setChecked(selectedFiles.contains(imageFile));
			holder.thumbnail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping the thumbnail toggles the box, which goes through onCheckedChanged
					// and its limit check.
					holder.checkBox.setChecked(!holder.checkBox.isChecked());
				}
			});
			return convertView;
		}
	}
}
