/*
 * Lists the device's image folders, largest first, and lets the user open one folder in
 * LocalAlbumDetail or take a new photo with the camera, up to the "num" limit. initViews asks for
 * the storage permission, initialises the shared loader and finds the views; initData relies on
 * titleBar and albumList from initViews, scans images on a worker thread, then fills the list on
 * the UI thread. The selection is the list returned by the loader's getImages, which this screen
 * and the detail screen both change. The title bar's right text shows that list's size against the
 * limit.
 */
package common.app.my.localalbum;

import android.Manifest;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.calberel.app.R;
import app.core.StringIds;
import app.core.ViewIds;
import app.pay.password2.LoadingDialog;
import app.ui.base.PermissionResultCallback;
import app.album.adapter.AlbumFolderAdapter;
import app.album.loader.LocalAlbumLoader;
import android.text.TextUtils;

import common.app.mall.BaseActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.ui.view.TitleBarView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class LocalAlbum extends BaseActivity {

	/**
	 * 图片数目
	 */
	public int maxCount = 0;

	public LocalAlbumLoader imageManager;

	public TitleBarView titleBar;

	public ListView albumList;

	public List<String> folderNames;

	public LoadingDialog progressDialog;

	/**
	 * Set in onDestroy so that the scan callback leaves the views and dialog alone once the
	 * activity is gone.
	 */
	public boolean destroyed = false;

	public Intent intent;
	public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
	
	@Override
	public void initViews() {
		super.initViews();
		// A denial closes the screen; only when the permission is granted is the shared loader
		// initialised.
		checkPermissions(permissions, new PermissionResultCallback() {
			@Override
			public void onDenied(List<String> deniedPermissions) {
				finish();
			}

			@Override
			public void onAllGranted() {
				LocalAlbumLoader.init(LocalAlbum.this);
			}
		});
		titleBar = (TitleBarView) findViewById(ViewIds.title_bar);
		albumList = (ListView) findViewById(ViewIds.local_album_list);
		View linearLayout = findViewById(ViewIds.itemLinearLayout);
		linearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//初步判断选取的图片是否超出了规定的数量
				if (LocalAlbumLoader.getInstance().getImages().size() >= maxCount) {
					Toast.makeText(LocalAlbum.this, getString(StringIds.common_string_40)+maxCount+getString(StringIds.common_string_41), Toast.LENGTH_SHORT).show();
				}else {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// With EXTRA_OUTPUT the camera writes to this file, and onActivityResult reads
					// the photo from the loader's getPhotoPath rather than from the result intent.
					String fileImageRawPath = LocalAlbumLoader.getInstance().createPhotoPath();
					Uri uri = Uri.fromFile(new File(fileImageRawPath));
					intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
					// Request code 1 is the one onActivityResult matches.
					startActivityForResult(intent, 1);
				}
			}
		});
	}

	@Override
	public void initData() {
		super.initData();
		intent = getIntent();
		
		maxCount = intent.getIntExtra("num", 9);
		if (maxCount == 0){
			showMessage("图片选择已达上限！");
			this.finish();
			return;
		}
		titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
			@Override
			public void onRightClick() {
				// The chosen images are not put in the intent; they stay in the loader's shared
				// list for the caller to read.
				intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			}

			@Override
			public void onBackClick() {
				// Leaving with back empties the shared selection, so nothing chosen here is kept.
				LocalAlbum.this.imageManager.getImages().clear();
				finish();
			}
		});
		// The done text stays hidden until the scan finishes and loadFolders has filled the list.
		titleBar.setRightTextVisable(false);
		
		imageManager = LocalAlbumLoader.getInstance();
		progressDialog = new LoadingDialog(this, getResources().getString(StringIds.hold_on));
		progressDialog.showDialog();
		// Scanning runs off the UI thread, and the folder list is built on the UI thread once the
		// scan returns.
		Thread loadingThread = new Thread(new Runnable() {

			@Override
			public void run() {
				LocalAlbumLoader.getInstance().scanImages();
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (!destroyed) {
							loadFolders();
							progressDialog.dismissDialog();
							titleBar.setRightTextVisable(true);

						}
					}
				});
			}
		});
		loadingThread.start();
		albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				intent = new Intent(LocalAlbum.this,LocalAlbumDetail.class);
				intent.putExtra("local_folder_name", folderNames.get(position));
				intent.putExtra("num", maxCount);
				// With FORWARD_RESULT, the result that the detail screen sets goes to whoever
				// started this activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				startActivity(intent);
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && requestCode == 1) {
			String filePath = LocalAlbumLoader.getInstance().getPhotoPath();
			if(TextUtils.isEmpty(filePath)) {
				Toast.makeText(this, getString(StringIds.common_string_43), Toast.LENGTH_SHORT).show();
				return;
			}
			File cameraFile = new File(filePath);
			if (cameraFile.exists()) {
				Uri uri = Uri.fromFile(cameraFile);

				// The captured file serves as both thumbnail and original, and its EXIF rotation
				// is stored with it before it joins the selection.
				LocalFile capturedFile = new LocalFile();
				capturedFile.setThumbnailUri(uri.toString());
				capturedFile.setOriginalUri(uri.toString());
				capturedFile.setOrientation(getImageRotation(filePath));
				LocalAlbumLoader.getInstance().getImages().add(capturedFile);
				LocalAlbumLoader.getInstance().setCapturing(true);

				// The screen closes after a one-second delay rather than at once.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				},1000);
			}else {
				showMessage(getString(StringIds.common_string_44));
			}
		}
	}

	/**
	 * Maps the EXIF orientation tag to degrees: ROTATE_90 gives 90, ROTATE_180 gives 180 and
	 * ROTATE_270 gives 270. Any other value, including a missing tag (read as NORMAL) or a flipped
	 * orientation, gives 0, and so does an IOException while reading the file.
	 */
	public final int getImageRotation(String path) {
		int orientation = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					orientation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					orientation = 180;
					break;
				case ExifInterface. ORIENTATION_ROTATE_270:
					orientation  = 270;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return orientation;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout(R.layout.localalbum_activity);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the done button from the shared selection, for example "完成(3/9)" with 3 images
		// chosen and a limit of 9. An empty selection shows a fixed label and disables the click.
		if (LocalAlbumLoader.getInstance().hasImages()) {
			if (LocalAlbumLoader.getInstance().getImages().size() > 0) {
				titleBar.setRightText("完成("
						+ LocalAlbumLoader.getInstance().getImages().size()
						+ "/" + maxCount + ")");
				titleBar.setRightTextOnclick(true);
			} else {
				titleBar.setRightText(getString(StringIds.common_string_42));
				titleBar.setRightTextOnclick(false);
			}
		}
	}

	/**
	 * Collects the album map's folder names and sorts them by image count, largest first.
	 * r.compareTo(l) reverses the order, so sizes 5, 12 and 3 are listed as 12, 5, 3. The adapter
	 * gets both the map and the sorted names.
	 */
	public void loadFolders() {
		folderNames = new ArrayList<String>();
		for (Map.Entry<String, List<LocalFile>> entry : imageManager
				.getAlbumMap().entrySet()) {
			String folderName = entry.getKey();
			folderNames.add(folderName);
		}
		Collections.sort(folderNames, new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				Integer l = imageManager.getAlbum(lhs).size();
				Integer r = imageManager.getAlbum(rhs).size();
				return r.compareTo(l);
			}
		});
		albumList.setAdapter(new AlbumFolderAdapter(this, imageManager
				.getAlbumMap(), folderNames));
	}
}
