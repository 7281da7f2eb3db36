/*
 * Lets the user pick three security questions from a server-supplied list, type an answer for
 * each, and submit them. initData loads the question texts and builds a bottom-sheet chooser from
 * them. Each "choose" button records which question field should receive the pick and opens that
 * chooser. On next, the six inputs are checked in a fixed order, the three questions must differ
 * from each other, and the set is sent as JSON with the user name and the code passed in from the
 * previous screen. On success the local account is marked as having questions set and the screen
 * closes.
 */
package com.app.my.settingsecurity;

import app.core.AppState;
import app.api.user.UserApi;
import app.net.rx.ApiObserver;
import app.update.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.pojo.QuestionBean;
import com.calberel.app.R;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;
import common.app.pojo.BottomListItemBean;
import common.app.ui.view.BottomListDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SettingSecurityActivity extends BaseActivity {
    @BindView(R.id.ask1)
    public EditText ask1;
    @BindView(R.id.ask2)
    public EditText ask2;
    @BindView(R.id.ask3)
    public EditText ask3;
    @BindView(R.id.daan1)
    public EditText daan1;
    @BindView(R.id.daan2)
    public EditText daan2;
    @BindView(R.id.daan3)
    public EditText daan3;
    @BindView(R.id.imgBack)
    public ImageView imgBack;
    /**
     * onCreate overwrites this with the "code" extra. Intent.getStringExtra returns null when that
     * extra is absent, so the value sent may be null rather than empty.
     */
    public String code = "";
    public UserApi accountApi = new UserApi();
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public Gson gson = new Gson();
    /**
     * Filled once from the server reply; the dialog reads items from this list by position.
     */
    public List<BottomListItemBean> dialogItems = new ArrayList();
    public BottomListDialog questionDialog;
    public List<String> questionTexts;
    /**
     * Despite its name, this holds one of the question fields ask1 to ask3, set by the chooser
     * button just before the dialog opens.
     */
    public TextView selectedAnswerView;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
    }

    /**
     * Only builds the dialog and wires its click handler; it is shown later from onViewClicked.
     */
    public final void showQuestionDialog() {
        this.questionDialog = new BottomListDialog(this, "请选择密保问题", this.dialogItems);
        // The chosen question goes into the field whose chooser opened the dialog.
        this.questionDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Position i indexes dialogItems directly, so the list must not change while the
                // dialog is open.
                SettingSecurityActivity.this.selectedAnswerView.setText(((BottomListItemBean) SettingSecurityActivity.this.dialogItems.get(i)).title);
                SettingSecurityActivity.this.questionDialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The request sends no parameters. Its list reply supplies the question texts offered in
        // the chooser.
        this.accountApi.checkPwd(new TreeMap()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(this, this.compositeDisposable) {
            @Override
            public void handleResult(BaseEntity baseEntity) {
                if (baseEntity.getStatus() == 1) {
                    SettingSecurityActivity.this.questionTexts = (List) SettingSecurityActivity.this.gson.fromJson(SettingSecurityActivity.this.gson.toJson(baseEntity.getData()), new TypeToken<List<String>>() {
                    }.getType());
                    // With no questions, questionDialog is never built, so the choose buttons do
                    // nothing.
                    if (SettingSecurityActivity.this.questionTexts == null || SettingSecurityActivity.this.questionTexts.size() <= 0) {
                        return;
                    }
                    // Each question text becomes one dialog row, in server order.
                    for (int i = 0; i < SettingSecurityActivity.this.questionTexts.size(); i++) {
                        BottomListItemBean bottomListItemBean = new BottomListItemBean(SettingSecurityActivity.this.questionTexts.get(i));
                        SettingSecurityActivity.this.dialogItems.add(bottomListItemBean);
                    }
                    // The dialog is built only after dialogItems is filled, because the dialog is
                    // created with that list.
                    SettingSecurityActivity.this.showQuestionDialog();
                    return;
                }
                ToastUtil.showDebounced(baseEntity.getInfo());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The extra is optional; the catch ignores any failure to read it.
            this.code = getIntent().getStringExtra("code");
        } catch (Exception unused) {
        }
        initLayout(R.layout.activity_setting_security);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.compositeDisposable != null) {
            this.compositeDisposable.clear();
        }
    }

    /**
     * One handler serves all five buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.imgBack, R.id.register_next, R.id.choose_ask, R.id.choose_ask2, R.id.choose_ask3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_ask:
                // Recording the target field before show lets the single shared dialog fill
                // whichever question field asked for it.
                this.selectedAnswerView = this.ask1;
                // Null until the question list has loaded, so taps before then are ignored.
                if (this.questionDialog != null) {
                    this.questionDialog.show();
                    return;
                }
                return;
            case R.id.choose_ask2:
                this.selectedAnswerView = this.ask2;
                if (this.questionDialog != null) {
                    this.questionDialog.show();
                    return;
                }
                return;
            case R.id.choose_ask3:
                this.selectedAnswerView = this.ask3;
                if (this.questionDialog != null) {
                    this.questionDialog.show();
                    return;
                }
                return;
            case R.id.imgBack:
                finish();
                return;
            case R.id.register_next:
                // Question fields may hold a picked item or typed text; only their current strings
                // are checked.
                String question1 = this.ask1.getText().toString();
                String question2 = this.ask2.getText().toString();
                String question3 = this.ask3.getText().toString();
                String answer1 = this.daan1.getText().toString();
                String answer2 = this.daan2.getText().toString();
                String answer3 = this.daan3.getText().toString();
                // Checks run in the order question 1, answer 1, question 2, answer 2, question 3,
                // answer 3. The first empty field shows its own toast and stops the submit.
                if (TextUtils.isEmpty(question1)) {
                    ToastUtil.showDebounced("请输入问题一");
                    return;
                }
                if (TextUtils.isEmpty(answer1)) {
                    ToastUtil.showDebounced("请输入问题一的答案");
                    return;
                }
                if (TextUtils.isEmpty(question2)) {
                    ToastUtil.showDebounced("请输入问题二");
                    return;
                }
                if (TextUtils.isEmpty(answer2)) {
                    ToastUtil.showDebounced("请输入问题二的答案");
                    return;
                }
                if (TextUtils.isEmpty(question3)) {
                    ToastUtil.showDebounced("请输入问题三");
                    return;
                }
                if (TextUtils.isEmpty(answer3)) {
                    ToastUtil.showDebounced("请输入问题三的答案");
                    return;
                }
                // The questions must be pairwise distinct, matched by exact string. For example,
                // q1="A", q2="B", q3="A" passes the first check and stops at the second with the
                // 1-versus-3 message.
                if (question2.equals(question1)) {
                    ToastUtil.showDebounced("问题1与问题2重复");
                    return;
                }
                if (question1.equals(question3)) {
                    ToastUtil.showDebounced("问题1与问题3重复");
                    return;
                }
                if (question2.equals(question3)) {
                    ToastUtil.showDebounced("问题2与问题3重复");
                    return;
                }
                if (question2.equals(question1)) {
                    ToastUtil.showDebounced("密保问题1与密保问题2重复");
                    return;
                }
                if (question2.equals(question3)) {
                    ToastUtil.showDebounced("密保问题1与密保问题2重复");
                    return;
                }
                // Holds three QuestionBean entries in field order; it is serialized below as the
                // "question" parameter.
                List questionList = new ArrayList();
                try {
                    questionList.add(new QuestionBean(question1, answer1));
                    questionList.add(new QuestionBean(question2, answer2));
                    questionList.add(new QuestionBean(question3, answer3));
                } catch (Exception unused) {
                }
                // The loading dialog stays up until the reply arrives.
                this.loadingDialog.showDialog();
                Map<String, Object> treeMap = new TreeMap<>();
                // This reads the user name from the logged-in account, not from an extra, so an
                // account must be present here.
                treeMap.put("username", AppState.getInstance().getAccount().getUserName());
                // The whole question list travels as one JSON string value, not as separate form
                // fields.
                treeMap.put("question", this.gson.toJson(questionList));
                treeMap.put("code", this.code);
                this.accountApi.getPwdQuestionDefault(treeMap).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(this, this.compositeDisposable) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        // Dismissed before the status check so that both success and failure
                        // replies clear it.
                        SettingSecurityActivity.this.loadingDialog.dismissDialog();
                        if (baseEntity.getStatus() == 1) {
                            ToastUtil.showDebounced("设置成功");
                            // Updates the local account flag right away so that other screens see
                            // the questions as set without fetching the account again.
                            AppState.getInstance().getAccount().setIs_set_question(1);
                            SettingSecurityActivity.this.finish();
                            return;
                        }
                        ToastUtil.showDebounced(baseEntity.getInfo());
                    }
                });
                return;
            default:
                return;
        }
    }
}
