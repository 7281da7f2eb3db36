/*
 * Shows a list of skill-exchange posts, binding each SkillCenterBean into a recycled row with
 * avatar, nickname, time, linkified text, two coloured skill grids, an image grid, a like line and
 * a comment list. Taps on a row start requests through the shared SkillDataRepository. On success
 * the callbacks change the bean or list in place and call notifyDataSetChanged so the next bind
 * shows the change; on failure they go through showError. Two popups collect input: a like/comment
 * menu placed beside the tapped icon, and a bottom text popup that hands its text to a
 * ReplyCallback. Deletions first ask for confirmation in a MessageDialog.
 */
package app.skill.adapter;

import app.core.AppState;
import app.qr.QrCodeHandler;
import app.chat.span.LinkSpan;
import app.common.util.TimeFormatter;
import app.common.util.ImageLoadUtils;
import app.common.util.DebugLog;
import app.common.util2.AnimationUtil;
import app.dialog.MessageDialog;
import app.pay.password2.LoadingDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.app.my.skill.bean.SkillCenterBean;
import com.app.my.skill.bean.SkillReplyBean;
import com.app.my.skill.model.SkillDataRepository;
import com.app.my.view.EmojiTextView;
import com.calberel.app.R;

import common.app.ActivityRouter;
import common.app.base.model.http.bean.Result;
import common.app.im.event.Chat;
import common.app.lg4e.entity.Account;
import common.app.my.Photo;
import common.app.my.beans.LocationBean;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * List adapter for skill-exchange posts; rows are built in getView and filled by bindView.
 */
