/*
 * Binds a list of friend-circle feed items to list rows, giving each item one of four row layouts:
 * plain text, images, video or a shared link. getView picks the type, reuses or inflates a row
 * with its holder, then passes it to the matching set...Holder method. That method fills in the
 * author, time, collapsible text, location label, likes line and reply list, and wires up the
 * clicks. Clicks open popups and dialogs built here for liking, replying and confirming deletes.
 * Their results leave only as a map of request fields plus positions, sent through the
 * OnFriendCircleActionListener given to setListener. Each bean's expanded-text state is written
 * back onto the bean so recycled rows can restore it.
 */
package app.ui.adapter2;

import app.core.AppState;
import app.qr.QrCodeHandler;
import app.listener.ChatActionListener;
import app.listener.OnResultListener;
import app.dialog.MessageDialog;
import app.dialog.MessageDialog.MessageListener;
import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;
import app.common.util2.AnimationUtil;
import app.mall.net.StickyEventLiveData;
import com.google.gson.Gson;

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
import android.view.View.OnClickListener;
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
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.app.my.dynamic.MyDynamic;
import com.app.my.view.CollapsibleTextView;
import com.calberel.app.R;

import common.app.ActivityRouter;
import common.app.im.event.Chat;
import common.app.my.Photo;
import common.app.my.beans.FriendCircleBean;
import common.app.my.beans.FriendCircleChatBean;
import common.app.my.beans.FriendCircleVideoBean;
import common.app.my.beans.FriendCircleZanBean;
import common.app.my.beans.LocationBean;
import common.app.my.player.JCVideoPlayer;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter keeps the list passed to its constructor by reference, without copying it. Every
 * position used in getView and in later click handlers is an index into that same list object.
 */
public class FriendCircleAdapter extends BaseAdapter {

	// 类型
	public static final int TYPE_TEXT = 0;//纯文本
	/**
	 * These type codes are what getItemViewType returns. ListView needs them to run from 0 to
	 * getViewTypeCount() minus 1, and it uses them to hand back recycled rows only to rows of the
	 * same type.
	 */
	public static final int TYPE_IMAGE = 1;//图文
	public static final int TYPE_VIDEO = 2;//视频
	public static final int TYPE_SHARE = 3;//分享
	// 上下文
	public Context context;
	/**
	 * Holds only the most recently opened reply popup. showReplyPopup replaces it on every call,
	 * and dismissReplyPopup closes it. The praise popup uses a local variable of the same name, so
	 * it is never stored here.
	 */
	public PopupWindow popupWindow;//评论弹出框
	/**
	 * Read only by openProfile: while this is false, tapping an avatar does nothing. It starts as
	 * true and changes only through setOwnerActionsVisible.
	 */
	public boolean isOwner = true;

	public LayoutInflater inflater;
	/**
	 * Positions captured in click handlers at bind time are used later as indexes into this list,
	 * for example in showReplyPopup's hint lookup.
	 */
	public List<FriendCircleBean> beans;

	/**
	 * May be null. Every call site checks it first, so likes, replies and deletes are silently
	 * dropped until setListener has been called.
	 */
	public OnFriendCircleActionListener listener;


	/**
	 * Opens the photo viewer for a tapped cell of a multi-image grid. It sends the full URL list,
	 * the tapped index and the on-screen rectangle of each grid cell, in the same order as the
	 * URLs.
	 */
	public class PhotoItemClickListener implements AdapterView.OnItemClickListener {

		public NoScrollGridView gridView;
		public List<String> imageUrls;
		public PhotoItemClickListener(NoScrollGridView gridView, List<String> imageUrls) {
			this.gridView = gridView;
			this.imageUrls = imageUrls;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Builds one LocationBean per image URL from the grid child at the same index, so
			// entry i describes where image i sits on screen. The list is sent as a Serializable
			// extra under "locationlist".
			ArrayList locationlist = new ArrayList();
			int count = imageUrls.size();
			for (int i = 0; i < count; i++) {
				LocationBean locationBean = new LocationBean();
				int itemLocation[] = new int[2];
				View cell = gridView.getChildAt(i);
				cell.getLocationOnScreen(itemLocation);
				locationBean.setLocationX(itemLocation[0]);
				locationBean.setLocationY(itemLocation[1]);
				locationBean.setWidth(cell.getWidth());
				locationBean.setHeight(cell.getHeight());
				locationlist.add(locationBean);
			}
			// The viewer gets the whole URL list under "images" and the tapped index under
			// "position", so it can open on the tapped image and page through the rest.
			Intent intent = new Intent(context, Photo.class);
			intent.putExtra("images", (ArrayList) imageUrls);
			intent.putExtra("position", position);
			Bundle bundle = new Bundle();
			bundle.putSerializable("locationlist", locationlist);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}
	
	

	/**
	 * Sets the flag that openProfile checks before it reacts to an avatar tap.
	 */
	public void setOwnerActionsVisible(boolean ownerActionsVisible) {
		this.isOwner = ownerActionsVisible;
	}

	/**
	 * Callbacks to the host for every action taken from a row. Each method gets a map of request
	 * fields built in this adapter plus the feed item index that was bound when the row was
	 * filled.
	 */
	public interface OnFriendCircleActionListener {
		/**
		 * The map holds "id" set to the item's topic id. It is sent when the item's is_thumbs_up
		 * is anything other than "1".
		 */
		void praise(Map<String, String> map, int position);

		/**
		 * The map holds "id" set to the topic id. It is sent only after the user confirms in the
		 * dialog opened by OwnerDeleteClickListener.
		 */
		void deleteTopic(Map<String, String> map, int position);

		/**
		 * position is the feed item index. replyPosition is the index of the comment inside that
		 * item's reply list.
		 */
		void deleteReply(Map<String, String> map, int position, int replyPosition);

		/**
		 * The map always holds "content" with the typed text. It also holds either "id" with the
		 * topic id, when replying to the item itself, or "reply_id" with the id of the comment
		 * being answered.
		 */
		void reply(Map<String, String> map, int position);

		/**
		 * The map holds "id" set to the topic id. It is sent instead of praise when the item's
		 * is_thumbs_up is "1".
		 */
		void cancelPraise(Map<String, String> map, int position);
	}

	/**
	 * Replaces any earlier listener. Pass null to stop all callbacks.
	 */
	public void setListener(OnFriendCircleActionListener listener) {
		this.listener = listener;
	}

