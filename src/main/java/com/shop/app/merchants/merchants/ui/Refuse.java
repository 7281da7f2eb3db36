/*
 * Screen for rejecting a refund or goods-return request, identified by the "refundid" extra. On
 * start it asks the server for rejection reasons (response code 3). The user picks one reason in a
 * dialog, types a required note and may attach images by camera, picker or gallery edit. All three
 * routes change the shared `list`, which backs the photo grid. Submitting checks the input,
 * uploads any images, then posts the rejection (response code 2). A non-empty reply ends the
 * screen with RESULT_OK.
 */
package com.shop.app.merchants.merchants.ui;

import app.media.picker.ImagePicker;
import app.ui.base.PermissionResultCallback;
import app.common.util.ImageFileUtils;
import app.common.util.TimeFormatter;
import OooO0o.OooO00o.map.upload.UploadCallback;
import OooO0o.OooO00o.map.upload.UploadResultLogger;
import app.dialog.SimpleDialog;
import com.zhihu.matisse.Matisse;
import com.google.gson.reflect.TypeToken;
import com.calberel.app.R;
import app.merchants.supply.api.ApiUrls;
import app.merchants.adapter.LocalPhotoAdapter;
import app.merchants.adapter.RefuseAdapter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.RefuseBean;

import common.app.ActivityRouter;
import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.localalbum.bean.LocalFile;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;
import common.app.ui.view.TitleBarView.OnTitleBarClickListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 拒绝原因
 */
