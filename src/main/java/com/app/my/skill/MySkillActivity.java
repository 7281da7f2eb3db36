/*
 * Lets the user pick which skills they have from a grid, add new ones by name, and save the owned
 * set. After views and data are set up, loadSkills fires two repository requests: one for the full
 * skill list and one for the user's own skills. Each callback stores its result and sets its flag,
 * and mergeSkillLists builds displaySkills only once both flags are true. Grid taps flip a skill's
 * isHas or toggle the add row. Saving joins owned names and sends them, finishing the screen on
 * success.
 */
package com.app.my.skill;

import app.pay.password2.LoadingDialog;
import app.common.util.DebugLog;

import app.skill.adapter.SkillListAdapter;
import app.skill.watch.SkillInputWatcher;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.model.SkillDataRepository;
import com.calberel.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我会的技能界面
 */
public class MySkillActivity extends BaseActivity {
    //视图
    @BindView(R.id.title_bar) public TitleBarView mTitleBar;//标题栏
    @BindView(R.id.skills_gv) public NoScrollGridView mSkillsGv;//技能网格视图
    @BindView(R.id.input_skill_etv) public EditText mInputSkillEtv;//输入技能
    @BindView(R.id.add_skill_btn) public Button mAddSkillBtn;//添加技能按钮
    @BindView(R.id.add_ly) public LinearLayout mAddLy;
    public Unbinder unbinder;//解绑器
    public SkillListAdapter adapter;//适配器
    public LoadingDialog holdOnDialog;//加载等待对话框
    public SkillDataRepository skillRepository = SkillDataRepository.getInstance();//技能数据提供者
    public InputMethodManager softInputManager;//键盘管理器
    public List<SkillBean> displaySkills = new ArrayList<>();//显示的技能集合
    /**
     * This flag and canSkillsLoaded are set only on a successful response, even an empty one, so
     * merging waits for both requests.
     */
    public boolean skillsLoaded = false;//是否加载了技能列表
    public boolean canSkillsLoaded = false;//是否加载了用户会的技能列表
    public List<SkillBean> fetchedSkills = new ArrayList<>();//技能列表
    public List<SkillBean> fetchedCanSkills = new ArrayList<>();//用户会的技能列表

