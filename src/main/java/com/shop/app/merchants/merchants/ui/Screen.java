/*
 * Collects refund, order and username text plus a start and end date, and returns them to the
 * calling screen as Intent extras with RESULT_OK. Both date views open a DatePickerDialog that
 * shares one listener, and the startPicking flag set just before the dialog opens decides which
 * view receives the chosen date. Each picker is bounded by the other view's date, so the start
 * date cannot pass the end date. The year, month and day fields start at today in initData and
 * then follow the last picked date, so the next dialog opens there.
 */
package com.shop.app.merchants.merchants.ui;

import app.common.util.DateFormatter;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import common.app.mall.BaseActivity;

import java.util.Calendar;

public class Screen extends BaseActivity implements View.OnClickListener {

	public EditText refundEditText, orderEditText, usernameEditText;
	public TextView startTimeView, endTimeView;
	/**
	 * Date the next picker opens at; month is 0-based as in Calendar, so the listener adds 1 when
	 * formatting.
	 */
	public int year;
	public int month;
	public int day;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayoutAlt(R.layout.activity_screen);
	}

	@Override
	public void initViews() {
		super.initViews();
		// Finishes without calling setResult, unlike the OK and clean buttons.
		findViewById(ResourceIds.view).setOnClickListener(this);
		startTimeView = (TextView) findViewById(ResourceIds.qishitime);
		startTimeView.setOnClickListener(this);
		endTimeView = (TextView) findViewById(ResourceIds.jiezhitime);
		endTimeView.setOnClickListener(this);
		findViewById(ResourceIds.okButton).setOnClickListener(this);
		findViewById(ResourceIds.cleanButton).setOnClickListener(this);
		refundEditText = (EditText) findViewById(ResourceIds.tuikuanEditText);
		refundEditText.setHint(this.getString(ResourceIds2.storesettings_qingshuru)
				+ this.getString(ResourceIds2.app_string_766));
		orderEditText = (EditText) findViewById(ResourceIds.dingdanEditText);
		orderEditText.setHint(this.getString(ResourceIds2.storesettings_qingshuru)
				+ this.getString(ResourceIds2.app_string_767));
		usernameEditText = (EditText) findViewById(ResourceIds.maijiaEditText);
		usernameEditText.setHint(this.getString(ResourceIds2.storesettings_qingshuru)
				+ this.getString(ResourceIds2.app_string_768));
	}

	@Override
	public void initData() {
		super.initData();
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.view) {
			this.finish();
		} else if (v.getId() == ResourceIds.qishitime) {
			// Must be set before show, because the shared dateSetListener reads it to decide which
			// view gets the date.
			startPicking = true;
			DatePickerDialog picker = new DatePickerDialog(Screen.this, dateSetListener, year, month, day);
			String endTime = endTimeView.getText().toString();
			// Parsing is skipped while the end view is empty or still shows the
			// withdraw_bank_select placeholder; otherwise the end date becomes the latest
			// selectable start date.
			if (!TextUtils.isEmpty(endTime) && !endTime.equals(this.getString(ResourceIds2.withdraw_bank_select))) {
				long endTs = DateFormatter.parseToMillis(endTime, "yyyy-MM-dd");
				picker.getDatePicker().setMaxDate(endTs);
			}

			picker.show();
		} else if (v.getId() == ResourceIds.jiezhitime) {
			startPicking = false;
			DatePickerDialog picker = new DatePickerDialog(Screen.this, dateSetListener, year, month, day);
			String startTime = startTimeView.getText().toString();
			// Mirrors the start case: a set start date becomes the earliest selectable end date.
			if (!TextUtils.isEmpty(startTime) && !startTime.equals(this.getString(ResourceIds2.withdraw_bank_select))) {
				long startTs = DateFormatter.parseToMillis(startTime, "yyyy-MM-dd");
				picker.getDatePicker().setMinDate(startTs);
			}

			picker.show();
		} else if (v.getId() == ResourceIds.okButton) {
			String refund = refundEditText.getText().toString().trim();
			String order = orderEditText.getText().toString().trim();
			String username = usernameEditText.getText().toString().trim();
			String startDate = startTimeView.getText().toString().trim();
			String endDate = endTimeView.getText().toString().trim();
			Intent intent = new Intent();
			intent.putExtra("refund", refund);
			intent.putExtra("order", order);
			intent.putExtra("username", username);
			// The placeholder text is turned into "" so the caller sees an empty string for a date
			// that was never picked.
			if (this.getString(ResourceIds2.withdraw_bank_select).equals(startDate)) {
				startDate = "";
			}
			if (this.getString(ResourceIds2.withdraw_bank_select).equals(endDate)) {
				endDate = "";
			}
			intent.putExtra("startdate", startDate);
			intent.putExtra("enddate", endDate);
			this.setResult(RESULT_OK, intent);
			this.finish();
		} else if (v.getId() == ResourceIds.cleanButton) {
			// Clears all inputs and returns all five extras empty with RESULT_OK, so the caller
			// receives a reset filter rather than a cancel.
			refundEditText.setText("");
			orderEditText.setText("");
			usernameEditText.setText("");
			startTimeView.setText("");
			endTimeView.setText("");
			Intent intent = new Intent();
			intent.putExtra("refund", "");
			intent.putExtra("order", "");
			intent.putExtra("username", "");
			intent.putExtra("startdate", "");
			intent.putExtra("enddate", "");
			this.setResult(RESULT_OK, intent);
			this.finish();
		}
	}

	/**
	 * True while the start picker is open and false for the end picker; only the listener reads
	 * it.
	 */
	public boolean startPicking = true;

	/**
	 * Stores the picked date back into the fields, then builds a yyyy-MM-dd string with zero
	 * padding on the month and day.
	 */
	public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			Screen.this.year = year;
			Screen.this.month = month;
			Screen.this.day = day;
			String date;
			// The four branches pad the month and day separately; for example, month index 2 and
			// day 5 give "Y-03-05", while month index 10 and day 12 give "Y-11-12".
			if (Screen.this.month + 1 < 10) {
				if (Screen.this.day < 10) {
					date = new StringBuffer()
							.append(Screen.this.year)
							.append("-")
							.append("0")
							.append(Screen.this.month + 1)
							.append("-")
							.append("0")
							.append(Screen.this.day)
							.toString();
				} else {
					date = new StringBuffer().append(Screen.this.year).append("-").append("0")
							.append(Screen.this.month + 1).append("-").append(Screen.this.day).toString();
				}
			} else {
				if (Screen.this.day < 10) {
					date = new StringBuffer().append(Screen.this.year).append("-").append(Screen.this.month + 1)
							.append("-").append("0").append(Screen.this.day).toString();
				} else {
					date = new StringBuffer().append(Screen.this.year).append("-").append(Screen.this.month + 1)
							.append("-").append(Screen.this.day).toString();
				}

			}
			if (startPicking) {
				startTimeView.setText(date);
			} else {
				endTimeView.setText(date);
			}

		}

	};

}