public class SkillCenterAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept by reference, so removing a deleted post here also removes it from the list the caller
	 * passed in.
	 */
	private List<SkillCenterBean> skillList;
	private LayoutInflater inflater;
	/**
	 * Holds only the most recent text popup from showReplyPopup, so dismissPopup can close just
	 * that one.
	 */
	private PopupWindow popupWindow;
	/**
	 * Read once at construction: innerAccount is compared with user_id fields to decide ownership,
	 * and nickName is what gets added to or removed from like lists.
	 */
	private Account account;
	private InputMethodManager inputMethodManager;
	private SkillDataRepository dataRepository = SkillDataRepository.getInstance();
	/**
	 * One Toast is reused so a new message replaces the text on screen instead of queueing another
	 * toast.
	 */
	private Toast toast;
	
	/**
	 * The account is captured here, so a later change of the logged-in account is not seen by this
	 * adapter.
	 */
	public SkillCenterAdapter(Context context, List<SkillCenterBean> skillList) {
		super();
		this.context = context;
		this.skillList = skillList;
		this.inflater = LayoutInflater.from(context);
		this.account = AppState.getInstance().getAccount();
		new LoadingDialog(this.context,this.context.getString(R.string.hold_on));
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);//获得输入法管理对象；
	}
	
	/**
	 * Caches the views of one inflated row; it is stored as the row's tag so recycled rows skip
	 * the findViewById lookups.
	 */
	static class ViewHolder {
		private TextView nicknameText;
		private EmojiTextView contentText;
		private TextView timeText;
		private ImageView avatarImage;
		private TextView deleteText;
		private TextView positionText;
		private NoScrollGridView imageGrid;
		private ImageView imageView;
		private NoScrollGridView canSkillGrid;
		private NoScrollGridView wantSkillGrid;
		private LinearLayout zanLayout;
		private NoScrollListView commentList;
		private View divider;
		private ImageView popImage;
		private ImageView arrowImage;
		private TextView zanText;
	}

	@Override
	public int getCount() {
		return skillList.size();
	}

	@Override
	public Object getItem(int position) {
		return skillList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever a post is removed from the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.skill_center_item, null);
			viewHolder.nicknameText = (TextView) convertView.findViewById(R.id.nickname);
			viewHolder.canSkillGrid = (NoScrollGridView) convertView.findViewById(R.id.can_skill_gridview);
			viewHolder.wantSkillGrid = (NoScrollGridView) convertView.findViewById(R.id.want_skill_gridview);
			viewHolder.commentList = (NoScrollListView) convertView.findViewById(R.id.listview);
			viewHolder.divider = convertView.findViewById(R.id.xian);
			viewHolder.zanLayout = (LinearLayout) convertView.findViewById(R.id.zanall);
			viewHolder.popImage = (ImageView) convertView.findViewById(R.id.pop);
			viewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.xiaosanjiao);
			viewHolder.zanText = (TextView) convertView.findViewById(R.id.zan);
			viewHolder.contentText = (EmojiTextView)  convertView.findViewById(com.calberel.app.R.id.content);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.w_time);
			viewHolder.avatarImage = (ImageView) convertView.findViewById(R.id.avatar);
			viewHolder.deleteText = (TextView) convertView.findViewById(R.id.del_tv);
			viewHolder.positionText = (TextView) convertView.findViewById(R.id.position);
			viewHolder.imageGrid = (NoScrollGridView) convertView.findViewById(R.id.gridviewimg);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bindView(viewHolder, position);
		return convertView;
	}
	
	/**
	 * Fills one row from the post at this position and wires every click in it. The lambdas
	 * capture item and its lists, so later edits go straight into the bean.
	 */
	private void bindView(ViewHolder holder, final int position){
		final SkillCenterBean item = (SkillCenterBean) getItem(position);
		//头像
		String imgUrl = item.avatar;
		ImageLoadUtils.loadImageWithSharedOptions(this.context, imgUrl, holder.avatarImage);
		// 昵称
		holder.nicknameText.setText(item.nickname);
		// 时间
		holder.timeText.setText((TimeFormatter.formatTime(item.w_time)));
		// 文本内容
		String content = item.remark;
		// Only an exact empty remark hides the text; a null remark is not equal to "" and takes
		// the visible branch.
		if ("".equals(content)) {
			holder.contentText.setVisibility(View.GONE);
		} else {// 有文本内容时展示
			holder.contentText.setVisibility(View.VISIBLE);
			holder.contentText.setText(item.remark);
			// The plain text is set first so getText returns it as a CharSequence for applyLinks
			// to wrap. The listener passes a clicked link's url to QrCodeHandler only when the
			// type check below holds.
			holder.contentText.setText(LinkSpan.applyLinks(holder.contentText.getText(), new LinkSpan.LinkListener(){
				@Override
				public void onLinkClick(String type, String url) {
					if("http" ==type){
						QrCodeHandler.getInstance(context).handleScanResult(url);
					}
				}
			}));
		}
		// 设置头像可以直接聊天
		holder.avatarImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startChat(item);
			}
		});
		
		// Each bind creates fresh grid adapters. The can and want skill lists get their own colour
		// arrays.
		ColorAdapter canSkillAdapter = new ColorAdapter(context, item.skill_goodat, R.array.skill_can_colors);
		holder.canSkillGrid.setAdapter(canSkillAdapter);
		ColorAdapter wantSkillAdapter = new ColorAdapter(context, item.skill_want, R.array.skill_want_colors);
		holder.wantSkillGrid.setAdapter(wantSkillAdapter);
		// 用户是本人才显示删除入口
		if (account.innerAccount.equals(item.user_id)) {
			holder.deleteText.setVisibility(View.VISIBLE);
			holder.deleteText.setOnClickListener(v -> confirmDelete(item));
		} else {
			holder.deleteText.setVisibility(View.GONE);
			holder.deleteText.setOnClickListener(null);
		}

		List<String> imgList = item.image;
		// Empty url strings are dropped before display, so a list of ["", x] shows a single cell.
		if (null != imgList && imgList.size() > 0) {
			int listSize = imgList.size();
			holder.imageGrid.setVisibility(View.VISIBLE);
			holder.imageGrid.setNumColumns(3);
			
			List<String> imgs = new ArrayList<String>();
			for (int i = 0; i < imgList.size(); i++) {
				if(!TextUtils.isEmpty(imgList.get(i)))imgs.add(imgList.get(i));
			}
			// The grid adapter and the click listener both get the copy with empty entries
			// filtered out, so the position passed to the viewer indexes the filtered list.
			SkillImageAdapter adapter = new SkillImageAdapter(this.context, imgs);
			holder.imageGrid.setAdapter(adapter);
			holder.imageGrid.setOnItemClickListener(new ImageItemClickListener(holder.imageGrid, imgs));
		} else {
			holder.imageGrid.setVisibility(View.GONE);
		}
		List<String> likeList = item.thumbsup;
		if (null != likeList && likeList.size() > 0) {
			int listSize = likeList.size();
			holder.zanLayout.setVisibility(View.VISIBLE);
			// Joins the like names with commas and then cuts off the trailing one, e.g. ["a","b"]
			// builds "a,b," and shows "a,b"; the list is non-empty here, so the substring is never
			// negative.
			String allName = "";
			for (int i = 0; i < listSize; i++) {
				allName += likeList.get(i) + ",";
			}
			holder.zanText.setText(allName.substring(0, allName.length() - 1));

		} else {
			holder.zanLayout.setVisibility(View.GONE);
		}
		// This is the same list object as item.comment, so the adds and removes below also update
		// the bean.
		final List<SkillReplyBean> replyList = item.comment;
		if (null != replyList && replyList.size() > 0) {
			holder.commentList.setVisibility(View.VISIBLE);
			final SkillReplyAdapter replyAdapter = new SkillReplyAdapter(this.context, replyList);
			holder.commentList.setAdapter(replyAdapter);
			// Tapping a reply written by the current user asks to delete it; otherwise, if the
			// current user owns the post, it opens a reply to that commenter; anyone else's tap
			// does nothing.
			holder.commentList.setOnItemClickListener((parent, view, replyPosition, id)->{
				final SkillReplyBean replyItem = replyList.get(replyPosition);
				if (account.innerAccount.equals(replyItem.user_id)) {
					confirmDeleteReply(() -> {
						// Type 1 is a top-level comment, removed through the comment call with
						// comment_id. Type 2 is a reply, removed through the reply call, whose
						// reply_id key takes the bean's comment_id value. Flag "0" is used for
						// deletion and "1" for creation throughout this class.
						if (replyItem.type == 1) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("flag", "0");
							map.put("comment_id", replyItem.comment_id);
							dataRepository.commentOrDelComment(map, (rsp)->{
								if(null != rsp 
										&& rsp.isSuccess()){
									replyList.remove(replyItem);
									// Only the nested list is refreshed; the outer row is not
									// rebound for a removal.
									replyAdapter.notifyDataSetChanged();
									showToastRes(R.string.skill_exchange_del_success);
								}
								else {
									showError(rsp);
								}
							});
						} else if (replyItem.type == 2) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("flag", "0");
							map.put("reply_id", replyItem.comment_id);
							dataRepository.replyOrDelReplay(map,(rsp)->{
								if(null != rsp 
										&& rsp.isSuccess()){
									replyList.remove(replyItem);
									replyAdapter.notifyDataSetChanged();
									showToastRes(R.string.skill_exchange_del_success);
								}
								else {
									showError(rsp);
								}
							});
						}
					});

				} else if (account.innerAccount.equals(item.user_id)) {
					// The true argument picks the reply hint worded with the commenter's nickname.
					showReplyPopup(view, true, replyItem.nickname, (replyText) -> {
						Map<String, String> map = new HashMap<String, String>();
						map.put("flag", "1");
						map.put("comment_id", replyItem.comment_id);
						map.put("content", replyText);
						dataRepository.replyOrDelReplay(map,(rsp)->{
							if(null != rsp 
									&& rsp.isSuccess()){
								SkillReplyBean reply = new SkillReplyBean();
								reply.type = 2;
								reply.content = replyText;
								reply.user_id = account.innerAccount;
								reply.nickname = account.nickName;
								reply.to_nickanme = replyItem.nickname;
								// The server's data is stored as comment_id, so this new type 2
								// reply can later be deleted through the reply_id path above.
								reply.comment_id = rsp.getData();
								replyList.add(reply);
								replyAdapter.notifyDataSetChanged();
								showToastRes(R.string.skill_exchange_reply_success);
							}
							else {
								showError(rsp);
							}
						});
					});
				}
			});
		} else {
			holder.commentList.setVisibility(View.GONE);
		}
		
		// 有点赞或者评论的时候才能显示三角形箭头
		if (holder.zanLayout.getVisibility() == View.VISIBLE || holder.commentList.getVisibility() == View.VISIBLE) {
			holder.arrowImage.setVisibility(View.VISIBLE);
			// 点赞列表和评论列表中间的横线显示
			if (holder.zanLayout.getVisibility() == View.VISIBLE && holder.commentList.getVisibility() == View.VISIBLE) {
				holder.divider.setVisibility(View.VISIBLE);
			} else {// 只显示其中一个时不显示横线
				holder.divider.setVisibility(View.GONE);
			}
		} else {
			holder.arrowImage.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
		}
		// 专长点赞、取消赞展示
		holder.popImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String zan = context.getString(R.string.skill_center_zan);
				if (item.is_thumbs_up == 1) {
					zan = context.getString(R.string.skill_center_cancel_zan);
				} else {
					zan = context.getString(R.string.skill_center_zan);
				}
				showZanPopup(v, zan,() -> {
					Map<String, String> map = new HashMap<String, String>();
					// A value of 1 means the user already liked the post, so this sends flag "0"
					// to cancel; any other value sends flag "1" to like.
					if (item.is_thumbs_up == 1) {// 原来是已赞，则为取消赞
						map.put("flag", "0");
						map.put("skill_exchange_id", item.id);
						dataRepository.zanOrCancelZan(map, (rsp) -> {
							if (null != rsp 
									&& rsp.isSuccess()) {
								// Removes the first name equal to the user's nickname. The full
								// rebind then hides the like line if the list became empty.
								item.thumbsup.remove(account.nickName);
								item.is_thumbs_up = 0;
								notifyDataSetChanged();
							} else {
								showError(rsp);
							}
						});
					} else {// 原来未赞，则为点赞
						map.put("flag", "1");
						map.put("skill_exchange_id", item.id);
						dataRepository.zanOrCancelZan(map, (rsp) -> {
							if (null != rsp 
									&& rsp.isSuccess()) {
								// The like list may be absent on a post nobody has liked yet, so
								// it is created before adding.
								if (null == item.thumbsup) {
									item.thumbsup = new ArrayList<String>();
								}
								item.thumbsup.add(account.nickName);
								item.is_thumbs_up = 1;
								notifyDataSetChanged();
							} else {
								showError(rsp);
							}
						});
					
					} 
				}, item.nickname, (comment)->{
					Map<String, String> map = new HashMap<String, String>();
					map.put("flag", "1");
					map.put("skill_exchange_id", item.id);
					map.put("content", comment);
					dataRepository.commentOrDelComment(map, (rsp) -> {
						if (null != rsp 
								&& rsp.isSuccess()) {
							SkillReplyBean reply = new SkillReplyBean();
							reply.type = 1;
							reply.content = comment;
							reply.user_id = account.innerAccount;
							reply.nickname = account.nickName;
							reply.to_nickanme = item.nickname;
							reply.comment_id = rsp.getData();
							// After adding, notifyDataSetChanged rebinds the row, which builds a
							// new SkillReplyAdapter over this list and shows the comment section.
							if (null == item.comment) {
								item.comment = new ArrayList<SkillReplyBean>();
							}
							item.comment.add(reply);
							showToastRes(R.string.skill_exchange_comment_success);
							notifyDataSetChanged();
						} else {
							showError(rsp);
						}
					});
				});
			}
		});
	}
	
	/**
	 * Shows the server's info message when there is one; a null result or blank info falls back to
	 * the generic unknown-error string.
	 */
	private void showError(Result result){
		if(null != result && !TextUtils.isEmpty(result.getInfo())){
			showToast(result.getInfo());
		}
		else {
			showToast(this.context.getString(R.string.error_unknow));
		}
		
	}
	
	private void showToastRes(int resId){
		showToast(this.context.getString(resId));
	}
	
	/**
	 * The first call creates the toast; later calls only swap its text and show it again.
	 */
	private void showToast(String msg){
		if(null == toast){
			toast = Toast.makeText(this.context, msg, Toast.LENGTH_SHORT);
		}
		else{
			toast.setText(msg);
		}
		toast.show();
	}
	
	private void startChat(SkillCenterBean item){
		// Opens the chat screen by its fragment class name, passing a Chat built from the poster's
		// user id and nickname.
		ActivityRouter.startPContentActivity(this.context, "messager.app.im.ui.fragment.detial.single.DetailFragment", new Chat(0, item.user_id, item.nickname));
	}

	// 点击查看大图
	class ImageItemClickListener implements AdapterView.OnItemClickListener {
		List<String> imageUrls;
		NoScrollGridView imageGridView;

		public ImageItemClickListener(NoScrollGridView imageGridView, List<String> imageUrls) {
			this.imageGridView = imageGridView;
			this.imageUrls = imageUrls;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			ArrayList<LocationBean> locationList = new ArrayList<>();
			int imageSize = imageUrls.size();
			for (int i = 0; i < imageSize; i++) {
				LocationBean location = new LocationBean();
				int[] lo = new int[2];
				// Child i of the grid is taken as the cell for url i, since the grid adapter holds
				// the urls in the same order.
				View childAt = imageGridView.getChildAt(i);
				childAt.getLocationOnScreen(lo);
				location.setLocationX(lo[0]);
				location.setLocationY(lo[1]);
				location.setWidth(childAt.getWidth());
				location.setHeight(childAt.getHeight());
				locationList.add(location);
			}
			Intent intent = new Intent(context, Photo.class);
			// The cast holds because bindView always builds this list as an ArrayList.
			intent.putExtra("images", (ArrayList<String>) imageUrls);
			intent.putExtra("position", position);
			Bundle b = new Bundle();
			b.putSerializable("locationlist", locationList);
			intent.putExtras(b);
			context.startActivity(intent);
		}
	}

	/**
	 * 评论或回复输入弹窗
	 */
	private void showReplyPopup(View view, boolean changeHint, String nickName,ReplyCallback callback) {
		View pop = inflater.inflate(R.layout.pinglun_pop, null);
		EditText editText = (EditText) pop.findViewById(R.id.chattext);
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText.requestFocus();
		if (changeHint) {
			editText.setHint(String.format(context.getString(R.string.skill_center_reply_hint), nickName));
		} else {
			editText.setHint(String.format(context.getString(R.string.skill_center_comment_hint), nickName));
		}
		final Button btn_go = (Button) pop.findViewById(R.id.go);
		popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.dialogAnim);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.showAtLocation(pop, Gravity.BOTTOM, 0, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				DebugLog.logDebug("log", "pop ondismiss");
				// Hides the keyboard however the popup closes, including outside touches, not only
				// after sending.
				inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			}
		});
		// The keyboard is asked for 300 ms later, giving the popup time to show; the one-shot
		// timer cancels itself after its single run.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				inputMethodManager.showSoftInput(editText, 0);
				timer.cancel();
			}

		}, 300);
		
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The send button is enabled only while the field holds text.
				if (TextUtils.isEmpty(editText.getText().toString())) {
					btn_go.setEnabled(false);
				} else {
					btn_go.setEnabled(true);
				}
			}
		});
		
		btn_go.setOnClickListener((v)->{
			String content = editText.getText().toString();
			// Checked again on click because before any typing the button's enabled state comes
			// from the layout, not from the watcher.
			if(TextUtils.isEmpty(content))
			{
				showToastRes(R.string.skill_center_reply_error);
				return;
			}
			// The callback only starts an async request, so the popup is closed right away without
			// waiting for the server's answer.
			callback.onReply(content);
			inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			popupWindow.dismiss();
		});
	}

	/**
	 * Lets the owner close the latest text popup; it does nothing when none exists or it is
	 * already hidden. The like menu is kept in a local variable and is not reachable here.
	 */
	public void dismissPopup()
	{
		if (null != popupWindow && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * 赞和评论弹窗
	 */
	private void showZanPopup(View view, String zanText, ClickAction clickAction, String name, ReplyCallback replyCallback) {

		View pop = inflater.inflate(R.layout.skill_center_zan__pop, null);
		TextView zanTextView = (TextView) pop.findViewById(R.id.zan);
		ImageView imageView = (ImageView) pop.findViewById(R.id.xinimg);
		PopupWindow setPopUpWindow = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setPopUpWindow.setAnimationStyle(R.style.friendcircleeditpop);
		setPopUpWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		setPopUpWindow.setFocusable(true);
		setPopUpWindow.setOutsideTouchable(true);
		setPopUpWindow.setTouchable(true);
		setPopUpWindow.update();
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		setPopUpWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - TimeFormatter.dip2px(context, 130), location[1]);
		zanTextView.setText(zanText);
		// The bounce on the heart image and the action run only when an action was given; the menu
		// is dismissed either way.
		pop.findViewById(R.id.dianzan).setOnClickListener((v)->{
			if (null != clickAction) {
				AnimationUtil. playScaleBounce(imageView);
				clickAction.onClick();
			}
			setPopUpWindow.dismiss();
		});
		// Closes the menu first, then opens the text popup with the comment hint (false).
		pop.findViewById(R.id.pinglun).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPopUpWindow.dismiss();
				showReplyPopup(v, false, name, replyCallback);
			}
		});
	}
	
	/**
	 * Action run when the like entry in the menu is tapped.
	 */
	interface ClickAction{
		void onClick();
	}
	
	/**
	 * Receives the non-empty text entered in the reply popup.
	 */
	interface ReplyCallback{
		void onReply(String content);
	}
	
	/**
	 * Asks before deleting a whole post by its id. On success the bean is removed from the shared
	 * list and the adapter refreshes; a failure leaves the list as it was.
	 */
	private void confirmDelete(SkillCenterBean bean){
		MessageDialog dialog = new MessageDialog(this.context,this.context.getString(R.string.skill_center_del_alert));
		dialog.show();
		dialog.setListener(new MessageDialog.MessageListener() {
			@Override
			public void onYes() {
				dialog.dismiss();
				String id = bean.id;
				Map<String, String> map = new HashMap<String, String>();
				map.put("skill_exchange_id", bean.id);
				dataRepository.delExchange(map,  (rsp) -> {
					if(null != rsp 
							&& rsp.isSuccess()){
						showToastRes(R.string.skill_exchange_del_success);
						skillList.remove(bean);
						notifyDataSetChanged();
					}
					else {
						showError(rsp);
					}
				});
			}
			@Override
			public void onNo() {

				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Run when the user accepts the delete-reply dialog.
	 */
	interface ConfirmCallback{
		void onConfirm();
	}

	/**
	 * Shows the delete-reply prompt; on yes it runs callback, which only starts an async request,
	 * and then dismisses the dialog, while no just dismisses it.
	 */
	private void confirmDeleteReply(ConfirmCallback callback){
		MessageDialog dialog = new MessageDialog(this.context,this.context.getString(R.string.skill_center_del_reply_alert));
		dialog.show();
		dialog.setListener(new MessageDialog.MessageListener() {
			@Override
			public void onYes() {
				callback.onConfirm();
				dialog.dismiss();
			}
			@Override
			public void onNo() {

				dialog.dismiss();
			}
		});
	}
}