    /**
     * Any touch-down anywhere in the window hides the soft keyboard of the focused view before the
     * touch is dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Checks both the focused view and its window token, since hiding the keyboard needs a
            // token from an attached view.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                softInputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_my_skill);//初始化布局
    }

    @Override
    public void initViews() {
        super.initViews();
        // Binding must come before the adapter setup because mSkillsGv is null until ButterKnife
        // assigns it.
        unbinder = ButterKnife.bind(this);
        // The adapter receives the displaySkills list itself; code that changes that list then
        // calls notifyDataSetChanged to redraw the grid.
        adapter = new SkillListAdapter(this, displaySkills);
        mSkillsGv.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews bound anything.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void initData() {
        super.initData();
        // The dialog and input manager are created before loadSkills at the end of this method,
        // which shows the dialog immediately.
        holdOnDialog = new LoadingDialog(this, getString(R.string.hold_on));
        softInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mTitleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                saveSkills();
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // A position equal to displaySkills.size() is the cell past the last skill, for example
        // position 3 with three skills, and toggles the add row; any lower position toggles that
        // skill.
        mSkillsGv.setOnItemClickListener((parent, view, position, id) -> {
            if (position == displaySkills.size()) {
                if (mAddLy != null && mAddLy.getVisibility() == View.VISIBLE) {
                    mAddLy.setVisibility(View.GONE);
                } else {
                    mAddLy.setVisibility(View.VISIBLE);
                }
            } else {
                // Only entries with a non-empty name can be toggled; isHas 1 becomes 0, and any
                // other value becomes 1.
                SkillBean skillBean = displaySkills.get(position);
                if (skillBean != null && !TextUtils.isEmpty(skillBean.name)) {
                    if (skillBean.isHas == 1) {//已经拥有
                        skillBean.isHas = 0;//设置为未拥有
                    } else {
                        skillBean.isHas = 1;//设置为拥有
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mAddSkillBtn.setOnClickListener(v -> {
            addSkill();
        });

        // 添加输入框监听
        SkillInputWatcher skillWatcher = new SkillInputWatcher(
                this,
                mInputSkillEtv,
                mAddSkillBtn
        );
        mInputSkillEtv.addTextChangedListener(skillWatcher);

        // Loading runs last so the dialog, adapter and listeners all exist before the callbacks
        // arrive.
        loadSkills();//加载用户的技能列表
    }

    /**
     * 添加技能
     */
    public final void addSkill() {
        // The input is trimmed, so "  Java " is added as "Java" and checked against existing names
        // in that form.
        String inputSkillText = mInputSkillEtv.getText().toString().trim();
        if (TextUtils.isEmpty(inputSkillText)) {
            showToast(getString(R.string.skill_input_hint));//输入的技能名不能为空
            return;
        }
        // The duplicate check is an exact, case-sensitive match on name against every displayed
        // skill, owned or not.
        for (SkillBean d : displaySkills) {
            if (!TextUtils.isEmpty(d.name) && d.name.equals(inputSkillText)) {
                showToast(getString(R.string.skill_add_error_df));//此技能已经添加过啦
                return;
            }
        }
        if (displaySkills != null) {
            SkillBean skillBean = new SkillBean();
            skillBean.name = inputSkillText;
            // New skills start as owned, so saveSkills includes them without a further tap.
            skillBean.isHas = 1;
            displaySkills.add(skillBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载技能列表
     */
    public final void loadSkills() {
        // Resetting the lists and flags lets a reload start clean instead of appending to earlier
        // results.
        displaySkills.clear();
        fetchedSkills.clear();
        fetchedCanSkills.clear();
        skillsLoaded = false;
        canSkillsLoaded = false;
        // One dialog serves both requests; whichever callback returns first dismisses it.
        holdOnDialog.showDialog();
        //加载技能列表
        skillRepository.getSkillLists(null, baseResponse -> {
            holdOnDialog.dismissDialog();
            if (baseResponse != null && baseResponse.isSuccess()) {
                skillsLoaded = true;
                if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                    fetchedSkills.addAll(baseResponse.getData());
                }
                // Called from both callbacks; only the second one to succeed passes the flag check
                // and fills the list.
                mergeSkillLists();
            } else {
                // On failure the flag stays false, so merging never runs and the grid stays empty.
                showResultMessage(baseResponse);
            }
        });

        //加载用户会的技能列表
        skillRepository.getCanSkillLists(null, baseResponse -> {
            holdOnDialog.dismissDialog();
            if (baseResponse != null && baseResponse.isSuccess()) {
                canSkillsLoaded = true;
                if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                    fetchedCanSkills.addAll(baseResponse.getData());
                }
                mergeSkillLists();
            } else {
                showResultMessage(baseResponse);
            }
        });
    }

    /**
     * 合并技能列表
     */
    public final void mergeSkillLists() {
        // Every skill the user has is marked owned before matching, so leftovers appended at the
        // end show as owned.
        if (canSkillsLoaded && skillsLoaded) {//两个列表都加载成功了，才合并
            if (fetchedCanSkills.size() > 0) {//用户会的技能，默认为有
                for (int i = 0; i < fetchedCanSkills.size(); i++) {
                    fetchedCanSkills.get(i).isHas = 1;
                }
            }
            if (fetchedCanSkills.size() > 0 && fetchedSkills.size() > 0) {
                List<SkillBean> tempList = new ArrayList<>();
                for (int i = 0; i < fetchedSkills.size(); i++) {
                    SkillBean fetchedSkill = fetchedSkills.get(i);
                    for (int j = 0; j < fetchedCanSkills.size(); j++) {
                        SkillBean canSkill = fetchedCanSkills.get(j);
                        canSkill.isHas = 1;
                        // Matching is by equal non-empty names. Example: full list [A, B, C] and
                        // user skills [B, D] mark B owned, remove B from the user list, and
                        // display A, B, C, D.
                        if (!TextUtils.isEmpty(canSkill.name) && !TextUtils.isEmpty(fetchedSkill.name)
                                && canSkill.name.equals(fetchedSkill.name)) {
                            fetchedSkill.isHas = 1;//用户拥有的技能
                            tempList.add(canSkill);
                            // The break stops at the first user skill with that name, so only one
                            // copy is consumed per full-list entry.
                            break;
                        }
                    }
                }
                if (tempList.size() > 0) {
                    // Matched user skills are dropped so a skill found in both lists is shown
                    // once, as the full-list entry.
                    fetchedCanSkills.removeAll(tempList);
                }
                // Full-list skills come first, followed by user skills that were not in the full
                // list.
                displaySkills.addAll(fetchedSkills);
                displaySkills.addAll(fetchedCanSkills);
            } else if (fetchedSkills.size() > 0) {
                displaySkills.addAll(fetchedSkills);
            } else if (fetchedCanSkills.size() > 0) {
                displaySkills.addAll(fetchedCanSkills);
            }
            // Runs even when both lists are empty, so the grid redraws with only the add cell.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存技能
     */
    public final void saveSkills() {
        StringBuilder stringBuilder = new StringBuilder("");
        for (SkillBean skillBean : displaySkills) {
            // Only named skills with isHas 1 are sent; unchecked ones are left out.
            if (!TextUtils.isEmpty(skillBean.name) && skillBean.isHas == 1) {
                stringBuilder.append(skillBean.name + ",");
            }
        }
        String skillStr = stringBuilder.toString();
        // An empty string means no skill is owned, and the save is refused.
        if (TextUtils.isEmpty(skillStr)) {
            showToast(getString(R.string.skill_save_error));
            return;
        }
        // Drops the trailing separator left by the loop, for example "A,B," becomes "A,B".
        if (skillStr.endsWith(",")) {
            skillStr = skillStr.substring(0, skillStr.length() - 1);
        }
        DebugLog.logDebug("log", "to save skills=" + skillStr);
        final String finalSkillStr = skillStr;
        Map<String, String> params = new HashMap<>();
        // The whole selection goes as one comma-joined value under the "skill_str" key.
        params.put("skill_str", finalSkillStr);
        holdOnDialog.showDialog();
        skillRepository.setCanSkillLists(params, baseResponse -> {
            holdOnDialog.dismissDialog();
            if (baseResponse != null && baseResponse.isSuccess()) {
                showToast(getString(R.string.my_skill_sava_success));
                // The screen closes only on success; on failure it stays open so the user can
                // retry.
                finish();
            } else {
                showResultMessage(baseResponse);
            }
        });
    }
}