	/**
	 * The inflater is made once from the context and reused for every row. The context is also
	 * used to start activities and, in the collapse callbacks, is cast to MyDynamic.
	 */
	public FriendCircleAdapter(Context context, List<FriendCircleBean> list) {
		new StickyEventLiveData<>();
		this.beans = list;
		this.context = context;
		// 初始化布局填充器
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Must equal the number of TYPE_ constants. This keeps ListView from handing a row of one
	 * layout to getView for an item of another layout, which the holder casts in getView depend
	 * on.
	 */
	@Override
	public int getViewTypeCount() {
		return 4;// 返回总共样式的数量
	}

	/**
	 * Chooses the layout by priority: share first, then video, then image, then text. For example,
	 * a bean with is_share "1" and three images is TYPE_SHARE, and one with is_share "0", a video
	 * and images is TYPE_VIDEO. getVideos and getImgs must return non-null lists, because size()
	 * is called on both.
	 */
	@Override
	public int getItemViewType(int position) {// 返回当前样式的值
		FriendCircleBean friendCircleBean = beans.get(position);
		if ("1".equals(friendCircleBean.getIs_share())) {
			return TYPE_SHARE;
		} else if (friendCircleBean.getVideos().size() > 0) {
			return TYPE_VIDEO;
		} else if (friendCircleBean.getImgs().size() > 0) {
			return TYPE_IMAGE;
		} else {
			return TYPE_TEXT;
		}
	}

	/**
	 * The row count is the size of the shared list at the moment ListView asks for it.
	 */
	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	/**
	 * The id is just the position, so the same item gets a different id if items are inserted or
	 * removed before it.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * On reuse, the holder stored in the row's tag is cast by the current type. This holds because
	 * ListView returns only views of the same type. A new row is inflated for its type, each child
	 * is looked up once into a new holder, and the holder is stored as the tag. Both paths then
	 * rebind the row through its set method.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		TextViewHolder textHolder = null;
		ImageViewHolder imageHolder = null;
		VideoViewHolder videoHolder = null;
		ShareViewHolder shareHolder = null;
		int type = getItemViewType(position);
		// convertView is a recycled row from the same view type, so its tag already has the holder
		// class that matches this type.
		if (view != null) {
			switch (type) {
			case TYPE_IMAGE:
				imageHolder = (ImageViewHolder) view.getTag();
				break;
			case TYPE_TEXT:
				textHolder = (TextViewHolder) view.getTag();
				break;
			case TYPE_VIDEO:
				videoHolder = (VideoViewHolder) view.getTag();
				break;
			case TYPE_SHARE:
				shareHolder = (ShareViewHolder) view.getTag();
				break;
			}
		} else {
			
				// All four layouts share the ids used for nickname, reply list, divider, likes
				// box, more button, triangle, likes text, content, time, avatar, delete label and
				// location. Each layout adds its own views: gridviewimg and img for images,
				// player_list_video for video, and shareimg, sharetext and fenxiangLinearLayout
				// for shares.
				switch (type) {
				case TYPE_IMAGE:
					imageHolder = new ImageViewHolder();
					view = inflater.inflate(R.layout.friendcircle1_item, parent, false);
					imageHolder.nicknameText = (TextView) view.findViewById(R.id.nickname);
					imageHolder.listView = (NoScrollListView) view.findViewById(R.id.listview);
					imageHolder.dividerView = view.findViewById(R.id.xian);
					imageHolder.zanAllLayout = (LinearLayout) view.findViewById(R.id.zanall);
					imageHolder.popImage = (ImageView) view.findViewById(R.id.pop);
					imageHolder.xiaosanjiaoImage = (ImageView) view.findViewById(R.id.xiaosanjiao);
					imageHolder.zanText = (TextView) view.findViewById(R.id.zan);
					imageHolder.contentView = (CollapsibleTextView) view.findViewById(R.id.content);
					imageHolder.timeText = (TextView) view.findViewById(R.id.w_time);
					imageHolder.avatar = (ImageView) view.findViewById(R.id.avatar);
					imageHolder.isOwnerText = (TextView) view.findViewById(R.id.is_owner);
					imageHolder.positionText = (TextView) view.findViewById(R.id.position);
					imageHolder.gridView = (NoScrollGridView) view.findViewById(R.id.gridviewimg);
					imageHolder.singleImage = (ImageView) view.findViewById(R.id.img);
					view.setTag(imageHolder);
					break;
				case TYPE_TEXT:
					textHolder = new TextViewHolder();
					// 第一次加载的时候，用LayoutInflater来得到item布局文件的对象
					view = inflater.inflate(R.layout.friendcircle_item, parent, false);
					textHolder.nicknameText = (TextView) view.findViewById(R.id.nickname);
					textHolder.listView = (NoScrollListView) view.findViewById(R.id.listview);
					textHolder.dividerView = view.findViewById(R.id.xian);
					textHolder.zanAllLayout = (LinearLayout) view.findViewById(R.id.zanall);
					textHolder.popImage = (ImageView) view.findViewById(R.id.pop);
					textHolder.xiaosanjiaoImage = (ImageView) view.findViewById(R.id.xiaosanjiao);
					textHolder.zanText = (TextView) view.findViewById(R.id.zan);
					textHolder.contentView = (CollapsibleTextView) view.findViewById(R.id.content);
					textHolder.timeText = (TextView) view.findViewById(R.id.w_time);
					textHolder.avatar = (ImageView) view.findViewById(R.id.avatar);
					textHolder.isOwnerText = (TextView) view.findViewById(R.id.is_owner);
					textHolder.positionText = (TextView) view.findViewById(R.id.position);
					view.setTag(textHolder);
					break;
				case TYPE_VIDEO:
					videoHolder = new VideoViewHolder();
					view = inflater.inflate(R.layout.friendcircle2_item, parent, false);
					videoHolder.nicknameText = (TextView) view.findViewById(R.id.nickname);
					videoHolder.listView = (NoScrollListView) view.findViewById(R.id.listview);
					videoHolder.dividerView = view.findViewById(R.id.xian);
					videoHolder.zanAllLayout = (LinearLayout) view.findViewById(R.id.zanall);
					videoHolder.popImage = (ImageView) view.findViewById(R.id.pop);
					videoHolder.xiaosanjiaoImage = (ImageView) view.findViewById(R.id.xiaosanjiao);
					videoHolder.zanText = (TextView) view.findViewById(R.id.zan);
					videoHolder.contentView = (CollapsibleTextView) view.findViewById(R.id.content);
					videoHolder.timeText = (TextView) view.findViewById(R.id.w_time);
					videoHolder.avatar = (ImageView) view.findViewById(R.id.avatar);
					videoHolder.isOwnerText = (TextView) view.findViewById(R.id.is_owner);
					videoHolder.positionText = (TextView) view.findViewById(R.id.position);
					videoHolder.videoPlayer = (JCVideoPlayer) view.findViewById(R.id.player_list_video);
					view.setTag(videoHolder);
					break;
				case TYPE_SHARE:
					shareHolder = new ShareViewHolder();
					view = inflater.inflate(R.layout.friendcircle3_item, parent, false);
					shareHolder.nicknameText = (TextView) view.findViewById(R.id.nickname);
					shareHolder.listView = (NoScrollListView) view.findViewById(R.id.listview);
					shareHolder.dividerView = view.findViewById(R.id.xian);
					shareHolder.zanAllLayout = (LinearLayout) view.findViewById(R.id.zanall);
					shareHolder.popImage = (ImageView) view.findViewById(R.id.pop);
					shareHolder.xiaosanjiaoImage = (ImageView) view.findViewById(R.id.xiaosanjiao);
					shareHolder.zanText = (TextView) view.findViewById(R.id.zan);
					shareHolder.contentView = (CollapsibleTextView) view.findViewById(R.id.content);
					shareHolder.timeText = (TextView) view.findViewById(R.id.w_time);
					shareHolder.avatar = (ImageView) view.findViewById(R.id.avatar);
					shareHolder.isOwnerText = (TextView) view.findViewById(R.id.is_owner);
					shareHolder.positionText = (TextView) view.findViewById(R.id.position);
					shareHolder.shareImage = (ImageView) view.findViewById(R.id.shareimg);
					shareHolder.shareTextView = (TextView) view.findViewById(R.id.sharetext);
					shareHolder.shareLayout = (LinearLayout) view.findViewById(R.id.fenxiangLinearLayout);
					view.setTag(shareHolder);
					break;
				}
		}
		
		// At this point only the holder for this type is non-null, and only that holder is passed
		// on for binding.
		switch (type) {
		case TYPE_IMAGE:
			setImageHolder(imageHolder, position);
			break;
		case TYPE_TEXT:
			setTextHolder(textHolder, position);
			break;
		case TYPE_VIDEO:
			setVideoHolder(videoHolder, position);
			break;
		case TYPE_SHARE:
			setShareHolder(shareHolder, position);
			break;
		}
		
		return view;
	}

	
	/**
	 * Shows a small popup next to the anchor with a like action and a comment action. Callers pass
	 * the item's topic id as reply_id and the item's like state as is_thumbs_up. The popup is not
	 * stored in any field.
	 */
	public final void showPraisePopup(View anchorView, int position, String reply_id, String is_thumbs_up) {
		// Inflated with no parent because the view is used as the popup's own content, not
		// attached to a layout.
		View contentView = LayoutInflater.from(context).inflate(R.layout.friendcircle_item_pop, null);
		final TextView textView = (TextView) contentView.findViewById(R.id.zan);
		final ImageView xinImage = (ImageView) contentView.findViewById(R.id.xinimg);
		final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.friendcircleeditpop);
		// A transparent background is set so the outside-touchable setting can close the popup on
		// a touch outside it without drawing a visible frame.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.update();  
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		// The popup is placed 130 dp to the left of the anchor's left edge, at the anchor's top.
		// For example, an anchor at x = 600 with dipToPx(context, 130) returning 390 puts the
		// popup at x = 210.
		popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - TimeFormatter.dipToPx(context, 130), location[1]);

