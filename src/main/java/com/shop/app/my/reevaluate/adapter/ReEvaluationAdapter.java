/*
 * Fills a list with one row per order product, each showing the product image and name, a text
 * field for the review and a grid of up to three attached images. What the user types or picks is
 * stored in evaluations, keyed by row position, so it survives row recycling. getView restores the
 * text from that map, and the inner ImageGridAdapter reads its image paths straight from it.
 * Picking images is handed to the ImagePicker. Its callback appends the returned paths and calls
 * notifyDataSetChanged, which rebinds every row and builds a fresh grid adapter for each one;
 * removing an image takes the same redraw path through RemoveListener.
 */
package com.shop.app.my.reevaluate.adapter;

import app.common.util.ImageLoadUtils;
import app.common.util.DebugLog;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.pojo.Order;

import common.app.ui.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单商品列表适配器
 *
 */
public class ReEvaluationAdapter extends BaseAdapter {

    public Context context;

    /**
     * Keyed by list position, not by product. An entry is created on the first text edit or the
     * first image pick, so a row the user never touched has no entry.
     */
    public Map<Integer, EvaluationItem> evaluations = new HashMap<>();

    /**
     * Held by reference, so getCount and getItem always reflect the caller's current list.
     */
    public List<Order.OrderProduct> products;

    public LayoutInflater inflater;

    /**
     * Stays null until setImagePicker is called. While it is null, tapping the add tile does
     * nothing.
     */
    public ImagePicker imagePicker;

