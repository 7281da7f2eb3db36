/*
 * Lets the user pick one of four choices, stored as filterType 1 to 4, and returns the pick to the
 * caller. Tapping a row marks it through updateFilterIcons. Types 3 and 4 also open FriendData for
 * a result, with request codes 1 and 2, and keep the returned string in resultData; if that string
 * ends up empty, the choice falls back to 1. The title bar's right action finishes with RESULT_OK
 * and passes the extras "pd" (filterType) and "data" (resultData).
 */
package com.app.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import com.calberel.app.R;


import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class Whosee extends BaseActivity implements View.OnClickListener {

    public ImageView allImage;
    public ImageView myImage;
    public ImageView bufenImage;
    public ImageView noImage;
    public Intent intent;
    public TitleBarView titleBar;
    /**
     * Holds the string FriendData returned. It starts empty and is cleared when the user switches
     * into type 3 or 4 from another type.
     */
    public String resultData = "";
    /**
     * Current choice, 1 to 4, defaulting to 1.
     */
    public int filterType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_whosee);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        findViewById(R.id.all).setOnClickListener(this);
        findViewById(R.id.my).setOnClickListener(this);
        findViewById(R.id.bufen).setOnClickListener(this);
        findViewById(R.id.no).setOnClickListener(this);
        allImage = (ImageView) findViewById(R.id.allimg);
        myImage = (ImageView) findViewById(R.id.myimg);
        bufenImage = (ImageView) findViewById(R.id.bufenimg);
        noImage = (ImageView) findViewById(R.id.noimg);
    }

    /**
     * Hides all four check images, then shows the one for the given type; values outside 1 to 4
     * leave all of them hidden.
     */
    public final void updateFilterIcons(int filterType) {
        allImage.setVisibility(View.GONE);
        myImage.setVisibility(View.GONE);
        bufenImage.setVisibility(View.GONE);
        noImage.setVisibility(View.GONE);
        switch (filterType) {
            case 1:
                allImage.setVisibility(View.VISIBLE);
                break;
            case 2:
                myImage.setVisibility(View.VISIBLE);
                break;
            case 3:
                bufenImage.setVisibility(View.VISIBLE);
                break;
            case 4:
                noImage.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void initData() {
        super.initData();

        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {

            @Override
            public void onRightClick() {
                intent = new Intent();

                // For types 1 and 2, resultData is not cleared, so it keeps any string returned
                // earlier.
                intent.putExtra("pd", filterType);
                intent.putExtra("data", resultData);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    /**
     * Both request codes are handled the same way: on RESULT_OK the returned string replaces
     * resultData, and in either case an empty resultData resets the choice to 1. Example: tapping
     * type 3 from type 1 clears resultData, so cancelling FriendData switches back to type 1.
     * Re-tapping type 3 with a stored string and then cancelling keeps type 3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: {
                if (Activity.RESULT_OK == resultCode) {
                    resultData = data.getStringExtra("data");
                    if (resultData.length() == 0) {
                        filterType = 1;
                        updateFilterIcons(filterType);
                    }
                } else {
                    if (resultData.length() == 0) {
                        filterType = 1;
                        updateFilterIcons(filterType);
                    }
                }
                break;
            }
            case 2: {
                if (Activity.RESULT_OK == resultCode) {
                    resultData = data.getStringExtra("data");
                    if (resultData.length() == 0) {
                        filterType = 1;
                        updateFilterIcons(filterType);
                    }
                } else {
                    if (resultData.length() == 0) {
                        filterType = 1;
                        updateFilterIcons(filterType);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all:
                filterType = 1;
                updateFilterIcons(filterType);
                break;
            case R.id.my:
                filterType = 2;
                updateFilterIcons(filterType);
                break;
            case R.id.bufen:
                // Re-tapping the current type keeps the previous string, so a cancelled FriendData
                // pick does not lose it; switching from another type clears it first.
                if (filterType != 3) {
                    resultData = "";
                }
                filterType = 3;
                updateFilterIcons(filterType);
                intent = new Intent(this, FriendData.class);
                // Request code 1 marks this as the type 3 pick in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.no:
                if (filterType != 4) {
                    resultData = "";
                }
                filterType = 4;
                updateFilterIcons(filterType);
                intent = new Intent(this, FriendData.class);
                // Request code 2 marks this as the type 4 pick in onActivityResult.
                startActivityForResult(intent, 2);
                break;
        }
    }
}