		// The label shows one string when the item is already liked ("1") and another for any
		// other value.
		if ("1".equals(is_thumbs_up)) {
			textView.setText(context.getString(R.string.app_string_363));
		}else {
			textView.setText(context.getString(R.string.app_string_364));
		}
		// Plays a bounce on the heart icon, then reports the action chosen from the is_thumbs_up
		// value captured when the popup opened. "1" sends cancelPraise and any other value sends
		// praise, each with "id" set to the topic id. The popup stays open after this tap.
		contentView.findViewById(R.id.dianzan).setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AnimationUtil.playScaleBounce(xinImage);
				Map<String, String> map = new HashMap<>();
				map.put("id", reply_id);
				if ("1".equals(is_thumbs_up)) {
					if (listener != null) {
						listener.cancelPraise(map, position);
					}
				}else {
					if (listener != null) {
						listener.praise(map, position);
					}
				}
			}
		});

		// The comment tap closes this popup first. It then opens the reply popup for the item
		// itself, with the topic id and a null message.
		contentView.findViewById(R.id.pinglun).setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				showReplyPopup(position, reply_id, null);
			}
		});
	}
	
	/**
	 * Works in two modes chosen by replyId. When replyId is "", the user is answering a comment:
	 * message must be non-null, since its names fill the hint and its reply_id goes into the
	 * request. Any other replyId is taken as the topic id, the item's author fills the hint, and
	 * message may be null.
	 */
	public final void showReplyPopup(final int position, final String replyId, final FriendCircleChatBean message) {
		View view = LayoutInflater.from(context).inflate(R.layout.pinglun_pop, null);
		final EditText editText = (EditText) view.findViewById(R.id.chattext);
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText.requestFocus();
		// The hint is a string resource followed by the nickname, or the username when the
		// nickname is empty, and a full-width colon.
		if ("".equals(replyId)) {// 回复
			String username = "";
			if (!TextUtils.isEmpty(message.getFrom_nickname())) {
				username = message.getFrom_nickname();
			}else {
				username = message.getFrom_username();
			}
			editText.setHint(context.getString(R.string.app_string_365) + username + "：");
		}else {		
			String username = "";
			if (!TextUtils.isEmpty(beans.get(position).getNickname())) {
				username = beans.get(position).getNickname();
			}else {
				username = beans.get(position).getUsername();
			}
			editText.setHint(context.getString(R.string.app_string_366) + username + "：");
		}
		final Button button = (Button) view.findViewById(R.id.go);
		final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		// The new popup replaces the popupWindow field, so dismissReplyPopup closes this one from
		// now on. It fills the width and takes focus so the EditText can receive input.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.dialogAnim);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
        // 解决遮挡问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Adjust-resize lets the window shrink above the soft keyboard, so the input row at the
        // bottom stays visible while typing.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Shown at the bottom edge of the screen with no offset.
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		// 监听popupWindow事件
		popupWindow.setOnDismissListener(new OnDismissListener() {
			// However the popup closes, by the send button, an outside touch or dismissReplyPopup,
			// the keyboard tied to the EditText's window is hidden.
			@Override
			public void onDismiss() {
				inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			}
		});

		// After 300 ms, on the Timer's own thread, forces the soft keyboard up for the EditText.
		// The delay gives the popup time to be shown and focused before the keyboard is requested.
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
			}
		}, 300);
		
		// The send button is turned on or off after every change: off when the text is empty, on
		// otherwise. Until the first edit it keeps the state set by the layout.
		editText.addTextChangedListener(new TextWatcher() {  
            @Override  
            public void onTextChanged(CharSequence s, int start, int before, int count) {  
            }  
            @Override  
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {  
            }  
            @Override  
            public void afterTextChanged(Editable s) {  
            	if ("".equals(editText.getText().toString())) {
            		button.setEnabled(false);
				}else {
					button.setEnabled(true);
				}
            	
            }

			
        });

		// Builds the request from the typed text. With replyId "", it adds "reply_id" from the
		// answered comment; otherwise it adds "id" with the topic id. The keyboard is hidden and
		// the popup dismissed before listener.reply runs with the item position passed unchanged.
		button.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Map<String, String> map = new HashMap<>();
				if ("".equals(replyId)) {// 回复
					map.put("content", editText.getText().toString());
					map.put("reply_id", message.getReply_id());
				}else {
					map.put("content", editText.getText().toString());
					map.put("id", replyId);
				}
				inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				popupWindow.dismiss();
				if (listener != null) {
					listener.reply(map,position);
				}
			}
		});
	}

	/**
	 * Asks for confirmation with a MessageDialog. Only on yes does it send deleteReply, with "id"
	 * set to the comment's reply_id, the feed position and the comment's index in that item's
	 * reply list. No just closes the dialog.
	 */
	public final void confirmDeleteReply(final int position, final int replyPosition, final FriendCircleChatBean message) {
		final MessageDialog dialog = new MessageDialog(FriendCircleAdapter.this.context, "确认删除我的评论?");
		dialog.show();
		dialog.setListener(new MessageListener() {
			@Override
			public void onNo() {
				dialog.dismiss();
			}

			@Override
			public void onYes() {
				dialog.dismiss();
				Map<String, String> map = new HashMap<>();
				map.put("id", message.getReply_id());
				if (listener != null) {
					listener.deleteReply(map, position, replyPosition);
				}
			}
		});
	}

	/**
	 * Caches the child views of an image row so that rebinding needs no lookups. It is filled once
	 * in getView when the row is inflated. Each static getter and setter reads or writes one field
	 * of the holder passed in, and each setter returns the same value it stored.
	 */
	public static class ImageViewHolder {
		public TextView nicknameText;
		public NoScrollListView listView;
		public View dividerView;
		public LinearLayout zanAllLayout;
		public ImageView popImage;
		public ImageView xiaosanjiaoImage;
		public TextView zanText;
		public CollapsibleTextView contentView;
		public TextView timeText;
		public ImageView avatar;
		public TextView isOwnerText;
		public TextView positionText;
		public NoScrollGridView gridView;
		public ImageView singleImage;

		public static ImageView getXiaosanjiaoImage(ImageViewHolder imageViewHolder) {
			return imageViewHolder.xiaosanjiaoImage;
		}

		public static TextView getNicknameText(ImageViewHolder imageViewHolder) {
			return imageViewHolder.nicknameText;
		}

		public static TextView setNicknameText(ImageViewHolder imageViewHolder, TextView textView) {
			imageViewHolder.nicknameText = textView;
			return textView;
		}

		public static NoScrollListView getListView(ImageViewHolder imageViewHolder) {
			return imageViewHolder.listView;
		}

		public static NoScrollListView setListView(ImageViewHolder imageViewHolder, NoScrollListView noScrollListView) {
			imageViewHolder.listView = noScrollListView;
			return noScrollListView;
		}

		public static View setDividerView(ImageViewHolder imageViewHolder, View view) {
			imageViewHolder.dividerView = view;
			return view;
		}

		public static View getDividerView(ImageViewHolder imageViewHolder) {
			return imageViewHolder.dividerView;
		}

		public static LinearLayout getZanAllLayout(ImageViewHolder imageViewHolder) {
			return imageViewHolder.zanAllLayout;
		}

		public static LinearLayout setZanAllLayout(ImageViewHolder imageViewHolder, LinearLayout linearLayout) {
			imageViewHolder.zanAllLayout = linearLayout;
			return linearLayout;
		}

		public static ImageView setXiaosanjiaoImage(ImageViewHolder imageViewHolder, ImageView imageView) {
			imageViewHolder.xiaosanjiaoImage = imageView;
			return imageView;
		}

		public static ImageView getPopImage(ImageViewHolder imageViewHolder) {
			return imageViewHolder.popImage;
		}

		public static ImageView setPopImage(ImageViewHolder imageViewHolder, ImageView imageView) {
			imageViewHolder.popImage = imageView;
			return imageView;
		}

		public static TextView setZanText(ImageViewHolder imageViewHolder, TextView textView) {
			imageViewHolder.zanText = textView;
			return textView;
		}

		public static TextView getZanText(ImageViewHolder imageViewHolder) {
			return imageViewHolder.zanText;
		}

		public static CollapsibleTextView getContentView(ImageViewHolder imageViewHolder) {
			return imageViewHolder.contentView;
		}

		public static CollapsibleTextView setContentView(ImageViewHolder imageViewHolder, CollapsibleTextView collapsibleTextView) {
			imageViewHolder.contentView = collapsibleTextView;
			return collapsibleTextView;
		}

		public static TextView setTimeText(ImageViewHolder imageViewHolder, TextView textView) {
			imageViewHolder.timeText = textView;
			return textView;
		}

		public static TextView getTimeText(ImageViewHolder imageViewHolder) {
			return imageViewHolder.timeText;
		}

		public static ImageView getAvatar(ImageViewHolder imageViewHolder) {
			return imageViewHolder.avatar;
		}

		public static TextView setPositionText(ImageViewHolder imageViewHolder, TextView textView) {
			imageViewHolder.positionText = textView;
			return textView;
		}

		public static TextView getIsOwnerText(ImageViewHolder imageViewHolder) {
			return imageViewHolder.isOwnerText;
		}

		public static ImageView setAvatar(ImageViewHolder imageViewHolder, ImageView imageView) {
			imageViewHolder.avatar = imageView;
			return imageView;
		}

		public static TextView setIsOwnerText(ImageViewHolder imageViewHolder, TextView textView) {
			imageViewHolder.isOwnerText = textView;
			return textView;
		}

		public static TextView getPositionText(ImageViewHolder imageViewHolder) {
			return imageViewHolder.positionText;
		}

		public static NoScrollGridView setGridView(ImageViewHolder imageViewHolder, NoScrollGridView noScrollGridView) {
			imageViewHolder.gridView = noScrollGridView;
			return noScrollGridView;
		}

		public static NoScrollGridView getGridView(ImageViewHolder imageViewHolder) {
			return imageViewHolder.gridView;
		}

		public static ImageView getSingleImage(ImageViewHolder imageViewHolder) {
			return imageViewHolder.singleImage;
		}

		public static ImageView setSingleImage(ImageViewHolder imageViewHolder, ImageView imageView) {
			imageViewHolder.singleImage = imageView;
			return imageView;
		}
	}

	/**
	 * Built fresh for each bind with the row's position and topic id, so the delete acts on the
	 * item shown when the row was last filled. Only clicks from the view with id is_owner open the
	 * dialog; clicks from any other view are ignored.
	 */
	public class OwnerDeleteClickListener implements OnClickListener {
		public int position;
		public String topicId;
		
		
		
		public OwnerDeleteClickListener(int position, String topicId) {
			super();
			this.position = position;
			this.topicId = topicId;
		}

		@Override
		public void onClick(View v) {
			// In the shown code this listener is attached only to the is_owner label, so this
			// check passes for those clicks.
			if (v.getId() == R.id.is_owner) {
				final MessageDialog dialog = new MessageDialog(context, "确认删除我的动态?");
				dialog.show();
				dialog.setListener(new MessageListener() {
					
					@Override
					public void onYes() {
						dialog.dismiss();
						// With no listener set, confirming just closes the dialog and no request
						// map is built.
						if (listener != null) {
							Map<String, String> map = new HashMap<>();
							map.put("id", topicId);
							listener.deleteTopic(map, position);
						}
					}
					
					@Override
					public void onNo() {
						dialog.dismiss();
					}
				});
			}

		}

	}

	/**
	 * Closes the last reply popup if it is showing. It does nothing when no reply popup has been
	 * opened or the last one is already closed.
	 */
	public void dismissReplyPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Fills a text-only row. The handlers set here capture this bean and position. A later bind of
	 * the same row view sets new handlers for the new item, replacing these.
	 */
	public final void setTextHolder(final TextViewHolder textViewHolder, final int position) {
		final FriendCircleBean friendCircleBean = beans.get(position);
		String avatar = friendCircleBean.getAvatar();
		// The avatar URL goes straight to the shared image loader. What happens with an empty or
		// null URL is up to that loader.
		ImageLoadUtils.loadImageWithSharedOptions(context, avatar, TextViewHolder.getAvatar(textViewHolder));
		if (!TextUtils.isEmpty(friendCircleBean.getNickname())) {
			TextViewHolder.getNicknameText(textViewHolder).setText(friendCircleBean.getNickname());
		}else {
			TextViewHolder.getNicknameText(textViewHolder).setText(friendCircleBean.getUsername());
		}
		TextViewHolder.getTimeText(textViewHolder).setText(TimeFormatter.formatTime(friendCircleBean.getW_time()));
		// Restores the expanded or collapsed state saved on the bean, so a recycled row shows the
		// text the way the user left it.
		TextViewHolder.getContentView(textViewHolder).setCollapsibleText(friendCircleBean.getContent(), friendCircleBean.isopen());
		TextViewHolder.getContentView(textViewHolder).setOnNoticeListener(new OnResultListener() {

			@Override
			public void onResult(int numberLines, int collapsedLines, String maxOffset) {
				// When the text view reports a change, maxOffset "true" records the text as
				// expanded. Any other value records it as collapsed and scrolls the list back to
				// this item through MyDynamic's listView. That cast needs the adapter's context to
				// be a MyDynamic; any other context throws ClassCastException at this point.
				if ("true".equals(maxOffset)) {
					friendCircleBean.setIsopen(true);
				}else {
					((MyDynamic)context).listView.setSelection(position);
					friendCircleBean.setIsopen(false);
				}
				
			}
		});
		
		TextViewHolder.getAvatar(textViewHolder).setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openProfile(friendCircleBean);
			}
		});
		
		// A location of "0" hides the label. Any other value, including null, makes it visible and
		// is set as its text.
		if ("0".equals(friendCircleBean.getPosition())) {
			TextViewHolder.getPositionText(textViewHolder).setVisibility(View.GONE);
		}else {
			TextViewHolder.getPositionText(textViewHolder).setVisibility(View.VISIBLE);
			TextViewHolder.getPositionText(textViewHolder).setText(friendCircleBean.getPosition());
		}
		// The delete label appears and gets a click handler only when is_owner is "1". Otherwise
		// it is hidden, so a handler left from an earlier item cannot be tapped.
		if ("1".equals(friendCircleBean.getIs_owner())) {
			TextViewHolder.getIsOwnerText(textViewHolder).setVisibility(View.VISIBLE);
			TextViewHolder.getIsOwnerText(textViewHolder).setOnClickListener(new OwnerDeleteClickListener(position, friendCircleBean.getTopic_id()));
		}else {
			TextViewHolder.getIsOwnerText(textViewHolder).setVisibility(View.GONE);
		}
		
		// Both lists must be non-null, because size() is called on them right away.
		List<FriendCircleZanBean> zans = friendCircleBean.getThumbs_up_users();
		List<FriendCircleChatBean> replys = friendCircleBean.getReply();
		int replySize, zanSize;
		replySize = replys.size();
		zanSize = zans.size();

		// If there are no likes and no replies, the triangle, divider, reply list and likes box
		// are all hidden. With at least one of either, the triangle shows. The divider shows only
		// when both likes and replies exist, to separate the likes line from the reply list.
		if (replySize <= 0 && zanSize <= 0) {
			TextViewHolder.getXiaosanjiaoImage(textViewHolder).setVisibility(View.GONE);
			TextViewHolder.getDividerView(textViewHolder).setVisibility(View.GONE);
			TextViewHolder.getListView(textViewHolder).setVisibility(View.GONE);// 评论列表
			TextViewHolder.getZanAllLayout(textViewHolder).setVisibility(View.GONE);// 赞LinearLayout
		}else {
			TextViewHolder.getXiaosanjiaoImage(textViewHolder).setVisibility(View.VISIBLE);
			if ((replySize > 0) && (zanSize > 0)) {
				TextViewHolder.getDividerView(textViewHolder).setVisibility(View.VISIBLE);
			}else {
				TextViewHolder.getDividerView(textViewHolder).setVisibility(View.GONE);
			}
			
			// Each like contributes its nickname, or its username when the nickname is empty,
			// followed by a comma.
			if (zanSize > 0) {
				TextViewHolder.getZanAllLayout(textViewHolder).setVisibility(View.VISIBLE);
				String ss = "";
				for (int i = 0; i < zanSize; i++) {
					String name = zans.get(i).getNikename();
					if (TextUtils.isEmpty(name)) {
						name = zans.get(i).getUsername();
					}
					ss += name + ",";
				}
				// Cuts off the trailing comma. For example, likers "Ann" and "Bo" build "Ann,Bo,"
				// and show "Ann,Bo". zanSize is above zero here, so the string always has at least
				// one comma to remove.
				TextViewHolder.getZanText(textViewHolder).setText(ss.substring(0, ss.length() - 1));
			}else {
				TextViewHolder.getZanAllLayout(textViewHolder).setVisibility(View.GONE);
			}
			
			if (replySize > 0) {
				TextViewHolder.getListView(textViewHolder).setVisibility(View.VISIBLE);
				// A new comment adapter is built on every bind over this bean's own reply list, so
				// the comments always match the item now shown.
				FriendCircleChatAdapter adapter = new FriendCircleChatAdapter(context, replys);
				TextViewHolder.getListView(textViewHolder).setAdapter(adapter);
				adapter.setListener(new ChatActionListener() {
					
					@Override
					public void onChatClick(int replyPosition, boolean isDelete, FriendCircleChatBean message) {
						if (isDelete) {
							// The comment adapter reports the index inside this item's reply list.
							// It goes on as replyPosition.
							confirmDeleteReply(position, replyPosition, message);
						} else {
							showReplyPopup(position, "", message);
						}
					}
				});
			} else {
				TextViewHolder.getListView(textViewHolder).setVisibility(View.GONE);
			}
			
			
		}
		
		// The more button opens the praise popup anchored at the tapped button, passing the item's
		// topic id and like state as they are at this bind.
		TextViewHolder.getPopImage(textViewHolder).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPraisePopup(v, position, friendCircleBean.getTopic_id(), friendCircleBean.getIs_thumbs_up());
			}
		});
	}

	/**
	 * Fills an image row the same way as setTextHolder for the author, text, location, delete
	 * label, likes and replies. It then lays out either one sized image or a grid.
	 */
	public final void setImageHolder(final ImageViewHolder imageViewHolder, final int position) {
		final FriendCircleBean friendCircleBean = beans.get(position);
		
		String avatar = friendCircleBean.getAvatar();
		ImageLoadUtils.loadImageWithSharedOptions(context, avatar, ImageViewHolder.getAvatar(imageViewHolder));

		if (!TextUtils.isEmpty(friendCircleBean.getNickname())) {
			ImageViewHolder.getNicknameText(imageViewHolder).setText(friendCircleBean.getNickname());
		}else {
			ImageViewHolder.getNicknameText(imageViewHolder).setText(friendCircleBean.getUsername());
		}
		ImageViewHolder.getTimeText(imageViewHolder).setText(TimeFormatter.formatTime(friendCircleBean.getW_time()));
		ImageViewHolder.getContentView(imageViewHolder).setCollapsibleText(friendCircleBean.getContent(), friendCircleBean.isopen());
		ImageViewHolder.getContentView(imageViewHolder).setOnNoticeListener(new OnResultListener() {

			@Override
			public void onResult(int numberLines, int collapsedLines, String maxOffset) {
				if ("true".equals(maxOffset)) {
					friendCircleBean.setIsopen(true);
				}else {
					((MyDynamic)context).listView.setSelection(position);
					friendCircleBean.setIsopen(false);
				}
				
			}
		});
		
		ImageViewHolder.getAvatar(imageViewHolder).setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openProfile(friendCircleBean);
			}
		});
		
		if ("0".equals(friendCircleBean.getPosition())) {
			ImageViewHolder.getPositionText(imageViewHolder).setVisibility(View.GONE);
		}else {
			ImageViewHolder.getPositionText(imageViewHolder).setVisibility(View.VISIBLE);
			ImageViewHolder.getPositionText(imageViewHolder).setText(friendCircleBean.getPosition());
		}
		if ("1".equals(friendCircleBean.getIs_owner())) {
			ImageViewHolder.getIsOwnerText(imageViewHolder).setVisibility(View.VISIBLE);
			ImageViewHolder.getIsOwnerText(imageViewHolder).setOnClickListener(new OwnerDeleteClickListener(position, friendCircleBean.getTopic_id()));
		}else {
			ImageViewHolder.getIsOwnerText(imageViewHolder).setVisibility(View.GONE);
		}
		
		//图片
		final List<String> imageUrls = friendCircleBean.getImgs();
		// TYPE_IMAGE is chosen only when this list is non-empty, so imageSize is at least 1 here.
		int imageSize = imageUrls.size();
		//点赞评论列表
		List<FriendCircleZanBean> zans = friendCircleBean.getThumbs_up_users();
		List<FriendCircleChatBean> replys = friendCircleBean.getReply();
		int replySize, zanSize;
		replySize = replys.size();
		zanSize = zans.size();
		// Same visibility rule as for text rows: with no likes and no replies everything is
		// hidden, and the divider shows only when both exist.
		if (replySize <= 0 && zanSize <= 0) {
			ImageViewHolder.getXiaosanjiaoImage(imageViewHolder).setVisibility(View.GONE);
			ImageViewHolder.getDividerView(imageViewHolder).setVisibility(View.GONE);
			ImageViewHolder.getListView(imageViewHolder).setVisibility(View.GONE);// 评论列表
			ImageViewHolder.getZanAllLayout(imageViewHolder).setVisibility(View.GONE);// 赞LinearLayout
		}else {
			ImageViewHolder.getXiaosanjiaoImage(imageViewHolder).setVisibility(View.VISIBLE);
			if ((replySize > 0) && (zanSize > 0)) {
				ImageViewHolder.getDividerView(imageViewHolder).setVisibility(View.VISIBLE);
			}else {
				ImageViewHolder.getDividerView(imageViewHolder).setVisibility(View.GONE);
			}
			
			if (zanSize > 0) {
				ImageViewHolder.getZanAllLayout(imageViewHolder).setVisibility(View.VISIBLE);
				String ss = "";
				for (int i = 0; i < zanSize; i++) {
					String name = zans.get(i).getNikename();
					if (TextUtils.isEmpty(name)) {
						name = zans.get(i).getUsername();
					}
					// Builds "name1,name2," in order. The last comma is cut off below.
					ss += name + ",";
				}
				// zanSize is above zero here, so removing the last character always removes a
				// comma.
				ImageViewHolder.getZanText(imageViewHolder).setText(ss.substring(0, ss.length() - 1));
			}else {
				ImageViewHolder.getZanAllLayout(imageViewHolder).setVisibility(View.GONE);
			}
			
			if (replySize > 0) {
				ImageViewHolder.getListView(imageViewHolder).setVisibility(View.VISIBLE);
				FriendCircleChatAdapter adapter = new FriendCircleChatAdapter(context, replys);
				ImageViewHolder.getListView(imageViewHolder).setAdapter(adapter);
				// Delete taps go to the confirm dialog with the comment's index. Other taps open
				// the reply popup for that comment.
				adapter.setListener(new ChatActionListener() {
					
					@Override
					public void onChatClick(int replyPosition, boolean isDelete, FriendCircleChatBean message) {
						if (isDelete) {
							confirmDeleteReply(position, replyPosition, message);
						} else {
							showReplyPopup(position, "", message);
						}
					}
				});
			} else {
				ImageViewHolder.getListView(imageViewHolder).setVisibility(View.GONE);
			}
			
		}
		
		
		// With exactly one image, the single ImageView is shown with a computed size and the grid
		// is hidden. Because imageSize is at least 1, the other branch always has two or more
		// images.
		if (imageSize == 1) {// 单张图片
			ImageViewHolder.getSingleImage(imageViewHolder).setVisibility(View.VISIBLE);
			ImageViewHolder.getGridView(imageViewHolder).setVisibility(View.GONE);
			ViewGroup.LayoutParams params = ImageViewHolder.getSingleImage(imageViewHolder).getLayoutParams();
			// The bean's width and height are strings used as pixel sizes. parseFloat throws
			// NumberFormatException if either one is null or not a number.
			float inW = Float.parseFloat(friendCircleBean.getWidth());
			float inH = Float.parseFloat(friendCircleBean.getHeight());
			float outH = TimeFormatter.pxToDp(context, inH);
			// 高度超过250dp时按比例缩放
			if ((int)outH > 250) {
				// When the height in dp is over 250, the height is capped at 250 dp and the width
				// keeps the aspect ratio. For example, with inW 800, inH 1000 and dipToPx(context,
				// 250) returning 500, the width becomes 800 × 0.5 = 400 and the height 500.
				float tempW = inW * (TimeFormatter.dipToPx(context, 250) / inH);
				params.width = (int)tempW;
				params.height = TimeFormatter.dipToPx(context, 250);
			}else {
				// At or under the cap, the image uses its own pixel width and height.
				params.width = (int)inW;
				params.height = (int)inH;
			}
			ImageViewHolder.getSingleImage(imageViewHolder).setLayoutParams(params);
			ImageLoadUtils.loadImageWithSharedOptions(context, imageUrls.get(0), ImageViewHolder.getSingleImage(imageViewHolder));
			// Opens the viewer at index 0 with a single location rectangle, taken from the image
			// view the click listener is attached to.
			ImageViewHolder.getSingleImage(imageViewHolder).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					ArrayList locationlist = new ArrayList();
					LocationBean locationBean = new LocationBean();
					int itemLocation[] = new int[2];
					View singleImage = ImageViewHolder.getSingleImage(imageViewHolder);
					singleImage.getLocationOnScreen(itemLocation);
					locationBean.setLocationX(itemLocation[0]);
					locationBean.setLocationY(itemLocation[1]);
					locationBean.setWidth(v.getWidth());
					locationBean.setHeight(v.getHeight());
					locationlist.add(locationBean);
					Intent intent = new Intent(context, Photo.class);
					intent.putExtra("images", (ArrayList) imageUrls);
					intent.putExtra("position", 0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("locationlist", locationlist);
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			});
		}else {// 多张图片
			ImageViewHolder.getSingleImage(imageViewHolder).setVisibility(View.GONE);
			ImageViewHolder.getGridView(imageViewHolder).setVisibility(View.VISIBLE);
			
			// Two images use a 2-column grid, and the image adapter gets true. Three or more use a
			// 3-column grid, and the adapter gets false.
			if (imageSize == 2) {
				ImageViewHolder.getGridView(imageViewHolder).setNumColumns(2);
				ImageViewHolder.getGridView(imageViewHolder).setAdapter(new FriendCircleImageAdapter(context, imageUrls, true));
			}else {
				ImageViewHolder.getGridView(imageViewHolder).setNumColumns(3);
				ImageViewHolder.getGridView(imageViewHolder).setAdapter(new FriendCircleImageAdapter(context, imageUrls, false));
			}
			// A new grid click listener is made on every bind with this item's URL list, so taps
			// open the images of the item now shown.
			ImageViewHolder.getGridView(imageViewHolder).setOnItemClickListener(new PhotoItemClickListener(ImageViewHolder.getGridView(imageViewHolder), imageUrls));
			
			
		}
		
		// The more button opens the praise popup for this item with its topic id and its current
		// like state.
		ImageViewHolder.getPopImage(imageViewHolder).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPraisePopup(v, position, friendCircleBean.getTopic_id(), friendCircleBean.getIs_thumbs_up());
			}
		});

	}

	/**
	 * Fills a video row. It differs from the text binding in two ways: the content text may be
	 * empty, and the player is set up from the first video entry.
	 */
	public final void setVideoHolder(final VideoViewHolder videoViewHolder, final int position) {
		final FriendCircleBean friendCircleBean = beans.get(position);
		
		String avatar = friendCircleBean.getAvatar();
		ImageLoadUtils.loadImageWithSharedOptions(context, avatar, VideoViewHolder.getAvatar(videoViewHolder));

		if (!TextUtils.isEmpty(friendCircleBean.getNickname())) {
			VideoViewHolder.getNicknameText(videoViewHolder).setText(friendCircleBean.getNickname());
		}else {
			VideoViewHolder.getNicknameText(videoViewHolder).setText(friendCircleBean.getUsername());
		}
		VideoViewHolder.getTimeText(videoViewHolder).setText(TimeFormatter.formatTime(friendCircleBean.getW_time()));
		
		// The text view is cleared first, so a recycled row with empty content does not keep the
		// old text or listener. The text is then set only when content is not empty.
		VideoViewHolder.getContentView(videoViewHolder).setCollapsibleText("", false);
		VideoViewHolder.getContentView(videoViewHolder).setOnNoticeListener(new OnResultListener() {

			@Override
			public void onResult(int numberLines, int collapsedLines, String maxOffset) {
			}
		});
		// Only non-empty content replaces the cleared text and installs the collapse callback.
		// That callback records the expanded state and, when collapsing, scrolls the list back to
		// this item.
		if (!TextUtils.isEmpty(friendCircleBean.getContent())) {
			VideoViewHolder.getContentView(videoViewHolder).setCollapsibleText(friendCircleBean.getContent(), friendCircleBean.isopen());
			VideoViewHolder.getContentView(videoViewHolder).setOnNoticeListener(new OnResultListener() {

				@Override
				public void onResult(int numberLines, int collapsedLines, String maxOffset) {
					// "true" records the text as expanded. Any other value scrolls back to this
					// item through MyDynamic's listView and records it as collapsed.
					if ("true".equals(maxOffset)) {
						friendCircleBean.setIsopen(true);
					}else {
						((MyDynamic)context).listView.setSelection(position);
						friendCircleBean.setIsopen(false);
					}
					
				}
			});
		}
		
		
		
		VideoViewHolder.getAvatar(videoViewHolder).setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openProfile(friendCircleBean);
			}
		});
		
		// A location of "0" hides the label. Any other value is shown as-is.
		if ("0".equals(friendCircleBean.getPosition())) {
			VideoViewHolder.getPositionText(videoViewHolder).setVisibility(View.GONE);
		}else {
			VideoViewHolder.getPositionText(videoViewHolder).setVisibility(View.VISIBLE);
			VideoViewHolder.getPositionText(videoViewHolder).setText(friendCircleBean.getPosition());
		}
		
		// setVideoHolder runs only for TYPE_VIDEO, which getItemViewType returns only when this
		// list has entries, so index 0 exists. Only the first entry's video and image values are
		// passed to the player; any further entries are not used.
		List<FriendCircleVideoBean> videos = friendCircleBean.getVideos();
		VideoViewHolder.getVideoPlayer(videoViewHolder).setUp(videos.get(0).getVideo(), videos.get(0).getImg(), "", false);
		
		// As in the other rows, the delete label and its handler are set only when is_owner is
		// "1".
		if ("1".equals(friendCircleBean.getIs_owner())) {
			VideoViewHolder.getIsOwnerText(videoViewHolder).setVisibility(View.VISIBLE);
			VideoViewHolder.getIsOwnerText(videoViewHolder).setOnClickListener(new OwnerDeleteClickListener(position, friendCircleBean.getTopic_id()));
		}else {
			VideoViewHolder.getIsOwnerText(videoViewHolder).setVisibility(View.GONE);
		}
				
		List<FriendCircleZanBean> zans = friendCircleBean.getThumbs_up_users();
		List<FriendCircleChatBean> replys = friendCircleBean.getReply();
		int replySize, zanSize;
		replySize = replys.size();
		zanSize = zans.size();
		// Same visibility rule as the other rows: everything hidden with no likes and no replies,
		// and the divider only when both exist.
		if (replySize <= 0 && zanSize <= 0) {
			VideoViewHolder.getXiaosanjiaoImage(videoViewHolder).setVisibility(View.GONE);
			VideoViewHolder.getDividerView(videoViewHolder).setVisibility(View.GONE);
			VideoViewHolder.getListView(videoViewHolder).setVisibility(View.GONE);// 评论列表
			VideoViewHolder.getZanAllLayout(videoViewHolder).setVisibility(View.GONE);// 赞LinearLayout
		}else {
			VideoViewHolder.getXiaosanjiaoImage(videoViewHolder).setVisibility(View.VISIBLE);
			if ((replySize > 0) && (zanSize > 0)) {
				VideoViewHolder.getDividerView(videoViewHolder).setVisibility(View.VISIBLE);
			}else {
				VideoViewHolder.getDividerView(videoViewHolder).setVisibility(View.GONE);
			}
			
			if (zanSize > 0) {
				VideoViewHolder.getZanAllLayout(videoViewHolder).setVisibility(View.VISIBLE);
				String ss = "";
				for (int i = 0; i < zanSize; i++) {
					String name = zans.get(i).getNikename();
					if (TextUtils.isEmpty(name)) {
						name = zans.get(i).getUsername();
					}
					ss += name + ",";
				}
				// Cuts off the trailing comma from the joined liker names. At least one name was
				// added, so there is always a comma to remove.
				VideoViewHolder.getZanText(videoViewHolder).setText(ss.substring(0, ss.length() - 1));
			}else {
				VideoViewHolder.getZanAllLayout(videoViewHolder).setVisibility(View.GONE);
			}
			
			if (replySize > 0) {
				VideoViewHolder.getListView(videoViewHolder).setVisibility(View.VISIBLE);
				FriendCircleChatAdapter adapter =new FriendCircleChatAdapter(context, replys);
				VideoViewHolder.getListView(videoViewHolder).setAdapter(adapter);
				// Delete taps go to the confirm dialog. Other taps open the reply popup for the
				// tapped comment.
				adapter.setListener(new ChatActionListener() {
					
					@Override
					public void onChatClick(int replyPosition, boolean isDelete, FriendCircleChatBean message) {
						if (isDelete) {
							confirmDeleteReply(position, replyPosition, message);
						} else {
							showReplyPopup(position, "", message);
						}
					}
				});
			} else {
				VideoViewHolder.getListView(videoViewHolder).setVisibility(View.GONE);
			}
			
		}
		
		// The more button opens the praise popup for this video item.
		VideoViewHolder.getPopImage(videoViewHolder).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPraisePopup(v, position, friendCircleBean.getTopic_id(), friendCircleBean.getIs_thumbs_up());
			}
		});
	}

	/**
	 * Fills a shared-link row. share_info is turned into JSON with Gson and read back with
	 * org.json for the keys "head", "image_url" and "url". The rest of the row is filled the same
	 * way as the other types.
	 */
	public final void setShareHolder(final ShareViewHolder shareViewHolder, final int position) {
		final FriendCircleBean friendCircleBean = beans.get(position);
		String avatar = friendCircleBean.getAvatar();
		ImageLoadUtils.loadImageWithSharedOptions(context, avatar, ShareViewHolder.getAvatar(shareViewHolder));

		if (!TextUtils.isEmpty(friendCircleBean.getNickname())) {
			ShareViewHolder.getNicknameText(shareViewHolder).setText(friendCircleBean.getNickname());
		}else {
			ShareViewHolder.getNicknameText(shareViewHolder).setText(friendCircleBean.getUsername());
		}
		ShareViewHolder.getTimeText(shareViewHolder).setText(TimeFormatter.formatTime(friendCircleBean.getW_time()));
		
		String json = new Gson().toJson(friendCircleBean.getShare_info());
		// A missing key makes getString throw JSONException at the first key that fails. The catch
		// prints it and binding continues, so the text, likes and replies are still filled. Steps
		// done before the failing key stay applied.
		try {
			final JSONObject js = new JSONObject(json);
			ShareViewHolder.getShareTextView(shareViewHolder).setText(js.getString("head"));
			ImageLoadUtils.loadImageWithSharedOptions(context, js.getString("image_url"), ShareViewHolder.getShareImage(shareViewHolder));
			ShareViewHolder.getShareLayout(shareViewHolder).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					QrCodeHandler codeHandler = QrCodeHandler.getInstance(context);
					try {
						codeHandler.handleScanResult(js.getString("url"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
			});
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Restores the saved expanded state for the share text, the same way as for the other row
		// types.
		ShareViewHolder.getContentView(shareViewHolder).setCollapsibleText(friendCircleBean.getContent(), friendCircleBean.isopen());
		ShareViewHolder.getContentView(shareViewHolder).setOnNoticeListener(new OnResultListener() {

			@Override
			public void onResult(int numberLines, int collapsedLines, String maxOffset) {
				// "true" records the text as expanded. Any other value scrolls back to this item
				// through MyDynamic's listView and records it as collapsed.
				if ("true".equals(maxOffset)) {
					friendCircleBean.setIsopen(true);
				}else {
					((MyDynamic)context).listView.setSelection(position);
					friendCircleBean.setIsopen(false);
				}
				
			}
		});
		
		ShareViewHolder.getAvatar(shareViewHolder).setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openProfile(friendCircleBean);
			}
		});
		
		// A location of "0" hides the label. Any other value is shown.
		if ("0".equals(friendCircleBean.getPosition())) {
			ShareViewHolder.getPositionText(shareViewHolder).setVisibility(View.GONE);
		}else {
			ShareViewHolder.getPositionText(shareViewHolder).setVisibility(View.VISIBLE);
			ShareViewHolder.getPositionText(shareViewHolder).setText(friendCircleBean.getPosition());
		}
		if ("1".equals(friendCircleBean.getIs_owner())) {
			ShareViewHolder.getIsOwnerText(shareViewHolder).setVisibility(View.VISIBLE);
			ShareViewHolder.getIsOwnerText(shareViewHolder).setOnClickListener(new OwnerDeleteClickListener(position, friendCircleBean.getTopic_id()));
		}else {
			ShareViewHolder.getIsOwnerText(shareViewHolder).setVisibility(View.GONE);
		}
		
		//点赞评论列表
		List<FriendCircleZanBean> zans = friendCircleBean.getThumbs_up_users();
		List<FriendCircleChatBean> replys = friendCircleBean.getReply();
		int replySize, zanSize;
		replySize = replys.size();
		zanSize = zans.size();
		// Same visibility rule for likes and replies as in the other rows.
		if (replySize <= 0 && zanSize <= 0) {
			ShareViewHolder.getXiaosanjiaoImage(shareViewHolder).setVisibility(View.GONE);
			ShareViewHolder.getDividerView(shareViewHolder).setVisibility(View.GONE);
			ShareViewHolder.getListView(shareViewHolder).setVisibility(View.GONE);// 评论列表
			ShareViewHolder.getZanAllLayout(shareViewHolder).setVisibility(View.GONE);// 赞LinearLayout
		}else {
			ShareViewHolder.getXiaosanjiaoImage(shareViewHolder).setVisibility(View.VISIBLE);
			if ((replySize > 0) && (zanSize > 0)) {
				ShareViewHolder.getDividerView(shareViewHolder).setVisibility(View.VISIBLE);
			}else {
				ShareViewHolder.getDividerView(shareViewHolder).setVisibility(View.GONE);
			}
			
			if (zanSize > 0) {
				ShareViewHolder.getZanAllLayout(shareViewHolder).setVisibility(View.VISIBLE);
				String ss = "";
				for (int i = 0; i < zanSize; i++) {
					String name = zans.get(i).getNikename();
					if (TextUtils.isEmpty(name)) {
						name = zans.get(i).getUsername();
					}
					ss += name + ",";
				}
				// Cuts off the trailing comma. For example, "Ann,Bo," becomes "Ann,Bo".
				ShareViewHolder.getZanText(shareViewHolder).setText(ss.substring(0, ss.length() - 1));
			}else {
				ShareViewHolder.getZanAllLayout(shareViewHolder).setVisibility(View.GONE);
			}
			
			if (replySize > 0) {
				ShareViewHolder.getListView(shareViewHolder).setVisibility(View.VISIBLE);
				FriendCircleChatAdapter adapter = new FriendCircleChatAdapter(context, replys);
				ShareViewHolder.getListView(shareViewHolder).setAdapter(adapter);
				// Delete taps go to the confirm dialog. Other taps open the reply popup for the
				// tapped comment.
				adapter.setListener(new ChatActionListener() {
					
					@Override
					public void onChatClick(int replyPosition, boolean isDelete, FriendCircleChatBean message) {
						if (isDelete) {
							confirmDeleteReply(position, replyPosition, message);
						} else {
							showReplyPopup(position, "", message);
						}
					}
				});
			} else {
				ShareViewHolder.getListView(shareViewHolder).setVisibility(View.GONE);
			}
			
		}
		
		// The more button opens the praise popup for this shared item.
		ShareViewHolder.getPopImage(shareViewHolder).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPraisePopup(v, position, friendCircleBean.getTopic_id(), friendCircleBean.getIs_thumbs_up());
			}
		});

	}

	/**
	 * Does nothing unless isOwner is true. If the logged-in account's user name equals the item's
	 * username, it opens MyDynamic with the item's uid and username. Otherwise it builds a Chat
	 * from the uid and username and routes to the detail fragment by its class name. The account
	 * and its user name must be non-null for the comparison.
	 */
	public final void openProfile(FriendCircleBean friendCircleBean){
		if (isOwner) {
			if (AppState.getInstance().getAccount().getUserName().equals(friendCircleBean.getUsername())) {
				Intent intent = new Intent(context, MyDynamic.class);
				intent.putExtra("uid", friendCircleBean.getUid());
				intent.putExtra("username", friendCircleBean.getUsername());
				context.startActivity(intent);
			}else {
				Chat chat = new Chat(0, friendCircleBean.getUid(), friendCircleBean.getUsername());
				ActivityRouter.startPContentActivity(context, "messager.app.im.ui.fragment.detial.single.DetailFragment", chat);
			}
		}
	}
	
	/**
	 * Caches the child views of a plain-text row, filled once in getView. Each static getter and
	 * setter reads or writes one field of the holder passed in, and each setter returns the same
	 * value it stored.
	 */
	public static class TextViewHolder {
		public TextView nicknameText;
		public NoScrollListView listView;
		public View dividerView;
		public LinearLayout zanAllLayout;
		public ImageView popImage;
		public ImageView xiaosanjiaoImage;
		public TextView zanText;
		public CollapsibleTextView contentView;
		public TextView timeText;
		public ImageView avatar;
		public TextView isOwnerText;
		public TextView positionText;

		public static NoScrollListView getListView(TextViewHolder textViewHolder) {
			return textViewHolder.listView;
		}

		public static TextView getNicknameText(TextViewHolder textViewHolder) {
			return textViewHolder.nicknameText;
		}

		public static ImageView getAvatar(TextViewHolder textViewHolder) {
			return textViewHolder.avatar;
		}

		public static ImageView setAvatar(TextViewHolder textViewHolder, ImageView imageView) {
			textViewHolder.avatar = imageView;
			return imageView;
		}

		public static TextView setNicknameText(TextViewHolder textViewHolder, TextView textView) {
			textViewHolder.nicknameText = textView;
			return textView;
		}

		public static TextView setIsOwnerText(TextViewHolder textViewHolder, TextView textView) {
			textViewHolder.isOwnerText = textView;
			return textView;
		}

		public static TextView getIsOwnerText(TextViewHolder textViewHolder) {
			return textViewHolder.isOwnerText;
		}

		public static TextView getPositionText(TextViewHolder textViewHolder) {
			return textViewHolder.positionText;
		}

		public static TextView setPositionText(TextViewHolder textViewHolder, TextView textView) {
			textViewHolder.positionText = textView;
			return textView;
		}

		public static NoScrollListView setListView(TextViewHolder textViewHolder, NoScrollListView noScrollListView) {
			textViewHolder.listView = noScrollListView;
			return noScrollListView;
		}

		public static View getDividerView(TextViewHolder textViewHolder) {
			return textViewHolder.dividerView;
		}

		public static View setDividerView(TextViewHolder textViewHolder, View view) {
			textViewHolder.dividerView = view;
			return view;
		}

		public static LinearLayout setZanAllLayout(TextViewHolder textViewHolder, LinearLayout linearLayout) {
			textViewHolder.zanAllLayout = linearLayout;
			return linearLayout;
		}

		public static LinearLayout getZanAllLayout(TextViewHolder textViewHolder) {
			return textViewHolder.zanAllLayout;
		}

		public static ImageView getPopImage(TextViewHolder textViewHolder) {
			return textViewHolder.popImage;
		}

		public static ImageView setPopImage(TextViewHolder textViewHolder, ImageView imageView) {
			textViewHolder.popImage = imageView;
			return imageView;
		}

		public static ImageView setXiaosanjiaoImage(TextViewHolder textViewHolder, ImageView imageView) {
			textViewHolder.xiaosanjiaoImage = imageView;
			return imageView;
		}

		public static ImageView getXiaosanjiaoImage(TextViewHolder textViewHolder) {
			return textViewHolder.xiaosanjiaoImage;
		}

		public static TextView getZanText(TextViewHolder textViewHolder) {
			return textViewHolder.zanText;
		}

		public static TextView setTimeText(TextViewHolder textViewHolder, TextView textView) {
			textViewHolder.timeText = textView;
			return textView;
		}

		public static CollapsibleTextView getContentView(TextViewHolder textViewHolder) {
			return textViewHolder.contentView;
		}

		public static TextView setZanText(TextViewHolder textViewHolder, TextView textView) {
			textViewHolder.zanText = textView;
			return textView;
		}

		public static CollapsibleTextView setContentView(TextViewHolder textViewHolder, CollapsibleTextView collapsibleTextView) {
			textViewHolder.contentView = collapsibleTextView;
			return collapsibleTextView;
		}

		public static TextView getTimeText(TextViewHolder textViewHolder) {
			return textViewHolder.timeText;
		}
	}

	/**
	 * Caches the child views of a video row, including the player, filled once in getView. The
	 * static accessors read or write one field of the holder passed in, and each setter returns
	 * the value it stored.
	 */
	public static class VideoViewHolder {
		public TextView nicknameText;
		public NoScrollListView listView;
		public View dividerView;
		public LinearLayout zanAllLayout;
		public ImageView popImage;
		public ImageView xiaosanjiaoImage;
		public TextView zanText;
		public CollapsibleTextView contentView;
		public TextView timeText;
		public ImageView avatar;
		public TextView isOwnerText;
		public TextView positionText;
		public JCVideoPlayer videoPlayer;

		public static ImageView getPopImage(VideoViewHolder videoViewHolder) {
			return videoViewHolder.popImage;
		}

		public static TextView getNicknameText(VideoViewHolder videoViewHolder) {
			return videoViewHolder.nicknameText;
		}

		public static TextView setNicknameText(VideoViewHolder videoViewHolder, TextView textView) {
			videoViewHolder.nicknameText = textView;
			return textView;
		}

		public static NoScrollListView getListView(VideoViewHolder videoViewHolder) {
			return videoViewHolder.listView;
		}

		public static NoScrollListView setListView(VideoViewHolder videoViewHolder, NoScrollListView noScrollListView) {
			videoViewHolder.listView = noScrollListView;
			return noScrollListView;
		}

		public static View setDividerView(VideoViewHolder videoViewHolder, View view) {
			videoViewHolder.dividerView = view;
			return view;
		}

		public static View getDividerView(VideoViewHolder videoViewHolder) {
			return videoViewHolder.dividerView;
		}

		public static LinearLayout getZanAllLayout(VideoViewHolder videoViewHolder) {
			return videoViewHolder.zanAllLayout;
		}

		public static LinearLayout setZanAllLayout(VideoViewHolder videoViewHolder, LinearLayout linearLayout) {
			videoViewHolder.zanAllLayout = linearLayout;
			return linearLayout;
		}

		public static ImageView setPopImage(VideoViewHolder videoViewHolder, ImageView imageView) {
			videoViewHolder.popImage = imageView;
			return imageView;
		}

		public static ImageView getXiaosanjiaoImage(VideoViewHolder videoViewHolder) {
			return videoViewHolder.xiaosanjiaoImage;
		}

		public static ImageView setXiaosanjiaoImage(VideoViewHolder videoViewHolder, ImageView imageView) {
			videoViewHolder.xiaosanjiaoImage = imageView;
			return imageView;
		}

		public static TextView setZanText(VideoViewHolder videoViewHolder, TextView textView) {
			videoViewHolder.zanText = textView;
			return textView;
		}

		public static TextView getZanText(VideoViewHolder videoViewHolder) {
			return videoViewHolder.zanText;
		}

		public static CollapsibleTextView getContentView(VideoViewHolder videoViewHolder) {
			return videoViewHolder.contentView;
		}

		public static CollapsibleTextView setContentView(VideoViewHolder videoViewHolder, CollapsibleTextView collapsibleTextView) {
			videoViewHolder.contentView = collapsibleTextView;
			return collapsibleTextView;
		}

		public static TextView setTimeText(VideoViewHolder videoViewHolder, TextView textView) {
			videoViewHolder.timeText = textView;
			return textView;
		}

		public static TextView getTimeText(VideoViewHolder videoViewHolder) {
			return videoViewHolder.timeText;
		}

		public static ImageView getAvatar(VideoViewHolder videoViewHolder) {
			return videoViewHolder.avatar;
		}

		public static TextView setPositionText(VideoViewHolder videoViewHolder, TextView textView) {
			videoViewHolder.positionText = textView;
			return textView;
		}

		public static TextView getIsOwnerText(VideoViewHolder videoViewHolder) {
			return videoViewHolder.isOwnerText;
		}

		public static ImageView setAvatar(VideoViewHolder videoViewHolder, ImageView imageView) {
			videoViewHolder.avatar = imageView;
			return imageView;
		}

		public static TextView setIsOwnerText(VideoViewHolder videoViewHolder, TextView textView) {
			videoViewHolder.isOwnerText = textView;
			return textView;
		}

		public static TextView getPositionText(VideoViewHolder videoViewHolder) {
			return videoViewHolder.positionText;
		}

		public static JCVideoPlayer setVideoPlayer(VideoViewHolder videoViewHolder, JCVideoPlayer jCVideoPlayer) {
			videoViewHolder.videoPlayer = jCVideoPlayer;
			return jCVideoPlayer;
		}

		public static JCVideoPlayer getVideoPlayer(VideoViewHolder videoViewHolder) {
			return videoViewHolder.videoPlayer;
		}
	}

	/**
	 * Caches the child views of a shared-link row, including the share image, title and clickable
	 * box, filled once in getView. The static accessors read or write one field of the holder
	 * passed in, and each setter returns the value it stored.
	 */
	public static class ShareViewHolder {
		public TextView nicknameText;
		public NoScrollListView listView;
		public View dividerView;
		public LinearLayout zanAllLayout;
		public ImageView popImage;
		public ImageView xiaosanjiaoImage;
		public TextView zanText;
		public CollapsibleTextView contentView;
		public TextView timeText;
		public ImageView avatar;
		public TextView isOwnerText;
		public TextView positionText;
		public ImageView shareImage;
		public TextView shareTextView;
		public LinearLayout shareLayout;

		public static ImageView getPopImage(ShareViewHolder shareViewHolder) {
			return shareViewHolder.popImage;
		}

		public static TextView getNicknameText(ShareViewHolder shareViewHolder) {
			return shareViewHolder.nicknameText;
		}

		public static TextView setNicknameText(ShareViewHolder shareViewHolder, TextView textView) {
			shareViewHolder.nicknameText = textView;
			return textView;
		}

		public static NoScrollListView getListView(ShareViewHolder shareViewHolder) {
			return shareViewHolder.listView;
		}

		public static NoScrollListView setListView(ShareViewHolder shareViewHolder, NoScrollListView noScrollListView) {
			shareViewHolder.listView = noScrollListView;
			return noScrollListView;
		}

		public static View setDividerView(ShareViewHolder shareViewHolder, View view) {
			shareViewHolder.dividerView = view;
			return view;
		}

		public static View getDividerView(ShareViewHolder shareViewHolder) {
			return shareViewHolder.dividerView;
		}

		public static LinearLayout getZanAllLayout(ShareViewHolder shareViewHolder) {
			return shareViewHolder.zanAllLayout;
		}

		public static LinearLayout setZanAllLayout(ShareViewHolder shareViewHolder, LinearLayout linearLayout) {
			shareViewHolder.zanAllLayout = linearLayout;
			return linearLayout;
		}

		public static ImageView setPopImage(ShareViewHolder shareViewHolder, ImageView imageView) {
			shareViewHolder.popImage = imageView;
			return imageView;
		}

		public static ImageView getXiaosanjiaoImage(ShareViewHolder shareViewHolder) {
			return shareViewHolder.xiaosanjiaoImage;
		}

		public static ImageView setXiaosanjiaoImage(ShareViewHolder shareViewHolder, ImageView imageView) {
			shareViewHolder.xiaosanjiaoImage = imageView;
			return imageView;
		}

		public static TextView setZanText(ShareViewHolder shareViewHolder, TextView textView) {
			shareViewHolder.zanText = textView;
			return textView;
		}

		public static TextView getZanText(ShareViewHolder shareViewHolder) {
			return shareViewHolder.zanText;
		}

		public static CollapsibleTextView getContentView(ShareViewHolder shareViewHolder) {
			return shareViewHolder.contentView;
		}

		public static CollapsibleTextView setContentView(ShareViewHolder shareViewHolder, CollapsibleTextView collapsibleTextView) {
			shareViewHolder.contentView = collapsibleTextView;
			return collapsibleTextView;
		}

		public static TextView setTimeText(ShareViewHolder shareViewHolder, TextView textView) {
			shareViewHolder.timeText = textView;
			return textView;
		}

		public static TextView getTimeText(ShareViewHolder shareViewHolder) {
			return shareViewHolder.timeText;
		}

		public static ImageView getAvatar(ShareViewHolder shareViewHolder) {
			return shareViewHolder.avatar;
		}

		public static TextView setPositionText(ShareViewHolder shareViewHolder, TextView textView) {
			shareViewHolder.positionText = textView;
			return textView;
		}

		public static TextView getIsOwnerText(ShareViewHolder shareViewHolder) {
			return shareViewHolder.isOwnerText;
		}

		public static ImageView setAvatar(ShareViewHolder shareViewHolder, ImageView imageView) {
			shareViewHolder.avatar = imageView;
			return imageView;
		}

		public static TextView setIsOwnerText(ShareViewHolder shareViewHolder, TextView textView) {
			shareViewHolder.isOwnerText = textView;
			return textView;
		}

		public static TextView getPositionText(ShareViewHolder shareViewHolder) {
			return shareViewHolder.positionText;
		}

		public static ImageView setShareImage(ShareViewHolder shareViewHolder, ImageView imageView) {
			shareViewHolder.shareImage = imageView;
			return imageView;
		}

		public static ImageView getShareImage(ShareViewHolder shareViewHolder) {
			return shareViewHolder.shareImage;
		}

		public static TextView getShareTextView(ShareViewHolder shareViewHolder) {
			return shareViewHolder.shareTextView;
		}

		public static LinearLayout getShareLayout(ShareViewHolder shareViewHolder) {
			return shareViewHolder.shareLayout;
		}

		public static TextView setShareTextView(ShareViewHolder shareViewHolder, TextView textView) {
			shareViewHolder.shareTextView = textView;
			return textView;
		}

		public static LinearLayout setShareLayout(ShareViewHolder shareViewHolder, LinearLayout linearLayout) {
			shareViewHolder.shareLayout = linearLayout;
			return linearLayout;
		}
	}
}
