/*
 * Fills 25 view fields of RetrievePwdFragment from one inflated layout and nulls the same 25 on
 * unbind. Besides the back image and the phone-code inputs, the views include three TextViews
 * (phoneFind, emailFind, mibaoFind) and the LinearLayouts phoneFindLin, emailFindLin, mibaoFindLin
 * and mibaoFindTwo. Every lookup is required: a missing id or a view of another type fails the
 * whole binding, and the message names the field.
 */
package com.app.lg4e.ui.fragment.findPwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class RetrievePwdFragment_ViewBinding implements Unbinder {
  public RetrievePwdFragment target;

  public RetrievePwdFragment_ViewBinding(RetrievePwdFragment target, View source) {
    this.target = target;

    // The first five bindings cover the back image, the phone and code inputs, the code TextView
    // and the next button. The ids retrieve_code, retrieve4code and retrieve_next are also bound
    // in RetrievePayPwdFragment's binding, each against its own layout.
    target.regist_back = Utils.findRequiredViewAsType(source, R.id.regist_back, "field 'regist_back'", ImageView.class);
    target.mRetrievePhone = Utils.findRequiredViewAsType(source, R.id.retrieve_phone, "field 'mRetrievePhone'", EditText.class);
    target.mRetrieveCode = Utils.findRequiredViewAsType(source, R.id.retrieve_code, "field 'mRetrieveCode'", EditText.class);
    target.mRetrieve4code = Utils.findRequiredViewAsType(source, R.id.retrieve4code, "field 'mRetrieve4code'", TextView.class);
    target.mRetrieveNext = Utils.findRequiredViewAsType(source, R.id.retrieve_next, "field 'mRetrieveNext'", Button.class);
    target.phoneFind = Utils.findRequiredViewAsType(source, R.id.phone_find, "field 'phoneFind'", TextView.class);
    target.emailFind = Utils.findRequiredViewAsType(source, R.id.email_find, "field 'emailFind'", TextView.class);
    target.mibaoFind = Utils.findRequiredViewAsType(source, R.id.mibao_find, "field 'mibaoFind'", TextView.class);
    target.loginTitleRel = Utils.findRequiredViewAsType(source, R.id.login_title_rel, "field 'loginTitleRel'", LinearLayout.class);
    target.phoneFindLin = Utils.findRequiredViewAsType(source, R.id.phone_find_lin, "field 'phoneFindLin'", LinearLayout.class);
    // Email group: the address and code inputs, an ImageView under retrieve4code_email, and
    // emailFindLin as their container. The separate TextView email_retrieve4code is bound further
    // down.
    target.retrieveEmail = Utils.findRequiredViewAsType(source, R.id.retrieve_email, "field 'retrieveEmail'", EditText.class);
    target.retrieveEmailCode = Utils.findRequiredViewAsType(source, R.id.retrieve_email_code, "field 'retrieveEmailCode'", EditText.class);
    target.retrieve4codeEmail = Utils.findRequiredViewAsType(source, R.id.retrieve4code_email, "field 'retrieve4codeEmail'", ImageView.class);
    target.emailFindLin = Utils.findRequiredViewAsType(source, R.id.email_find_lin, "field 'emailFindLin'", LinearLayout.class);
    target.retrieveMibao = Utils.findRequiredViewAsType(source, R.id.retrieve_mibao, "field 'retrieveMibao'", EditText.class);
    target.mibaoFindLin = Utils.findRequiredViewAsType(source, R.id.mibao_find_lin, "field 'mibaoFindLin'", LinearLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.emailRetrieve4code = Utils.findRequiredViewAsType(source, R.id.email_retrieve4code, "field 'emailRetrieve4code'", TextView.class);
    // Three pairs, each an ask TextView matched by digit with a daan EditText, placed ahead of the
    // mibaoFindTwo layout.
    target.ask1 = Utils.findRequiredViewAsType(source, R.id.ask1, "field 'ask1'", TextView.class);
    target.daan1 = Utils.findRequiredViewAsType(source, R.id.daan1, "field 'daan1'", EditText.class);
    target.ask2 = Utils.findRequiredViewAsType(source, R.id.ask2, "field 'ask2'", TextView.class);
    target.daan2 = Utils.findRequiredViewAsType(source, R.id.daan2, "field 'daan2'", EditText.class);
    target.ask3 = Utils.findRequiredViewAsType(source, R.id.ask3, "field 'ask3'", TextView.class);
    target.daan3 = Utils.findRequiredViewAsType(source, R.id.daan3, "field 'daan3'", EditText.class);
    target.mibaoFindTwo = Utils.findRequiredViewAsType(source, R.id.mibao_find_two, "field 'mibaoFindTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RetrievePwdFragment target = this.target;
    // Nulling target before the fields means a repeated unbind throws at once. The field list
    // below must stay in step with the constructor, because any view left uncleared keeps the old
    // layout reachable from the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regist_back = null;
    target.mRetrievePhone = null;
    target.mRetrieveCode = null;
    target.mRetrieve4code = null;
    target.mRetrieveNext = null;
    target.phoneFind = null;
    target.emailFind = null;
    target.mibaoFind = null;
    target.loginTitleRel = null;
    target.phoneFindLin = null;
    target.retrieveEmail = null;
    target.retrieveEmailCode = null;
    target.retrieve4codeEmail = null;
    target.emailFindLin = null;
    target.retrieveMibao = null;
    target.mibaoFindLin = null;
    target.remark = null;
    target.emailRetrieve4code = null;
    target.ask1 = null;
    target.daan1 = null;
    target.ask2 = null;
    target.daan2 = null;
    target.ask3 = null;
    target.daan3 = null;
    target.mibaoFindTwo = null;
  }
}
