/*
 * A four-step progress indicator made of four text labels and four round icons; the labels come
 * from XML attributes or the step text fields, and setCurrentStep switches the icons. init
 * inflates the layout into this view and binds its children through ViewHolder, and applyTexts and
 * setCurrentStep both go through that holder. In steps 1 to 3 only three columns show, with
 * round_4 standing for the third step, and step 4 shows the hidden column as well.
 */
package common.app.ui.view;

import com.calberel.app.R;
import app.core.DrawableIds;
import app.core.ViewIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 步进器
 * 标准化的几个步骤，设置 4 个步骤的文字。
 */
public class StepProgressView extends SimpleLinearLayout {
    /**
     * holder stays null until init inflates the layout. applyTexts and setCurrentStep do nothing before
     * that.
     */
    public ViewHolder holder;
    /**
     * Label texts for the four steps, read from styleable attributes by the XML constructor; a
     * missing attribute leaves the field null.
     */
    public String step1Text;
    public String step2Text;
    public String step3Text;
    public String step4Text;
    public StepProgressView(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Inflating with this view as root attaches the layout's views as its children and returns
        // the root, which ViewHolder then binds.
        contentView = LinearLayout.inflate(context , R.layout.step_progress_view , this);
        holder = new ViewHolder(contentView);
    }

    /**
     * Copies each step text into its label; TextUtils.isEmpty skips null or empty texts, so the
     * layout's own text stays in those labels.
     */
    public final void applyTexts(){
        if (holder != null) {
            if (!TextUtils.isEmpty(step1Text)) {
                holder.progress_text1.setText(step1Text);
            }
            if (!TextUtils.isEmpty(step2Text)) {
                holder.progress_text2.setText(step2Text);
            }
            if (!TextUtils.isEmpty(step3Text)) {
                holder.progress_text3.setText(step3Text);
            }
            if (!TextUtils.isEmpty(step4Text)) {
                holder.progress_text4.setText(step4Text);
            }
        }
    }

    public StepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs , R.styleable.stepProgressStyle);
        step1Text = ta.getString(R.styleable.stepProgressStyle_setp1text);
        step2Text = ta.getString(R.styleable.stepProgressStyle_setp2text);
        step3Text = ta.getString(R.styleable.stepProgressStyle_setp3text);
        step4Text = ta.getString(R.styleable.stepProgressStyle_setp4text);
        // The strings are copied out first, because a TypedArray must not be read after recycle
        // returns it to the system.
        ta.recycle();
        // The texts reach the labels here only if holder already exists; otherwise they stay in
        // the fields until applyTexts is called again.
        applyTexts();
    }

    /**
     * 按步骤切换各圆点图标；只有步骤 4 显示第三个圆点，并把第二个标为错误。
     */
    public void setCurrentStep(int step) {
        if (holder != null) {
            // Icons follow one scheme: ok_round marks the current step, green_round finished steps
            // and gray_round steps still to come. Any step outside 1 to 4 changes nothing.
            switch (step) {
                case 1:
                    // Steps 1 to 3 hide the third column, so round_4 acts as the third visible
                    // step; for example, step 3 shows green, green, ok from left to right.
                    holder.progress_text3.setVisibility(View.GONE);
                    holder.round_3.setVisibility(View.GONE);
                    holder.round_1.setImageDrawable(context.getResources().getDrawable(DrawableIds.ok_round));
                    holder.round_2.setImageDrawable(context.getResources().getDrawable(DrawableIds.gray_round));
                    holder.round_4.setImageDrawable(context.getResources().getDrawable(DrawableIds.gray_round));
                    break;
                case 2:
                    holder.progress_text3.setVisibility(View.GONE);
                    holder.round_3.setVisibility(View.GONE);
                    holder.round_1.setImageDrawable(context.getResources().getDrawable(DrawableIds.green_round));
                    holder.round_2.setImageDrawable(context.getResources().getDrawable(DrawableIds.ok_round));
                    holder.round_4.setImageDrawable(context.getResources().getDrawable(DrawableIds.gray_round));
                    break;
                case 3:
                    holder.progress_text3.setVisibility(View.GONE);
                    holder.round_3.setVisibility(View.GONE);
                    holder.round_1.setImageDrawable(context.getResources().getDrawable(DrawableIds.green_round));
                    holder.round_2.setImageDrawable(context.getResources().getDrawable(DrawableIds.green_round));
                    holder.round_4.setImageDrawable(context.getResources().getDrawable(DrawableIds.ok_round));
                    break;
                case 4:
                    // Step 4 shows the hidden column again and sets all four icons; it then falls
                    // through into the empty default, which has no effect.
                    holder.progress_text3.setVisibility(View.VISIBLE);
                    holder.round_3.setVisibility(View.VISIBLE);
                    holder.round_1.setImageDrawable(context.getResources().getDrawable(DrawableIds.green_round));
                    holder.round_2.setImageDrawable(context.getResources().getDrawable(R.drawable.error_round));
                    holder.round_3.setImageDrawable(context.getResources().getDrawable(DrawableIds.ok_round));
                    holder.round_4.setImageDrawable(context.getResources().getDrawable(DrawableIds.gray_round));
                default:
                    break;
            }
        }
    }

    /**
     * Butter Knife fills these fields from the annotated ids when the constructor binds, so each
     * id must exist in the view passed in.
     */
    public static class ViewHolder {
        @BindView(ViewIds.progress_text1)
        public TextView progress_text1;
        @BindView(ViewIds.progress_text2)
        public TextView progress_text2;
        @BindView(ViewIds.progress_text3)
        public TextView progress_text3;
        @BindView(ViewIds.progress_text4)
        public TextView progress_text4;
        @BindView(ViewIds.round_1)
        public ImageView round_1;
        @BindView(ViewIds.round_2)
        public ImageView round_2;
        @BindView(ViewIds.round_3)
        public ImageView round_3;
        @BindView(ViewIds.round_4)
        public ImageView round_4;
        public ViewHolder(View view) {
            ButterKnife.bind(this ,view);
        }
    }
}