public class Refuse extends BaseActivity implements OnClickListener,
		BusinessResponse {
	public Intent intent;
	/**
	 * Both permissions must be granted before the add-photo popup opens.
	 */
	public String[] permissions = { Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };
	// 图片选择列表
	public NoScrollGridView gridviewimg;
	public LocalPhotoAdapter adapter = null;
	/**
	 * Selected images, shared by the grid adapter, the upload step and onActivityResult; the add
	 * paths stop adding at three entries.
	 */
	public List<LocalFile> list = new ArrayList<LocalFile>();
	/**
	 * Required: initData closes the screen when this extra is missing or empty.
	 */
	public String refundid;
	/**
	 * Chooses the endpoint in submitRefusal: return-goods rejection when true, plain refund
	 * rejection otherwise.
	 */
	public boolean hasgoodsreturn;
	public PopupWindow popareface;
	/**
	 * 标题
	 */
	public TitleBarView topbar;
	public EditText shuomingEditText;
	public List<RefuseBean> reasons;
	public TextView yuanyinTextView;
	/**
	 * Empty until a reason is picked in showreasonpopup, and isinputvalid blocks submission while
	 * it stays empty.
	 */
	public String yuanyinid = "";
	public OkHttps okhtpps;

	@Override
	public void initViews() {
		super.initViews();
		topbar = (TitleBarView) findViewById(R.id.title_bar);
		topbar.setOnTitleBarClickListener(new OnTitleBarClickListener() {

			@Override
			public void onRightClick() {
			}

			@Override
			public void onBackClick() {
				Refuse.this.finish();
			}
		});
		gridviewimg = (NoScrollGridView) findViewById(R.id.gridviewimg);
		findViewById(R.id.tijiaoButton).setOnClickListener(this);
		yuanyinTextView = (TextView) findViewById(R.id.yuanyinTextView);
		shuomingEditText = (EditText) findViewById(R.id.shuomingEditText);
		yuanyinTextView.setOnClickListener(this);

	}

	@Override
	public void initData() {
		super.initData();
		intent = getIntent();
		refundid = intent.getStringExtra("refundid");
		hasgoodsreturn = intent.getBooleanExtra("has_goods_return", false);
		// Returning here leaves the adapter, listeners and network client unset, so nothing else
		// runs before finish takes effect.
		if (TextUtils.isEmpty(refundid)) {
			finish();
			return;
		}
		adapter = new LocalPhotoAdapter(this, list);
		gridviewimg.setAdapter(adapter);

		gridviewimg.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A position equal to the photo count is handled as a request to add a photo; any
				// lower position opens that photo in the gallery.
				if (position == list.size()) {

					checkPermissions(permissions, new PermissionResultCallback() {
						@Override
						public void onDenied(List<String> permissionsDenied) {
						}
						@Override
						public void onAllGranted() {
							// Checked again after the permission result, so a full grid shows a
							// message instead of the popup.
							if (list.size() >= 3) {
								showMessage(getString(R.string.merchants_string_5));
								return;
							}
							openPhotoPopup();
						}
					});
				} else {
					// Sends the whole list and the tapped index; request code 6 replaces the list
					// with whatever the gallery returns.
					intent = ActivityRouter.getIntent(
							Refuse.this, "common.app.my.GalleryActivity");
					intent.putExtra("position", "1");
					intent.putExtra("ID", position);
					Bundle data = new Bundle();
					data.putSerializable("list", (Serializable) list);
					intent.putExtras(data);
					startActivityForResult(intent, 6);
				}

			}
		});
		okhtpps = new OkHttps(this);
		okhtpps.addResponseListener(this);

		// The reason list arrives asynchronously, and until then tapping the reason field does
		// nothing.
		getshuomingword();
	}

	public final void openPhotoPopup() {
		View popupWindow = LayoutInflater.from(Refuse.this).inflate(
				R.layout.personaldata_pop, null);
		popupWindow.findViewById(R.id.btn1).setOnClickListener(Refuse.this);
		popupWindow.findViewById(R.id.btn2).setOnClickListener(Refuse.this);
		popupWindow.findViewById(R.id.btn_cancel).setOnClickListener(Refuse.this);
		popareface = new PopupWindow(popupWindow, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popareface.setAnimationStyle(R.style.dialogAnim);
		popareface.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#00000000")));
		// Dims the activity window to half alpha while the popup is up; the dismiss listener below
		// restores full alpha.
		TimeFormatter.setBackgroundAlpha(0.5f, Refuse.this.getWindow());
		popareface.showAtLocation(popupWindow, Gravity.BOTTOM, 0, 0);
		popareface
				.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {

					@Override
					public void onDismiss() {
						TimeFormatter.setBackgroundAlpha(1f,
								Refuse.this.getWindow());
					}
				});

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn1) {
			if (list.size() >= 3) {
				showMessage(getString(R.string.merchants_string_6));
				return;
			}
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// Request code 4: the result is read as the camera's small bitmap in the "data" extra.
			startActivityForResult(intent, 4);
			popareface.dismiss();

		} else if (v.getId() == R.id.btn2) {
			if (list.size() >= 3) {
				showMessage(getString(R.string.merchants_string_7));
				return;
			}
			popareface.dismiss();
			// Request code 2, allowing only the remaining slots, e.g. one photo already chosen
			// lets the picker return up to two.
			ImagePicker.of(this).pickAllImages(2, 3 - list.size());
		} else if (v.getId() == R.id.btn_cancel) {
			popareface.dismiss();
		} else if (v.getId() == R.id.tijiaoButton) {
			if (isinputvalid()) {
				uploadImagesAndSubmit();
			}
		}else if(v.getId() == R.id.yuanyinTextView){
			// Null until the response with code 3 has been parsed.
			if(reasons == null){
				return;
			}
			showreasonpopup();
		}

	}

	/**
	 * 上传已选图片后提交，没有图片时直接提交
	 */
	public final void uploadImagesAndSubmit() {
		// Uses each file's original path; with no images the rejection is posted at once with an
		// empty "pics" value.
		if (list.size() > 0) {
			ArrayList<String> results = new ArrayList<String>();
			for (int i = 0; i < list.size(); i++) {
				results.add(list.get(i).getOriginalUri());
			}

			if (results.size() > 0) {
				ImageFileUtils.uploadAll(Refuse.this, "reject",
						results,
						new UploadResultLogger() {

							@Override
							public void onBatchSuccess(List<String> result) {
								// Joins the returned URLs with commas and trims the trailing one,
								// e.g. ["u1","u2"] gives "u1,u2,", then "u1,u2".
								String urls = "";
								for (int i = 0; i < result
										.size(); i++) {
									urls += result.get(i) + ",";
								}
								urls = urls.substring(0, urls.length() - 1);
								submitRefusal(urls);
							}
						});
			} else {
				submitRefusal("");
			}
		}

		else {
			submitRefusal("");
		}
	}

	public final void submitRefusal(String imageurls) {
		// Names and values are matched by index, so both arrays must keep the same order and
		// length.
		String[] name = new String[] { "refund_id", "reason", "remark", "pics" };
		// Sends the reason id, not the displayed reason text.
		String[] values = new String[] { refundid, yuanyinid,
				shuomingEditText.getText().toString(), imageurls };
		if(hasgoodsreturn){
			// Response code 2 routes the reply to the success branch in OnMessageResponse.
			okhtpps.httppost(ApiUrls.REFUSE_RETURN_GOODS,
					okhtpps.getCanshuPaixu(name, values), true, 2);
			
		}else{
			okhtpps.httppost(ApiUrls.REFUSE_REFUND,
					okhtpps.getCanshuPaixu(name, values), true, 2);
		}

	}

	public final boolean isinputvalid() {
		// The note is trimmed first, so whitespace alone counts as empty.
		if (TextUtils.isEmpty(shuomingEditText.getText().toString().trim())) {
			showMessage("说明不能为空！");
			return false;
		}
		if (TextUtils.isEmpty(yuanyinid)) {
			showMessage("请选择原因！");
			return false;
		}
		return true;
	}

	public final void showreasonpopup() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.money_hisoty_filter_list, null);
		final SimpleDialog dialog = new SimpleDialog(Refuse.this, view, "");
		dialog.show();
		ListView listview = (ListView) view.findViewById(R.id.listview);
		listview.setAdapter(new RefuseAdapter(Refuse.this, reasons));
		listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Clears every flag before setting the tapped one, so only one reason is marked
				// selected at a time.
				for (int i = 0; i < reasons.size(); i++) {
					reasons.get(i).setSelect(false);
				}
				reasons.get(position).setSelect(true);
				yuanyinTextView.setText(reasons.get(position).getItem());
				// Stores the id for submission while the text view shows the reason's label.
				yuanyinid = reasons.get(position).getId();
				dialog.dismiss();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout(R.layout.activity_refuse);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case 2:
			if (data != null) {
				// Each returned Uri becomes a LocalFile whose original and thumbnail paths are
				// both the resolved file path.
				List<Uri> uris = Matisse.obtainResult(data);
				for (int i = 0; i < uris.size(); i++) {
					Uri uri = uris.get(i);
					LocalFile localFile = new LocalFile();
					localFile.setOriginalUri(ImagePicker.getPath(uri));
					localFile.setThumbnailUri(ImagePicker.getPath(uri));
					list.add(localFile);
				}
				adapter.notifyDataSetChanged();
			}
			break;
		case 4:
			// Skips the result when the list already holds more than three images.
			if (list.size() > 3) {
				return;
			}
			if (resultCode == RESULT_OK) {
				LocalFile localFile = new LocalFile();
				// The current time in milliseconds names the saved file, and the stored path adds
				// the save directory and a ".jpg" suffix to match it.
				String fileName = String.valueOf(System.currentTimeMillis());
				Bitmap bm = (Bitmap) data.getExtras().get("data");
				ImageFileUtils.saveBitmapNamed(bm, fileName);
				localFile.setOriginalUri(ImageFileUtils.saveDir + fileName
						+ ".jpg");
				localFile.setIshttp(false);
				// Records the saved file's length in bytes as text.
				localFile.setSize(String.valueOf(new File(localFile
						.getOriginalUri()).length()));
				list.add(localFile);
				adapter.notifyDataSetChanged();
			}
			break;
		case 6:
			if (RESULT_OK == resultCode) {
				// The gallery's returned list replaces the local one entirely, so removals made
				// there carry back to this grid.
				list.clear();
				list.addAll((List<LocalFile>) data.getSerializableExtra("list"));
				// Update the GridView Data
				adapter.notifyDataSetChanged();
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 获取拒绝说明原因
	 * 
	 */
	public final void getshuomingword() {
		String[] name = new String[] { "step" };
		String[] values = new String[] { "refuse_refund" };
		// Response code 3 marks this reply as the reason list in OnMessageResponse.
		okhtpps.httppost(ApiUrls.REFUND_REASONS,
				okhtpps.getCanshuPaixu(name, values), true, 3);
	}

	@Override
	public void OnMessageResponse(int what, String json) {
		switch (what) {
		// An empty reply leaves reasons null, so the reason dialog never opens.
		case 3:
			// 拒绝说明原因
			if (!TextUtils.isEmpty(json)) {
				reasons = okhtpps.getGson().fromJson(json,
						new TypeToken<List<RefuseBean>>() {
						}.getType());

			}
			break;
		// Joins the uploaded URLs with commas, drops the trailing comma and posts the rejection
		// with them.
		case 1:
			// 上传的多图返回值
			if (!TextUtils.isEmpty(json)) {
				List<String> uploadedUrls = okhtpps.getGson().fromJson(json,
						new TypeToken<List<String>>() {
						}.getType());
				String imageUrls = "";
				for (int i = 0; i < uploadedUrls.size(); i++) {
					imageUrls = imageUrls + uploadedUrls.get(i) + ",";
				}
				submitRefusal(imageUrls.substring(0, imageUrls.length() - 1));
			}
			break;
		// Only a non-empty reply counts as success; it reports RESULT_OK to the caller and closes
		// the screen.
		case 2:
			// 拒绝退款申请提交
			if (!TextUtils.isEmpty(json)) {
				showMessage("操作成功！");
				setResult(RESULT_OK, new Intent());
				finish();
			}
			break;

		}

	}
}