    public ReEvaluationAdapter(Context context, List<Order.OrderProduct> covertOrderItems) {
        this.context = context;
        this.products = covertOrderItems;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live map itself, so later edits in any row show up in what the caller holds.
     */
    public Map<Integer, EvaluationItem> getEvaluations() {
        return evaluations;
    }

    public void setImagePicker(ImagePicker imagePicker) {
        this.imagePicker = imagePicker;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in the tag, so the views are looked up
        // only when a row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.order_re_evluate_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        final Order.OrderProduct convertOrderItem = products.get(position);
        if(convertOrderItem != null){
            ImageLoadUtils.loadImageWithSharedOptions(context, convertOrderItem.image, viewHolder.mProductImg);
            viewHolder.mProductName.setText(convertOrderItem.productName);

            // A new grid adapter is built on every bind. Its callbacks capture this row's
            // position, so they always read and change this row's entry.
            ImageGridAdapter adapter = new ImageGridAdapter(this.context,
                    currentPosition -> {
                        // currentPosition is the grid cell index. It matches the index in images
                        // because the image cells come first and the add tile comes last. For
                        // example, with [a, b], removing cell 1 drops b, and the redraw shows two
                        // cells: a and the add tile.
                        EvaluationItem item = evaluations.get(position);
                        if (item != null && item.images.size() > 0) {
                            item.images.remove(currentPosition);
                            notifyDataSetChanged();
                        }
                    }, clickedView -> {
                // Remaining slots out of three. For example, with 1 image picked the picker may
                // return up to 2 more. With 3 picked, remaining is 0 and the picker is not opened.
                int remaining = 3;
                EvaluationItem item = evaluations.get(position);
                if (item != null && item.images.size() > 0) {
                    remaining = 3 - item.images.size();
                }
                // With no picker set, or with all three slots used, the tap is ignored.
                if (imagePicker != null && remaining > 0) {
                    imagePicker.pickImages(position, remaining, images -> {
                        // The entry is created here if the first action on this row is picking
                        // images rather than typing.
                        EvaluationItem entry = evaluations.get(position);
                        if (entry == null) {
                            entry = new EvaluationItem();
                            evaluations.put(position, entry);
                        }
                        // A null or empty result leaves the list as it is and skips the redraw,
                        // even if an empty entry was just created.
                        if(images != null && images.size() > 0){
                            entry.images.addAll(images);
                            notifyDataSetChanged();
                        }
                    });
                }
            }, position, 3);

            viewHolder.mImgGv.setAdapter(adapter);
            viewHolder.mContent.requestFocus();
            // The watcher from the previous bind is removed before a new one is added, and the
            // text is restored from evaluations for this position.
            if (viewHolder.mWatcher != null) {
                viewHolder.mContent.removeTextChangedListener(viewHolder.mWatcher);
            }
            EvaluationItem saved = evaluations.get(position);
            // This runs after the old watcher is removed and before the new one is attached.
            // Because of that, restoring the text neither writes it into the previous position's
            // entry nor echoes it back into this one.
            viewHolder.mContent.setText(saved != null && saved.content != null ? saved.content : "");
            viewHolder.mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit stores the whole current text and creates the entry if it does not
                    // exist yet. Clearing the field stores an empty string rather than removing
                    // the entry.
                    String content = s.toString();
                    EvaluationItem evaluationItem = evaluations.get(position);
                    if (evaluationItem != null) {
                        evaluationItem.content = content;
                    } else {
                        EvaluationItem ei = new EvaluationItem();
                        ei.content = content;
                        evaluations.put(position, ei);
                    }
                }
            };
            viewHolder.mContent.addTextChangedListener(viewHolder.mWatcher);
        }
        return convertView;
    }

    /**
     * Declared as an inner class so that it reads the outer evaluations map directly. It shows one
     * cell per stored image plus a final add tile.
     */
    public class ImageGridAdapter extends BaseAdapter {
        public Context context;
        public View.OnClickListener addClickListener;
        public int position;
        /**
         * The default of 3 is always replaced by the constructor argument.
         */
        public int maxImages = 3;
        public RemoveListener removeListener;

        public ImageGridAdapter(Context context, RemoveListener removeListener, View.OnClickListener addClickListener, int position, int max) {
            this.context = context;
            this.removeListener = removeListener;
            this.addClickListener = addClickListener;
            this.maxImages = max;
            this.position = position;
        }

        /**
         * Returns the row's live list, or a new empty list when the row has no entry.
         */
        public List<String> getImages() {
            if (evaluations.get(position) != null) {
                return evaluations.get(position).images;
            } else {
                return new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            if (evaluations.get(position) != null && evaluations.get(position).images != null) {
                // For example, with 2 images there are 3 cells: cells 0 and 1 show images, and
                // cell 2 is the add tile.
                return evaluations.get(position).images.size() + 1;
            } else {
                return 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // This parameter shadows the field: position is the cell index, and this.position is
            // the row.
            return evaluations.get(this.position) != null && evaluations.get(this.position).images != null
                    ? evaluations.get(this.position).images.get(position) : "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ImageViewHolder imageViewHolder = null;
            if (convertView == null) {
                imageViewHolder = new ImageViewHolder();
                convertView = LayoutInflater.from(this.context).inflate(
                        R.layout.re_evluate_img_item, null);

                imageViewHolder.image = (ImageView) convertView
                        .findViewById(ViewIds.image_iv);
                imageViewHolder.removeButton = (ImageButton) convertView
                        .findViewById(ViewIds.remove_btn);
                convertView.setTag(imageViewHolder);
            } else {
                imageViewHolder = (ImageViewHolder) convertView.getTag();
            }

            // Set on every cell, including the add tile, where the remove button is hidden.
            imageViewHolder.removeButton.setOnClickListener(v -> {
                if( removeListener != null){
                    removeListener.onRemove(position);
                }
            });

            DebugLog.logDebug("log","position="+position+", getImgs="+getImages().size());
            // The cell whose index equals the image count is the add tile.
            if (position == getImages().size()) {
                ImageLoadUtils.loadResourceImage(this.context, R.drawable.upload_img,
                        imageViewHolder.image);
                imageViewHolder.image.setOnClickListener(this.addClickListener);
                imageViewHolder.removeButton.setVisibility(View.GONE);
                // With 3 images the count is 4, so cell 3 is the add tile and its image is hidden.
                // This stops the user from adding more images.
                if (position == maxImages) {
                    imageViewHolder.image.setVisibility(View.GONE);
                }
            } else {
                // A recycled cell may have been the add tile, so its add listener is cleared and
                // the remove button is shown again.
                imageViewHolder.removeButton.setVisibility(View.VISIBLE);
                imageViewHolder.image.setOnClickListener(null);
                ImageLoadUtils.loadImage(this.context, (String) getItem(position),
                        imageViewHolder.image);
            }

            return convertView;
        }

        public class ImageViewHolder {
            public ImageView image;
            public ImageButton removeButton;
        }

    }

    /**
     * The four annotated fields are filled by ButterKnife.bind from the generated
     * ReEvaluationAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        @BindView(ViewIds.product_img)
        public ImageView mProductImg;
        @BindView(ViewIds.product_name)
        public TextView mProductName;
        @BindView(ViewIds.content)
        public EditText mContent;
        @BindView(ViewIds.img_gv)
        public NoScrollGridView mImgGv;

        /**
         * The watcher currently attached to mContent. It is kept so the next bind can detach it
         * before attaching one for the new position.
         */
        public TextWatcher mWatcher;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 评价选择图片接口
     */
    public interface ImagePicker {
        /**
         * position is the list row, and maxSelectCount is the number of free slots, from 1 to 3
         * here. The implementation returns the chosen paths through imagesCallback, and those
         * paths are appended to that row's entry.
         */
        void pickImages(int position, int maxSelectCount, ImagesCallback imagesCallback);
    }

    /**
     * 圖片选择回调接口
     */
    public interface ImagesCallback {
        void onImagesSelected(List<String> images);
    }

    /**
     * 评价内容
     */
    public class EvaluationItem {
        /**
         * Stays null until the first text change for the row.
         */
        public String content;
        public List<String> images = new ArrayList<>();
    }

    public interface RemoveListener {
        /**
         * position here is the grid cell index, which is also the index into the row's image list.
         */
        void onRemove(int position);
    }

}
